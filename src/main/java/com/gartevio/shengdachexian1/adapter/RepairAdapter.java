/*
 * ListView adapter showing repair options as a code and shop name, with a marker on the option
 * whose name equals selectedCompanyName. setList swaps the selected name and redraws every row.
 */
package com.gartevio.shengdachexian1.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.example.insurance.databinding.LayoutRepairItemBinding;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.RepairBean;

import java.util.List;

public class RepairAdapter extends BaseListViewBindingAdapter<RepairBean, LayoutRepairItemBinding> {

    /**
     * Compared with each option's repair name using equals, so a null value marks no row.
     */
    public String selectedCompanyName;

    public RepairAdapter(List<RepairBean> beans, String selectedCompanyName) {
        super(beans);
        this.selectedCompanyName = selectedCompanyName;
    }

    public void setList(String selectedCompanyName) {
        this.selectedCompanyName = selectedCompanyName;
        this.notifyDataSetChanged();
    }

    @Override
    public LayoutRepairItemBinding onBindingView(LayoutInflater inflater) {
        return LayoutRepairItemBinding.inflate(inflater);
    }

    @Override
    public void onBindingData(BaseHolder<LayoutRepairItemBinding> holder, RepairBean bean, int position) {
        if (bean != null) {
            /**
             * 不使用送修码
             */
            if ("不使用送修码".equals(bean.getRepairName())) {
                // The "不使用送修码" option hides both the code and shop rows and shows only its name in
                // tvNoUse.
                holder.getViewBinding().llXongxiuma.setVisibility(View.GONE);
                holder.getViewBinding().llXiuliChang.setVisibility(View.GONE);
                holder.getViewBinding().tvNoUse.setVisibility(View.VISIBLE);
                holder.getViewBinding().tvNoUse.setText(!TextUtils.isEmpty(bean.getRepairName()) ? bean.getRepairName() : "");
            } else {
                // Every other option restores both rows and hides tvNoUse; all three visibilities
                // are set on each bind because row views are reused.
                holder.getViewBinding().llXongxiuma.setVisibility(View.VISIBLE);
                holder.getViewBinding().llXiuliChang.setVisibility(View.VISIBLE);
                holder.getViewBinding().tvNoUse.setVisibility(View.GONE);
                //修理代码
                holder.getViewBinding().tvReapirCode.setText(TextUtils.isEmpty(bean.getRepairCode()) ? "" : bean.getRepairCode());
                //修理场的名称
                holder.getViewBinding().tvReapirName.setText(!TextUtils.isEmpty(bean.getRepairName()) ? bean.getRepairName() : "");
            }
            // The marker shows only on an exact name match, and INVISIBLE keeps its space so rows
            // stay aligned.
            holder.getViewBinding().ivSelectIcon.setVisibility(bean.getRepairName() != null && bean.getRepairName().equals(selectedCompanyName) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
