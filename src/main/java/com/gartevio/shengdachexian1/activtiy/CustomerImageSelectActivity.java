/*
 * Lets the user pick images from a list of customer images passed in by the caller and return the
 * picked ones. `jumpActivity` starts it for a result with the image beans as an extra, and `init`
 * downloads each image to a local cache file. Each download is wrapped in a `CustomerSelectBean`,
 * added to `customerSelectBeans` and shown in a list with a check toggle. Submit sends the
 * selected beans back under "customerSelectBeans" with `RESULT_OK`.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.asynctask.GetImageCacheAsyncTask;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CustomerSelectBean;
import com.gartevio.shengdachexian1.base.response.ImageListResponse;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 影像资料选择页面
 */
public class CustomerImageSelectActivity extends BaseActivity implements View.OnClickListener {
    final private String TAG = CustomerImageSelectActivity.class.getSimpleName();
    private TitleBar customerImageSelectTitle;
    private Button btnSubmit;
    private EmptyView llEmpty;
    private ListView lvCustomerImages;
    /**
     * Filled only by download callbacks, one bean per finished download. The adapter, the submit
     * filter and the preview all read this list.
     */
    private final List<CustomerSelectBean> customerSelectBeans = new ArrayList<>();
    private CustomerImageAdapter adapter;

    public static void jumpActivity(Activity activity, ArrayList<ImageListResponse.ImageListBean> imageListBeans) {
        Intent intent = new Intent(activity, CustomerImageSelectActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentExtral, imageListBeans);
        // The caller receives the selection in its result handler under request code
        // `Contacts.CUSTOMER_IMAGE`.
        activity.startActivityForResult(intent, Contacts.CUSTOMER_IMAGE);
    }

    @Override
    protected void initViews() {
        // Same short-circuit check as the other screens: the first missing view's resource name
        // goes into the exception.
        if (
                ((btnSubmit = findViewById(R.id.btn_submit)) == null) ||
                        ((customerImageSelectTitle = findViewById(R.id.customerImageSelect_title)) == null) ||
                        ((llEmpty = findViewById(R.id.ll_empty)) == null) ||
                        ((lvCustomerImages = findViewById(R.id.lv_customerImages)) == null)
        ) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(
                    btnSubmit == null ? R.id.btn_submit :
                            customerImageSelectTitle == null ? R.id.customerImageSelect_title :
                                    llEmpty == null ? R.id.ll_empty :
                                            lvCustomerImages == null ? R.id.lv_customerImages : 0
            )));
        }
    }

    @Override
    protected void init() {
        customerImageSelectTitle.setOnLeftClickListener(this);
        btnSubmit.setOnClickListener(this);
        if (getIntent() != null) {
            ArrayList<ImageListResponse.ImageListBean> imageListBeans = getIntent().getParcelableArrayListExtra(Contacts.intentExtral);
            // With a missing extra or an empty list, `setAdapter` never runs, so the list gets
            // neither an adapter nor the empty view.
            if (imageListBeans != null) {
                setPicture(imageListBeans);
            }
        }
    }


    public void setPicture(ArrayList<ImageListResponse.ImageListBean> list) {
        for (ImageListResponse.ImageListBean imageListBean : list) {
            // Each finished download adds one unselected bean holding the cache file path, then
            // creates or refreshes the adapter.
            new GetImageCacheAsyncTask(file -> {
                CustomerSelectBean customerSelectBean = new CustomerSelectBean();
                customerSelectBean.setFilePath(file.getAbsolutePath());
                customerSelectBeans.add(customerSelectBean);
                setAdapter();
            }).execute(imageListBean.getImageUrl());
        }
    }

    private void setAdapter() {
        // The first download attaches the empty view and the adapter. Each later download only
        // notifies the adapter of the change.
        if (adapter == null) {
            lvCustomerImages.setEmptyView(llEmpty);
            adapter = new CustomerImageAdapter();
            lvCustomerImages.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            ArrayList<CustomerSelectBean> customerSelectBeanList = new ArrayList<>();
            for (CustomerSelectBean customerSelectBean : customerSelectBeans) {
                // Keeps only beans that are selected and have a path. If none qualify, a toast is
                // shown and the screen stays open.
                if (customerSelectBean.isSelect() && !TextUtils.isEmpty(customerSelectBean.getFilePath())) {
                    customerSelectBeanList.add(customerSelectBean);
                }
            }
            if (customerSelectBeanList.size() == 0) {
                T.showToast("请选择图片");
                return;
            }
            // Reuses the launching intent as the result, so the original image extra is returned
            // along with the selection.
            Intent intent = getIntent();
            intent.putParcelableArrayListExtra("customerSelectBeans", customerSelectBeanList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public class CustomerImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return customerSelectBeans == null ? 0 : customerSelectBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through the `ViewHolder` stored in the view's tag, so a row is
            // inflated only when the list has none to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(CustomerImageSelectActivity.this)
                        .inflate(R.layout.layout_customer_image_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CustomerSelectBean fileCustomerSelectBean = customerSelectBeans.get(position);
            if (fileCustomerSelectBean != null && !TextUtils.isEmpty(fileCustomerSelectBean.getFilePath())) {
                CityAndLogoUtils.setImageForUrl(CustomerImageSelectActivity.this, holder.iv_info_item, fileCustomerSelectBean.getFilePath());
                holder.tv_check.setSelected(fileCustomerSelectBean.isSelect());
                holder.tv_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the bean's selected flag and rebinds so the check mark follows it.
                        fileCustomerSelectBean.setSelect(!fileCustomerSelectBean.isSelect());
                        notifyDataSetChanged();
                    }
                });

                holder.iv_info_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends every path in list order, so `position` points at the tapped image
                        // in the preview.
                        ArrayList<String> fileList = new ArrayList<>();
                        for (CustomerSelectBean customerSelectBean : customerSelectBeans) {
                            fileList.add(customerSelectBean.getFilePath());
                        }
                        Intent intent = new Intent(CustomerImageSelectActivity.this, PreviewBitmapActivity.class);
                        intent.putStringArrayListExtra("files", fileList);
                        intent.putExtra("position", position);
                        CustomerImageSelectActivity.this.startActivity(intent);
                    }
                });
            }
            return convertView;
        }

        private class ViewHolder {
            ImageView iv_info_item;
            TextView tv_check;

            public ViewHolder(View view) {
                iv_info_item = view.findViewById(R.id.iv_info_item);
                tv_check = view.findViewById(R.id.tv_check);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerimage_select;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
