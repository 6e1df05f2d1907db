/*
 * Bottom share sheet for a downloaded item described by a DownBean, offering QQ, WeChat,
 * save-to-file and more. The dialog handles QQ sharing itself and dismisses afterward. WeChat,
 * save-to-file and more go to the caller's listener instead. The public shareWxFile, shareWxUrl
 * and shareFileMore methods perform those shares using the bean's share title and the stored url,
 * and they do not dismiss the dialog.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.base.bean.DownBean;
import com.gartevio.shengdachexian1.utils.ShareUtil;

import java.io.File;

//分享到微信、QQ、保存为文件、更多 的分享弹窗
public class DialogShareFile extends Dialog {

    public final Context context;
    public final View.OnClickListener clickListener;
    public DownBean downBean;
    /**
     * The url is copied from the bean at construction and stays null when no bean is given.
     */
    public String url;

    public DialogShareFile(Context context, DownBean bean, View.OnClickListener clickListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.clickListener = clickListener;
        // A null bean is allowed: downBean and url then stay null, and every share falls back to
        // an empty title.
        if (bean != null) {
            downBean = bean;
            url = downBean.getUrl();
        }
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_sharefile);
        setCancelable(true);

        //设置Window尺寸
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        //保存到文件
        final LinearLayout ll_saveFile = findViewById(com.example.insurance.R.id.ll_saveFile);
        // When the bean's H5Url flag equals 1, the save-to-file option is hidden with GONE, which
        // also removes its space. With no bean, the option stays visible.
        boolean is_bao = downBean != null && downBean.getH5Url() == 1;
        ll_saveFile.setVisibility(is_bao ? View.GONE : View.VISIBLE);
        //QQ
        findViewById(com.example.insurance.R.id.ll_qq).setOnClickListener(this::handleQqClick);
        //保存到文件
        ll_saveFile.setOnClickListener(clickListener);
        //微信分享
        findViewById(com.example.insurance.R.id.ll_WeChat).setOnClickListener(clickListener);
        //更多 分享
        findViewById(com.example.insurance.R.id.ll_more).setOnClickListener(clickListener);
        //取消
        findViewById(com.example.insurance.R.id.tv_chancel).setOnClickListener(this::handleCancelClick);
    }

    //QQ
    public final void handleQqClick(View v) {
        // The context is cast to Activity, so the dialog must be built with an Activity, or this
        // throws ClassCastException.
        ShareUtil.shareQQUrl((Activity) context,
              "",
              downBean == null ? "" : downBean.getShareTitle(),
              url);
        dismiss();
    }

    //取消
    public final void handleCancelClick(View v) {
        dismiss();
    }

    /*
        --------微信分享---------
                    文件 url
    */
    //微信分享
    public void shareWxFile(File file) {
        // Shares the given file to WeChat under the bean's title, or under an empty title when
        // there is no bean.
        ShareUtil.shareWXFile(context, downBean == null ? "" : downBean.getShareTitle(), file);
    }

    //微信分享
    public void shareWxUrl() {
        ShareUtil.shareWXUrl(context, "", downBean == null ? "" : downBean.getShareTitle(), url);
    }


    /*
        --------更多 分享---------
                    文件
    */
    public void shareFileMore(File file) {
        ShareUtil.nativeShareFileMore(context, downBean == null ? "" : downBean.getShareTitle(), file);
    }


}
