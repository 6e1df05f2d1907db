/*
 * Lists Rule records, each shown as a row with time, address, type and type description. Every
 * getView call inflates a new row instead of reusing convertView, and null fields are shown as
 * empty text.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.Rule;

import java.util.List;

/**
 * 违章项目适配器
 */
public class WzAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Raw list of Rule records; getCount treats null as empty.
     */
    public final List rules;

    public WzAdapter(Context context, List<Rule> rules) {
        this.context = context;
        this.rules = rules;
    }

    @Override
    public int getCount() {
        if (rules == null)
            return 0;
        else
            return rules.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every row, so callers must read the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is replaced on every call, so rows are never recycled.
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_wz_item, null);
        TextView wzTime = convertView.findViewById(R.id.tv_time);
        TextView wzaddress = convertView.findViewById(R.id.tv_address);
        TextView wzTypemiaoshu = convertView.findViewById(R.id.tv_Typemiaoshu);
        TextView wzMiaoshu = convertView.findViewById(R.id.tv_miaoshu);
        Rule model = (Rule) rules.get(position);
        // A null element leaves the four views with the layout's own text.
        if (model != null) {
            wzTime.setText(model.getLossTime() == null ? "" : model.getLossTime());
            wzaddress.setText(model.getLossDddress() == null ? "" : model.getLossDddress());
            wzTypemiaoshu.setText(model.getLossType() == null ? "" : model.getLossType());
            wzMiaoshu.setText(model.getLossTypeDesc() == null ? "" : model.getLossTypeDesc());
        }
        return convertView;
    }
}
