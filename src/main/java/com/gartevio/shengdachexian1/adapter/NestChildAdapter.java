/*
 * Supplies rows for a list widget showing child insurance items, one row per NestInsBean, each
 * with a name line and a premium figure. The name line joins the bean's name with its optional
 * amount and model. Each row is inflated once and then reused through a ViewHolder kept in the
 * view's tag, so a reused row only has its two TextViews refilled. A null list yields zero rows.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.NestInsBean;
import com.gartevio.shengdachexian1.utils.UIUtils;

import java.util.List;

/**
 * 明细 子险 适配器
 */

public class NestChildAdapter extends BaseAdapter {

    private Context context;
    private List<NestInsBean> list;

    public NestChildAdapter(Context context, List<NestInsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row yet. The holder is stored in the tag
        // so that later reuse of this view skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_orderdetail_insurance_item_child_bi, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NestInsBean bean = list.get(position);
        if (bean != null) {
            StringBuilder insNameSb = new StringBuilder();
            insNameSb.append(bean.getInsName());
            // Example: name A, amount 100 and model M give "A(100，M)". Name A with only model M
            // gives "A(M)", and with neither it is just "A". The amount and the model are
            // separated by a full-width comma.
            if (!TextUtils.isEmpty(bean.getShowAmount())) {
                insNameSb.append("(" + bean.getShowAmount());
                if (!TextUtils.isEmpty(bean.getShowModel())) {
                    insNameSb.append("，" + bean.getShowModel());
                }
                insNameSb.append(")");
            } else if (!TextUtils.isEmpty(bean.getShowModel())) {
                insNameSb.append("(" + bean.getShowModel() + ")");
            }
            holder.tv_insName.setText(insNameSb.toString());
            // The premium string must parse as a double. A null value throws NullPointerException
            // and a non-numeric one throws NumberFormatException. The parsed value goes through
            // UIUtils.preciseTwoDouble and then preciseTwo before it is shown.
            holder.tv_insPremium.setText(String.format("%s", UIUtils.preciseTwo(UIUtils.preciseTwoDouble(Double.parseDouble(bean.getPremium())))));
        }
        return convertView;
    }

    /**
     * Caches the two TextViews of one row so that filling a reused row needs no new lookups.
     */
    class ViewHolder {
        TextView tv_insName;
        TextView tv_insPremium;

        ViewHolder(View view) {
            tv_insName = view.findViewById(R.id.tv_insName);
            tv_insPremium = view.findViewById(R.id.tv_insPremium);
        }
    }
}
