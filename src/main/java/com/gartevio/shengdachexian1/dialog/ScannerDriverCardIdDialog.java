/*
 * Shows a bottom-anchored, full-width dialog that reuses the call layout, relabeling its two
 * options as photo scan and photo recognition. Both options share the caller's click listener, and
 * each carries this dialog as its view tag, so the listener can tell them apart by view and
 * dismiss the dialog itself. Cancel only dismisses.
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

/**
 * 扫描获取行驶证对话
 */
public class ScannerDriverCardIdDialog extends Dialog {
    private View.OnClickListener listener;
    private Context context;

    public ScannerDriverCardIdDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.listener = listener;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        setContentView(view);
        setCancelable(true);

        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_FULL);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        view.findViewById(R.id.tv_cancal).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        TextView tv_tellOnline = (TextView) view.findViewById(R.id.tv_tellOnline);
        tv_tellOnline.setText("拍照扫描");
        tv_tellOnline.setOnClickListener(listener);
        // The tag lets the shared listener reach and dismiss this dialog, since tapping an option
        // does not dismiss it here.
        tv_tellOnline.setTag(this);
        TextView tv_callPhone = (TextView) view.findViewById(R.id.tv_callPhone);
        tv_callPhone.setText("照片识别");
        tv_callPhone.setOnClickListener(listener);
        tv_callPhone.setTag(this);
    }

}
