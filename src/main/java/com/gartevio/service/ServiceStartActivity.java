/*
 * Entry screen for value-added services: four tiles lead to ticket verification, service granting,
 * service orders and store opening, and the shop detail from the launching intent is forwarded to
 * the granting and store screens. On setup it shows a hint, builds a tappable link to the feature
 * description and, when no shop detail came in, offers a dialog that leads to store opening. A new
 * intent only replaces the stored shop detail, so the link, the hint and the dialog are not
 * rebuilt.
 */
package com.gartevio.service;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ServiceStartActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = ServiceStartActivity.class.getSimpleName();

    private TitleBar title;
    private FrameLayout fl_serviceWrite;
    private FrameLayout fl_serviceDistribution;
    private FrameLayout fl_serviceOrder;
    private FrameLayout fl_serviceStore;
    private TextView tips;
    private TextView tv_explain;

    /**
     * Null means no store; hasStore, and through it the store prompt, depend only on this null
     * check.
     */
    private ShopDetailResponse shopDetailResponse;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_start;
    }

    @Override
    protected void initViews() {
        title = findViewById(R.id.title);
        fl_serviceWrite = findViewById(R.id.fl_serviceWrite);
        fl_serviceDistribution = findViewById(R.id.fl_serviceDistribution);
        fl_serviceOrder = findViewById(R.id.fl_serviceOrder);
        fl_serviceStore = findViewById(R.id.fl_serviceStore);
        tips = findViewById(R.id.tips);
        tv_explain = findViewById(R.id.tv_explain);

        clickListener();
    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        fl_serviceWrite.setOnClickListener(this);
        fl_serviceDistribution.setOnClickListener(this);
        fl_serviceOrder.setOnClickListener(this);
        fl_serviceStore.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            shopDetailResponse = getIntent().getParcelableExtra("shopDetail");
        }

        tips.setText(R.string.service_hint1);
        setClickSpan();
        businessDistribution();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            shopDetailResponse = intent.getParcelableExtra("shopDetail");
        }
    }

    /**
     * Appends each entry as a bracketed name after the lead text, and the span covers the brackets
     * too: the lead is 7 characters, so the 8-character name gets a span from 7 to 17.
     */
    private void setClickSpan() {
        List<InsureClauseBean> list = new ArrayList<>();
        list.add(new InsureClauseBean(Contacts.service_functionDescription,"增值服务功能说明"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("功能介绍请阅读");
        int lastCount = spannableStringBuilder.length();
        for (InsureClauseBean bean : list) {
            spannableStringBuilder.append("《").append(bean.getName()).append("》");
            spannableStringBuilder.setSpan(new MyClickableSpan(bean.getName(),bean.getLinkUrl()),lastCount,spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moving the start to the new end gives each later entry its own span.
            lastCount = spannableStringBuilder.length();
        }

        tv_explain.setText(spannableStringBuilder);
        // Without this movement method the TextView does not pass taps on to the clickable span.
        tv_explain.setMovementMethod(LinkMovementMethod.getInstance());
        //设置文本高亮，背景设置为透明
        tv_explain.setHighlightColor(UIUtils.getResources().getColor(R.color.transparent));
    }

    @Override
    public void onClick(View view) {
        // Back is checked before the double-click filter, so it is never throttled; clicks on the
        // other tiles that ButtonUtils reports as fast repeats are dropped.
        if (view.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        } else {
            storeActive(view.getId());
        }
    }

    /**
     * 未开通小店时提示前往开通
     */
    private void businessDistribution() {
        // Only the no-detail case prompts; here a shop with any status counts as having a store.
        if (!hasStore()) {
            DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE,
                    "提示",
                    false, "开通小店，开启您的营销活动，在线给客户发放增值服务，您也可以通过APP核销哦",
                    Gravity.START, R.color.c_222222, "暂不", "前往开通",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This path starts store opening without the shop detail extra, which
                            // is null whenever this dialog is shown.
                            startActivity(new Intent(ServiceStartActivity.this, OpenStoreActivity.class));
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Routes a tile id to its screen; only granting and store opening receive the shop detail,
     * which may be null, and an unknown id does nothing.
     */
    private void storeActive(int id) {
        if (id == R.id.fl_serviceWrite) {//服务核销
            IntentUtil.showIntent(this,VerificationServiceActivity.class);
        } else if (id == R.id.fl_serviceDistribution) {//发放服务
            Intent intent = new Intent(ServiceStartActivity.this,ServiceListActivity.class);
            intent.putExtra("shopDetail",shopDetailResponse);
            startActivity(intent);
        } else if (id == R.id.fl_serviceOrder) {//服务订单
            IntentUtil.showIntent(this,ServiceOrderActivity.class);
        } else if (id == R.id.fl_serviceStore) {//开通小店
            Intent intent = new Intent(ServiceStartActivity.this,OpenStoreActivity.class);
            intent.putExtra("shopDetail",shopDetailResponse);
            startActivity(intent);
        }
    }

    private boolean hasStore() {
        return shopDetailResponse != null;
    }

    /**
     * Maps the shop state to a message: null gives the open-store text, status 0 the in-review
     * text, status 2 the rejected text, and every other status an empty string.
     */
    private String getHintString() {
        if (shopDetailResponse == null) {
            return "请先开通您的门店";
        } else {
            if (shopDetailResponse.getStatus() == 0) {
                return "门店审核中，审核通过后可使用该功能";
            } else if (shopDetailResponse.getStatus() == 2) {
                return "门店审核不通过，审核通过后可使用该功能";
            }
        }

        return "";
    }

    /**
     * Link span that carries a document name and URL; a tap opens the file preview with that title
     * and with sharing turned off.
     */
    public class MyClickableSpan extends ClickableSpan {
        private final String name;
        private final String url;
        public MyClickableSpan(String name, String url) {
            this.name = name;
            this.url = url;

        }
        @Override
        public void onClick(View widget) {
            PreviewFileActivity.startActivity(ServiceStartActivity.this,
                    PreviewBuilder.with()
                            .setTitle(name)
                            .setFileUrl(url)
                            .setShowShare(false)
                            .build());
        }

        @Override
        public void updateDrawState(TextPaint ds) {  // Span对象的更新方法
            //设置字体颜色
            ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
            //设置字体下划线
            ds.setUnderlineText(false);
        }
    }
}
