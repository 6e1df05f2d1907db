/*
 * Shows the compulsory and commercial application numbers of an order passed in through the intent
 * and lets the user copy each one. It also offers two actions: fetching the upload categories for
 * the order's company and opening InfoCollectionActivity with them, or handing the order to
 * SupplyQuoteAndVerifyUtil to submit for underwriting. init reads the OrderDetailsResponse extra,
 * builds downBeans in formateTB, then attaches ItemAdapter and the click listeners, and every
 * later step reads that same response field. Back navigation depends on whether an intent source
 * was supplied.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.ClipData;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.DownBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.example.common.bean.TreeBean;
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferInsurancePolicy extends BaseActivity implements View.OnClickListener {
    private TitleBar title;
    private Button btnAddInfo;
    private Button btnUnderWrite;
    private ListView lvList;
    private final String TAG = TransferInsurancePolicy.class.getSimpleName();
    /**
     * Order passed in by the caller; when it is null, init returns early, leaving the screen with
     * no title text, no rows and no click handlers.
     */
    private OrderDetailsResponse response;
    /**
     * Rows for the list, built once by formateTB; getCount treats a null list as zero rows.
     */
    private List<DownBean> downBeans;
    /**
     * Non-empty when the caller supplied an intent source, which makes onBackPressed open
     * MainActivity instead of going back normally.
     */
    private String source;
    /**
     * Created on the first underwrite click and reused for later clicks.
     */
    private SupplyQuoteAndVerifyUtil supplyQuoteAndVerifyUtil;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // Fail fast when the layout lacks a required view
        int missingId = R.id.btn_addInfo;
        if ((btnAddInfo = (Button) findViewById(R.id.btn_addInfo)) != null) {
            missingId = R.id.btn_underWrite;
            if ((btnUnderWrite = (Button) findViewById(R.id.btn_underWrite)) != null) {
                missingId = R.id.lv_list;
                if ((lvList = (ListView) findViewById(R.id.lv_list)) != null) {
                    missingId = R.id.title;
                    if ((title = (TitleBar) findViewById(R.id.title)) != null) {
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentSource));
        }
        // Without an order nothing else is set up, so the buttons get no listeners and the list
        // stays empty.
        if (response == null) {
            return;
        }
        // The title reads as the licence number followed by "-投保单号".
        title.setCenterText(String.format("%s-投保单号", response.getLicenseNo()));

        formateTB();
        // The adapter is attached only after formateTB, because getCount and getView read
        // downBeans.
        lvList.setAdapter(new ItemAdapter());
        clickListener();

    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        btnAddInfo.setOnClickListener(this);
        btnUnderWrite.setOnClickListener(this);
    }

    /**
     * Adds a row only for each non-empty application number, compulsory first with type 1, then
     * commercial with type 2, so the list holds zero, one or two rows.
     */
    private void formateTB() {
        downBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(response.getCiTbPolicyNo())) {
            DownBean downBean = new DownBean("交强险投保单号", "", response.getCiTbPolicyNo(), 1, "");
            downBeans.add(downBean);
        }

        if (!TextUtils.isEmpty(response.getBiTbPolicyNo())) {
            DownBean downBean = new DownBean("商业险投保单号", "", response.getBiTbPolicyNo(), 2, "");
            downBeans.add(downBean);
        }

    }


    @Override
    public void onClick(View v) {
        // The title bar's left click is also wired to this listener and is matched here by the
        // rl_back id.
        switch (v.getId()) {
            case R.id.btn_addInfo:
                queryUploadList();
                break;
            case R.id.btn_underWrite:
                GotoVerify();
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }

    private void queryUploadList() {
        showWaitDialog();
        // The request carries the saved session token and the order's company code.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("company", response.getCompanyCode());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.uploadMold, new NetResponse<FileUploadMoldResponse>() {
            @Override
            public void onSuccessResponse(FileUploadMoldResponse response) {
                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()) {
                    // A successful reply with a null or empty image list shows nothing and opens
                    // no screen.
                    if (response.getImages() != null && response.getImages().size() > 0) {
                        List<AllClassifyBean> allList = new ArrayList<>();
                        // Converts a two-level tree: each top node becomes a major class and its
                        // direct children become its branches; deeper levels are not read, and a
                        // node without children gets no branch list.
                        for (TreeBean images : response.getImages()) {
                            AllClassifyBean allClassifyBean = new AllClassifyBean();
                            allClassifyBean.setMajorCode(images.getCode());
                            allClassifyBean.setMajorName(images.getName());
                            if (images.getChildNodes() != null && images.getChildNodes().size() > 0) {
                                List<SmallClassifyBean> smallList = new ArrayList<>();
                                for (TreeBean smallBeen : images.getChildNodes()) {
                                    SmallClassifyBean smallClassifyBean = new SmallClassifyBean();
                                    smallClassifyBean.setBranchCode(smallBeen.getCode());
                                    smallClassifyBean.setBranchName(smallBeen.getName());
                                    smallList.add(smallClassifyBean);
                                }
                                allClassifyBean.setBranches(smallList);
                            }
                            allList.add(allClassifyBean);
                        }
                        Intent intent = new Intent(TransferInsurancePolicy.this, InfoCollectionActivity.class);
                        // The cast succeeds at runtime because allList was created as an
                        // ArrayList.
                        intent.putParcelableArrayListExtra(Contacts.uploadList, (ArrayList<? extends Parcelable>) allList);
                        intent.putExtra(Contacts.order, TransferInsurancePolicy.this.response.getOrder());
                        intent.putExtra(Contacts.liscenseIntent, TransferInsurancePolicy.this.response.getLicenseNo());
                        intent.putExtra(Contacts.carKindCodeIntent, TransferInsurancePolicy.this.response.getCarKindCode());
                        startActivity(intent);
                    }
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                hideWaitDialog();
                T.showToast(msg);
            }
        }, map, TAG);
    }

    private void GotoVerify() {
        if (supplyQuoteAndVerifyUtil == null) {
            supplyQuoteAndVerifyUtil = new SupplyQuoteAndVerifyUtil(this, TAG, null);
        }
        // The order is set on every click, right before submitHebao, so the reused util always
        // submits this screen's order.
        supplyQuoteAndVerifyUtil.setResponse(response);
        supplyQuoteAndVerifyUtil.submitHebao(true);
    }

    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return downBeans == null ? 0 : downBeans.size();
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
            ViewHolder holder;
            // Views are inflated once and then recycled, with their ViewHolder stored as the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(TransferInsurancePolicy.this).inflate(R.layout.layout_down_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // These two settings come before the null check, so a recycled row never keeps another
            // row's state: the get action stays hidden and the preview label reads "复制".
            holder.tv_get.setVisibility(View.GONE);
            holder.tv_preview.setText("复制");

            final DownBean downBean = downBeans.get(position);
            if (downBean == null) {
                return convertView;
            }
            holder.tv_title.setText(TextUtils.isEmpty(downBean.getTitle()) ? "" : downBean.getTitle());
            holder.tv_policy.setText(downBean.getPolicy());
            // A new listener is made on each bind and captures that row's DownBean, so a recycled
            // view copies the number it currently shows.
            holder.tv_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText(downBean);
                }
            });
            return convertView;
        }

        class ViewHolder {

            TextView tv_title;
            TextView tv_policy;
            TextView tv_preview;
            TextView tv_get;

            ViewHolder(View view) {
                tv_title = view.findViewById(R.id.tv_title);
                tv_policy = view.findViewById(R.id.tv_policy);
                tv_preview = view.findViewById(R.id.tv_preview);
                tv_get = view.findViewById(R.id.tv_get);
            }
        }
    }

    /**
     * 复制文本
     */
    private void copyText(DownBean bean) {
        // 初始化内容
        ClipData clipData = ClipData.newPlainText("text", bean.getPolicy());

        // Copies only when the clipboard manager is available; otherwise nothing is copied and no
        // toast is shown.
        if (manager != null) {
            // 设置到系统剪贴板
            manager.setPrimaryClip(clipData);
            // For the compulsory row the toast reads "交强险投保单号已复制".
            T.showToast(bean.getTitle() + "已复制");
        }
    }

    @Override
    public void onBackPressed() {
        // With no intent source this is a normal back; otherwise MainActivity is started with KEY
        // set to "order", and this activity is not finished here.
        if (TextUtils.isEmpty(source)) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transferinsurancepolicy;
    }
}
