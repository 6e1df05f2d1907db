/*
 * Builds non-cancelable, centered dialogs whose layout is chosen by a type constant, then wires
 * each dialog's single button. Every button gets its own dialog as a tag, so the caller's listener
 * can reach and dismiss it. The update dialog fills in the version and the description and is
 * shown only for a live BaseActivity. The download and error dialogs are always shown.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.common.utils.L;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.BaseActivity;

public class DownDialogUtil {
    /**
     * createDialog picks the layout from these values and returns null for any other value.
     */
    public static final int DIALOG_UPTATE = 0;
    public static final int DIALOG_DOWNLOAD = 1;
    public static final int DIALOG_ERROR = 2;


    /**
     * 生成一个不可取消的Dialog
     */
    private static Dialog newDialog(Context context, int theme) {
        Dialog dialog = new Dialog(context, theme);
        dialog.setCancelable(false);//会拦截返回键事件
        return dialog;
    }

    /**
     * 创建Dialog并返回
     */
    public static Dialog createDialog(Context context, int type) {
        // The update and download layouts are centered, as the error layout is; the download and
        // error dialogs also ignore touches outside the window.
        Dialog dialog = null;
        switch (type) {
            case DIALOG_UPTATE:
                dialog = newDialog(context, com.example.common.R.style.FullHeightDialogTheme);
                dialog.getWindow().setContentView(R.layout.dialog_update);
                dialog.getWindow().setGravity(Gravity.CENTER);
                break;

            case DIALOG_DOWNLOAD:
                dialog = newDialog(context, com.example.common.R.style.FullHeightDialogTheme);
                dialog.getWindow().setContentView(R.layout.dialog_download);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCanceledOnTouchOutside(false);
                break;

            case DIALOG_ERROR:
                dialog = newDialog(context, com.example.common.R.style.FullHeightDialogTheme);
                dialog.getWindow().setContentView(R.layout.dialog_error);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCanceledOnTouchOutside(false);
                break;
        }

        return dialog;
    }

    /**
     * 创建提示更新Dialog
     */
    public static Dialog createUpdateDialog(Context context, int type,
                                            String version,
                                            String content,
                                            View.OnClickListener listener) {
        Dialog dialog = createDialog(context, type);
        //生成新版本号
        TextView tv_version = dialog.findViewById(R.id.tv_version);
        // For example, version "2.1.0" displays as 新版本：2.1.0, and an empty version leaves only the
        // prefix.
        tv_version.setText(String.format("新版本：%s", version));
        //生成更新内容
        if (!TextUtils.isEmpty(content)) {
            // When the content is empty, the layout's own text in tv_content stays unchanged.
            TextView tv_content = dialog.findViewById(R.id.tv_content);
            tv_content.setText(content);
            //放到主线程当中执行
            tv_content.post(() -> {
                //根据line的长度如果小于5，就开启
                int lineCount = tv_content.getLineCount();
                // getLineCount reports 0 until the text has been laid out, so it is read inside
                // post. Content of five lines or fewer lets the scrollbar fade.
                if (lineCount <= 5) {
                    tv_content.setScrollbarFadingEnabled(true);
                }
                L.d("line______", lineCount + "");
            });
            // Lets text longer than the view scroll inside the TextView itself.
            tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        TextView update = dialog.findViewById(R.id.tv_update);
        // The dialog is stored as the tag so a shared listener can dismiss the right dialog from
        // the clicked view.
        update.setTag(dialog);
        update.setOnClickListener(listener);
        // Any other context, or a destroyed activity, gets the dialog back without it being shown.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            if (!activity.isDestroyed()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * 创建下载Dialog
     */
    public static Dialog createDownLoadDialog(Context context, int type, View.OnClickListener listener) {
        Dialog dialog = createDialog(context, type);
        //后台下载按钮
        TextView btn_downLoad = dialog.findViewById(R.id.btn_downLoad);
        btn_downLoad.setTag(dialog);
        btn_downLoad.setOnClickListener(listener);

        dialog.show();
        return dialog;
    }


    /**
     * 创建Error Dialog
     */
    public static Dialog createErrorDialog(Context context, String msg, int type, View.OnClickListener listener) {
        // The error layout reuses the ids tv_content and btn_downLoad, so type should be
        // DIALOG_ERROR for these lookups to find views.
        Dialog dialog = createDialog(context, type);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        TextView btn = dialog.findViewById(R.id.btn_downLoad);
        btn.setTag(dialog);
        btn.setOnClickListener(listener);
        dialog.show();
        return dialog;
    }


}
