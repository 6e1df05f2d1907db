/*
 * Dismisses the Dialog kept in the clicked view's tag; it serves as the dismiss-only button of the
 * identity-collection prompt built by OrderDetailPaySafeCheckListener.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.view.View;

class OrderDetailPaySafeDismissListener implements android.view.View.OnClickListener{
    final OrderDetailPaySafeCheckListener outer;

    OrderDetailPaySafeDismissListener(OrderDetailPaySafeCheckListener orderDetailPaySafeCheckListener) {
        this.outer = orderDetailPaySafeCheckListener;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) v.getTag()).dismiss();
    }
}
