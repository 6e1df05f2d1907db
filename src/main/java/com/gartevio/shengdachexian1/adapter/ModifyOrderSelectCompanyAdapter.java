/*
 * Shows insurance companies in a list, each row with a logo, a name and a check icon, for picking
 * a company while modifying an order. At first the check is placed by matching each company's
 * insurance code against the code given to the constructor. Once setSelect is called, the adapter
 * switches to marking a row by its position and redraws.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.BXCompany;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.List;

public class ModifyOrderSelectCompanyAdapter extends BaseAdapter {
    public final Context context;
    public final List companies;
    /**
     * Starts true, and this class never sets it back to true, so after the first setSelect call
     * the constructor's code no longer decides the check.
     */
    public boolean selectByCode = true;
    public int selectedPosition = 0;
    public final String selectedInsCode;
    public ModifyOrderSelectCompanyAdapter(String selectedInsCode, Context context, List<BXCompany> companies) {
        this.selectedInsCode = selectedInsCode;
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public Object getItem(int i) {
        return companies.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final CompanyViewHolder companyViewHolder;

        // A fresh row is inflated and its three views are cached in a holder stored as the view's
        // tag; a recycled row reuses that holder instead of searching again.
        if (view == null) {
            companyViewHolder = new CompanyViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_modifyorder_company_item, null);
            companyViewHolder.logoView = view.findViewById(R.id.iv_bxLogo);
            companyViewHolder.selectIconView = view.findViewById(R.id.iv_select);
            companyViewHolder.nameView = view.findViewById(R.id.tv_bxName);
            view.setTag(companyViewHolder);
        } else {
            companyViewHolder = (CompanyViewHolder) view.getTag();
        }
        final BXCompany bxCompany = (BXCompany) companies.get(i);
        if (bxCompany!=null){
            //设置图片
            CityAndLogoUtils.setImageForUrl(companyViewHolder.logoView, bxCompany.getCompanyLogo());
            companyViewHolder.nameView.setText(bxCompany.getInsName());
            if (selectByCode){
                // In code mode every row whose company code equals selectedInsCode shows the
                // check, so several rows can show it if codes repeat, and all other rows hide it.
                companyViewHolder.selectIconView.setVisibility(selectedInsCode.equals(bxCompany.getInsCode()) ? View.VISIBLE : View.GONE);
            }else {
                companyViewHolder.selectIconView.setVisibility(selectedPosition == i ? View.VISIBLE : View.GONE);
            }
        }
        return view;
    }
    public class CompanyViewHolder {
        public ImageView logoView;
        public ImageView selectIconView;
        public TextView nameView;
    }

    /**
     * Stores the tapped position, leaves code matching for good and redraws every row; for
     * example, position 2 then checks only the third row.
     */
    public void setSelect(int position) {
        this.selectedPosition = position;
        this.selectByCode = false;
        notifyDataSetChanged();
    }
}
