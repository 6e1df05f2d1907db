/*
 * Holds one shared instance that tracks at most one progress dialog and one quote dialog at a
 * time, each shown, adjusted and dismissed through its own start, set and stop methods. Each start
 * method first stops its own previously tracked dialog, so calling start twice never leaves an
 * untracked dialog on screen. Setters act only while a dialog is tracked.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;

import com.gartevio.shengdachexian1.dialog.QuoteDialog;

public class ProgressDialogUtil {
    private static volatile ProgressDialogUtil ourInstance;
    private CustomProgressDialog progressDialog = null;
    private QuoteDialog quoteDialog = null;

    /**
     * The instance is created lazily on the first call and reused by every later caller.
     */
    public static synchronized ProgressDialogUtil getInstance() {
        if (ourInstance == null) {
            synchronized (ProgressDialogUtil.class) {
                if (ourInstance == null) ourInstance = new ProgressDialogUtil();
            }
        }
        return ourInstance;
    }

    public void startProgressDialog(Context mContext) {
        try {
            // Dismissing the old dialog first matters because the field is reassigned next, and
            // the old reference would otherwise be lost while still showing.
            stopProgressDialog();
            progressDialog = CustomProgressDialog.createDialog(mContext);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            // A failure is only printed, so the field may remain null and later setters then do
            // nothing.
            e.printStackTrace();
        }
    }

    public void setDialogCancelable(boolean cancelable) {
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
        }
    }

    public void setDialogMessage(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes repeated stops and later setter calls harmless no-ops.
            progressDialog = null;
        }
    }



    public void startOneStepQuoteProgressDialog(Context mContext) {
        try {
            // Same replace-then-show rule as the progress dialog, applied to the separate quote
            // dialog field.
            stopOneStepQuoteProgressDialog();
            quoteDialog = new QuoteDialog(mContext);
            quoteDialog.setCanceledOnTouchOutside(false);
            quoteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOneStepQuoteDialogCancelable(boolean cancelable) {
        if (quoteDialog != null) {
            quoteDialog.setCancelable(cancelable);
        }
    }

    public void stopOneStepQuoteProgressDialog() {
        if (quoteDialog != null) {
            quoteDialog.dismiss();
            quoteDialog = null;
        }
    }
}
