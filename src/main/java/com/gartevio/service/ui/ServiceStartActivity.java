/*
 * Entry screen for the service features. It reads the shop detail from the intent and shows a
 * tappable link to the feature description. It offers to open a shop when no shop detail was
 * passed, and routes four tiles to the write-off, distribution, order and store screens.
 * onNewIntent replaces the shop detail, so later tile taps forward the new value. The open-shop
 * prompt runs only from initView, so a new intent does not show it again.
 */
package com.gartevio.service.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityServiceStartBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * information: 服务开始
 */
public class ServiceStartActivity extends BaseMvvmActivity<ActivityServiceStartBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener{

    private final String logTag = ServiceStartActivity.class.getSimpleName();

    /**
     * A null value means no shop: it triggers the open-shop prompt and is still forwarded as-is to
     * the distribution and store screens.
     */
    private ShopDetailResponse shopDetail;

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {}

    @NonNull
    @Override
    public ActivityServiceStartBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityServiceStartBinding.inflate(inflater);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Without the extra this stays null, which hasNoShop treats as having no shop.
            shopDetail = getIntent().getParcelableExtra(Contacts.intentShopDetail);
        }
        viewBinding.llTip.tips.setText(com.example.common.R.string.service_hint1);
        initExplainText();
        // Runs once per creation, after the shop detail has been read, because the prompt depends
        // on it.
        showOpenStoreDialog();
        initClickListeners();
    }

    private void initClickListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.flServiceWrite.setOnClickListener(this);
        viewBinding.flServiceDistribution.setOnClickListener(this);
        viewBinding.flServiceOrder.setOnClickListener(this);
        viewBinding.flServiceStore.setOnClickListener(this);
    }

    private boolean hasNoShop() {
        return shopDetail == null;
    }

    private void initExplainText() { // 设置协议点击高亮可点状态
            // Only one clause is added, but the loop below handles any number and places each link
            // right after the previous one.
            List<InsureClauseBean> clauseList = new ArrayList<>();
            clauseList.add(new InsureClauseBean(ApiConfigManager.INSTANCE.page(Contacts.service_functionDescription), "增值服务功能说明"));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("功能介绍请阅读");
            // The span starts after the prefix; with the 7-character prefix and the 8-character
            // name plus two brackets, the clickable range is 7 to 17.
            int start = spannableStringBuilder.length();
            for (InsureClauseBean clauseBean : clauseList) {
                spannableStringBuilder.append("《").append(clauseBean.getName()).append("》");
                spannableStringBuilder.setSpan(new MyClickableSpan(clauseBean.getName(), clauseBean.getLinkUrl()), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moves start past the text just appended, so the next clause's span does not
                // overlap this one.
                start = spannableStringBuilder.length();
            }
            viewBinding.tvExplain.setText(spannableStringBuilder);
            // Without a link movement method the ClickableSpan would draw but never receive taps.
            viewBinding.tvExplain.setMovementMethod(LinkMovementMethod.getInstance());// 设置协议点击高亮可点状态
            // A transparent highlight stops the link from flashing a colour block when it is
            // tapped.
            viewBinding.tvExplain.setHighlightColor(UIUtils.getResources().getColor(com.example.common.R.color.transparent)); // 取消协议高亮显示
    }

    private void showOpenStoreDialog() {
        if (hasNoShop()) {
            // The left button only closes the prompt; the right one opens the open-store screen
            // without a shop extra, since none exists here.
            DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE, "提示", false,
                    "开通小店，开启您的营销活动，在线给客户发放增值服务，您也可以通过APP核销哦", Gravity.START, com.example.common.R.color.c_222222,"暂不","前往开通",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is reached through the clicked view's tag and dismissed
                            // after the new screen starts.
                            startActivity(new Intent(ServiceStartActivity.this, OpenStoreActivity.class));
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback();
        }else {
            // Back is exempt, but tile taps on the same id within ButtonUtils' window are dropped
            // so a screen is not opened twice.
            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }
            handleViewClick(id);
        }
    }

    private void handleViewClick(int id) {
        if (id == R.id.fl_serviceWrite) {
            IntentUtil.showIntent(this, VerificationServiceActivity.class);
        } else if (id == R.id.fl_serviceDistribution) {
            Intent serviceIntent = new Intent(ServiceStartActivity.this, ServiceListActivity.class);
            // Forwards the current shop detail, possibly null, so the distribution screen can use
            // it.
            serviceIntent.putExtra(Contacts.intentShopDetail, shopDetail);
            startActivity(serviceIntent);
        } else if (id == R.id.fl_serviceOrder) {
            IntentUtil.showIntent(this, ServiceOrderActivity.class);
        } else if (id == R.id.fl_serviceStore) {
            Intent storeIntent = new Intent(ServiceStartActivity.this, OpenStoreActivity.class);
            // The store screen receives the same shop detail, so it can tell an existing shop from
            // a new one.
            storeIntent.putExtra(Contacts.intentShopDetail, shopDetail);
            startActivity(storeIntent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // An intent without the extra resets shopDetail to null, so later taps behave as if
            // there were no shop.
            shopDetail = intent.getParcelableExtra(Contacts.intentShopDetail);
        }
    }

    /**
     * Holds a clause title and URL and opens them in the file preview screen when the span is
     * tapped.
     */
    private class MyClickableSpan extends ClickableSpan {

        private final String title;
        private final String linkUrl;

        public MyClickableSpan(String title, String linkUrl) {
            this.title = title;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The preview is opened with sharing turned off, showing the clause title over the
            // linked file.
            PreviewFileActivity.startActivity(ServiceStartActivity.this, PreviewBuilder.with()
                    .setTitle(title)
                    .setFileUrl(linkUrl)
                    .setShowShare(false)
                    .build());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link in the fixed blue colour without an underline, overriding the default
            // link style.
            ds.setColor(UIUtils.getColor(com.example.common.R.color.c_2E81F4));
            ds.setUnderlineText(false);
        }
    }
}
