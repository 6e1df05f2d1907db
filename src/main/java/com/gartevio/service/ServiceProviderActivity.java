/*
 * Lets a shop grant value-added service entitlements to a customer. The shop detail and the
 * service list come from the launching intent, and each service is shown in a list below a header
 * that holds the phone and licence inputs, with a grant count the user can pick per service.
 * Pressing the grant button checks the phone, turns every listed service into an id-and-count pair
 * and posts them with the token, licence and phone. On success a share dialog offers a chat-link
 * share or a text-message share of the returned URL, and the isShare flag closes the screen once
 * it is stopped after such a share.
 */
package com.gartevio.service;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.GrantServiceBean;
import com.gartevio.shengdachexian1.base.bean.ShopServiceBean;
import com.gartevio.shengdachexian1.base.response.GrantServiceResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.dialog.DialogCitySelect;
import com.gartevio.shengdachexian1.dialog.DialogShareService;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServiceProviderActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = ServiceProviderActivity.class.getSimpleName();

    /**
     * Choices offered by the count picker; the chosen entry is stored as the service's current
     * count, so picking index 2 stores "3".
     */
    private final String[] arrays = new String[]{"1","2","3","4","5","6","7","8","9","10",};

    private TitleBar title;
    private ListView lv_provider;
    private EditText ed_phoneNum;
    private EditText ed_license;
    private Button btn_provider;
    /**
     * Set when a share option is chosen, and read in onStop to close this screen once the user has
     * left for the share.
     */
    private boolean isShare;

    private ShopDetailResponse shopDetailResponse;
    /**
     * Backs the adapter; its entries are changed in place when a count is picked, and every entry
     * is sent by the grant request.
     */
    private final List<ShopServiceBean> services = new ArrayList<>();
    private View headerView;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider;
    }

    @Override
    protected void initViews() {
        title = findViewById(R.id.title);
        lv_provider = findViewById(R.id.lv_provider);
        btn_provider = findViewById(R.id.btn_provider);

        // The header holds the phone and licence inputs and is added as not selectable, so it
        // takes no item clicks; the ListView keeps header rows out of the adapter's positions, so
        // position 0 in getView is still the first service.
        headerView = getLayoutInflater().inflate(R.layout.layout_service_provider_header,null);
        ed_phoneNum = headerView.findViewById(R.id.ed_phoneNum);
        ed_license = headerView.findViewById(R.id.ed_license);

        lv_provider.addHeaderView(headerView,null,false);
        clickListener();
    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        btn_provider.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Both extras are optional: without them the shop detail stays null, which switches the
        // share text to its fallback name, and the list stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            shopDetailResponse = getIntent().getParcelableExtra("shopDetail");
            ArrayList<ShopServiceBean> providerServices = getIntent().getExtras().getParcelableArrayList("providerServices");
            if (providerServices != null) {
                services.addAll(providerServices);
            }
        }

        lv_provider.setAdapter(new BaseServiceAdapter());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_provider) {
            // An empty phone passes; only a non-empty value that ValidateUtils rejects stops the
            // grant with a toast.
            if (!TextUtils.isEmpty(ed_phoneNum.getText().toString()) && !ValidateUtils.isMobile(ed_phoneNum.getText().toString())) {
                T.showToast("请输入正确的客户手机号码");
            } else {
                // Every service is sent, in list order, each with its currently picked count
                // string and its service id.
                List<GrantServiceBean> temp = new ArrayList<>();
                for (ShopServiceBean service : services) {
                    temp.add(new GrantServiceBean(service.getCurrentProviderNum(),service.getServiceId()));
                }
                grantService(temp);
            }
        }
    }

    /**
     * Shows the wait dialog before posting, and both the success and the error callback hide it
     * again.
     */
    private void grantService(List<GrantServiceBean> temp) {
        showWaitDialog();
        Map<String,Object> params = new HashMap<>();
        // Request body: the stored token, the id-count pairs, and the licence and phone text
        // exactly as typed, without trimming.
        params.put("token", SpUtils.getInstance().getToken());
        params.put("grantServices",temp);
        params.put("licenseNo",ed_license.getText().toString());
        params.put("phone",ed_phoneNum.getText().toString());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.serviceGrant, new NetResponse<GrantServiceResponse>() {
            @Override
            public void onSuccessResponse(GrantServiceResponse res) {
                hideWaitDialog();
                if (res.isSuccess()) {
                    // On success the returned URL is offered for sharing; a failed result only
                    // shows its description as a toast.
                    new DialogShareService(ServiceProviderActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog passes itself as the clicked view's tag, so it is
                            // dismissed after either share button or any other click.
                            Dialog dialog = (Dialog) v.getTag();
                            if (v.getId() == R.id.tv_wx) {
                                // Marked before the share starts so that the next onStop finishes
                                // this screen.
                                isShare = true;
                                ShareUtil.shareWXUrl(ServiceProviderActivity.this,
                                        "服务权益",
                                        String.format("%s给您发放了增值服务权益，点开查看使用吧！",
                                                shopDetailResponse!=null?shopDetailResponse.getShopName():"我"),
                                        res.getUrl());
                            } else if (v.getId() == R.id.tv_message) {
                                isShare = true;
                                ShareUtil.sharemMsg(ServiceProviderActivity.this,
                                        String.format("%s给您发放了增值服务权益，点开链接查看使用吧！%s",
                                                shopDetailResponse!=null?shopDetailResponse.getShopName():"我",res.getUrl()));
                            }

                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    T.showToast(res.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
            }
        },params,TAG);
    }

    /**
     * Renders one row per service; the header row is not counted here.
     */
    private class BaseServiceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return services.size();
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
            // Rows are recycled: a new row gets a holder stored in its tag and a recycled row
            // reuses that holder, so every field below must be reset on each bind.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ServiceProviderActivity.this).inflate(R.layout.layout_service_item1,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ShopServiceBean item = services.get(position);
            if (item != null) {
                holder.tvTitle.setText(item.getServiceName());
                holder.tvTime.setText(String.format("服务有效期限：%s", CityAndLogoUtils.getServiceDateName(item.getEffectPeriod())));

                // Both branches set visibility, because a recycled row may still carry the other
                // state.
                if (TextUtils.isEmpty(item.getServiceDesc())) {
                    holder.llDesc.setVisibility(View.GONE);
                } else {
                    holder.llDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(String.format("服务说明：%s", item.getServiceDesc()));
                }

                // Shows the count as, for example, "x3"; the click listener is replaced on each
                // bind so that it always edits the item now bound to this row.
                holder.tvNum.setText(String.format(Locale.SIMPLIFIED_CHINESE,"x%s",item.getCurrentProviderNum()));
                holder.tvNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current count is passed so the picker can start from it; after a
                        // pick the item's count is overwritten and the whole list is redrawn,
                        // which refreshes this row's label.
                        new DialogCitySelect(ServiceProviderActivity.this, arrays, (index) -> {
                            item.setCurrentProviderNum(arrays[index]);
                            BaseServiceAdapter.this.notifyDataSetChanged();
                        },7,item.getCurrentProviderNum(),"请选择发放数量" ).show();
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            TextView tvTitle;
            TextView tvNum;
            TextView tvTime;
            LinearLayout llDesc;
            TextView tvDesc;

            public ViewHolder(View view) {
                tvTitle = view.findViewById(R.id.tv_title);
                tvNum = view.findViewById(R.id.tv_num);
                tvTime = view.findViewById(R.id.tv_time);
                llDesc = view.findViewById(R.id.ll_desc);
                tvDesc = view.findViewById(R.id.tv_desc);
            }
        }
    }

    @Override
    protected void onStop() {
        // After a share choice the next stop finishes the screen; the flag is cleared first so
        // this happens only once.
        super.onStop();
        if (isShare) {
            isShare = false;
            finish();
        }
    }
}
