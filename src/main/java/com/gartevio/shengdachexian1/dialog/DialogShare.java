/*
 * Bottom sheet spanning the screen width that offers WeChat, QQ and a "more" option. All three
 * options feed the single View.OnClickListener given to the constructor, so that listener has to
 * tell them apart by the clicked view it receives. Every handler forwards the click before
 * dismissing, so the listener runs while the dialog is still showing.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;

//分享到微信、QQ、更多的弹窗
public class DialogShare extends Dialog {

    public final Context context;
    public final View.OnClickListener clickListener;

    public DialogShare(Context context, View.OnClickListener clickListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.clickListener = clickListener;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_share);
        setCancelable(true);

        //设置Window尺寸
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width times DIALOG_WIDTH_FULL, truncated to an int by the cast.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        // Bottom gravity anchors the window to the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        //微信
        findViewById(com.example.insurance.R.id.ll_WeChatCrop).setOnClickListener(this::handleWeChatClick);
        //QQ
        findViewById(com.example.insurance.R.id.ll_qqCrop).setOnClickListener(this::handleQqClick);
        //更多
        findViewById(com.example.insurance.R.id.ll_moreCrop).setOnClickListener(this::handleMoreClick);
    }

    //微信
    public final void handleWeChatClick(View v) {
        // The listener may be null; in that case a tap only dismisses.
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


}
