/*
 * Shows an original amount and a new amount, and reports the user's choice through
 * DialogCopyCallBack. Cancel returns the original and OK returns the new one, and each then
 * dismisses the dialog. Callers set the callback, which returns the dialog for chaining, and then
 * call showDialog with both values instead of plain show.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.example.dialog.LifecycleDialog;
import com.example.insurance.databinding.DialogCopyAmountBinding;

import java.util.Locale;

public class DialogCopyAmount extends LifecycleDialog {

    private DialogCopyAmountBinding binding;
    private DialogCopyCallBack callBack;
    private double sourceAmount;
    private double currentAmount;

    public DialogCopyAmount(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        initView();
    }

    private void initView() {
        binding = DialogCopyAmountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnOk.setOnClickListener(this::onOkClick);

    }

    /**
     * Dismisses only when a callback is set. Without one, neither button closes this
     * non-cancelable dialog.
     */
    private void onCancelClick(View view) {
        if (callBack != null) {
            callBack.sourceAmount(sourceAmount);
            dismiss();
        }
    }

    private void onOkClick(View view) {
        if (callBack != null) {
            callBack.currentAmount(currentAmount);
            dismiss();
        }
    }

    public DialogCopyAmount setDialogCopyCallBack(DialogCopyCallBack callBack) {
        this.callBack = callBack;
        return this;
    }


    /**
     * Both amounts are stored before the dialog is shown. Until showDialog runs they are 0.0, so
     * calling plain show would report zeros.
     */
    public void showDialog(double mSourceAmount, double mCurrentAmount) {
        sourceAmount = mSourceAmount;
        currentAmount = mCurrentAmount;

        // %s formats the double with its toString, so 1200.5 shows as "1200.5元" and 1200.0 as
        // "1200.0元".
        binding.tvSourceAmount.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s元", mSourceAmount));
        binding.tvCurrentAmount.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s元", mCurrentAmount));
        super.show();
    }


    public interface DialogCopyCallBack {
        void sourceAmount(double amount);

        void currentAmount(double amount);
    }
}
