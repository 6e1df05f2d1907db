/*
 * Follows an order with status "31" from the detail screen's pay button through
 * SelectPayTypeActivity to ShowQRCodeActivity. Along the way it checks the QR page's text, its
 * copy button, the unpaid result of a pay query and the wait it sets for an expired pay window. A
 * second test adds a bank card through AddBankCardNumberActivity and checks that the backend
 * stored it for the demo user. It then shows a card in ShowBankCardNumberActivity and removes it
 * with the cancel button. setUp obtains the shared backend before starting the test process.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activity.pay.AddBankCardNumberActivity;
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.activity.pay.ShowBankCardNumberActivity;
import com.gartevio.shengdachexian1.activity.pay.ShowQRCodeActivity;
import com.gartevio.shengdachexian1.base.bean.BankCardDetailBean;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BankCards;
import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** Pay type, the QR code page (copy, unpaid polling) and the agent's bank card. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @Test
    public void payTypeLeadsToTheQrCodeWhichStaysUnpaid() {
        JsonObject order = OrderFlows.newOrder("31", null);
        OrderDetailActivity detail = OrderFlows.openDetail(order);
        // With no _payMode on the order, the click starts SelectPayTypeActivity directly.
        detail.viewBinding.btnOrderDetailTwo.performClick();
        SelectPayTypeActivity payType = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.screen(payType).contains("微信支付"));

        // The footer's llPay submits the choice. A dialog must then be confirmed with "已操作" before
        // the QR intent is started.
        payType.footviewBinding.llPay.performClick();
        // A Beijing order is paid only after the agent confirms the extra step.
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "已操作"));
        Intent qrIntent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(ShowQRCodeActivity.class.getName(), qrIntent.getComponent().getClassName());
        // The "payInfo" PayObject extra carries the QR image URL, which ends in .png.
        PayObject payObject = qrIntent.getParcelableExtra("payInfo");
        assertTrue(payObject.getUrl().endsWith(".png"));

        ShowQRCodeActivity qr = AppDriver.launch(qrIntent);
        String screen = AppDriver.screen(qr);
        assertTrue(screen, screen.contains(Orders.str(order, "licenseNo") + "车险保费"));
        // "复制" in llPayNum puts text containing the order number on the clipboard.
        assertTrue(AppDriver.clickText(qr.viewBinding.llPayNum, "复制"));
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(Orders.str(order, "order")));

        // waitUntil with a condition that never holds just waits 500 ms so the query's reply can
        // arrive. The kept order must still be at status "31" afterwards.
        qr.requestPay();
        AppDriver.waitUntil(() -> false, 500);
        assertEquals("31", Orders.str(OrderFlows.kept(order), "status"));

        // opened after the pay window closed: it still waits the half hour between asks, not none
        payObject.setExpiryDate(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() - 60 * 60 * 1000)));
        // The expiry is set one hour in the past (60 × 60 × 1000 ms). Creating the activity with
        // it must still give expiryMillis = 30 × 60 × 1000 = 1 800 000.
        ActivityController<ShowQRCodeActivity> expired =
                Robolectric.buildActivity(ShowQRCodeActivity.class, new Intent(qrIntent).putExtra("payInfo", payObject)).create();
        assertEquals(30 * 60 * 1000L, expired.get().expiryMillis);
        // destroy() ends the lifecycle that create() started for this second activity.
        expired.destroy();
    }

    @Test
    public void bankCardIsAddedShownAndDeleted() {
        OrderFlows.loggedIn();
        AddBankCardNumberActivity add = AppDriver.launch(new Intent(AppDriver.app(), AddBankCardNumberActivity.class));
        // Card number, bank name, subbranch and holder are all filled before confirming; the test
        // then waits for the activity to finish.
        add.viewBinding.edBankCardId.setText("6222020200112233445");
        add.viewBinding.edBankCardType.setText("中国工商银行");
        add.viewBinding.etSubbranch.setText("东城支行");
        add.viewBinding.etBankCardPersonName.setText("演示代理");
        add.viewBinding.btnConfirm.performClick();
        assertTrue(AppDriver.waitUntil(add::isFinishing, AppDriver.WAIT_MILLIS));
        // The backend keeps the card as a single object under State.DEMO_USER, and its
        // subbranchName must equal the entered text.
        assertEquals("东城支行", BankCards.of(SharedBackend.get().state).get(State.DEMO_USER).get("subbranchName").getAsString());

        // The displayed card is built locally and passed as the Contacts.bankInfo extra, not read
        // back from the backend.
        BankCardDetailBean card = new BankCardDetailBean();
        card.setCardNo("6222020200112233445");
        card.setBankName("中国工商银行");
        card.setCardholder("演示代理");
        Intent show = new Intent(AppDriver.app(), ShowBankCardNumberActivity.class).putExtra(Contacts.bankInfo, card);
        ShowBankCardNumberActivity shown = AppDriver.launch(show);
        assertTrue(AppDriver.screen(shown).contains("中国工商银行"));
        // After btnCancel finishes the screen, the backend holds no card for the demo user.
        shown.viewBinding.btnCancel.performClick();
        assertTrue(AppDriver.waitUntil(shown::isFinishing, AppDriver.WAIT_MILLIS));
        assertNull(BankCards.of(SharedBackend.get().state).get(State.DEMO_USER));
    }
}
