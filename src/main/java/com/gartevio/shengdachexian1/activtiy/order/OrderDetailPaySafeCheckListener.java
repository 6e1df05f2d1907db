/*
 * Receives the outcome of the payment security check dialog for an OrderDetailActivity. Confirmed
 * input is forwarded to identityCheck. When identity collection is missing, the listener resets
 * the order's collection flag to 0 and posts a COLLECTION refresh event on EVENT_COLLECTION. It
 * then opens a two-button dialog whose first button only dismisses and whose second starts the
 * payment check through OrderDetailPaySafePayListener.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.view.Gravity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.DialogTool;

class OrderDetailPaySafeCheckListener implements DialogPaySafeCheck.OnPaySafeCheckOkListener {
    final OrderDetailActivity orderDetailActivity;
    @Override
    public void setOnPaySafeCheckOkClickListener(String content) {
        orderDetailActivity.identityCheck(content);
    }

    @Override
    public void noIdendityCollection() {
        orderDetailActivity.response.setIsIdentityCollect(0);
        LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class)
                .post(new RefreshEvent("COLLECTION"));
        DialogTool.createTwoButErrorStyleTwo(orderDetailActivity, 11, "提示", false, orderDetailActivity.getString(R.string.ndentycollection_tip), Gravity.START, R.color.c_333333, "确定", "立即支付", new OrderDetailPaySafeDismissListener(this), new OrderDetailPaySafePayListener(this));
    }

    OrderDetailPaySafeCheckListener(OrderDetailActivity orderDetailActivity) {
        this.orderDetailActivity = orderDetailActivity;
    }
}
