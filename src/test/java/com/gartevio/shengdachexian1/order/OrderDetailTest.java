/*
 * Opens order detail screens for orders of several statuses, either from their row in the order
 * tab or straight from a logged-in screen, and checks the buttons each status shows. The test
 * follows clicks into the pay-type screen, the revoke confirmation, the discount dialog and the
 * policy-number refresh. Where an action changes the order, it reads the backend's kept copy back.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.dialog.DialogYh;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Orders;
import backend.SharedBackend;

/** The order detail, opened from the list, shows the order by its status, pays and revokes through the backend. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @Test
    public void unpaidOrderPaysThroughThePayTypesAndRevokes() {
        JsonObject order = OrderFlows.newOrder("31", null);
        OrderDetailActivity detail = OrderFlows.detailFromList(order);
        // Status 31 shows the awaiting-payment title, the pay button and the revoke button.
        assertTrue(detail.viewBinding.orderDetailTitle.getCenterTextView().getText().toString().endsWith("（待付款）"));
        assertEquals("立即支付", detail.viewBinding.btnOrderDetailTwo.getText().toString());
        assertEquals(View.VISIBLE, detail.viewBinding.btnOrderDetailOne.getVisibility());

        detail.viewBinding.btnOrderDetailTwo.performClick();
        Intent pay = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(SelectPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        // The pay-type screen receives the order number and both payment types in the payInfo
        // parcel.
        PayObject payObject = pay.getParcelableExtra("payInfo");
        assertEquals(Orders.str(order, "order"), payObject.getOrder());
        assertEquals(2, payObject.getPaymentTypes().size());

        detail.viewBinding.btnOrderDetailOne.performClick();
        // Runs the queued main-thread work so the confirmation dialog is showing before its button
        // is searched for.
        AppDriver.idle();
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "继续撤销"));
        // After the confirmation, the backend moves the kept order from 31 to 32 and the screen
        // reports the revoke in a dialog.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("核保撤销已成功"), AppDriver.WAIT_MILLIS));
        assertEquals("32", Orders.str(OrderFlows.kept(order), "status"));
    }

    @Test
    public void discountDialogGivesTheDiscountedPremium() {
        OrderDetailActivity detail = OrderFlows.detailFromList(OrderFlows.newOrder("31", null));
        // An unpaid order shows the floating discount button.
        assertEquals(View.VISIBLE, detail.viewBinding.moveView.getVisibility());
        detail.viewBinding.moveView.performClick();
        AppDriver.idle();
        DialogYh discount = AppDriver.shownDialog(DialogYh.class);
        assertNotNull(discount);
        // 10 % off the commercial premium 2860.50 of 4170.50 in all
        ((EditText) discount.findViewById(com.example.insurance.R.id.et_bi)).setText("10");
        assertTrue(AppDriver.clickText(discount.getWindow().getDecorView(), "确定"));
        // The discount applies only to the commercial part: 4170.50 − 2860.50 × 10 % = 4170.50 −
        // 286.05 = 3884.45. That amount is shown and copied, and the dialog closes.
        assertEquals("¥3884.45", detail.viewBinding.tvPremiumYh.getText().toString());
        assertEquals("金额（¥3884.45）已自动复制", AppDriver.latestToast());
        assertFalse(discount.isShowing());
    }

    @Test
    public void issuedOrderShowsNoRevokeOrPreVerify() {
        // One logged-in screen starts all three detail screens, so the login happens once.
        android.app.Activity caller = OrderFlows.loggedIn();
        // Status 61 hides both revoke and pre-verify, status 30 offers revoke under its own label,
        // and status 21 offers pre-verify.
        OrderDetailActivity issued = OrderFlows.openDetail(caller, OrderFlows.newOrder("61", null));
        assertFalse(issued.viewBinding.btnOrderDetailOne.isShown());
        assertFalse(issued.viewBinding.btnOrderDetailPreUnderwriting.isShown());

        OrderDetailActivity verifying = OrderFlows.openDetail(caller, OrderFlows.newOrder("30", null));
        assertTrue(verifying.viewBinding.btnOrderDetailOne.isShown());
        assertEquals("撤销核保", verifying.viewBinding.btnOrderDetailOne.getText().toString());
        OrderDetailActivity toVerify = OrderFlows.openDetail(caller, OrderFlows.newOrder("21", null));
        assertTrue(toVerify.viewBinding.btnOrderDetailPreUnderwriting.isShown());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void issuedOrderListsItsProductsAndRefreshesAPolicyNumberStillToCome() {
        // Status 81 with a ciPolicyNo and one nonins product whose nonPolicyNo is empty; the test
        // expects this order to show the refresh link.
        JsonObject order = OrderFlows.newOrder("81", o -> {
            o.addProperty("ciPolicyNo", "PC81");
            JsonObject product = new JsonObject();
            product.addProperty("productFullName", "驾乘险");
            product.addProperty("insCount", 1);
            product.addProperty("nonPolicyNo", "");
            o.getAsJsonArray("nonins").add(product);
        });
        OrderDetailActivity detail = OrderFlows.openDetail(order);
        // The product row shows its name followed by x and its count, here x1.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail.viewBinding.ryNonins).contains("驾乘险x1"), AppDriver.WAIT_MILLIS));
        assertTrue(detail.viewBinding.tvBaoDanHaoRefresh.isShown());

        // Gives the backend's kept product a policy number, so the refresh finds it and the link
        // goes away.
        OrderFlows.kept(order).getAsJsonArray("nonins").get(0).getAsJsonObject().addProperty("nonPolicyNo", "NP81");
        detail.viewBinding.tvBaoDanHaoRefresh.performClick();
        assertTrue(AppDriver.waitUntil(() -> !detail.viewBinding.tvBaoDanHaoRefresh.isShown(), AppDriver.WAIT_MILLIS));
    }
}
