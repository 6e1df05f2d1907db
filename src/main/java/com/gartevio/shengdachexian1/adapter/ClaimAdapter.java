/*
 * Lists insurance companies for claim calls, one row per AllCompaniesInfoBean showing its logo,
 * name and hotline. Unlike the other adapters here, getItem returns the bean and getItemId returns
 * the position. A ListView click listener can therefore get the chosen company directly.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.AllCompaniesInfoBean;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.List;

/**
 * 理赔电话adapter
 */
public class ClaimAdapter extends BaseAdapter {
    public final Context context;
    public final List<AllCompaniesInfoBean> list;

    public ClaimAdapter(Context context,List<AllCompaniesInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClaimViewHolder viewHolder;
        // First use inflates the row and caches its four views; later calls take them from the
        // tag.
        if ( convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_claim_item,null);
            viewHolder = new ClaimViewHolder();
            viewHolder.logo = convertView.findViewById(R.id.iv_logo);
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.content = convertView.findViewById(R.id.tv_content);
            viewHolder.phone = convertView.findViewById(R.id.tv_phone);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ClaimViewHolder) convertView.getTag();
        }
        AllCompaniesInfoBean bean = (AllCompaniesInfoBean) list.get(position);
        if (bean != null){
            // The logo is loaded from the bean's URL through CityAndLogoUtils.
            CityAndLogoUtils.setImageForUrl(viewHolder.logo,bean.getCompanyLogo());
            // An empty or null name or hotline becomes "", so a recycled row never shows the
            // previous company's text. The content view is cached but not set here.
            viewHolder.title.setText(TextUtils.isEmpty(bean.getCompanyName()) ? "" :bean.getCompanyName());
            viewHolder.phone.setText(!TextUtils.isEmpty(bean.getCompanyHotline()) ? bean.getCompanyHotline() : "");
        }
        return convertView;
    }

    public class ClaimViewHolder{
        public ImageView logo;
        public TextView title;
        public TextView content;
        public TextView phone;
    }
}
