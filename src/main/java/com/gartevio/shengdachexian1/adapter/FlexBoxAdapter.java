/*
 * Binds a list of strings to tag views, with one string per item set as the text of tvTag. Items
 * are inflated with the parent given only for layout parameters and are not attached, which leaves
 * the base adapter to add each view.
 */
package com.gartevio.shengdachexian1.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.insurance.databinding.LayoutFlexTagBinding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;

import java.util.List;

public class FlexBoxAdapter extends BaseViewBindingAdapter<String, LayoutFlexTagBinding> {

    public FlexBoxAdapter(List<String> list) {
        super(list);
    }

    @Override
    public void onBindingData(@NonNull BaseHolder<LayoutFlexTagBinding> holder, String node,
        int position) {
        holder.getViewBinding().tvTag.setText(node);
    }

    @Override
    public LayoutFlexTagBinding onBindingView(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        return LayoutFlexTagBinding.inflate(inflater,parent,false);
    }
}
