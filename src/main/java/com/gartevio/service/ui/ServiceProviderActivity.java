/*
 * Lists the shop services handed in through the launching intent and lets the user set how many of
 * each to grant. The user can also enter an optional customer phone number and a plate or licence
 * value in a header above the list. Clicking the grant button validates the phone, builds one
 * grant entry per listed service, and sends them with the saved token through the view model. A
 * successful reply opens a share dialog. Choosing either share option arms a flag, so the activity
 * finishes on its next onStop, once the share target has covered it.
 */
package com.gartevio.service.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityServiceProviderBinding;
import com.example.insurance.databinding.LayoutServiceProviderHeaderBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.base.bean.GrantServiceBean;
import com.gartevio.shengdachexian1.base.bean.ShopServiceBean;
import com.gartevio.shengdachexian1.base.response.GrantServiceResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.dialog.DialogCitySelect;
import com.gartevio.shengdachexian1.dialog.DialogShareService;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceProviderActivity extends BaseMvvmActivity<ActivityServiceProviderBinding, ServiceViewModel>
        implements View.OnClickListener {

    private final String logTag = ServiceProviderActivity.class.getSimpleName();
    /**
     * Holds the phone and licence inputs; it is created in initView and read on each grant click,
     * so onClick must not run before initView.
     */
    private LayoutServiceProviderHeaderBinding headerBinding;

    private ShopDetailResponse shopDetail;
    /**
     * Set only when a share option is chosen and cleared in onStop, so the screen closes after it
     * has been hidden by the share target rather than while the dialog is still up.
     */
    private boolean shouldFinish;
    /**
     * The quantity picker returns an index into this array, so index 0 stores "1" and index 9
     * stores "10"; the chosen string, not a number, is written back onto the bean.
     */
    private final String[] providerNumOptions = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}; // 发放数量选项

    /**
     * Backs both the adapter and the grant request; beans are changed in place by the quantity
     * picker, so the request always sends the quantities currently shown.
     */
    private final List<ShopServiceBean> serviceList = new ArrayList<>();

    @NonNull
    @Override
    public ActivityServiceProviderBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityServiceProviderBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ServiceViewModel createViewModel() {
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {
        // Success replies go to showGrantResult, errors become a toast, and the loading callback
        // drives the base class loading dialog.
        viewModel.getGrantServiceResponseMutableResourceLiveData().observe(this, response -> showGrantResult(response), T::showToast, this::setLoadingDialogVisible);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headerBinding = LayoutServiceProviderHeaderBinding.inflate(getLayoutInflater());
        // Added before setAdapter and marked non-selectable, so it scrolls with the rows but
        // ignores item clicks.
        viewBinding.lvProvider.addHeaderView(headerBinding.getRoot(), null, false);
        // The shop detail and service list are read only when extras exist; otherwise the shop
        // stays null and the list stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            shopDetail = getIntent().getParcelableExtra(Contacts.intentShopDetail);
            ArrayList<ShopServiceBean> tempList = getIntent().getExtras().getParcelableArrayList("providerServices");
            if (tempList != null) {
                // A missing list leaves serviceList empty, so the adapter reports zero rows and a
                // grant click sends an empty list.
                serviceList.addAll(tempList);
            }
        }
        viewBinding.lvProvider.setAdapter(new ProviderServiceAdapter());
        initTitleAndButtons();
    }

    private void initTitleAndButtons() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.btnProvider.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (view.getId() == R.id.btn_provider) {
            // An empty phone passes, because the field is optional; only a non-empty value that
            // fails ValidateUtils.isMobile stops the request.
            if (!TextUtils.isEmpty(headerBinding.edPhoneNum.getText().toString()) && !ValidateUtils.isMobile(headerBinding.edPhoneNum.getText().toString())) {
                T.showToast("请输入正确的客户手机号码");
                return;
            }
            // Every listed service is included, even one left at its starting quantity, in list
            // order.
            List<GrantServiceBean> grantServiceBeanList = new ArrayList<>();
            for (ShopServiceBean serviceBean : serviceList) {
                grantServiceBeanList.add(new GrantServiceBean(serviceBean.getCurrentProviderNum(), serviceBean.getServiceId()));
            }
            // The result does not come back here; it arrives through the observer registered in
            // addLiveDataObserver.
            viewModel.serviceGrant(SpUtils.getInstance().getToken(), grantServiceBeanList, headerBinding.edLicense.getText().toString(), headerBinding.edPhoneNum.getText().toString());
        }
    }

    private void showGrantResult(GrantServiceResponse response) {
        if (response.isSuccess()) {
            // The dialog passes the clicked view, whose tag carries the Dialog itself, so the
            // listener can dismiss it.
            new DialogShareService(this, v -> {
                Dialog dialog = (Dialog) v.getTag();
                if (v.getId() == R.id.tv_wx) {
                    // Set before the share call starts the other screen, so onStop sees it when
                    // this activity is covered.
                    shouldFinish = true;
                    // With no shop detail the message falls back to "我" in place of the shop name.
                    ShareUtil.shareWXUrl(ServiceProviderActivity.this, "服务权益", String.format("%s给您发放了增值服务权益，点开查看使用吧！", shopDetail != null ? shopDetail.getShopName() : "我"), response.getUrl());
                } else if (v.getId() == R.id.tv_message) {
                    shouldFinish = true;
                    ShareUtil.shareMsg(ServiceProviderActivity.this, String.format("%s给您发放了增值服务权益，点开链接查看使用吧！%s", shopDetail != null ? shopDetail.getShopName() : "我", response.getUrl()));
                }
                // Any click on the dialog dismisses it, including ids other than the two share
                // options.
                dialog.dismiss();
            }).show();
        } else {
            // A failed grant only shows the server description; the screen stays open.
            T.showToast(response.getDesc());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared before finishing so a repeated onStop cannot call finish twice.
        if (shouldFinish) {
            shouldFinish = false;
            finish();
        }
    }

    private class ProviderServiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The header view is not counted here; ListView accounts for it separately.
            return serviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ServiceItemHolder viewHolder;
            // Reuses the recycled row and its cached holder instead of inflating and looking up
            // views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(ServiceProviderActivity.this).inflate(R.layout.layout_service_item1, null);
                viewHolder = new ServiceItemHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ServiceItemHolder) convertView.getTag();
            }

            ShopServiceBean serviceBean = serviceList.get(position);
            if (serviceBean != null) {
                viewHolder.titleView.setText(serviceBean.getServiceName());
                viewHolder.timeView.setText(String.format("服务有效期限：%s", CityAndLogoUtils.getServiceDateName(serviceBean.getEffectPeriod())));
                // The description row is hidden for a null or empty description and shown again
                // when a recycled row gets one.
                if (TextUtils.isEmpty(serviceBean.getServiceDesc())) {
                    viewHolder.descLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.descLayout.setVisibility(View.VISIBLE);
                    viewHolder.descView.setText(String.format("服务说明：%s", serviceBean.getServiceDesc()));
                }
                viewHolder.numView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "x%s", serviceBean.getCurrentProviderNum()));
                // Reassigned on every bind, so a recycled row's click always targets the bean now
                // at this position.
                viewHolder.numView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog reports the chosen index back, which applyProviderNum maps
                        // through providerNumOptions.
                        new DialogCitySelect(ServiceProviderActivity.this, providerNumOptions, index -> applyProviderNum(serviceBean, index),
                                7, serviceBean.getCurrentProviderNum(), "请选择发放数量").show();
                    }
                });
            }
            return convertView;
        }

        private void applyProviderNum(ShopServiceBean serviceBean, int index) {
            // For example, index 2 stores "3", and notifyDataSetChanged rebinds the row so it
            // shows "x3".
            serviceBean.setCurrentProviderNum(providerNumOptions[index]);
            notifyDataSetChanged();
        }

        /**
         * Caches the row's child views so getView only calls findViewById when it inflates a new
         * row.
         */
        private class ServiceItemHolder {
            public TextView titleView, numView, timeView, descView;
            public LinearLayout descLayout;

            public ServiceItemHolder(View view) {
                titleView = view.findViewById(R.id.tv_title);
                numView = view.findViewById(R.id.tv_num);
                timeView = view.findViewById(R.id.tv_time);
                descLayout = view.findViewById(R.id.ll_desc);
                descView = view.findViewById(R.id.tv_desc);
            }
        }
    }
}
