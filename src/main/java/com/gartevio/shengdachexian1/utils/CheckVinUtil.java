/*
 * Checks a VIN and reports the outcome through CheckListener. checkVin confirms at once when the
 * VIN is empty or valid. Otherwise it shows a two-button warning dialog: the first button cancels
 * and the second goes through onConfirmClicked, which confirms and then dismisses.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.mvvm.dialog.DialogTool;

public class CheckVinUtil {
    public final CheckListener listener;
    public final String vin;
    public final Context context;

    public CheckVinUtil(Context context, CheckListener listener,String vin){
        this.context = context;
        this.listener = listener;
        this.vin = vin;
    }

    public void checkVin(){

        // The VIN is trimmed and uppercased before validation, so " lsv... " is judged as
        // "LSV..."; a null or empty VIN skips the check and confirms.
        if(!TextUtils.isEmpty(vin) && !ValidateUtils.isVin(vin.trim().toUpperCase())) {
            String remoteString = "您输入的车架号不满17位或内容有误，可能会导致报价核保失败，请确认是否修改";

            // The button's tag is cast to the Dialog to dismiss it. "立即修改" dismisses and
            // calls cancel(). "继续查询" confirms anyway.
            DialogTool.createTwoButErrorStyleOne(context, DialogTool.DIALOG_TWOBUTTON_TITLE,
                    "hint", false,
                    remoteString, "立即修改", "继续查询",
                    view -> {
                        ((Dialog) view.getTag()).dismiss(); //取消
                        if (listener!=null){
                            listener.cancel();
                        }
                    }, view -> {
                        onConfirmClicked(view);
                    });
        }else {
            if (listener!=null){
                listener.confirm();
            }
        }
    }


    /**
     * Calls confirm before dismissing the dialog, so the listener runs while the dialog is still
     * showing.
     */
    public final void onConfirmClicked(View view) {
        if (listener!=null){
            listener.confirm();
        }
        ((Dialog) view.getTag()).dismiss(); //取消
    }

    public interface CheckListener {
        void confirm();
        void cancel();
    }
}
