/*
 * Non-cancelable confirmation dialog that shows a driver name. The "no" button only dismisses. The
 * "agree" button is given the caller's listener directly, so closing after a confirm is up to that
 * listener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.common.R;

public class DialogHintDriverName extends Dialog {
    public final  Context               context;
    public final  View.OnClickListener  confirmListener;
    public final  String                driverName;

    /**
     * Fields are assigned before initView because the view setup reads driverName and
     * confirmListener.
     */
    public DialogHintDriverName(Context context, String driverName, View.OnClickListener confirmListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.confirmListener = confirmListener;
        this.driverName = driverName;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_hintdrivername);
        setCancelable(false);

        ((TextView)findViewById(com.example.insurance.R.id.tv_name)).setText(driverName);

        initListeners();
    }

    public final void initListeners() {

        findViewById(com.example.insurance.R.id.btn_agreeNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // No dismiss is wrapped around the caller's listener, so the dialog stays open after
        // "agree" unless that listener closes it.
        findViewById(com.example.insurance.R.id.btn_agree).setOnClickListener(confirmListener);

    }

}
