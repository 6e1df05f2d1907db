/*
 * Bottom, full-width dialog for sharing a link or an image. WeChat chat, WeChat moments, QQ and a
 * picture option all go to the one listener given to the constructor, which has to tell them apart
 * by the tapped view. Those four options do not dismiss the dialog themselves. Only the close icon
 * and the standard cancel gestures do, because the dialog is cancelable.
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

//分享网址、图片的分享弹窗
public class DialogShareUrl_Bitmap extends Dialog {

    public final Context context;
    /**
     * All four share options use this listener; a null value leaves them with no click handler.
     */
    public final View.OnClickListener clickListener;

    public DialogShareUrl_Bitmap(Context context, View.OnClickListener clickListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.clickListener = clickListener;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_shareurl_bitmap);
        setCancelable(true);

        //设置Window尺寸
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width times DIALOG_WIDTH_FULL, truncated by the int cast.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        //微信 网址
        findViewById(com.example.insurance.R.id.ll_WX).setOnClickListener(clickListener);
        //微信 朋友圈
        findViewById(com.example.insurance.R.id.ll_WXmoment).setOnClickListener(clickListener);
        //QQ
        findViewById(com.example.insurance.R.id.ll_QQ).setOnClickListener(clickListener);
        //图片
        findViewById(com.example.insurance.R.id.ll_tupian).setOnClickListener(clickListener);
        //X
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(this::handleCloseClick);
    }

    //X
    public final void handleCloseClick(View v) {
        dismiss();
    }

}
