/*
 * Binds joined non-insurance product rows in an order detail list through view binding. Each row
 * shows the product name with its count and the formatted premium. It also has an intro image that
 * starts hidden and is toggled by tapping the row, and rows alternate between two background
 * colors by position.
 */
package com.gartevio.shengdachexian1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.common.R;
import com.example.common.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.LayoutDetailnoninsItemBinding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.List;

public class OrderDetailNoninsAdapter extends BaseViewBindingAdapter<NoninsBeanJoin, LayoutDetailnoninsItemBinding> {

    public OrderDetailNoninsAdapter(List<NoninsBeanJoin> list) {
        super(list);
    }

    @Override
    public void onBindingData(@NonNull BaseHolder<LayoutDetailnoninsItemBinding> holder, NoninsBeanJoin noninsBeanJoin, int position) {
        if (noninsBeanJoin != null) {
            // The conditional covers the whole concatenation: a null full name shows "", otherwise
            // the name, "x" and the count follow each other, so name "Glass" with count 2 gives
            // "Glassx2".
            holder.getViewBinding().tvName.setText(noninsBeanJoin.getProductFullName() == null ? "" : noninsBeanJoin.getProductFullName() + "x" + noninsBeanJoin.getInsCount());
            holder.getViewBinding().tvPremium.setText(NumberUtil.getMoneyTypeDouble(noninsBeanJoin.getPremium()));
            CityAndLogoUtils.setImageForUrl(holder.getViewBinding().ivImage, noninsBeanJoin.getInsIntrUrl());
            // The image is loaded but hidden on every bind, so a reused holder that was expanded
            // for another item starts collapsed again.
            holder.getViewBinding().ivImage.setVisibility(View.GONE);
            holder.getViewBinding().llItem.setOnClickListener(v -> {
                holder.getViewBinding().ivImage.setVisibility(holder.getViewBinding().ivImage.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            });
        }
        // Striping is applied even when the item is null: even positions get c_FFFFFF, odd
        // positions c_FAFAFA.
        if (position % 2 == 0) {
            holder.getViewBinding().llItem.setBackgroundColor(UIUtils.getColor(R.color.c_FFFFFF));
        } else {
            holder.getViewBinding().llItem.setBackgroundColor(UIUtils.getColor(R.color.c_FAFAFA));
        }
    }

    @Override
    public LayoutDetailnoninsItemBinding onBindingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return LayoutDetailnoninsItemBinding.inflate(inflater,parent,false);
    }


}
