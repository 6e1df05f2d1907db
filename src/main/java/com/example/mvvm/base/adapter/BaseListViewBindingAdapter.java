/*
 * Adapts a List to a ListView through ViewBinding: subclasses create an item binding in
 * onBindingView and fill it in onBindingData. getView inflates a binding only when the ListView
 * passes no recycled view, keeps it in that view's tag through the nested holder, and reuses it on
 * later calls. setData swaps the list and asks the ListView to redraw.
 */
package com.example.mvvm.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 描述：ViewBinding版本的ListView适配器基类
 */
public abstract class BaseListViewBindingAdapter<T, V extends ViewBinding> extends BaseAdapter {

    /**
     * 数据集合
     */
    public List<T> data;

    public BaseListViewBindingAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return data == null ? 0 : data.size();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public Object getItem(int position) {
        return getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views already carry a holder in their tag, so only fresh rows are inflated.
        if (null == convertView) {
            V viewBinding = onBindingView(LayoutInflater.from(parent.getContext()));
            convertView = viewBinding.getRoot();
            convertView.setTag(new BaseHolder<V>(viewBinding));
        }
        BaseHolder<V> holder = (BaseHolder<V>) convertView.getTag();
        onBindingData(holder, getData().get(position), position);

        return convertView;
    }

    /**
     * 描述：创建ItemView的ViewBinding
     */
    public abstract V onBindingView(LayoutInflater layoutInflater);

    /**
     * 描述：绑定ItemView数据
     */
    public abstract void onBindingData(BaseHolder<V> holder, T item, int position);

    /**
     * 描述：更新集合数据
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Plain holder kept as a view tag; it is a separate type from the package's RecyclerView
     * BaseHolder.
     */
    public static class BaseHolder<V extends ViewBinding> {
        public final ViewBinding binding;

        public BaseHolder(V binding) {
            this.binding = binding;
        }

        public @SuppressWarnings("unchecked")
        V getViewBinding() {
            return (V) binding;
        }

    }
}
