/*
 * Bottom, full-width dialog for sharing a QR code to WeChat, QQ or elsewhere, built on
 * LifecycleDialog so it can be tied to a LifecycleOwner. The three options are wired straight to
 * the caller's listener, and nothing in this class dismisses the dialog on those taps, so the
 * listener has to close it.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.R;

//分享二维码的弹窗
public class DialogShareEWM extends LifecycleDialog {

    public final View.OnClickListener clickListener;
    public final Context context;

    public DialogShareEWM(Context context, View.OnClickListener clickListener) {
        // Delegates to the three-argument constructor with a null LifecycleOwner.
        this(context, null, clickListener);
    }


    private void initView() {

        setContentView(R.layout.dialog_shareewm);
        setCancelable(true);

        // 设置 Window 大小
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (
              context.getResources().getDisplayMetrics().widthPixels *
                    Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.example.common.R.style.DialogAnimation);

        //微信分享
        findViewById(R.id.ll_WeChat).setOnClickListener(clickListener);
        //QQ 分享
        findViewById(R.id.ll_qq).setOnClickListener(clickListener);
        //更多 分享
        findViewById(R.id.ll_more).setOnClickListener(clickListener);
    }

    public DialogShareEWM(Context context, LifecycleOwner owner, View.OnClickListener clickListener) {
        super(context, owner);
        // Both fields must be set before initView runs, because it reads context for sizing and
        // clickListener for the three options.
        this.context = context;
        this.clickListener = clickListener;
        initView();
    }


}
