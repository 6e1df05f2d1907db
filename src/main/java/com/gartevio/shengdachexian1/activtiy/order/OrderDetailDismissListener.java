/*
 * Click listener that dismisses the Dialog stored as the clicked view's tag, so the dialog must be
 * set as that tag before the click.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.view.View;

class OrderDetailDismissListener implements android.view.View.OnClickListener {
   final OrderDetailActivity orderDetailActivity;

    OrderDetailDismissListener(OrderDetailActivity orderDetailActivity) {
        this.orderDetailActivity = orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        ((Dialog) v.getTag()).dismiss();
    }
}
