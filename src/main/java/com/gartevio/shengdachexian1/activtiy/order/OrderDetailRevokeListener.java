/*
 * Confirm handler for a revoke prompt on the order detail screen. It calls revokeHeBao on the
 * activity, then dismisses the Dialog stored as the clicked view's tag.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Dialog;
import android.view.View;

class OrderDetailRevokeListener implements android.view.View.OnClickListener{
    final OrderDetailActivity orderDetailActivity;

   OrderDetailRevokeListener(OrderDetailActivity orderDetailActivity) {
        this.orderDetailActivity = orderDetailActivity;
    }
    @Override
    public void onClick(View v) {
        orderDetailActivity.revokeHeBao();
        ((Dialog)v.getTag()).dismiss();
    }
}
