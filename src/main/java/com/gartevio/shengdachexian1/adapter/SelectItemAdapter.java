/*
 * Shows OrderStatus entries as tag chips in a RecyclerView and highlights each chip whose text
 * equals selectedText. Every other chip, and every chip when selectedText is empty, gets the plain
 * background and dark text. Taps are forwarded by position to the listener from
 * setOnItemClickListener; with no listener set, taps do nothing.
 */
package com.gartevio.shengdachexian1.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.R;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;

import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A raw List that holds OrderStatus objects; onBindViewHolder casts each element back.
     */
    public final List items;
    /**
     * Matched against each item's text with equals, so only an identical string highlights. It is
     * final, so a different highlight needs a new adapter.
     */
    public final String selectedText;
    public OnItemClickListener itemClickListener;

    public SelectItemAdapter(List<OrderStatus> items, String selectedText) {
        this.items = items;
        this.selectedText = selectedText;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") int position) {
        // 绑定数据
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        OrderStatus itemBean = (OrderStatus) items.get(position);
        tagViewHolder.textView.setText(itemBean.getWenzi());
        // Every branch sets both background and text color, because a recycled holder keeps the
        // styling of the item it showed before.
        if(!TextUtils.isEmpty(selectedText)){
            if(itemBean.getWenzi().equals(selectedText)){
                tagViewHolder.textView.setBackgroundResource(R.drawable.bg_2e81f4_cor2);
                tagViewHolder.textView.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
            }else {
                tagViewHolder.textView.setBackgroundResource(R.drawable.bg_f8f8f8_cor2);
                tagViewHolder.textView.setTextColor(UIUtils.getColor(R.color.c_222222));
            }
        }else {
            tagViewHolder.textView.setBackgroundResource(R.drawable.bg_f8f8f8_cor2);
            tagViewHolder.textView.setTextColor(UIUtils.getColor(R.color.c_222222));
        }

        // A fresh listener replaces the previous one on each bind. It captures the position at
        // bind time, which is why lint's warning on the parameter is suppressed.
        tagViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);  // 调用点击事件
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建自定义的ViewHolder（你可以根据自己的需求自定义）
        View view = LayoutInflater.from(parent.getContext()).inflate(com.example.insurance.R.layout.layout_tag, parent, false);
        return new TagViewHolder(view);
    }
    // TagViewHolder 类，用于显示每个item
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TagViewHolder(View view) {
            super(view);
            textView = view.findViewById(com.example.insurance.R.id.tv_item);
        }
    }

    // 设置item点击事件的监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 点击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);  // 当item被点击时回调
    }

}
