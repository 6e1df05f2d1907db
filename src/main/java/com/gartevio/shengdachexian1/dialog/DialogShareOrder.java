/*
 * Bottom share sheet for an order that offers two kinds of action. Seven direct options are
 * forwarded to the caller's View.OnClickListener: WeChat, QQ and more in a crop row, the same
 * three in a second row, and SMS. That listener receives the tapped view and must tell the options
 * apart from it. A separate share button reads the discount and score checkboxes and reports their
 * states to the SharePolicyListener. Every path dismisses the dialog after notifying its listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.example.common.Contacts;
import com.example.common.R;

//分享订单的弹窗
public class DialogShareOrder extends Dialog {

    public final Context context;
    public final View.OnClickListener clickListener;
    public final SharePolicyListener listener;

    /**
     * This flag controls only the score checkbox's visibility. The discount checkbox is left as
     * the layout defines it.
     */
    public final boolean showScore;

    /**
     * Both listeners are final and either may be null. showScore stays fixed for the dialog's
     * lifetime.
     */
    public DialogShareOrder(Context context, boolean showScore, View.OnClickListener clickListener, SharePolicyListener listener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.clickListener = clickListener;
        this.listener = listener;
        this.showScore = showScore;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_share_order);
        setCancelable(true);

        //设置Window尺寸
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        //优惠券
        CheckBox cb_discount = findViewById(com.example.insurance.R.id.cb_discount);
        //积分
        CheckBox cb_score = findViewById(com.example.insurance.R.id.cb_score);
        // INVISIBLE, unlike GONE, keeps the box's space in the layout, and its checked state is
        // still read when sharing.
        cb_score.setVisibility(showScore ? View.VISIBLE : View.INVISIBLE);

        //微信
        findViewById(com.example.insurance.R.id.ll_WeChatCrop).setOnClickListener(this::handleWeChatCropClick);
        //QQ
        findViewById(com.example.insurance.R.id.ll_qqCrop).setOnClickListener(this::handleQqCropClick);
        //更多
        findViewById(com.example.insurance.R.id.ll_moreCrop).setOnClickListener(this::handleMoreCropClick);
        //短信
        findViewById(com.example.insurance.R.id.ll_SMS).setOnClickListener(this::handleSmsClick);
        //微信
        findViewById(com.example.insurance.R.id.ll_WeChat).setOnClickListener(this::handleWeChatClick);
        //QQ
        findViewById(com.example.insurance.R.id.ll_qq).setOnClickListener(this::handleQqClick);
        //更多
        findViewById(com.example.insurance.R.id.ll_more).setOnClickListener(this::handleMoreClick);
        //选择好开始分享
        findViewById(com.example.insurance.R.id.ll_share).setOnClickListener(view -> handleShareClick(cb_discount, cb_score, view));
    }

    //微信（Crop）
    public final void handleWeChatCropClick(View v) {
        // A null clickListener is allowed; the tap then only dismisses. The other six direct
        // options follow the same pattern.
        if (clickListener != null) clickListener.onClick(v);
        dismiss();
    }

    //QQ（Crop）
    public final void handleQqCropClick(View v) {
        if (clickListener != null) clickListener.onClick(v);
        dismiss();
    }

    //更多（Crop）
    public final void handleMoreCropClick(View v) {
        if (clickListener != null) clickListener.onClick(v);
        dismiss();
    }

    //短信
    public final void handleSmsClick(View v) {
        if (clickListener != null) clickListener.onClick(v);
        dismiss();
    }

    //微信
    public final void handleWeChatClick(View v) {
        if (clickListener != null) clickListener.onClick(v);
        dismiss();
    }

    //QQ
    public final void handleQqClick(View v) {
        if (clickListener != null) clickListener.onClick(v);
        dismiss();
    }

    //更多
    public final void handleMoreClick(View v) {
        if (clickListener != null) clickListener.onClick(v);
        dismiss();
    }

    //点击分享
    public final void handleShareClick(CheckBox cb_discount, CheckBox cb_score, View v) {
        // For example, with discount ticked and score unticked, the listener receives
        // shareClick(true, false).
        if (listener != null)
            listener.shareClick(cb_discount.isChecked(), cb_score.isChecked());
        dismiss();
    }

    public interface SharePolicyListener {
        void shareClick(boolean isDisCount, boolean isScore);
    }
}
