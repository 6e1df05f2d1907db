/*
 * Shows a non-cancelable consent dialog whose text links to the user agreement and the privacy
 * policy, each opening a web page. initView sizes the window, builds a two-entry clause list from
 * ApiConfigManager URLs and renders it through showClauses, which attaches one MyClickableSpan per
 * clause. Accepting stores the agreement flag through SpUtils, dismisses, then calls the optional
 * AcceptAgreementsListener. Declining finishes every activity tracked by the routed
 * ActivityStackService.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.api.ApiConfigManager;
import com.example.common.provider.ActivityStackService;
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用户使用协议
 */
public class DialogAgreement extends Dialog {

    /**
     * Used for display metrics and as the context for opening clause pages.
     */
    private final Context context;
    private AcceptAgreementsListener listener;
    private TextView agreementText;

    /**
     * 使用协议
     */
    public DialogAgreement(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_agreement);
        // The user has to press one of the two buttons; back and outside taps do nothing.
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.FDAnimation);
        agreementText = findViewById(com.example.insurance.R.id.tv_text);
        List<InsureClauseBean> clauseBeans = new ArrayList<>();
        // Clauses appear in the text in the order they are added here.
        clauseBeans.add(new InsureClauseBean(ApiConfigManager.INSTANCE.getUserAgreement(),"用户协议"));
        clauseBeans.add(new InsureClauseBean(ApiConfigManager.INSTANCE.getPrivacyPolicy(),"隐私政策"));
        showClauses(clauseBeans);
        findViewById(com.example.insurance.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes all activities tracked by the stack service; requireNonNull
                // throws if the router returns no implementation.
                ActivityStackService service = TheRouter.get(ActivityStackService.class);
                Objects.requireNonNull(service).finishAll();
                dismiss();
            }
        });
        findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(this::onAcceptClick);
    }

    private void onAcceptClick(View view) {
        // The flag is saved under keyAgreement before dismiss and before the listener runs.
        SpUtils.getInstance().encode(SpUtils.SpKey.keyAgreement,true);
        dismiss();
        if (listener!=null){
            listener.accept();
        }

    }

    /**
     * 构造并显示条款列表
     *
     * @param clauses 条款列表
     */
    private void showClauses(List<InsureClauseBean> clauses) {
        // A null list leaves the text view showing its layout text.
        if (clauses == null) {
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder("开启前需同意示例保险");
        // start marks where the next clause begins, and each span covers the brackets plus the
        // name. After the 10-character prefix, 《用户协议》 spans 10..16 and 《隐私政策》 spans 16..22.
        int start = spannableString.length();
        for (InsureClauseBean clause : clauses) {
            //以书名号包裹条款名称
            spannableString.append("《").append(clause.getName()).append("》");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text, such as the next clause and the
            // closing sentence, outside this span.
            spannableString.setSpan(
                    new MyClickableSpan(clause.getName(), clause.getLinkUrl()),
                    start,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = spannableString.length();
        }
        spannableString.append("，信息仅用于提供服务或改善服务体验，我们将保护您的信息安全。");
        agreementText.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpans, without which the links would not
        // respond; the transparent highlight hides the press background.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(UIUtils.getResources().getColor(R.color.transparent));
    }

    /**
     * 可点击的条款文字
     */
    public class MyClickableSpan extends ClickableSpan {
        /**
         * Title and URL are passed unchanged to openWebPage when the span is tapped.
         */
        private final String title;
        private final String linkUrl;

        public MyClickableSpan(String title, String linkUrl) {
            this.title=title;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            openWebPage(title, linkUrl);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link look without calling super: the color comes from
            // R.color.call.
            ds.setColor(UIUtils.getColor(R.color.call));
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * 打开网页
     *
     * @param title 	标题
     * @param url   	点击跳转的网页
     */
    private void openWebPage(String title, String url) {
        // Hands the clause URL and its name, used as the page title, to IntentUtil.
        IntentUtil.showIntent(context, url, title, false);
    }

    /**
     * Optional; when unset, accepting only saves the flag and dismisses.
     */
    public void setAcceptAgreementsListener(AcceptAgreementsListener listener) {
        this.listener = listener;
    }


    public interface AcceptAgreementsListener {
        void accept();
    }
}
