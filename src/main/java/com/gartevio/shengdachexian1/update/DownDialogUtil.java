/*
 * Builds the update and download dialogs as LifecycleDialogs tied to a LifecycleOwner,
 * non-cancelable by default. createDialog chooses the layout by page type, and
 * createDownLoadDialog shows that dialog as it is. createUpdateDialog fills in the version and
 * description and stores the dialog as the update button's tag so the click handler can reach and
 * dismiss it. It then shows the dialog.
 */
package com.gartevio.shengdachexian1.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.example.common.utils.L;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.R;

public class DownDialogUtil {
    public static final int DIALOG_UPTATE = 0;
    public static final int DIALOG_DOWNLOAD = 1;

    private static Dialog createLifecycleDialog(Context context, LifecycleOwner owner) {
        Dialog dialog = new LifecycleDialog(context, owner);
        // Non-cancelable by default; callers such as updateClient may change this after creation.
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog createDialog(Context context, LifecycleOwner owner, int pageType) {
        Dialog dialog = createLifecycleDialog(context, owner);
        // An unknown page type leaves the dialog with no content view.
        switch (pageType) {
            case DIALOG_UPTATE:
                dialog.setContentView(R.layout.dialog_update);
                break;
            case DIALOG_DOWNLOAD:
                dialog.setContentView(R.layout.dialog_download);
                break;
        }
        return dialog;
    }

    /**
     * 显示update或download弹窗，自动调用show方法
     */
    public static Dialog createDownLoadDialog(Context context, LifecycleOwner owner, int pageType) {
        Dialog dialog = createDialog(context, owner, pageType);
        dialog.show();
        return dialog;

    }

    @SuppressLint("NewApi")
    public static Dialog createUpdateDialog(Context context, LifecycleOwner owner, int pageType, String version, String versionDesc, View.OnClickListener clickListener) {
        Dialog dialog = createDialog(context, owner, pageType);
        TextView tvTitle = dialog.findViewById(R.id.tv_version);
        // Needs pageType DIALOG_UPTATE, because tv_version, tv_content and tv_update are looked up
        // in the update layout.
        tvTitle.setText(String.format("新版本：%s", version));
        //具体更新内容
        if (!TextUtils.isEmpty(versionDesc)){
            TextView tv_content = dialog.findViewById(R.id.tv_content);
            tv_content.setText(versionDesc);
            // The line count is known only after layout, so the check is posted to run after
            // measuring. Five lines or fewer let the scrollbar fade.
            tv_content.post(() -> {
                if (tv_content.getLineCount() <= 5){
                    tv_content.setScrollbarFadingEnabled(true);
                }
                L.d("line______",tv_content.getLineCount()+"");
            });
            // ScrollingMovementMethod lets a long description scroll inside the TextView.
            tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        TextView updateButton = dialog.findViewById(R.id.tv_update);
        // The click listener receives the button as its view and reads this tag to find the
        // dialog.
        updateButton.setTag(dialog);
        updateButton.setOnClickListener(clickListener);

        dialog.show();
        return dialog;
    }
}
