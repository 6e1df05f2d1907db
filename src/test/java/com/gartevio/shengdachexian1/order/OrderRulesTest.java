/*
 * Builds orders in the shared backend and checks which buttons, titles and dialogs the order list
 * and the order detail screen show for each status and flag. rowButtons binds one row through the
 * real OrderAdapter and reduces it to five labels. The detail tests read OrderDetailActivity's
 * view binding directly. The pay-check tests tap the detail's second button and follow whichever
 * dialog or started intent the order's _payMode leads to. Tests that open the detail through the
 * detail helper must first set caller with OrderFlows.loggedIn(); the last two tests open the
 * detail without it.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import com.example.common.Contacts;
import com.example.insurance.databinding.LayoutOrderItemBinding;
import com.example.mvvm.base.adapter.BaseHolder;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.adapter.OrderAdapter;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.dialog.DialogPayPaic;
import com.gartevio.shengdachexian1.dialog.DialogPaySafeCheck;
import com.gartevio.shengdachexian1.dialog.DialogShareOrder;
import com.gartevio.shengdachexian1.dialog.DialogYh;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** The order-status rules behind the buttons (list and detail) and the pay-check branches. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * Runs before each test: the shared backend is obtained first and the test process is started
     * afterwards.
     */
    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    /** The four buttons of an order row as the list binds them: label, or "-" when not shown. */
    private static List<String> rowButtons(String status, int type, Consumer<JsonObject> setup) {
        // Gives the sample order the number "R" plus the status (e.g. "R31"), so each status gets
        // its own order number, then sets the type before setup adds its own fields.
        JsonObject order = Orders.sample("京A00001", "张三", "13900000001", status, "110100");
        order.addProperty("order", "R" + status);
        order.addProperty("type", type);
        // setup may be null when the default sample is enough.
        if (setup != null) {
            setup.accept(order);
        }
        // The order goes through Orders.info, is serialized and then parsed by Gson into the
        // OrderInfo bean that the adapter takes.
        OrderInfo info = new Gson().fromJson(Orders.info(order).toString(), OrderInfo.class);
        List<OrderInfo> rows = new ArrayList<>(Arrays.asList(info));
        OrderAdapter adapter = new OrderAdapter(AppDriver.app(), rows);
        // The holder is created and bound by hand, with a throwaway FrameLayout as parent and view
        // type 0, for the single row at position 0.
        BaseHolder<LayoutOrderItemBinding> holder = adapter.onCreateViewHolder(new FrameLayout(AppDriver.app()), 0);
        adapter.onBindViewHolder(holder, 0);
        LayoutOrderItemBinding b = holder.getViewBinding();
        List<String> labels = new ArrayList<>();
        // Buttons are read in the order tvOne to tvFour. Any visibility other than VISIBLE becomes
        // "-", so every label keeps its slot in the list.
        for (android.widget.TextView button : Arrays.asList(b.tvOne, b.tvTwo, b.tvThree, b.tvFour)) {
            labels.add(button.getVisibility() == View.VISIBLE ? button.getText().toString() : "-");
        }
        // A fifth entry records the refresh area: "刷新" when llRefresh is visible, "-" otherwise.
        labels.add(b.llRefresh.getVisibility() == View.VISIBLE ? "刷新" : "-");
        return labels;
    }

    @Test
    public void listButtonsFollowTheStatus() {
        // With status "21", type 3 shows only the last two buttons, while type 2 also puts "一键交强"
        // in the second slot, so the type decides that slot.
        assertEquals(Arrays.asList("-", "-", "复制订单", "关闭订单", "-"), rowButtons("21", 3, null));
        assertEquals(Arrays.asList("-", "一键交强", "复制订单", "关闭订单", "-"), rowButtons("21", 2, null));
        // For "31" the default sample fills all four slots and shows refresh. Setting isEnquiry to
        // 0 drops "立即支付" and moves "补充资料" one slot to the right.
        assertEquals(Arrays.asList("补充资料", "复制订单", "立即支付", "关闭订单", "刷新"), rowButtons("31", 3, null));
        assertEquals(Arrays.asList("-", "补充资料", "复制订单", "关闭订单", "刷新"), rowButtons("31", 3, o -> o.addProperty("isEnquiry", 0)));
        // For "81", "下载保单" takes the fourth slot only once biPolicyNo is set. "91" leaves only
        // "复制订单", in the fourth slot.
        assertEquals(Arrays.asList("-", "-", "补充资料", "复制订单", "-"), rowButtons("81", 3, null));
        assertEquals(Arrays.asList("-", "补充资料", "复制订单", "下载保单", "-"), rowButtons("81", 3, o -> o.addProperty("biPolicyNo", "PB1")));
        assertEquals(Arrays.asList("-", "-", "-", "复制订单", "-"), rowButtons("91", 3, null));
    }

    /**
     * Activity that detail() opens the screen from. Each test using detail() sets it with
     * OrderFlows.loggedIn() before the first call.
     */
    private android.app.Activity caller;

    /**
     * Depends on caller having been set by the test; it opens the given order's detail screen from
     * that activity.
     */
    private OrderDetailActivity detail(JsonObject order) {
        return OrderFlows.openDetail(caller, order);
    }

    @Test
    public void detailButtonsFollowTheStatus() {
        caller = OrderFlows.loggedIn();
        // Status "21": the second button reads "提交核保", the first reads "验车二维码", and the
        // pre-underwriting button is visible.
        OrderDetailActivity toVerify = detail(OrderFlows.newOrder("21", null));
        assertEquals("提交核保", toVerify.viewBinding.btnOrderDetailTwo.getText().toString());
        assertEquals("验车二维码", toVerify.viewBinding.btnOrderDetailOne.getText().toString());
        assertEquals(View.VISIBLE, toVerify.viewBinding.btnOrderDetailPreUnderwriting.getVisibility());

        // Status "30" changes the second button to "补充资料" and sets image upload mode 2.
        OrderDetailActivity verifying = detail(OrderFlows.newOrder("30", null));
        assertEquals("补充资料", verifying.viewBinding.btnOrderDetailTwo.getText().toString());
        assertEquals(2, verifying.getImageUploadMode());

        // Status "91" and status "81" both hide the whole button bar. The closed order ends its
        // title with "（已关闭）"; the issued order with a biPolicyNo shows the policy-number row.
        OrderDetailActivity closed = detail(OrderFlows.newOrder("91", null));
        assertEquals(View.GONE, closed.viewBinding.llButton.getVisibility());
        assertTrue(closed.viewBinding.orderDetailTitle.getCenterTextView().getText().toString().endsWith("（已关闭）"));

        OrderDetailActivity done = detail(OrderFlows.newOrder("81", o -> o.addProperty("biPolicyNo", "PB81")));
        assertEquals(View.GONE, done.viewBinding.llButton.getVisibility());
        assertEquals(View.VISIBLE, done.viewBinding.llBaoDanHao.getVisibility());
    }

    /**
     * Opens the detail, clicks the second button and calls AppDriver.idle() before returning the
     * screen. This lets the caller look for the dialog or intent that the pay check produced.
     */
    private OrderDetailActivity tapPay(JsonObject order) {
        OrderDetailActivity detail = detail(order);
        detail.viewBinding.btnOrderDetailTwo.performClick();
        AppDriver.idle();
        return detail;
    }

    @Test
    public void payCheckBranches() {
        caller = OrderFlows.loggedIn();

        // e-signature first: the SMS is sent, the pay button waits 60 s, then the pay types open
        JsonObject dq = OrderFlows.newOrder("31", o -> o.addProperty("_payMode", Orders.PAY_NEED_DQ));
        // PAY_NEED_DQ on the order makes the pay tap show DialogPayPaic.
        OrderDetailActivity signing = tapPay(dq);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogPayPaic.class) != null, AppDriver.WAIT_MILLIS));
        DialogPayPaic sign = AppDriver.shownDialog(DialogPayPaic.class);
        // Entering a phone number and submitting shows the toast about waiting 60 seconds, and the
        // pay button is disabled from then on.
        sign.tbrPhoneEdit.setText("13900000009");
        sign.findViewById(com.example.insurance.R.id.btn_submit).performClick();
        assertTrue(AppDriver.waitUntil(() -> "请确认电子签名成功并等待60秒后申请支付".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        assertFalse(signing.viewBinding.btnOrderDetailTwo.isEnabled());
        // 61 000 ms is one second past the 60-second wait, so the button is expected to be enabled
        // again. pastClickGuard runs before the same button is clicked a second time.
        OrderFlows.pass(61_000);
        assertTrue(signing.viewBinding.btnOrderDetailTwo.isEnabled());
        OrderFlows.pastClickGuard();
        signing.viewBinding.btnOrderDetailTwo.performClick();
        // The second tap now starts SelectPayTypeActivity.
        Intent payTypes = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(payTypes);
        assertEquals(SelectPayTypeActivity.class.getName(), payTypes.getComponent().getClassName());

        // pay by SMS: the same dialog asks for the payer's phone; the order stays unpaid
        JsonObject sms = OrderFlows.newOrder("31", o -> o.addProperty("_payMode", Orders.PAY_MESSAGE));
        // PAY_MESSAGE shows a dialog containing "车险支付". After it is dismissed, the order kept by
        // the backend is still at status "31".
        tapPay(sms);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("车险支付"), AppDriver.WAIT_MILLIS));
        AppDriver.shownDialog().dismiss();
        assertEquals("31", Orders.str(OrderFlows.kept(sms), "status"));

        // the insurer's own pay page
        JsonObject redirect = OrderFlows.newOrder("31", o -> o.addProperty("_payMode", Orders.PAY_REDIRECT));
        // PAY_REDIRECT starts PreviewFileActivity. The URL in its PreviewBuilder extra ends in
        // pay/page/ followed by the order number.
        tapPay(redirect);
        Intent page = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(PreviewFileActivity.class.getName(), page.getComponent().getClassName());
        PreviewBuilder builder = page.getParcelableExtra(Contacts.intentPreviewBuilder);
        assertTrue(builder.getFileUrl().endsWith("pay/page/" + Orders.str(redirect, "order")));

        // no direct payment: the agent is offered a call
        tapPay(OrderFlows.newOrder("31", o -> o.addProperty("_payMode", Orders.PAY_OFFLINE)));
        // PAY_OFFLINE shows a dialog containing "立即联系".
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("立即联系"), AppDriver.WAIT_MILLIS));
        AppDriver.shownDialog().dismiss();

        // paid meanwhile: the new status is shown instead of paying
        JsonObject paid = OrderFlows.newOrder("31", null);
        // The screen is opened before markPaid, so it still holds the old status when the button
        // is clicked. The check at click time must then report the paid state instead of starting
        // payment.
        OrderDetailActivity stale = detail(paid);
        Orders.of(SharedBackend.get().state).markPaid(Orders.str(paid, "order"));
        stale.viewBinding.btnOrderDetailTwo.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("订单已支付，等待生成保单"), AppDriver.WAIT_MILLIS));
        assertNotNull(AppDriver.shownDialog());
    }

    @Test
    public void identityCodeIsAskedBeforeThePayCheck() {
        caller = OrderFlows.loggedIn();
        // A passport (not an ID card) keeps the collection in the code dialog.
        JsonObject order = OrderFlows.newOrder("31", o -> {
            // isIdentityCollect 1 makes DialogPaySafeCheck appear on the pay tap. identifyType "5"
            // is set on the user object that Orders.user(o, "3") returns.
            o.addProperty("isIdentityCollect", 1);
            Orders.user(o, "3").addProperty("identifyType", "5");
        });
        tapPay(order);
        DialogPaySafeCheck check = AppDriver.shownDialog(DialogPaySafeCheck.class);
        assertNotNull(check);
        // After the code is requested, the backend keeps it on the order as _smsCode, which the
        // test reads back and types in.
        check.binding.tvGetCheckCode.performClick();
        assertTrue(AppDriver.waitUntil(() -> "验证码发送成功".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        check.binding.edCheckCode.setText(Orders.str(OrderFlows.kept(order), "_smsCode"));
        check.binding.btnSubmit.performClick();
        // A correct code leads on to SelectPayTypeActivity, and the kept order's isIdentityCollect
        // is then 0.
        Intent pay = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(SelectPayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, OrderFlows.kept(order).get("isIdentityCollect").getAsInt());
    }

    @Test
    public void discountDialogConfirmedUntouchedMarksNothing() {
        // Opened without setting caller. Clicking moveView shows DialogYh.
        OrderDetailActivity detail = OrderFlows.openDetail(OrderFlows.newOrder("31", null));
        detail.viewBinding.moveView.performClick();
        AppDriver.idle();
        DialogYh discount = AppDriver.shownDialog(DialogYh.class);
        // Pressing "确定" without changes closes the dialog, keeps tvPremiumYh hidden and leaves
        // tvPremium without strike-through: masking its paint flags with STRIKE_THRU_TEXT_FLAG
        // gives 0.
        assertTrue(AppDriver.clickText(discount.getWindow().getDecorView(), "确定"));
        assertFalse(discount.isShowing());
        assertEquals(View.GONE, detail.viewBinding.tvPremiumYh.getVisibility());
        assertEquals(0, detail.viewBinding.tvPremium.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void shareTextListsEachPartOfTheTotal() {
        // Only noninsPremium (300.0) and premium (4470.5) are set here; the other parts come from
        // the sample order.
        JsonObject order = OrderFlows.newOrder("31", o -> {
            o.addProperty("noninsPremium", 300.0);
            o.addProperty("premium", 4470.5);
        });
        OrderDetailActivity detail = OrderFlows.openDetail(order);
        // The title's right image opens DialogShareOrder. Its ll_SMS item starts an ACTION_SENDTO
        // intent whose sms_body holds the share text.
        detail.viewBinding.orderDetailTitle.getRightImageView().performClick();
        AppDriver.idle();
        AppDriver.shownDialog(DialogShareOrder.class).findViewById(com.example.insurance.R.id.ll_SMS).performClick();
        Intent sms = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String text = sms.getStringExtra("sms_body");
        // Each part is printed with two decimals and "元". 950.00 + 2860.50 + 360.00 + 300.00 =
        // 4470.50, which equals premium, so the total line matches the sum of the listed parts.
        assertTrue(text, text.contains("交强险：950.00元\n商业险：2860.50元\n车船税：360.00元\n非车险：300.00元\n总保费：4470.50元"));
    }
}
