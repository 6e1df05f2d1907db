/*
 * Click listener for QuoteCarInfoActivity dialogs that only dismisses the Dialog stored as the
 * clicked view's tag, so that tag must hold the dialog.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.view.View;

class QuoteCarInfoDismissListener implements android.view.View.OnClickListener {
   final QuoteCarInfoActivity quoteCarInfoActivity;

    QuoteCarInfoDismissListener(QuoteCarInfoActivity quoteCarInfoActivity) {
        this.quoteCarInfoActivity = quoteCarInfoActivity;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) v.getTag()).dismiss();
    }
}
