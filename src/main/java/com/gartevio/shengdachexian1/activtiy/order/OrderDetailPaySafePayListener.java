/*
 * Pay-now button of the identity-collection prompt. It reaches the order screen through the outer
 * check listener, shows the wait dialog, calls checkPayOrNot and then dismisses the Dialog held in
 * the clicked view's tag.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.view.View;

class OrderDetailPaySafePayListener implements android.view.View.OnClickListener {
   final OrderDetailPaySafeCheckListener outer;

    OrderDetailPaySafePayListener(OrderDetailPaySafeCheckListener orderDetailPaySafeCheckListener) {
        this.outer = orderDetailPaySafeCheckListener;
    }

    @Override
    public void onClick(View v) {
        outer.orderDetailActivity.showWaitDialog();
        outer.orderDetailActivity.checkPayOrNot();
        ((Dialog) v.getTag()).dismiss();
    }
}
