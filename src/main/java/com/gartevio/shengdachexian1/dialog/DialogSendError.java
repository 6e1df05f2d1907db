/*
 * Shows a popup with two choices, WeChat and QQ, and reports which one was tapped through an
 * optional OnYsClickListener that is set after construction. The constructor stores the context
 * before building the view, because initView reads it to size the window. Each click handler calls
 * the listener first and then dismisses the dialog, so the listener runs while the dialog is still
 * showing.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;

//选择微信或QQ的弹窗
public class DialogSendError extends Dialog {

    public OnYsClickListener clickListener;
    public final Context context;

    public DialogSendError(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_yssenderror);
        setCancelable(true);

        //设置Window尺寸
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width in pixels scaled by a shared factor, and the int cast
        // drops any fractional part.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(com.example.common.R.style.FDAnimation);

        //微信
        findViewById(com.example.insurance.R.id.iv_sharewx).setOnClickListener(this::handleWxClick);

        //QQ
        findViewById(com.example.insurance.R.id.iv_shareqq).setOnClickListener(this::handleQqClick);

    }

    //微信
    public final void handleWxClick(View v) {
        // With no listener set, a tap only closes the dialog.
        if (clickListener != null) clickListener.onWXClick();
        dismiss();
    }

    //QQ
    public final void handleQqClick(View v) {
        if (clickListener != null) clickListener.onQQClick();
        dismiss();
    }

    public void setOnYsClickListener(OnYsClickListener onYsClickListener) {
        clickListener = onYsClickListener;
    }

    public interface OnYsClickListener {
        void onWXClick();

        void onQQClick();
    }

}
