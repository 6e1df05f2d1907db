/*
 * Shows a bottom-aligned contact dialog with three choices: cancel, open the feedback screen, or
 * hand a phone call request back to the caller through CallPhoneListener. The layout, size,
 * animation and click handlers are all set in the constructor, so the dialog is ready to show as
 * soon as it is built. Each choice dismisses the dialog after its own action.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.FeedBackActivity;

public class CallPopupWindow extends Dialog {
    private Context context;
    private CallPhoneListener mCallPhoneListener;

    public CallPopupWindow(Context context, CallPhoneListener mCallPhoneListener) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.mCallPhoneListener = mCallPhoneListener;
        initView();
    }

    private void initView() {
        View vPop = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        setContentView(vPop);
        setCancelable(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Width is the screen width in pixels times the shared DIALOG_WIDTH_FULL factor, truncated
        // to an int by the cast.
        lp.width = (int) (d.widthPixels * Contacts.DIALOG_WIDTH_FULL); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);

        vPop.findViewById(R.id.tv_cancal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        vPop.findViewById(R.id.tv_tellOnline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is not set, so context must be an Activity for this start
                // to work.
                Intent intent = new Intent(context, FeedBackActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });
        vPop.findViewById(R.id.tv_callPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is null, this button only closes the dialog.
                if (mCallPhoneListener != null) {
                    mCallPhoneListener.callPhoneclickListener();
                }
                dismiss();
            }
        });
    }

    public interface CallPhoneListener {
        void callPhoneclickListener();
    }
}
