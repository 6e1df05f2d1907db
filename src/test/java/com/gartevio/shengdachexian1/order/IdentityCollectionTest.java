/*
 * Drives an unpaid order (status 31) that is flagged for identity collection from its detail
 * screen, through the collection screen, to the pay-type screen. The backend's kept copy of the
 * order is read back to check what the screen saved and to learn the SMS code it issued, so the
 * test can submit a wrong code first and then the right one.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.order.CollectionInfoSpecialActivity;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Orders;
import backend.SharedBackend;

/** A Beijing ID-card order collects the insured's identity (SMS code) before it pays. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCollectionTest {

    @Before
    public void setUp() {
        // Obtains the shared backend first, because the order helpers add orders to its state and
        // read them back from it.
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @Test
    public void collectsTheInsuredThenPays() {
        JsonObject order = OrderFlows.newOrder("31", o -> o.addProperty("isIdentityCollect", 1));
        OrderDetailActivity detail = OrderFlows.openDetail(order);
        // With the collection flag set, the pay button opens the collection screen instead of the
        // pay-type screen.
        detail.viewBinding.btnOrderDetailTwo.performClick();
        Intent open = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(CollectionInfoSpecialActivity.class.getName(), open.getComponent().getClassName());
        CollectionInfoSpecialActivity collect = AppDriver.launch(open);

        assertEquals(View.VISIBLE, collect.viewBinding.llInfoBeibaoren.getVisibility());
        assertFalse(collect.viewBinding.tvToubaorenCountry.isShown());
        assertEquals("13900000009", collect.viewBinding.tvCheckPhone.getText().toString());
        // Submitting before a nation is chosen is refused with a toast.
        collect.viewBinding.btnSubmitAndCheck.performClick();
        assertEquals("请选择民族", AppDriver.latestToast());

        collect.viewBinding.tvBeibaorenCountry.setText("汉族");
        collect.viewBinding.edBeibaorenSign.setText("北京市公安局东城分局");
        collect.viewBinding.tvBeibaorenDateIssue.setText("2015-03-01");
        collect.viewBinding.tvBeibaorenCertificateValidity.setText("长期");
        // Asking for a code saves the insured's details first: the kept insured, party "3", then
        // holds the nation, and the long-term validity is stored as the end date 2199-12-31.
        collect.viewBinding.tvGetCheckCode.performClick();
        assertTrue(AppDriver.waitUntil(() -> "验证码发送成功".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        assertEquals("汉族", Orders.str(Orders.user(OrderFlows.kept(order), "3"), "nation"));
        assertEquals("2199-12-31", Orders.str(Orders.user(OrderFlows.kept(order), "3"), "effectiveDateEnd"));

        String code = Orders.str(OrderFlows.kept(order), "_smsCode");
        // Picks whichever of two fixed codes differs from the issued one, so this entry is always
        // wrong.
        collect.viewBinding.edCheckCode.setText("000000".equals(code) ? "111111" : "000000");
        // Each submit waits past the button's one-second double-click guard, or the click would be
        // dropped.
        OrderFlows.pastClickGuard();
        collect.viewBinding.btnSubmitAndCheck.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("验证码错误"), AppDriver.WAIT_MILLIS));
        AppDriver.shownDialog().dismiss();

        collect.viewBinding.edCheckCode.setText(code);
        OrderFlows.pastClickGuard();
        collect.viewBinding.btnSubmitAndCheck.performClick();
        Intent pay = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(SelectPayTypeActivity.class.getName(), pay.getComponent().getClassName());
    }
}
