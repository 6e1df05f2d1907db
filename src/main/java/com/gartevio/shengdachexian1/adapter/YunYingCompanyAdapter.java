/*
 * Shows BXCompany names in a list and highlights one selected row with a background drawable and
 * white text. selectedPosition starts at 0, so the first company is highlighted until setSelect
 * picks another row and triggers a redraw.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.BXCompany;

import java.util.List;

/**
 * 保险公司选择适配器
 */
public class YunYingCompanyAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Raw list of BXCompany; getCount treats null as empty.
     */
    public final List companies;
    /**
     * Row to highlight, 0 by default; a value outside the list highlights no row.
     */
    public int selectedPosition = 0;

    public YunYingCompanyAdapter(Context context, List<BXCompany> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        if (companies == null)
            return 0;
        else
            return companies.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is freshly inflated and so starts with the layout's default look, which is why
        // no else branch resets the style.
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_yunyingconmpany_item, null);
        TextView tvText = convertView.findViewById(R.id.tv_item);
        tvText.setText(((BXCompany) companies.get(position)).getInsName());
        if (selectedPosition == position) {
            tvText.setBackgroundResource(com.example.common.R.drawable.yunying_btn_select_bg);
            tvText.setTextColor(context.getResources().getColor(com.example.common.R.color.white_color));
        }
        return convertView;
    }

    public void setSelect(int position) {
        this.selectedPosition = position;
        // Redraws all rows so the old highlight goes and the new one appears.
        notifyDataSetChanged();
    }
}
