/*
 * Presents a cancelable agreement dialog whose text lists insurance clauses as tappable links,
 * with an OK button that confirms. Every outside action goes through DialogQuoteAgreementCallBack.
 * showDialog shows the window and then calls questAgreement. A tapped clause link forwards its
 * name and URL through jumpForUrl. OK dismisses the dialog before calling confirm. The constructor
 * builds the text from an empty clause list; calling setClickSpan again rebuilds it with clauses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.SafeClickListener;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.dialog.LifecycleDialog;
import com.gartevio.shengdachexian1.databinding.DialogQuoteagreementBinding;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;

import java.util.ArrayList;
import java.util.List;

public class DialogQuoteAgreement extends LifecycleDialog {
    public DialogQuoteagreementBinding binding;
    public DialogQuoteAgreementCallBack callBack;

    public DialogQuoteAgreement(Context ctx, LifecycleOwner owner) {
        super(ctx, owner);

        initWindow();
        initListeners();
    }

    private void initWindow() {
        // Inflates through view binding, then sets the width to the shared ratio of the screen
        // width.
        binding = DialogQuoteagreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(windowParams);
        window.setWindowAnimations(R.style.FDAnimation);
    }

    public final void initListeners() {
        List<InsureClauseBean> clauses = new ArrayList<>();
        // With an empty list the loop adds nothing, so the text has no links until setClickSpan is
        // called again with clauses.
        setClickSpan(clauses);
        binding.btnOk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.confirm();
                }
            }
        });
    }

    public final void jumpForUrl(String title, String url) {
        if (null != callBack) {
            callBack.jumpForUrl(title, url);
        }
    }

    public void setClickSpan(List<InsureClauseBean> clauses) {
        // Builds the intro, then one "、《name》" per clause, then the closing sentences, replacing
        // the whole text. A null list leaves the current text untouched.
        if (clauses == null) {
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder("    尊敬的客户，您即将进入投保流程，请仔细阅读保险条款");

        // Worked numbers: with an intro of length L and a first clause "A", the appends take the
        // length to L+4. curStartIndex is bumped to L+1, so the span covers "《A》" from L+1 to L+4.
        // curStartIndex then becomes L+4 for the next clause.
        int curStartIndex = ssb.length();
        for (int i = 0; i < clauses.size(); i++) {
            ssb.append("、");
            ssb.append("《").append(clauses.get(i).getName()).append("》");
            MyClickableSpan myClickableSpan = new MyClickableSpan(clauses.get(i).getName(), clauses.get(i).getLinkUrl());
            if (i == 0) {
                curStartIndex++;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards, such as the next separator
            // or the closing sentence, out of this link.
            ssb.setSpan(myClickableSpan, curStartIndex, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            curStartIndex = ssb.length();
        }
        ssb.append("等内容。根据监管要求您的投保操作将被记录。\n    本产品由示例经纪服务公司提供产品销售、协助理赔等服务；承保请关注所选保险公司。");

        binding.tvText.setText(ssb);
        // LinkMovementMethod routes taps to ClickableSpan.onClick; the transparent highlight color
        // hides the tint on a tapped link.
        binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvText.setHighlightColor(UIUtils.getResources().getColor(R.color.transparent));
    }

    /**
     * <pre>
     *     desc   : 内容超链接点击事件
     * </pre>
     */
    public class MyClickableSpan extends ClickableSpan {

        public final String title;
        public final String url;

        public MyClickableSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            // 监听文本超链接点击事件
            jumpForUrl(title, url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置文本超链接的颜色和下划线
            ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
            // 是否设置下滑线，fasle 不设置
            ds.setUnderlineText(false);
        }
    }

    /**
     * Returns this so the setter can be chained onto the constructor before showDialog.
     */
    public DialogQuoteAgreement setDialogQuoteAgreementCallBack(DialogQuoteAgreementCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void showDialog() {
        // The callback must be set before this call for questAgreement to fire; it runs after
        // show(), with the dialog already on screen.
        show();
        if (callBack != null) {
            callBack.questAgreement();
        }
    }

    public interface DialogQuoteAgreementCallBack {
        void questAgreement();

        void confirm();

        void jumpForUrl(String name, String url);
    }
}
