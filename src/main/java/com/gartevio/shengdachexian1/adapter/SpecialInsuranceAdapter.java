/*
 * Binds each AgreementSafe to a view-binding row showing its code and its name, with a prefix
 * chosen from cbType, and styles the row as selected or unselected from isCheck. Taps on the
 * select icon go to an OnCheckClickListener with the requested new state and the row position. The
 * adapter does not change the item itself, so the listener must update isCheck and refresh the
 * list before the row looks different. Data is supplied after construction through setAgreements.
 */
package com.gartevio.shengdachexian1.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.LayoutSpecialinsuranceItem1Binding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;

import java.util.List;

/**
 * 特约内容适配器
 *
 */
public class SpecialInsuranceAdapter extends BaseViewBindingAdapter<AgreementSafe, LayoutSpecialinsuranceItem1Binding> {

    /**
     * Null until setOnCheckClickListener is called; taps are ignored while it is null.
     */
    public OnCheckClickListener checkClickListener;

    public SpecialInsuranceAdapter() {
        // Starts with no list; rows appear after setAgreements.
        super(null);
    }

    @Override
    public void onBindingData(@NonNull BaseHolder<LayoutSpecialinsuranceItem1Binding> holder, AgreementSafe item, int position) {
        // An empty cbType, or any value other than "1" or "2", leaves no prefix.
        String sort = "";
        if (!TextUtils.isEmpty(item.getCbType())) {
            if (item.getCbType().equals("1")) {
                sort = "（交强）";
            } else if (item.getCbType().equals("2")) {
                sort = "（商业）";
            }
        }

        holder.getViewBinding().number.setText(item.getAgreeCode());
        // The prefix comes first, so cbType "2" shows （商业） followed by the agreement name.
        holder.getViewBinding().title.setText(String.format("%s%s", sort, item.getAgreeName()));

        // Both branches set the icon and both text colors, so a recycled row does not keep the
        // previous item's look.
        if(item.isCheck()){
            holder.getViewBinding().ivSelect.setImageResource(R.mipmap.icon_select);
            holder.getViewBinding().title.setTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC));
            holder.getViewBinding().number.setTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC));
        } else {
            holder.getViewBinding().ivSelect.setImageResource(R.mipmap.icon_unselect);
            holder.getViewBinding().title.setTextColor(UIUtils.getColor(com.example.common.R.color.c_333333));
            holder.getViewBinding().number.setTextColor(UIUtils.getColor(com.example.common.R.color.c_333333));
        }
        // The item and position are captured at bind time.
        holder.getViewBinding().ivSelect.setOnClickListener(view -> onCheckItemClicked(item,position,view));
    }

    @Override
    public LayoutSpecialinsuranceItem1Binding onBindingView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return LayoutSpecialinsuranceItem1Binding.inflate(inflater, parent, false);
    }

    public final void onCheckItemClicked(AgreementSafe item,int pos, View view){
        if(checkClickListener != null){
            // Reports the opposite of the current state, so tapping an unchecked item sends true.
            checkClickListener.onCheck(!item.isCheck(), pos);
        }
    }

    public void setAgreements(List<AgreementSafe> agreements){
        setData(agreements);
    }

    public void setOnCheckClickListener(OnCheckClickListener checkClickListener){
        this.checkClickListener = checkClickListener;
    }

    public interface OnCheckClickListener{
        void onCheck(boolean isChecked, int position);
    }
}
