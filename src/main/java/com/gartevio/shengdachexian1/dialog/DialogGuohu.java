package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.insurance.databinding.DialogGuohutipBinding;

/**
 * Tip shown when an order's car has a transfer date: it points at the transfer (过户) switch of
 * the car form, which the caller turns on right after showing it. The switch in the tip is only a
 * picture of that switch, shown on and not tappable. A tap anywhere closes the tip.
 */
public class DialogGuohu extends Dialog {

    public DialogGuohu(Context context) {
        super(context, R.style.FullHeightDialogTheme);
        initView(context);
    }

    private void initView(Context context) {
        DialogGuohutipBinding binding = DialogGuohutipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.ckIsGuohu.setChecked(true);
        binding.ckIsGuohu.setClickable(false);
        binding.getRoot().setOnClickListener(v -> dismiss());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
    }
}
