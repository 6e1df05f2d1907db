/*
 * Lists past claims, one row per Claim, showing the loss time, case closing time and loss fee.
 * getView inflates a new row on every call and never reuses convertView. Null fields show as empty
 * text, and a null Claim leaves the three texts as the layout defines them. getItem returns null
 * and getItemId returns 0 for every position.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.Claim;

import java.util.List;

/**
 * @description:历史理赔
 */
public class LpAdapter extends BaseAdapter {
    public final Context context;
    public  final List claims;

    public LpAdapter(Context ctx, List<Claim> list) {
        this.context = ctx;
        this.claims = list;
    }
    @Override public int getCount() {
        return claims ==null?0: claims.size();
    }

    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {

        View contentView = LayoutInflater.from(context).inflate(
            R.layout.layout_lp_item,
            null);
        TextView chuxiandate_vie = contentView.findViewById(R.id. tv_chuxianDate);//出险时间
        TextView jiean_view = contentView.findViewById(R.id. tv_jieanDate);//结案时间
        TextView peichang_view = contentView. findViewById(R.id. tv_peichangPrice);//赔偿费用
        // Elements of the raw list are cast to Claim.
        Claim node = (Claim) claims.get(position);
        if (node != null) {
            chuxiandate_vie.setText(node.getLossTime() != null ? node.getLossTime() : "");
            jiean_view.setText(node.getEndCaseTime() != null ?node.getEndCaseTime() : "");
            peichang_view.setText(node.getLossFee() != null ? node.getLossFee() : "");
        }

        return contentView;
    }
}
