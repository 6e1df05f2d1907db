/*
 * Shows one product's details, passed in the launching Intent under "p_detail": logo, name,
 * description, whole-number minimum price and company, plus a list of its materials. initViews
 * binds and checks the views. init then reads the parcel, fills the views, attaches the row
 * adapter and wires listeners through myEvent. If no parcel arrives, init returns before any of
 * that, so no listeners are set. Tapping the information block opens the product's link, and
 * tapping a material row opens PreviewFileActivity for that material's file.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.InsNonMaterial;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.response.InsNonDetailResponse;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.List;

public class ProductInformationActivity extends BaseActivity{

    private TitleBar titleProduct;
    private TextView tvCompanyName;
    private TextView tvDes;
    private TextView tvPrice;
    private TextView tvTitle;
    private ImageView ivLogo;
    private LinearLayout llInformation;
    private ListView lvProduct;
    /**
     * Product parcel from the Intent; stays null when none is passed, and init then leaves every
     * view unfilled.
     */
    private InsNonDetailResponse res;
    /**
     * Materials taken from res and shared by Padapter and the item-click listener, so a row
     * position always indexes into this same list.
     */
    private List<InsNonMaterial> mList;
    private Padapter padapter;

    @Override
    public String getTAG() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_productinformation;
    }


    @Override
    protected void initViews() {
        ivLogo = findViewById(R.id.iv_logo);
        llInformation = findViewById(R.id.ll_information);
        lvProduct = findViewById(R.id.lv_product);
        titleProduct = findViewById(R.id.title_product);
        tvCompanyName = findViewById(R.id.tv_companyName);
        tvDes = findViewById(R.id.tv_des);
        tvPrice = findViewById(R.id.tv_price);
        tvTitle = findViewById(R.id.tv_title);
        // every view is required; report the first one missing from the layout
        int missingId = ivLogo == null ? R.id.iv_logo
                : llInformation == null ? R.id.ll_information
                : lvProduct == null ? R.id.lv_product
                : titleProduct == null ? R.id.title_product
                : tvCompanyName == null ? R.id.tv_companyName
                : tvDes == null ? R.id.tv_des
                : tvPrice == null ? R.id.tv_price
                : tvTitle == null ? R.id.tv_title
                : 0;
        // Resource IDs are never 0, so 0 here means every view was found.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        }
    }

    @Override
    protected void init() {
        if (getIntent()!=null){
            res = getIntent().getParcelableExtra("p_detail");
        }
        if (res==null){
            return;
        }
        CityAndLogoUtils.setImageForUrl(this,ivLogo,res.getLogoUrl());
        tvTitle.setText(TextUtils.isEmpty(res.getName())?"":res.getName());
        tvDes.setText(TextUtils.isEmpty(res.getDesc())?"":res.getDesc());
        // The price string is parsed as a double and the int cast truncates toward zero, so
        // "1299.8" shows as 1299; a non-numeric string makes parseDouble throw
        // NumberFormatException here.
        tvPrice.setText(TextUtils.isEmpty(res.getMinPrice())?"":(int)Double.parseDouble(res.getMinPrice())+"");
        tvCompanyName.setText(!TextUtils.isEmpty(res.getCompany())?res.getCompany():"");
        mList = res.getMaterials();
        // Padapter reads mList directly, so mList is assigned before the adapter is attached.
        padapter = new Padapter();
        lvProduct.setAdapter(padapter);
        // Listeners are attached only after res is known to be non-null, so the handlers below can
        // read res and mList.
        myEvent();
    }

    private void myEvent() {
        titleProduct.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res==null){
                    return;
                }
                IntentUtil.showIntent(ProductInformationActivity.this,res.getLinkUrl(),res.getName(),true);

            }
        });
        lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's row count comes from this same mList, so a tapped position is within
                // range.
                InsNonMaterial material = mList.get(position);
                // The share title uses the product name, while the preview title and file name
                // both use the material name.
                PreviewFileActivity.startActivity(ProductInformationActivity.this,PreviewBuilder.with()
                        .setShareTitle(res.getName())
                        .setShareFileName(material.getMaterialName())
                        .setTitle(material.getMaterialName())
                        .setFileUrl(material.getFileUrl())
                        .build());
            }
        });
    }

    /**
     * Row adapter over the activity's mList; getCount is 0 when mList is null, so a product
     * without materials shows no rows and getView is never reached.
     */
    public class Padapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mList==null?0:mList.size();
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
            // Reuses a recycled row and its cached holder from the view tag, inflating and tagging
            // a new row only when none is offered.
            MyHolder myholder = null;
            if (convertView==null){
                convertView = LayoutInflater.from(ProductInformationActivity.this).inflate(R.layout.layout_product_item,null);
                myholder = new MyHolder(convertView);
                convertView.setTag(myholder);
            }else {
                myholder = (MyHolder) convertView.getTag();
            }
            InsNonMaterial material = mList.get(position);
            // A null entry leaves whatever text the recycled row last held.
            if (material!=null){
                myholder.tv_content.setText(TextUtils.isEmpty(material.getMaterialName())?"":material.getMaterialName());
            }

            return convertView;
        }

        /**
         * Caches the row's text view so findViewById runs once per inflated row rather than on
         * every bind.
         */
        class MyHolder{
            TextView tv_content;
            public MyHolder(View view){
                tv_content = view.findViewById(R.id.tv_content);
            }
        }
    }
}
