/*
 * Drives the value-added service shop screens under Robolectric against the backend's shop,
 * service and ticket data, reached through ServiceShops. setUp creates a fresh agent account for
 * each test, logs it in on the backend and stores the user, token and login flag in SpUtils as the
 * login screen would, so every test starts without a shop. Helpers build the shop detail the
 * screens read from their intent, set up an approved shop, or grant a ticket directly on the
 * backend. Tests then launch screens with AppDriver, click, wait for the next activity, dialog or
 * toast, and check both the UI and the records the backend keeps.
 */
package com.gartevio.service.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.insurance.R;
import com.gartevio.service.net.ServiceRetrofit;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.dialog.DialogShareService;
import com.gartevio.shengdachexian1.dialog.PopupWindowServiceOrder;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.Account;
import backend.BackendStandIn;
import backend.Endpoint;
import backend.ServiceShops;
import backend.SharedBackend;

/** The value-added service shop against the stand-in's shops, services and tickets. */
@RunWith(RobolectricTestRunner.class)
public class ServiceShopTest {

    private BackendStandIn backend;
    private ServiceShops shops;
    /**
     * The agent's login number, new for each test, so shop data does not carry over between tests.
     */
    private String user;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        shops = ServiceShops.of(backend.state);
        AppDriver.startTestProcess();
        // A logged-in agent of its own (the shop is per agent), as the login screen leaves it.
        user = String.format("137%08d", System.nanoTime() % 100_000_000L);
        Account account = backend.state.addAccount(new Account(user, "Tiger#7285q", "丙", "440300"));
        // Logs the account in on the backend, which returns the token the app would store.
        String token = backend.state.login(account);
        SpUtils.getInstance().encode(SpUtils.SpKey.keyUser, user);
        SpUtils.getInstance().encode(SpUtils.SpKey.keyToken, token);
        SpUtils.getInstance().encode(SpUtils.SpKey.keyLoginIdentifier, account.loginIdentifier);
        SpUtils.getInstance().setLogin(true);
    }

    /** The shop detail the home tab hands over after autoService/shop.detail. */
    private ShopDetailResponse detail(int status) {
        ShopDetailResponse detail = new ShopDetailResponse();
        detail.setShopName("平安汽修");
        detail.setAddress("深南大道1号");
        // The phone is the user's own number, matching what the store form pre-fills.
        detail.setTel(user);
        detail.setStatus(status);
        return detail;
    }

    private void approvedShop() {
        // Creates the shop on the backend, then review with 1 marks it approved.
        shops.createShop(user, "平安汽修", "深南大道1号", user);
        shops.review(user, 1);
    }

    private static Intent with(Class<?> screen, ShopDetailResponse detail) {
        // A null detail puts a null extra, which the add screen treats as no shop.
        return new Intent(AppDriver.app(), screen).putExtra(Contacts.intentShopDetail, detail);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper before the test checks the result.
        AppDriver.idle();
    }

    /** A tap elsewhere in between, so the guard against double taps lets the next one through. */
    private static void tapElsewhere() {
        ButtonUtils.isFastDoubleClick(0);
    }

    private static String opened(Intent intent) {
        // null when nothing was started, so the following assertEquals fails on a comparison
        // rather than a null pointer.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Clicks the list row that shows text (its clickable ancestor); false when there is none. */
    private static boolean clickItem(View root, String text) {
        // Searches depth first. At the first TextView whose text equals text exactly, it walks up
        // the parents to the nearest view with a click listener.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    AppDriver.idle();
                    return true;
                }
            }
        }
        // A matching text with no clickable ancestor falls through, and the search moves on to the
        // remaining siblings.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickItem(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String row(ListView list, int position) {
        // The row is built fresh from the adapter, so it reflects the adapter's data, not what is
        // on screen. Its texts are joined with newlines.
        View view = list.getAdapter().getView(position, null, list);
        return String.join("\n", AppDriver.texts(view));
    }

    /** What the home tab asks before it opens the start screen (autoService/shop.detail). */
    private ShopDetailResponse shopDetail() {
        JsonObject body = new JsonObject();
        body.addProperty("token", SpUtils.getInstance().getToken());
        // blockingGet makes this a synchronous call on the test thread.
        return ServiceRetrofit.getInstance().getServiceApi().serviceStore(body).blockingGet();
    }

    @Test
    public void withoutShopTheStartScreenOpensTheStoreForm_andSubmittingOpensTheShopUnderReview() {
        // A new account has no shop yet.
        assertEquals("SHOP_NOT_EXIST", shopDetail().getCode());
        Activity start = AppDriver.launch(new Intent(AppDriver.app(), ServiceStartActivity.class));
        // Without a shop, the start screen shows a dialog whose button leads to the store form.
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "前往开通"));
        Intent form = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(OpenStoreActivity.class.getName(), opened(form));

        Activity store = AppDriver.launch(form);
        ((EditText) store.findViewById(R.id.ed_storeName)).setText("平安汽修");
        ((EditText) store.findViewById(R.id.ed_storeAddress)).setText("深南大道1号");
        // The contact number comes pre-filled with the user's phone.
        assertEquals(user, ((EditText) store.findViewById(R.id.ed_storeNumber)).getText().toString());
        click(store, R.id.btn_submit);
        // The first submit is refused until the disclaimer box is ticked.
        assertEquals("请阅读并同意安途保险增值服务开店免责声明", AppDriver.latestToast());
        // Needed before the next click, which would otherwise follow this submit too quickly for
        // the double-tap guard.
        tapElsewhere();
        click(store, R.id.tv_check);
        click(store, R.id.btn_submit);

        // Submitting goes back to the start screen with the new shop's detail in the intent.
        Intent back = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(ServiceStartActivity.class.getName(), opened(back));
        ShopDetailResponse shop = back.getParcelableExtra(Contacts.intentShopDetail);
        assertEquals("平安汽修", shop.getShopName());
        JsonObject kept = shops.shop(user);
        assertEquals("深南大道1号", kept.get("address").getAsString());
        // The backend keeps the new shop at status 0, under review, and shop.detail agrees.
        assertEquals(0, kept.get("status").getAsInt());
        assertEquals(0, shopDetail().getStatus());
        assertTrue(store.isFinishing());
        // Closes the start screen opened at the top of this test.
        start.finish();
    }

    @Test
    public void storeStatusBranches() {
        // The shop screen shows each review state; the contact line only when not approved.
        String[] texts = {"已停用", "审核中", "审核通过", "审核不通过"};
        // status runs from -1 to 2, so texts[status + 1] indexes 0 to 3; status 1 reads texts[2].
        for (int status = -1; status <= 2; status++) {
            Activity store = AppDriver.launch(with(OpenStoreActivity.class, detail(status)));
            assertEquals(texts[status + 1], ((TextView) store.findViewById(R.id.tv_storeStatus)).getText().toString());
            assertEquals(status == 1 ? View.GONE : View.VISIBLE, store.findViewById(R.id.tv_contact).getVisibility());
            // With a detail given, the form is read-only: no submit button and the name field
            // disabled.
            assertEquals(View.GONE, store.findViewById(R.id.btn_submit).getVisibility());
            assertFalse(store.findViewById(R.id.ed_storeName).isEnabled());
        }

        // Adding a service: no shop or a refused one offers the store form, under review or
        // stopped the salesperson; nothing is sent.
        Object[][] blocked = {{null, "新增服务前，请先开通门店哦！", "前往开通"}, {2, "新增服务前，请先开通门店哦！", "前往开通"},
                {0, "门店审核中，暂时无法新增服务，请联系业务员尽快审核", "联系业务员"},
                {-1, "门店已停用，暂时无法新增服务，请联系业务员尽快恢复", "联系业务员"}};
        for (Object[] b : blocked) {
            // Each row holds the shop status (null for no shop), the expected message and the
            // expected button text.
            Activity add = AppDriver.launch(with(AddAndModifyServiceActivity.class, b[0] == null ? null : detail((Integer) b[0])));
            ((TextView) add.findViewById(R.id.tv_serviceType)).setText("洗车");
            ((TextView) add.findViewById(R.id.tv_serviceValidity)).setText("1年");
            click(add, R.id.btn_confirm);
            String dialog = AppDriver.dialogText();
            assertTrue(dialog, dialog.contains((String) b[1]) && dialog.contains((String) b[2]));
            AppDriver.shownDialog().dismiss();
            // Each blocked case keeps the screen open and sends nothing to the backend.
            assertFalse(add.isFinishing());
        }
        assertTrue(shops.services(user).isEmpty());

        // The server keeps its own review: a shop not yet approved cannot add a service.
        shops.createShop(user, "平安汽修", "深南大道1号", user);
        // The backend shop is still under review while the intent claims approved, so the server's
        // own check decides.
        Activity add = AppDriver.launch(with(AddAndModifyServiceActivity.class, detail(1)));
        ((TextView) add.findViewById(R.id.tv_serviceType)).setText("洗车");
        // Both text and tag are set by hand here, because no picker fills them.
        add.findViewById(R.id.tv_serviceType).setTag("CAR_WASH");
        ((TextView) add.findViewById(R.id.tv_serviceValidity)).setText("1年");
        click(add, R.id.btn_confirm);
        assertTrue(AppDriver.waitUntil(() -> "门店未审核通过或已停用".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        assertTrue(shops.services(user).isEmpty());
    }

    @Test
    public void serviceCreatedIsListedAndGrantedToAPlate() {
        approvedShop();
        Activity list = AppDriver.launch(with(ServiceListActivity.class, detail(1)));
        // An approved shop with no services shows the empty view once the list has loaded.
        assertTrue(AppDriver.waitUntil(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS));
        click(list, R.id.iv_next);
        Intent addIntent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(AddAndModifyServiceActivity.class.getName(), opened(addIntent));

        Activity add = AppDriver.launch(addIntent);
        click(add, R.id.tv_serviceType);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogSeat.class) != null, AppDriver.WAIT_MILLIS));
        ListView kinds = AppDriver.shownDialog(DialogSeat.class).findViewById(R.id.lvSeat);
        // Item 0 of the kind dialog is the car-wash kind, whose code CAR_WASH is checked on the
        // backend below.
        kinds.performItemClick(null, 0, 0);
        assertEquals("洗车", ((TextView) add.findViewById(R.id.tv_serviceType)).getText().toString());
        click(add, R.id.tv_serviceValidity);
        // The validity rows are found by their text; the one-year row is stored as 1YEAR.
        assertTrue(clickItem(AppDriver.shownDialog().getWindow().getDecorView(), "1年"));
        ((EditText) add.findViewById(R.id.et_desc)).setText("每次一辆车");
        click(add, R.id.btn_confirm);
        // A successful add finishes the screen.
        assertTrue(AppDriver.waitUntil(add::isFinishing, AppDriver.WAIT_MILLIS));
        List<JsonObject> services = shops.services(user);
        assertEquals(1, services.size());
        assertEquals("CAR_WASH", services.get(0).get("serviceCode").getAsString());
        assertEquals("1YEAR", services.get(0).get("effectPeriod").getAsString());

        Activity listed = AppDriver.launch(with(ServiceListActivity.class, detail(1)));
        ListView rows = listed.findViewById(R.id.lv_show);
        // Waits until the reopened list has loaded the one service.
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 1, AppDriver.WAIT_MILLIS));
        assertTrue(row(rows, 0), row(rows, 0).contains("洗车") && row(rows, 0).contains("服务有效期限：1年"));
        click(listed, R.id.btn_provide);
        // Providing with no service selected is refused with a toast.
        assertEquals("请选择服务", AppDriver.latestToast());
        // Clicking the row's status icon selects the service.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_status).performClick();
        click(listed, R.id.btn_provide);
        Intent provideIntent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(ServiceProviderActivity.class.getName(), opened(provideIntent));

        Activity provide = AppDriver.launch(provideIntent);
        ((EditText) provide.findViewById(R.id.ed_license)).setText("粤B12345");
        ((EditText) provide.findViewById(R.id.ed_phoneNum)).setText("123");
        click(provide, R.id.btn_provider);
        // A three-digit phone is refused.
        assertEquals("请输入正确的客户手机号码", AppDriver.latestToast());
        ((EditText) provide.findViewById(R.id.ed_phoneNum)).setText("13912345678");
        click(provide, R.id.btn_provider);
        // An 11-digit phone grants a ticket and opens the share dialog; the backend counts one
        // grant.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogShareService.class) != null, AppDriver.WAIT_MILLIS));
        assertEquals(1, shops.services(user).get(0).get("grantAmount").getAsInt());
    }

    /** Grants one ticket of a new service to a customer with a phone; returns its number. */
    private String grantedTicket(String code) {
        // Added directly on the backend with a one-month period and an empty description.
        JsonObject service = shops.addService(user, code, "1MONTH", "");
        // Grants one ticket for the plate and phone, and returns the first ticket number issued.
        return shops.grant(shops.newGrantId(), service, 1, "粤B12345", "13912345678").get(0);
    }

    @Test
    public void ticketIsVerifiedWithTheCustomersSmsCode_andListedInTheOrders() {
        approvedShop();
        String ticketNo = grantedTicket("CAR_WASH");
        Activity start = AppDriver.launch(with(ServiceStartActivity.class, detail(1)));
        // With an approved shop, the start screen shows no dialog.
        assertNull(AppDriver.shownDialog());
        click(start, R.id.fl_serviceWrite);
        Activity write = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        ((EditText) write.findViewById(R.id.et_input)).setText(ticketNo);
        click(write, R.id.tv_ok);
        Intent detailIntent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(VerificationDetailActivity.class.getName(), opened(detailIntent));

        VerificationDetailActivity detail = AppDriver.launch(detailIntent);
        assertEquals("未使用", ((TextView) detail.findViewById(R.id.tv_serviceStatus)).getText().toString());
        click(detail, R.id.btn_verification);
        // Verifying without a code is refused.
        assertEquals("请输入验证码", AppDriver.latestToast());
        click(detail, R.id.tv_getCode);
        // getCode has the backend issue the SMS code, which the test reads from the activity's
        // verificationCode field.
        assertTrue(AppDriver.waitUntil(() -> detail.verificationCode != null, AppDriver.WAIT_MILLIS));
        ((EditText) detail.findViewById(R.id.et_code)).setText(detail.verificationCode);
        click(detail, R.id.btn_verification);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("权益核销成功"), AppDriver.WAIT_MILLIS));
        // Status 1 marks the ticket as used on the backend.
        assertEquals(1, shops.ticket(user, ticketNo).get("status").getAsInt());
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "确定"));
        Intent orders = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(ServiceOrderActivity.class.getName(), opened(orders));
        // Confirming opens the order list and closes the code-entry screen.
        assertTrue(write.isFinishing());

        Activity orderList = AppDriver.launch(orders);
        ListView rows = orderList.findViewById(R.id.lv_order);
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 1, AppDriver.WAIT_MILLIS));
        assertTrue(row(rows, 0).contains("订单券码：" + ticketNo));

        // A used ticket cannot be used again.
        Activity again = AppDriver.launch(new Intent(AppDriver.app(), VerificationServiceActivity.class));
        ((EditText) again.findViewById(R.id.et_input)).setText(ticketNo);
        click(again, R.id.tv_ok);
        VerificationDetailActivity used = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        assertEquals("已使用", ((TextView) used.findViewById(R.id.tv_serviceStatus)).getText().toString());
        // A used ticket's detail hides the verify button.
        assertEquals(View.GONE, used.findViewById(R.id.btn_verification).getVisibility());
    }

    @Test
    public void scannedCodeOpensItsTicket_unknownCodeIsRefused() {
        approvedShop();
        String ticketNo = grantedTicket("CAR_WAX");
        // EXTRA_DECODED_CODE hands the scanner a code as if it had been scanned.
        Intent scan = new Intent(AppDriver.app(), VerificationCaptureActivity.class)
                .putExtra(CaptureActivity.EXTRA_DECODED_CODE, ticketNo);
        Activity capture = AppDriver.launch(scan);
        Intent detail = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(VerificationDetailActivity.class.getName(), opened(detail));
        // A known ticket opens its detail and closes the scanner.
        assertTrue(capture.isFinishing());

        Activity unknown = AppDriver.launch(new Intent(AppDriver.app(), VerificationCaptureActivity.class)
                .putExtra(CaptureActivity.EXTRA_DECODED_CODE, "000000000000"));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("券码不存在或不属于本门店"), AppDriver.WAIT_MILLIS));
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void afterAFailedLookupTheScannerReadsTheNextCode() {
        approvedShop();
        String ticketNo = grantedTicket("CAR_WAX");
        // the server's answer to the first lookup is one the app cannot read
        Endpoint detail = backend.api("autoService/ticket.detail");
        backend.api("autoService/ticket.detail", call -> new JsonObject());
        VerificationCaptureActivity capture;
        try {
            capture = AppDriver.launch(new Intent(AppDriver.app(), VerificationCaptureActivity.class)
                    .putExtra(CaptureActivity.EXTRA_DECODED_CODE, ticketNo));
            assertTrue(AppDriver.waitUntil(() -> "code为空".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        } finally {
            // Restored in finally, even if the wait fails, because every test in the JVM shares
            // this backend.
            backend.api("autoService/ticket.detail", detail);
        }
        // Advances the main looper by one second, running any work delayed up to then, before the
        // next code is scanned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onScanned feeds the code in the same way the camera scan would.
        capture.getCameraScan().onScanned(ticketNo);
        assertEquals(VerificationDetailActivity.class.getName(), opened(AppDriver.nextStarted(AppDriver.WAIT_MILLIS)));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void ordersFilterByServiceCode() {
        approvedShop();
        for (String code : new String[]{"CAR_WASH", "MAINTENANCE"}) {
            // Two tickets of different kinds, both verified on the backend, so the order list has
            // two rows.
            shops.verify(shops.ticket(user, grantedTicket(code)));
        }
        ServiceOrderActivity orders = AppDriver.launch(new Intent(AppDriver.app(), ServiceOrderActivity.class));
        ListView rows = orders.findViewById(R.id.lv_order);
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 2, AppDriver.WAIT_MILLIS));

        click(orders, R.id.iv_next);
        // The filter is found as the app's latest popup window.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).getLatestPopupWindow() instanceof PopupWindowServiceOrder, AppDriver.WAIT_MILLIS));
        PopupWindowServiceOrder popup = (PopupWindowServiceOrder) shadowOf(AppDriver.app()).getLatestPopupWindow();
        // The wheel: "全部", then the service kinds in the server's order; the third is 保养.
        popup.wheelView.setCurrentItem(3);
        // The user's moment of choosing: the list's earlier refresh has closed its header by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        popup.confirmButton.performClick();
        // Confirming filters the list down to the single maintenance order.
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getCount() == 1, AppDriver.WAIT_MILLIS));
        assertTrue(row(rows, 0).contains("保养"));
    }
}
