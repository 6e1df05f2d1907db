/*
 * Shows a list of version choices as text tiles and keeps one selected index. setSelect changes
 * that index and rebinds every row. onBind gives the selected row the highlighted color and
 * background and reports its intro image URL to the SetImageListener. getInsCode, getInsName and
 * getVersionName read the code, name and version name of the item at the selected index, so
 * callers get the current choice without touching the views.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.adapter.BaseRecyclerAdapter;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleConfigVersionBean;

import java.util.List;

public class NoninsaleVersionAdapter extends BaseRecyclerAdapter<NonInsJointSaleConfigVersionBean> {
    public final Context context;
    public final SetImageListener imageListener;
    /**
     * This is the same list object handed to the base adapter, and the three getters read from it
     * directly.
     */
    public final List list;
    /**
     * Index of the highlighted row, read by onBind and the getters; only the constructor and
     * setSelect assign it.
     */
    public int selectedPosition;

    /**
     * Receives the intro URL of the selected row. It is called from onBind, so it fires again
     * every time that row is bound, including the first display, not only when the selection
     * changes.
     */
    public interface SetImageListener {
        void setImage(String insIntrUrl);
    }

    public NoninsaleVersionAdapter(Context context, List<NonInsJointSaleConfigVersionBean> list,int selectPosition, SetImageListener imageListener) {
        super(list);
        this.context = context;
        this.list=list;
        this.imageListener =imageListener;
        this.selectedPosition = selectPosition;
    }

    public String getInsCode() {
        // A null or empty list yields "" instead of an index lookup; with no versions loaded,
        // getInsCode returns "".
        if (list!=null&&list.size()>0){
            NonInsJointSaleConfigVersionBean bean = (NonInsJointSaleConfigVersionBean) list.get(selectedPosition);
            return bean.getInsCode();
        }else {
            return "";
        }
    }

    public String getInsName() {
        if (list!=null&&list.size()>0){
            NonInsJointSaleConfigVersionBean bean = (NonInsJointSaleConfigVersionBean) list.get(selectedPosition);
            return bean.getInsName();
        }else {
            return "";
        }
    }

    public String getVersionName() {
        if (list!=null&&list.size()>0){
            NonInsJointSaleConfigVersionBean bean = (NonInsJointSaleConfigVersionBean) list.get(selectedPosition);
            return  bean.getVersionName();
        }else {
            return "";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.layout_non_item_item, parent,false);
        return new NoninsaleVersionAdapter.MyHolder(view);
    }
    public void setSelect(int position) {
        selectedPosition = position;
        // A full refresh rebinds both the previously selected row and the newly selected one, so
        // both are restyled.
        notifyDataSetChanged();
    }
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, NonInsJointSaleConfigVersionBean bean) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.titleView.setText(bean.getVersionName());
            if (selectedPosition == position) {
                myHolder.titleView.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FFFFFF));
                myHolder.titleView.setBackgroundResource(com.example.common.R.drawable.bg_3d95fc_cor12);
                if (imageListener!=null){
                    imageListener.setImage(bean.getInsIntrUrl());
                }
            } else {
                myHolder.titleView.setTextColor(UIUtils.getColor(com.example.common.R.color.c_333333));
                myHolder.titleView.setBackgroundResource(com.example.common.R.drawable.ffffff_cor12);
            }

        }

    }

        public static class MyHolder extends Holder {
            public TextView titleView;
            public MyHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
            }
        }
}
