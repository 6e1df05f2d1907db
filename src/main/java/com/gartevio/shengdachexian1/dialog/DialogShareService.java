/*
 * Bottom, full-width dialog for sharing a service by WeChat or SMS. Both options go to the
 * caller's listener and carry this dialog as their view tag. The listener only receives the view,
 * so the tag is how it reaches the dialog and closes it. The dialog is not cancelable, so apart
 * from that, only the cancel icon dismisses it.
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

//分享服务的弹窗
public class DialogShareService extends Dialog {

    public final Context context;

    public final View.OnClickListener clickListener;

    public DialogShareService(Context context, View.OnClickListener clickListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.clickListener = clickListener;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_share_service);
        setCancelable(false);

        //设置Window尺寸
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        //微信
        findViewById(com.example.insurance.R.id.tv_wx).setOnClickListener(clickListener);
        //短信
        findViewById(com.example.insurance.R.id.tv_message).setOnClickListener(clickListener);

        // The tags are set on the same views the listener is attached to. A listener reading
        // v.getTag() gets this dialog, for example to call dismiss on it.
        findViewById(com.example.insurance.R.id.tv_wx).setTag(this);
        findViewById(com.example.insurance.R.id.tv_message).setTag(this);

        findViewById(com.example.insurance.R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
