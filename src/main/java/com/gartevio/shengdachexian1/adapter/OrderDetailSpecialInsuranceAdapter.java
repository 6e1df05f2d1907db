/*
 * Feeds a list widget with agreement names, one row per AgreementSafe, and alternates row
 * backgrounds. The list starts unset and is supplied through setAgreements, which also refreshes
 * the widget.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;

import java.util.List;

public class OrderDetailSpecialInsuranceAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Stays null until setAgreements is called; getCount reports 0 in that state, so getView is
     * never asked for rows before then.
     */
    public List agreements;

    public OrderDetailSpecialInsuranceAdapter(Context context){
        this.context=context;
    }
    @Override
    public int getCount() {
        return agreements == null ? 0 : agreements.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call, and the passed convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_orderdetailspecialinsurance_item, null);
        TextView tvOrderCode = convertView.findViewById(R.id.title);
        LinearLayout llItem = convertView.findViewById(R.id.ll_item);
        AgreementSafe agreementSafe = (AgreementSafe) agreements.get(position);
        if (agreementSafe!=null){
            // A null name is shown as "". A null item skips this step and leaves the layout's own
            // title text.
            tvOrderCode.setText(agreementSafe.getAgreeName()==null?"":agreementSafe.getAgreeName());
        }
        // Even positions use c_FFFFFF and odd ones c_FAFAFA: rows 0 and 2 share one color, and row
        // 1 gets the other.
        if (position%2==0){
            llItem.setBackgroundColor(UIUtils.getColor(com.example.common.R.color.c_FFFFFF));
        }else {
            llItem.setBackgroundColor(UIUtils.getColor(com.example.common.R.color.c_FAFAFA));
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setAgreements(List<AgreementSafe> agreements) {
        this.agreements = agreements;
        notifyDataSetChanged();
    }

}
