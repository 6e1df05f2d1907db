/*
 * Exercises the order's customer-info screens against the shared backend: the normal and special
 * forms, their supply variants, the receipt and transfer screens, the special clauses and the
 * address pickers. Each test creates a fresh order for the demo agent with order(), then opens a
 * screen either directly with the order's detail as an extra or from the order detail screen. It
 * edits fields, taps the submit button, and reads the order back through kept() and party() to
 * check saved parties, status or receipt. pass() comes between two taps of the same button.
 * choose, pickArea, rowWithText and hasText drive dialogs and lists by the text they show, and
 * CustomerInfoSpecialTest reuses order, kept, choose, assertStatus and pass.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.AddSpecialActivity;
import com.gartevio.shengdachexian1.activity.AddressSearchActivity;
import com.gartevio.shengdachexian1.activity.ResolveAddressActivity;
import com.gartevio.shengdachexian1.activity.SpecialDetailActivity;
import com.gartevio.shengdachexian1.base.bean.ProvinceCityCountryBean;
import com.gartevio.shengdachexian1.dialog.DialogResolveAddress;
import com.gartevio.shengdachexian1.activity.TransferInsurancePolicyActivity;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoNormalActivity;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoSpecialActivity;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoSupplyNormalActivity;
import com.gartevio.shengdachexian1.activity.order.CustomerInfoSupplySpecialActivity;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.activity.order.OrderReceiptActivity;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.DialogSelect;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.Account;
import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** The customer-info screens fill from the order, send the edited parties and are underwritten by the backend. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest {

    /**
     * An 18-digit ID number given to every party that order() creates, so the forms start with an
     * ID that their length check accepts.
     */
    static final String ID = "110101199001011237";

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    /**
     * Counter added to the time in order(), so two orders made in the same microsecond still get
     * different plates.
     */
    private static int plates;

    /** A new order of the demo agent at a PICC account, its parties with a valid ID card. */
    static JsonObject order(String status, String city) {
        // The plate is "苏A" plus five zero-padded digits: (nanoTime / 1000 + the incremented
        // counter) % 100000; for example, 123456789 microseconds with the counter at 1 gives
        // 123456790 % 100000 = 56790, so "苏A56790".
        String plate = String.format("苏A%05d", (System.nanoTime() / 1000 + ++plates) % 100000);
        JsonObject o = Orders.sample(plate, "赵六", "13900000009", status, city);
        o.addProperty("companyCode", "PICC");
        o.addProperty("company", "中国人保");
        o.addProperty("insAccount", "PICC-BJ-001");
        // Every party in the sample's users array gets ID, whatever its role.
        for (JsonElement u : o.getAsJsonArray("users")) {
            u.getAsJsonObject().addProperty("identifyNumber", ID);
        }
        // The object that add() returns carries the "order" id, which kept() uses to look the
        // order up again.
        return Orders.of(SharedBackend.get().state).add(State.DEMO_USER, o);
    }

    /** The order as the backend keeps it now. */
    static JsonObject kept(JsonObject order) {
        // Reading the order by id on each call means the assertions see what the app's requests
        // changed on the backend, not the object a test holds.
        return Orders.of(SharedBackend.get().state).get(Orders.str(order, "order"));
    }

    /** Lets the next tap of the same button through its double-click guard (it keys on the last button). */
    static void pass() {
        // Records a tap under button key 0, so the last button noted is no longer the real one and
        // its next tap is not taken as a double click; idle() then runs the work that the taps
        // posted.
        ButtonUtils.isFastDoubleClick(0);
        AppDriver.idle();
    }

    /** Logs in and opens the screen with the order as its callers do (the detailResponse extra). */
    static <T extends Activity> T open(Class<T> screen, JsonObject order, String source) {
        // Logging in comes first, so the screen's requests carry the demo user's session.
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
        // The kept order is turned into detail JSON by Orders.detail and parsed with Gson into the
        // response object that the calling screens pass.
        OrderDetailsResponse detail = new Gson().fromJson(Orders.detail(kept(order)).toString(), OrderDetailsResponse.class);
        Intent intent = new Intent(AppDriver.app(), screen).putExtra(Contacts.detailResponse, detail);
        // The source extra is set only when a source is given; the supply test passes
        // "orderDetail".
        if (source != null) {
            intent.putExtra(Contacts.intentSource, source);
        }
        return AppDriver.launch(intent);
    }

    /**
     * In these tests role "1" holds the owner's fields and role "2" the policyholder's, read from
     * the order as the backend keeps it.
     */
    static String party(JsonObject order, String role, String field) {
        return Orders.str(Orders.user(kept(order), role), field);
    }

    /** Taps the field and picks the item in the select dialog it opens. */
    static void choose(View field, String item) {
        field.performClick();
        AppDriver.idle();
        DialogSelect select = AppDriver.shownDialog(DialogSelect.class);
        ListView rows = select.findViewById(com.example.insurance.R.id.lv_select);
        // The item has to be one of the dialog's items; its index in the items array is used as
        // both the position and the id of the row click.
        int position = java.util.Arrays.asList(select.items).indexOf(item);
        rows.performItemClick(null, position, position);
        AppDriver.idle();
    }

    /** Waits until the backend keeps the order in that status. */
    static void assertStatus(JsonObject order, String status) {
        // The failure message joins the kept status, the backend's resDesc, the last toast and the
        // shown dialog's text, so a refused underwriting shows why.
        assertTrue(Orders.str(kept(order), "status") + " " + Orders.str(kept(order), "resDesc") + " / " + AppDriver.latestToast()
                        + " / " + AppDriver.dialogText(),
                AppDriver.waitUntil(() -> status.equals(Orders.str(kept(order), "status")), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void normalFormChecksTheApplicantAndQuotesWithIt() {
        // An order in status 21 in city 320100 opens the normal form here; the Beijing code 110100
        // is used for the special screens.
        JsonObject order = order("21", "320100");
        CustomerInfoNormalActivity screen = open(CustomerInfoNormalActivity.class, order, null);
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.edDriverName.getText().length() > 0, AppDriver.WAIT_MILLIS));
        // The document type label is filled from the order's party as "身份证".
        assertEquals("身份证", screen.viewBinding.tvDriverIdType.getText().toString());

        // The owner's address through the address screen and the area picker.
        screen.viewBinding.tvAddress.performClick();
        // Tapping the address field starts the address screen; the same intent is passed back with
        // the result below, so the form can match the reply.
        Intent pick = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(ResolveAddressActivity.class.getName(), pick.getComponent().getClassName());
        ResolveAddressActivity resolve = AppDriver.launch(pick);
        resolve.viewBinding.tvJc.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogResolveAddress.class) != null, AppDriver.WAIT_MILLIS));
        DialogResolveAddress areas = AppDriver.shownDialog(DialogResolveAddress.class);
        // Areas are picked level by level, province, city, then district, each click refilling the
        // dialog's list for the next level.
        for (String area : new String[]{"江苏省", "南京市", "玄武区"}) {
            pickArea(areas, area);
        }
        assertEquals("江苏省 南京市 玄武区", resolve.viewBinding.tvJc.getText().toString().trim());
        resolve.viewBinding.edAddress.setText("中山路1号");
        resolve.viewBinding.btnConfirm.performClick();
        // The address screen's result intent is handed back to the form as the reply to the pick
        // intent.
        Intent result = Shadows.shadowOf(resolve).getResultIntent();
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, result);
        AppDriver.idle();
        // The form joins the area and the street without spaces: "江苏省 南京市 玄武区" plus "中山路1号" gives
        // "江苏省南京市玄武区中山路1号".
        assertEquals("江苏省南京市玄武区中山路1号", screen.viewBinding.edAddress.getText().toString());

        // Choosing "不同" gives the policyholder their own fields instead of copying the owner.
        choose(screen.viewBinding.tvTouSameWithDriver, "不同");
        assertEquals(View.VISIBLE, screen.viewBinding.llInfoToubaoren.getVisibility());
        screen.viewBinding.edToubaorenName.setText("钱七");
        // Seventeen digits is refused on submit by the length check, which accepts only 15 or 18
        // digits.
        screen.viewBinding.edToubaorenCardId.setText("11010519800808003");
        screen.viewBinding.btnNormal.performClick();
        assertEquals("投保人身份证位数为15或18位，请核对后再输！", AppDriver.latestToast());

        // With 18 digits the same button is tapped again, so pass() has to run first.
        screen.viewBinding.edToubaorenCardId.setText("110105198008080033");
        pass();
        screen.viewBinding.btnNormal.performClick();
        // The backend saving the new policyholder name signals that the submit finished.
        assertTrue(AppDriver.waitUntil(() -> "钱七".equals(party(order, "2", "insuredName")), AppDriver.WAIT_MILLIS));
        assertEquals("110105198008080033", party(order, "2", "identifyNumber"));
        // The owner keeps the original ID and gains the picked address, so only the policyholder's
        // fields changed.
        assertEquals(ID, party(order, "1", "identifyNumber"));
        assertEquals("江苏省南京市玄武区中山路1号", party(order, "1", "insuredAddress"));
    }

    @Test
    public void normalScreenFromOrderDetailQuotesThePolicyholderAsTheOwnerWhileItsFormIsHidden() {
        // A Nanjing agent's quoted order, its policyholder the owner: the detail's 修改关系人 opens the normal screen.
        Account agent = SharedBackend.get().state.addAccount(new Account("136" + (System.nanoTime() % 100_000_000L), "Tiger#7285q", "孙七", "320100"));
        JsonObject order = order("21", "320100");
        // Setting "_user" moves the order to the new agent, so it appears in that agent's order
        // detail.
        kept(order).addProperty("_user", agent.user);
        AppDriver.logIn(agent.user, "Tiger#7285q");
        // The detail is opened from a plain launched Activity as its starting screen.
        OrderDetailActivity detail = OrderFlows.openDetail(AppDriver.launch(new Intent(AppDriver.app(), Activity.class)), order);
        // The "修改关系人" entry appears only once the detail has loaded, so the test waits for it
        // before the tap.
        assertTrue(AppDriver.waitUntil(() -> detail.viewBinding.tvGxrModify.getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS));
        pass();
        detail.viewBinding.tvGxrModify.performClick();
        // The intent the entry started is launched at once; it has to be the normal customer-info
        // screen for the cast to hold.
        CustomerInfoNormalActivity screen = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.edDriverName.getText().length() > 0, AppDriver.WAIT_MILLIS));

        // 同车主 hides the policyholder's own form; 不同 shows it.
        assertEquals("同车主", screen.viewBinding.tvTouSameWithDriver.getText().toString());
        assertFalse(screen.viewBinding.edToubaorenCardId.isShown());
        choose(screen.viewBinding.tvTouSameWithDriver, "不同");
        assertTrue(screen.viewBinding.edToubaorenCardId.isShown());
        choose(screen.viewBinding.tvTouSameWithDriver, "同车主");
        // Switching back to "同车主" hides the fields again.
        assertFalse(screen.viewBinding.edToubaorenCardId.isShown());

        // The owner's new ID goes to the policyholder too.
        screen.viewBinding.edCardId.setText("110105198008080033");
        pass();
        screen.viewBinding.btnNormal.performClick();
        // The backend keeping the new owner ID signals that the submit finished; the
        // policyholder's ID is then checked as well.
        assertTrue(AppDriver.waitUntil(() -> "110105198008080033".equals(party(order, "1", "identifyNumber")), AppDriver.WAIT_MILLIS));
        assertEquals("110105198008080033", party(order, "2", "identifyNumber"));
    }

    @Test
    public void addressSearchListsThePlacesOfTheKeywordsCityAndTheChosenOneFillsTheForm() {
        JsonObject order = order("21", "320100");
        CustomerInfoNormalActivity screen = open(CustomerInfoNormalActivity.class, order, null);
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.edDriverName.getText().length() > 0, AppDriver.WAIT_MILLIS));
        screen.viewBinding.tvAddress.performClick();
        Intent pick = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        ResolveAddressActivity resolve = AppDriver.launch(pick);
        // A keyword that begins with a city name: the search uses the city to find places and the
        // form keeps only the rest.
        resolve.viewBinding.edAddress.setText("南京市中山路1号");
        pass();
        resolve.viewBinding.tvSearch.performClick();
        // The search button starts the search screen, whose result later returns to the address
        // screen.
        Intent find = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(AddressSearchActivity.class.getName(), find.getComponent().getClassName());

        // the map service (the stand-in on this machine) lists the counties of the keyword's city
        AddressSearchActivity search = AppDriver.launch(find);
        RecyclerView places = search.viewBinding.ryShow;
        assertTrue(AppDriver.waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 3, AppDriver.WAIT_MILLIS));
        // Measuring and laying out the RecyclerView creates its row views, so rowWithText can find
        // them; the 20000 px height lets all rows be laid out.
        places.measure(0, 0);
        places.layout(0, 0, 1080, 20000);
        // The row with the district's full area text is clicked through AppDriver.guardedClick.
        AppDriver.guardedClick(rowWithText(places, "江苏省  南京市  秦淮区"), 0);
        // Picking a place finishes the search screen with a result.
        assertTrue(search.isFinishing());
        // The search result is handed back to the address screen as the reply to the find intent.
        Shadows.shadowOf(resolve).receiveResult(find, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        AppDriver.idle();
        assertEquals("江苏省 南京市 秦淮区", resolve.viewBinding.tvJc.getText().toString().trim());
        // The city part is stripped from the keyword: "南京市中山路1号" keeps only "中山路1号".
        assertEquals("中山路1号", resolve.viewBinding.edAddress.getText().toString());

        pass();
        resolve.viewBinding.btnConfirm.performClick();
        Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(resolve).getResultIntent());
        AppDriver.idle();
        // Confirming passes the joined address back to the form, as in the first address test.
        assertEquals("江苏省南京市秦淮区中山路1号", screen.viewBinding.edAddress.getText().toString());
    }

    @Test
    public void addressTypedInTheSearchIsKeptWhenConfirmedWithoutASearch() {
        // The address screen is opened on its own, with no order extra.
        ResolveAddressActivity resolve = AppDriver.launch(new Intent(AppDriver.app(), ResolveAddressActivity.class));
        pass();
        resolve.viewBinding.tvSearch.performClick();
        Intent find = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        AddressSearchActivity search = AppDriver.launch(find);
        search.viewBinding.edAddress.setText("中山路1号");
        pass();
        // Confirming without a search still finishes the search screen with the typed text as its
        // result.
        search.viewBinding.btnConfirm.performClick();
        assertTrue(search.isFinishing());
        Shadows.shadowOf(resolve).receiveResult(find, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        AppDriver.idle();
        // The typed street reaches the address screen's field unchanged.
        assertEquals("中山路1号", resolve.viewBinding.edAddress.getText().toString());
    }

    /**
     * Clicks the row whose ProvinceCityCountryBean name equals name exactly and idles so the next
     * level loads; throws an AssertionError when no row matches.
     */
    static void pickArea(DialogResolveAddress dialog, String name) {
        ListView list = dialog.findViewById(com.example.insurance.R.id.lvShow);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((ProvinceCityCountryBean) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }

    @Test
    public void specialFormQuotesWithTheApplicantsNewAddress() {
        // The Beijing city code makes the special form the screen under test.
        JsonObject order = order("21", "110100");
        CustomerInfoSpecialActivity screen = open(CustomerInfoSpecialActivity.class, order, null);
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.edToubaorenName.getText().length() > 0, AppDriver.WAIT_MILLIS));

        screen.viewBinding.edToubaorenAddress.setText("北京市朝阳区建国路2号");
        screen.viewBinding.btnSpecial.performClick();
        // The new address is saved to the policyholder, role "2".
        assertTrue(AppDriver.waitUntil(() -> "北京市朝阳区建国路2号".equals(party(order, "2", "insuredAddress")), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void supplyFormIsUnderwrittenAndSkippingGoesToTheSpecialClauses() {
        JsonObject order = order("21", "320100");
        // The source "orderDetail" marks the screen as opened from the order detail.
        CustomerInfoSupplyNormalActivity screen = open(CustomerInfoSupplyNormalActivity.class, order, "orderDetail");
        // The owner's name and the relation label are already filled at launch, with no wait,
        // while the invoice block appears later.
        assertEquals("赵六", screen.viewBinding.edDriverName.getText().toString());
        assertEquals("同车主", screen.viewBinding.tvTouSameWithDriver.getText().toString());
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.llFpInfo.getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS));

        // "zhao@" has no domain after the at sign, so the email check refuses it before anything
        // is sent.
        screen.viewBinding.edDriverEmail.setText("zhao@");
        screen.viewBinding.btnSupplyNormal.performClick();
        assertEquals("请输入正确的车主邮箱地址", AppDriver.latestToast());
        screen.viewBinding.edDriverEmail.setText("zhao@example.com");
        // With the invoice switch on, a missing invoice title stops the submit.
        screen.viewBinding.cbFp.setChecked(true);
        pass();
        screen.viewBinding.btnSupplyNormal.performClick();
        assertEquals("请选择开票抬头", AppDriver.latestToast());
        choose(screen.viewBinding.tvFpHeader, "车主");
        choose(screen.viewBinding.tvFpStyle, "电子普票");
        pass();
        screen.viewBinding.btnSupplyNormal.performClick();
        // Status 31 is what the backend sets once underwriting succeeds.
        assertStatus(order, "31");
        assertEquals("zhao@example.com", party(order, "1", "mailbox"));
        // The owner title with "电子普票" is saved as invoiceType "11"; with the switch off,
        // CustomerInfoSpecialTest expects "0".
        assertEquals("11", Orders.str(kept(order).getAsJsonObject("receiptInfo"), "invoiceType"));
        // After underwriting, the screen offers payment in a dialog.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("立即支付"), AppDriver.WAIT_MILLIS));

        // An order with special clauses: 跳过 opens them, the chosen clause goes with the underwriting.
        JsonObject withClauses = order("21", "320100");
        // agreementsExist 1 marks the order as having special clauses, which enables the skip
        // path.
        kept(withClauses).addProperty("agreementsExist", 1);
        CustomerInfoSupplyNormalActivity skip = open(CustomerInfoSupplyNormalActivity.class, withClauses, null);
        // The title bar's right-hand text opens a dialog whose "跳过" choice starts the clause
        // screen; clickText returns false when no such text is found.
        skip.viewBinding.titleCustomerInfo.getRightTextView().performClick();
        AppDriver.idle();
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "跳过"));
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(AddSpecialActivity.class.getName(), next.getComponent().getClassName());
        AddSpecialActivity clauses = AppDriver.launch(next);
        RecyclerView list = clauses.findViewById(com.example.insurance.R.id.ry_order);
        // Six clauses are listed for the order.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6, AppDriver.WAIT_MILLIS));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        View row = rowWithText(list, "车辆检测约定");
        // iv_select ticks the clause in its row; the button below then underwrites with the ticked
        // clauses.
        row.findViewById(com.example.insurance.R.id.iv_select).performClick();
        AppDriver.idle();
        pass();
        clauses.findViewById(com.example.insurance.R.id.btn_hebao).performClick();
        assertStatus(withClauses, "31");
        JsonArray kept = kept(withClauses).getAsJsonArray("agreements");
        // Exactly one agreement is kept, the ticked clause with key TY004.
        assertEquals(1, kept.size());
        assertEquals("TY004", Orders.str(kept.get(0).getAsJsonObject(), "agreeKey"));
    }

    @Test
    public void beijingOrderIsSentToUnderwritingWithAnInvoiceTitle() {
        JsonObject order = order("21", "110100");
        OrderDetailActivity detail = OrderFlows.openDetail(order);
        // For a Beijing order the detail's second button starts the special supply screen.
        detail.viewBinding.btnOrderDetailTwo.performClick();
        Intent supply = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(CustomerInfoSupplySpecialActivity.class.getName(), supply.getComponent().getClassName());
        CustomerInfoSupplySpecialActivity screen = AppDriver.launch(supply);
        // The form is filled when the document types arrive, which may come after the invoice block.
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.llFpInfo.getVisibility() == View.VISIBLE
                && !screen.getIdentifyTypeList().isEmpty(), AppDriver.WAIT_MILLIS));
        screen.viewBinding.edToubaorenEmail.setText("zhao@example.com");
        screen.viewBinding.cbFp.setChecked(true);
        choose(screen.viewBinding.tvFpHeader, "车主");
        choose(screen.viewBinding.tvFpStyle, "电子普票");
        pass();
        screen.viewBinding.btnSupplySpecial.performClick();
        assertStatus(order, "31");
        // The owner title with "电子普票" is again saved as invoiceType "11".
        assertEquals("11", Orders.str(kept(order).getAsJsonObject("receiptInfo"), "invoiceType"));
    }

    @Test
    public void receiptAndTransferScreensSendTheOrderToUnderwriting() {
        JsonObject order = order("21", "320100");
        OrderReceiptActivity receipt = open(OrderReceiptActivity.class, order, null);
        receipt.viewBinding.btnOk.performClick();
        // The receipt form checks for an address before it sends anything.
        assertEquals("地址不能为空", AppDriver.latestToast());
        receipt.viewBinding.etFpAddress.setText("南京市玄武区中山路1号");
        receipt.viewBinding.etFpMobile.setText("025-84561234");
        receipt.viewBinding.etFpKHbank.setText("中国银行南京分行");
        receipt.viewBinding.etFpBankNum.setText("6216600000000000001");
        pass();
        receipt.viewBinding.btnOk.performClick();
        // With address, phone, bank and account number filled, the receipt screen sends the order
        // to underwriting.
        assertStatus(order, "31");

        // An order in status 22 with both policy numbers set on the kept order before the screen
        // opens, so its detail shows them.
        JsonObject transfer = order("22", "320100");
        kept(transfer).addProperty("ciTbPolicyNo", "TBC0001");
        kept(transfer).addProperty("biTbPolicyNo", "TBB0001");
        TransferInsurancePolicyActivity screen = open(TransferInsurancePolicyActivity.class, transfer, null);
        // AppDriver.screen gives the screen's text; it is also the failure message of the next
        // assertion.
        String shown = AppDriver.screen(screen);
        assertTrue(shown, shown.contains("交强险投保单号") && shown.contains("TBB0001"));
        screen.viewBinding.btnUnderWrite.performClick();
        // The transfer screen's underwrite button moves the order to status 31 as well.
        assertStatus(transfer, "31");
    }

    /** A clause's whole-number blank refuses a number too long for it with its range, and the screen stays. */
    @Test
    public void clauseBlankRefusesANumberTooLong() {
        // Six clauses are listed; the deductible clause opens its own detail screen rather than
        // being ticked in place.
        AddSpecialActivity clauses = open(AddSpecialActivity.class, order("21", "320100"), null);
        RecyclerView list = clauses.findViewById(com.example.insurance.R.id.ry_order);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6, AppDriver.WAIT_MILLIS));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        rowWithText(list, "免赔额约定").findViewById(com.example.insurance.R.id.iv_select).performClick();
        Intent opened = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(SpecialDetailActivity.class.getName(), opened.getComponent().getClassName());
        SpecialDetailActivity clause = AppDriver.launch(opened);
        ((EditText) clause.findViewById(com.example.insurance.R.id.et_value)).setText("99999999999");
        clause.findViewById(com.example.insurance.R.id.btn_add).performClick();
        // The value is refused with its range, 0 to 5000, instead of being accepted.
        assertEquals("请输入0到5000之间的整数", AppDriver.latestToast());
        // The detail screen stays open, so the clause is not added.
        assertFalse(clause.isFinishing());
    }

    /**
     * Checks only the direct children of the list, each through hasText on its whole subtree, and
     * returns the first that matches; the list has to be laid out first, or it has no children to
     * check.
     */
    static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search for a TextView whose text contains the string as a substring; any other
     * leaf view counts as no match.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
