/*
 * A store-opening screen that works in two modes: a blank application form, or a read-only view of
 * an existing store passed in as the "shopDetail" extra. init fills the fields and picks the mode,
 * submit checks the agreement tick and the inputs before createStore posts them, and the phone
 * edit dialog goes through fillTelephone. The field shopDetailResponse is the shared state: it is
 * null when no store is known, and every exit through onBackPressed hands it on to
 * ServiceStartActivity. Both network calls go through RequestCheckRsaUtil with TAG as the request
 * tag.
 */
package com.gartevio.service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.activity.AgreementActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.dialog.DialogInputTel;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店开通
 */
public class OpenStoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned by getTAG and also passed as the last argument of both requestIntercept calls.
     */
    private final String TAG = "OpenStoreActivity";
    @Override
    public String getTAG() {
        return TAG;
    }

    private TitleBar title;
    private EditText ed_storeName;
    private EditText ed_storeAddress;
    private EditText ed_storeNumber;
    private ImageView iv_modify;
    private RelativeLayout rl_storeStatus;
    private TextView tv_storeStatus;
    private TextView tv_contact;
    private Button btn_submit;
    private LinearLayout ll_tip;
    private LinearLayout ll_xieyi;
    private TextView tips, tvCheck;
    private TextView tvXieyi;

    /**
     * Null in form mode; set from the intent extra, rebuilt after a successful createStore, and
     * given a new tel by fillTelephone.
     */
    private ShopDetailResponse shopDetailResponse;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_store;
    }

    @Override
    protected void initViews() {
        title = findViewById(R.id.title);
        ed_storeName = findViewById(R.id.ed_storeName);
        ed_storeAddress = findViewById(R.id.ed_storeAddress);
        ed_storeNumber = findViewById(R.id.ed_storeNumber);
        iv_modify = findViewById(R.id.iv_modify);
        rl_storeStatus = findViewById(R.id.rl_storeStatus);
        tv_storeStatus = findViewById(R.id.tv_storeStatus);
        tv_contact = findViewById(R.id.tv_contact);
        btn_submit = findViewById(R.id.btn_submit);
        ll_tip = findViewById(R.id.ll_tip);
        ll_xieyi = findViewById(R.id.ll_xieyi);
        tips = findViewById(R.id.tips);
        tvCheck = findViewById(R.id.tv_check);
        tvXieyi = findViewById(R.id.tv_xieyi);
        // Listeners are attached here, so the views must be found before init runs.
        clickListener();
    }

    @Override
    protected void init() {
        tips.setText(R.string.service_hint1);
        // Default phone comes from the stored user; a passed shop detail overwrites it below.
        ed_storeNumber.setText(SpUtils.getInstance().getUser());
        callPhone();
        setClickSpan();
        if (getIntent() != null) {
            // A missing or null extra keeps the screen in form mode, with every field editable and
            // submit visible.
            this.shopDetailResponse = getIntent().getParcelableExtra("shopDetail");
            if (shopDetailResponse != null) {
                ed_storeName.setText(shopDetailResponse.getShopName());
                // Detail mode locks all three fields, shows the status row and the edit icon, and
                // hides submit, tip and agreement; only the phone can change, through the edit
                // icon.
                ed_storeName.setEnabled(false);
                ed_storeAddress.setText(shopDetailResponse.getAddress());
                ed_storeAddress.setEnabled(false);
                ed_storeNumber.setText(shopDetailResponse.getTel());
                ed_storeNumber.setEnabled(false);
                rl_storeStatus.setVisibility(View.VISIBLE);
                iv_modify.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.GONE);
                ll_tip.setVisibility(View.GONE);
                ll_xieyi.setVisibility(View.GONE);
                // A status outside 0, 1, 2 and -1 leaves tv_storeStatus and tv_contact as the
                // layout set them.
                if (shopDetailResponse.getStatus() == 0) {//状态 0待审核  1通过 2拒绝 -1停用

                    tv_storeStatus.setText("审核中");
                    tv_storeStatus.setTextColor(UIUtils.getColor(R.color.c_F4762E));
                    // The contact line is shown for pending, refused and disabled stores, but not
                    // for approved ones.
                    tv_contact.setVisibility(View.VISIBLE);
                } else if (shopDetailResponse.getStatus() == 1) {
                    tv_storeStatus.setText("审核通过");
                    tv_storeStatus.setTextColor(UIUtils.getColor(R.color.c_11C033));
                } else if (shopDetailResponse.getStatus() == 2) {
                    tv_storeStatus.setText("审核不通过");
                    tv_storeStatus.setTextColor(UIUtils.getColor(R.color.c_F4762E));
                    tv_contact.setVisibility(View.VISIBLE);
                } else if (shopDetailResponse.getStatus() == -1) {
                    tv_storeStatus.setText("已停用");
                    tv_storeStatus.setTextColor(UIUtils.getColor(R.color.c_F4762E));
                    tv_contact.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setClickSpan() {
        List<InsureClauseBean> clauseBeanList = new ArrayList<>();
        clauseBeanList.add(new InsureClauseBean(Contacts.service_disclaimer, "示例保险增值服务开店免责声明"));
        SpannableStringBuilder str = new SpannableStringBuilder("我已阅读并同意");
        // The span starts right after the prefix and covers the brackets and the name. For the
        // single clause here, the prefix has 7 chars and the bracketed 14-char name adds 16, so
        // the span is 7 to 23.
        int startIndex = str.length();
        for (InsureClauseBean bean : clauseBeanList) {
            str.append("《").append(bean.getName()).append("》");
            str.setSpan(new AgreementClickableSpan(bean.getName(), bean.getLinkUrl()), startIndex, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moves the start to the current end so that a second clause would get its own span.
            startIndex = str.length();
        }

        // 超链接点击事件必须设置
        tvXieyi.setText(str);
        // Without a LinkMovementMethod the TextView sends no touches to the ClickableSpan, so the
        // link would never fire.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a coloured block from showing behind the link when it is
        // pressed.
        tvXieyi.setHighlightColor(UIUtils.getResources().getColor(R.color.transparent));
    }

    private void callPhone() {
        SpannableStringBuilder str = new SpannableStringBuilder("请联系您的客户经理审核，电话：");
        int start = str.length();
        // TextUtils.isEmpty is true for null or "", so either case falls back to the call_phone
        // string resource.
        str.append(TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(R.string.call_phone) : SpUtils.getInstance().getSalePhoneNo());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The click only asks for CALL_PHONE with request code 1; this span dials nothing
                // itself.
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
                ds.setUnderlineText(false);
            }
        };

        // Only the number after the prefix is clickable and blue, because start was taken before
        // the append.
        str.setSpan(clickableSpan, start, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 超链接点击事件必须设置
        tv_contact.setText(str);
        tv_contact.setMovementMethod(LinkMovementMethod.getInstance());
        tv_contact.setHighlightColor(Color.TRANSPARENT);
    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        btn_submit.setOnClickListener(this);
        iv_modify.setOnClickListener(this);
        tvCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title bar's left click arrives here and is matched by the rl_back id.
        if (v.getId() == R.id.rl_back) {//返回
            onBackPressed();
        } else if (v.getId() == R.id.iv_modify) {//设置门店联系手机号
            DialogInputTel inputTel = new DialogInputTel(this, false);
            inputTel.setOnInputTelephoneListener(new DialogInputTel.OnInputTelephoneListener() {
                @Override
                public void onInputComplete(String input) {
                    // Only a completed input triggers the server update; a cancel does nothing.
                    fillTelephone(input);
                }

                @Override
                public void onInputCancel(String input) {

                }
            });
            // The dialog opens with the current field text, so the user edits the existing number.
            inputTel.show(ed_storeNumber.getText().toString(), "请编辑联系电话", "请输入联系电话", "请输入正确的联系电话", "取消", "确定", 1);
        }else if (v.getId() == R.id.btn_submit) {//提交申请
            // A rapid second tap on submit is dropped, so the store is not created twice.
            if (ButtonUtils.isFastDoubleClick(R.id.btn_submit)) {
                return;
            }
            // The checks run in order (agreement, name, address, phone present, phone format), and
            // the first failure shows its message and stops the submit.
            if (!tvCheck.isSelected()) {
                T.showToast("请阅读并同意示例保险增值服务开店免责声明");
                return;
            }
            if (TextUtils.isEmpty(ed_storeName.getText().toString())) {//店铺名称
                T.showToast("请输入门店名称");
                return;
            } else if (TextUtils.isEmpty(ed_storeAddress.getText().toString())) {
                T.showToast("请输入门店地址");
                return;
            } else if (TextUtils.isEmpty(ed_storeNumber.getText().toString())) {
                T.showToast("请输入门店电话");
                return;
            } else if (!ValidateUtils.isMobileAndTel(ed_storeNumber.getText().toString())) {
                T.showToast("请输入正确的门店电话");
                return;
            }
            createStore();
        } else if (v.getId() == R.id.tv_check) {//判断是否同意协议
            // tv_check's selected state serves as the checkbox, and submit reads it.
            tvCheck.setSelected(!tvCheck.isSelected());
        }
    }

    //提交申请
    private void createStore() {
        // The wait dialog is hidden in both the success and the error callback.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());//当前登录用户token
        params.put("shopName", ed_storeName.getText().toString());
        params.put("address", ed_storeAddress.getText().toString());
        params.put("tel", ed_storeNumber.getText().toString());

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.createStore, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                hideWaitDialog();
                if (response.isSuccess()) {
                    // The new detail is built from the form text, not from the server reply, and
                    // onBackPressed then carries it forward.
                    shopDetailResponse = new ShopDetailResponse();
                    shopDetailResponse.setShopName(ed_storeName.getText().toString());
                    shopDetailResponse.setAddress(ed_storeAddress.getText().toString());
                    shopDetailResponse.setTel(ed_storeNumber.getText().toString());
                    onBackPressed();
                } else {
                    // A non-success reply keeps the form as filled so the user can retry.
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, params, TAG);
    }

    /**
     * No wait dialog is shown here, unlike createStore.
     */
    private void fillTelephone(final String input) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());//当前登录用户token
        params.put("tel", input);

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.shopPhoneEdit, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                if (response.isSuccess()) {
                    // The field changes only after the server accepts the number, so a failure
                    // leaves the old number shown.
                    ed_storeNumber.setText(input);
                    // With no detail object, only the visible field is updated.
                    if (shopDetailResponse != null) {
                        shopDetailResponse.setTel(input);
                    }
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String error) {
                T.showToast(error);
            }
        }, params, TAG);
    }

    @Override
    public void onBackPressed() {
        // Back always opens ServiceStartActivity with the current detail (null if none) and
        // finishes this screen, instead of returning to the previous one.
        Intent intent = new Intent(OpenStoreActivity.this, ServiceStartActivity.class);
        intent.putExtra("shopDetail", shopDetailResponse);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under request code 3 ticks the agreement box, so coming back successfully
        // from that screen counts as agreeing.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            tvCheck.setSelected(true);
        }
    }

    /**
     * Made for each clause in setClickSpan; it holds the clause title and the file URL that its
     * click opens.
     */
    public class AgreementClickableSpan extends ClickableSpan {

        private final String url;
        private final String name;

        public AgreementClickableSpan(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Opens AgreementActivity for a result, showing the file at url with name as its title
            // and the title bar hidden.
            AgreementActivity.startActivityForResult(OpenStoreActivity.this, PreviewBuilder.with()
                    .setShowTitle(false).setTitle(name).setFileUrl(url).build());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Uses the same blue colour with no underline as the phone link in callPhone.
            ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
            ds.setUnderlineText(false);
        }
    }
}
