/*
 * Shows a cancelable call prompt that displays a given phone number and, when the call button is
 * tapped, hands that number to an optional listener and then closes. All layout and click wiring
 * happen once in initView, which the constructor runs, so the dialog is ready to show as soon as
 * it is built.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.R;

public class DialogCall extends LifecycleDialog {

    private final String phone;
    private final android.content.Context context;
    private final CallPhoneListener phoneListener;

    public interface CallPhoneListener {
        void callPhoneClickListener(String phone);
    }

    /**
     * Delegates with a null lifecycle owner and passes the number through unchanged.
     */
    public DialogCall(android.content.Context context,  CallPhoneListener phoneListener, String phone) {
        this(context, null, phoneListener, phone);
    }

    public DialogCall(android.content.Context context, LifecycleOwner owner, CallPhoneListener phoneListener, String phone ) {
        super(context, owner);
        this.context = context;
        this.phoneListener = phoneListener;
        this.phone = phone;

        initView();
    }

    private void initView(){
        setContentView(R.layout.dialog_call);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is a fixed fraction of the screen width, truncated to whole pixels by the int
        // cast.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(params);
        window.setWindowAnimations(com.example.common.R.style.DialogAnimation);

        TextView tvPhone = findViewById(R.id.tv_phone);
        TextView tvCall = findViewById(R.id.tv_call);
        tvPhone.setText(String.format("咨询热线：%s", phone));
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed: the dialog still dismisses, but the number is not
                // reported anywhere.
                if (phoneListener != null ) phoneListener.callPhoneClickListener(phone);
                dismiss();
            }
        });
    }
}
