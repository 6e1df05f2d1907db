/*
 * Shows a list of accounts, each row with its account and agency name, plus a select icon that is
 * visible only on rows whose agency name equals the stored selected name. Callers pass the
 * selected name and the list together through setList, which saves the name before handing the
 * list to the base adapter, so rows bound afterward compare against that name.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.gartevio.shengdachexian1.databinding.LayoutAccountinfoItemBinding;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;

import java.util.List;

public class AccountInfoAdapter extends BaseListViewBindingAdapter<AccountAndCodeBean, LayoutAccountinfoItemBinding> {
    private String selectedName;
    private final Context context;

    public AccountInfoAdapter(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public void onBindingData(BaseHolder<LayoutAccountinfoItemBinding> holder, AccountAndCodeBean accountItem, int position) {
        //设置数据
        holder.getViewBinding().tvAccount.setText(TextUtils.isEmpty(accountItem.getInsAccount()) ? "" : accountItem.getInsAccount());
        holder.getViewBinding().tvName.setText(!TextUtils.isEmpty(accountItem.getAgencyName()) ? accountItem.getAgencyName() : "");
        //没有选中
        if (TextUtils.isEmpty(selectedName)) {
            // With no selection, every row hides the icon; INVISIBLE rather than GONE keeps the
            // icon's space in the row layout.
            holder.getViewBinding().ivSelectIcon.setVisibility(View.INVISIBLE);
        } else {
            //有选中
            if (!TextUtils.isEmpty(accountItem.getAgencyName())) {
                //有账号名
                holder.getViewBinding().ivSelectIcon.setVisibility(accountItem.getAgencyName().equals(selectedName) ? View.VISIBLE : View.INVISIBLE);
            } else {
                holder.getViewBinding().ivSelectIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public LayoutAccountinfoItemBinding onBindingView(LayoutInflater layoutInflater) {
        return LayoutAccountinfoItemBinding.inflate(layoutInflater);
    }

    /**
     * Name and list are set together. Several rows that share the selected agency name would all
     * show the icon, and a row with an empty agency name never does.
     */
    public void setList(String selectedName, List<AccountAndCodeBean> accountList) {
        this.selectedName = selectedName;
        setData(accountList);
    }
}
