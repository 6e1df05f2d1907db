/*
 * Lists payment options, each row showing a PayItem's logo resource and name. A check mark appears
 * on the single row whose position equals the stored index. Callers move the mark through setList,
 * which redraws the list.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.PayItem;

import java.util.List;

public class PayAdapter extends BaseAdapter {
    private List<PayItem> list;
    private Context context;
    /**
     * Starts at 0, so the first item shows as selected until setList is called. A value outside
     * the list's range marks no row.
     */
    private int index;//选中的下标

    public PayAdapter(List<PayItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only the selected position changes here, not the list. notifyDataSetChanged makes the widget
     * call getView again so the mark moves.
     */
    public void setList(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so each row's look depends only on the current
        // item and index.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_pay_item, null);
        ImageView payIcon = v.findViewById(R.id.pay_logo);
        TextView payIconName = v.findViewById(R.id.pay_name);
        ImageView ivSelect = v.findViewById(R.id.iv_select);
        payIcon.setImageResource(list.get(i).getLogo());
        payIconName.setText(list.get(i).getName());
        // Unselected rows use GONE rather than INVISIBLE, so the mark takes no space there.
        if (index == i) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
        return v;
    }
}
