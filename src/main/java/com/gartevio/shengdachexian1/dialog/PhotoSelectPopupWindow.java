/*
 * A bottom-anchored, full-width dialog offering take-photo and upload-photo choices plus a cancel
 * button. Both choices share the caller's click listener and carry this dialog as their view tag.
 * The listener therefore receives the tapped view and can reach the dialog through getTag. Cancel
 * only dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;

public class PhotoSelectPopupWindow extends Dialog {
    private Context context;
    private View.OnClickListener listener;

    public PhotoSelectPopupWindow(Context context, View.OnClickListener listener) {
        super(context, R.style.FullHeightDialogTheme);
        this.listener = listener;
        this.context = context;
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photoselect, null);
        setContentView(view);
        // Back presses can close this dialog.
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // 设置窗口宽度为屏幕宽度
        params.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(params);
        // 设置到最底部
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        view.findViewById(R.id.tv_photoselect_cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_takePhoto = view.findViewById(R.id.tv_takephoto);
        tv_takePhoto.setOnClickListener(listener);
        // Neither choice dismisses the dialog here; the tag is how the shared listener gets hold
        // of it.
        tv_takePhoto.setTag(this);
        TextView tv_uploadPhoto = view.findViewById(R.id.tv_uploadphoto);
        tv_uploadPhoto.setOnClickListener(listener);
        tv_uploadPhoto.setTag(this);
    }
}
