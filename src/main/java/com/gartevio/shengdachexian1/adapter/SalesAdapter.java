/*
 * Binds a list of SaleUser records into rows that show a name, a formatted phone number and a tick
 * icon, and only the row whose position equals selectedPosition shows the tick. Callers move the
 * tick with setList, which stores the new position and redraws every row.
 */
package com.gartevio.shengdachexian1.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.LayoutSalesItemBinding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.SaleUser;

import java.util.List;

public class SalesAdapter extends BaseListViewBindingAdapter<SaleUser, LayoutSalesItemBinding> {

    /**
     * Position of the row whose tick is visible; the constructor overwrites this starting 0.
     */
    public int selectedPosition =0;

    public SalesAdapter(List<SaleUser> saleUserList, int selectedPosition) {
        super(saleUserList);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Changes only the selected position, not the data; notifyDataSetChanged rebinds every row so
     * the old tick hides and the new one shows.
     */
    public void setList(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindingData(BaseHolder<LayoutSalesItemBinding> holder, SaleUser saleUser, int position) {
        // 如果当前 item 被选中，改变状态
        if (saleUser != null) {
            // Empty or null names and phones get placeholder text instead of a blank view.
            if(TextUtils.isEmpty(saleUser.getName())){
                holder.getViewBinding().tvName.setText("暂无姓名");
            }else {
                holder.getViewBinding().tvName.setText(saleUser.getName());
            }

            if(TextUtils.isEmpty(saleUser.getPhone())){
                holder.getViewBinding().tvPhone.setText("暂无手机号");
            }else {
                holder.getViewBinding().tvPhone.setText(UIUtils.getDisplayPhone(saleUser.getPhone()));
            }
        }

        // Sits outside the null check so a recycled row always has its tick state reset; INVISIBLE
        // keeps the icon's space, so text does not shift when the tick moves.
        holder.getViewBinding().ivSelectIcon.setVisibility(selectedPosition == position ? View.VISIBLE:View.INVISIBLE);

    }

    @Override
    public LayoutSalesItemBinding onBindingView(LayoutInflater layoutInflater) {
        return LayoutSalesItemBinding.inflate(layoutInflater);
    }
}
