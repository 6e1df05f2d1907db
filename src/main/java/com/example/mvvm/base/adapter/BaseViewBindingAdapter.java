/*
 * Adapts a List to a RecyclerView through ViewBinding: onCreateViewHolder wraps each binding from
 * the subclass's onBindingView in a BaseHolder, and onBindViewHolder passes the row's item to
 * onBindingData. When a click listener is set, each bound row gets a SafeClickListener that
 * reports the clicked position and item. setData replaces the list and refreshes the rows.
 */
package com.example.mvvm.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.utils.SafeClickListener;

import java.util.List;

/**
 * 描述：ViewBinding版本的RecyclerView适配器基类
 */
public abstract class BaseViewBindingAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseHolder<V>> {

    /**
     * 数据集合
     */
    public List<T> data;

    public BaseViewBindingAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * 描述：绑定RecyclerView View
     */
    public abstract V onBindingView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent);

    @NonNull
    @Override
    public BaseHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder<>(onBindingView(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * 描述：绑定ItemView数据
     */
    public abstract void onBindingData(@NonNull BaseHolder<V> holder, T item, int position);

    /**
     * 描述：更新集合数据
     */
    public void setData(List<T> data) {
        this.data = data;
        // notifyDataSetChanged rebinds the visible rows, which also picks up a click listener set
        // since their last bind.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull BaseHolder<V> holder, int position) {
        onBindingData(holder, getData().get(position), position);
        // The listener is read when a row is bound, so rows bound before setOnItemClickListener
        // gain click handling only when they are bound again.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows the row's current place in the adapter data.
                    int adapterPosition = holder.getAdapterPosition();
                    // getAdapterPosition yields NO_POSITION when the row is no longer tied to the
                    // data, for example after removal, so the click is dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemClick(adapterPosition, BaseViewBindingAdapter.this.getData().get(adapterPosition));
                }
            });
        }
    }

    /**
     * 点击事件监听器
     */
    public OnItemClickListener itemClickListener;


    /**
     * 描述：点击事件监听器
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
