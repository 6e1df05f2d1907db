/*
 * Draws coverage options as grid buttons. The option whose value equals selectedValue gets white
 * text on a blue background, and the rest get dark text on white. setList changes only the
 * selected value and redraws; the options list is fixed at construction.
 */
package com.gartevio.shengdachexian1.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.InsuranceOption;

import java.util.List;

/**
 * @description:条款
 */
public class InsuranceGridAdapter extends BaseAdapter {
    public final Context context;
    public final List options;
    public String selectedValue;

    public InsuranceGridAdapter(Context ctx, String selectedValue, List<InsuranceOption> options) {
        this.context = ctx;
        this.selectedValue = selectedValue;
        this.options = options;
    }

    @Override public int getCount() {
        return options ==null?0: options.size();
    }

    @Override public Object getItem(int position) {
        return options.get(position);
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder") @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is ignored, so no reused button
            // keeps old colours.
            View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_insurance_three_item,
                null);
            TextView btTextView =
                contentView.findViewById(R.id.tv_buTb);

        btTextView.setText(((InsuranceOption)options.get(position)).getName());
        // selectedValue must be non-null because equals is called on it; e.g. selectedValue "2"
        // highlights the option whose getValue() is "2".
        if (selectedValue.equals( ((InsuranceOption)options.get(position)).getValue())){
            btTextView.setTextColor(UIUtils.getColor(com.example.common.R.color.c_FFFFFF));
            btTextView.setBackground(UIUtils.getDrawable(com.example.common.R.drawable.blue_cor3));
        }else {
            btTextView.setTextColor(UIUtils.getColor(com.example.common.R.color.c_333333));
            btTextView .setBackground(UIUtils.getDrawable(com.example.common.R.drawable.ffffff_cor3));
        }
        return contentView;
    }

    public void setList(String txt) {
        this.selectedValue = txt;
        notifyDataSetChanged();
    }

}
