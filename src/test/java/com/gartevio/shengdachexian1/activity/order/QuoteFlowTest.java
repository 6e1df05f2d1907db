package com.gartevio.shengdachexian1.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.PriceComparisonActivity;
import com.gartevio.shengdachexian1.activity.QuoteActivity;
import com.gartevio.shengdachexian1.activity.RepairCodeActivity;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.DialogCode;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import backend.BackendStandIn;
import backend.Orders;
import backend.QuoteBook;
import backend.SharedBackend;
import backend.State;

/** The quote screens, each opened as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuoteFlowTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
    }

    @After
    public void tearDown() {
        QuoteBook.of(backend.state).policies.clear();
        QuoteBook.of(backend.state).trafficRecords.clear();
    }

    /**
     * A tap at least a second after the last one: the screens ignore taps that follow within a
     * second, by the real clock (SafeClickListener) and by the looper's (ButtonUtils).
     */
    public static void tap(android.view.View view) {
        AppDriver.guardedClick(view, 1100);
    }

    /** A tap on a view no tap guard watches. */
    private static void click(View view) {
        view.performClick();
        AppDriver.idle();
    }

    /** An order of the demo agent as a quote leaves it, stored on the stand-in. */
    private JsonObject storedOrder(String company, String insAccount) {
        JsonObject o = new JsonObject();
        o.addProperty("licenseNo", "京A12345");
        o.addProperty("status", "21");
        o.addProperty("city", "110100");
        o.addProperty("type", 3);
        o.addProperty("isBuyTax", 1);
        o.addProperty("companyCode", company);
        o.addProperty("company", QuoteBook.of(backend.state).company(company).name);
        o.addProperty("insAccount", insAccount);
        o.addProperty("branName", "大众FV7152BBDBG轿车");
        o.addProperty("modelCode", "FV7152BBDBG");
        o.addProperty("vin", "LFV2A21K8C3012345");
        o.addProperty("engine", "CDE123456");
        o.addProperty("enrollDate", "2020-05-01");
        o.addProperty("carUsedType", "211");
        o.addProperty("carKindCode", "02");
        o.addProperty("vehicleKindCode", "K33");
        o.addProperty("vehicleSeat", 5);
        o.addProperty("exhaustScale", 1.498);
        o.addProperty("ciStartTime", Orders.now(1));
        o.addProperty("ciEndTime", Orders.now(366));
        o.addProperty("biStartTime", Orders.now(1));
        o.addProperty("biEndTime", Orders.now(366));
        o.add("insurances", new JsonArray());
        return Orders.of(backend.state).add(State.DEMO_USER, o);
    }

    /** The order as the app receives it from order/detail. */
    private static OrderDetailsResponse received(JsonObject order) {
        return new Gson().fromJson(Orders.detail(order), OrderDetailsResponse.class);
    }

    private static Intent withOrder(Class<?> screen, OrderDetailsResponse order) {
        Intent intent = new Intent(AppDriver.app(), screen);
        intent.putExtra(Contacts.detailResponse, order);
        return intent;
    }

    /** Every text under the view, shown or scrolled out of sight, one a line. */
    public static String allText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(allText(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The coverage list shows its rows (after the config, the actual value and the joint-sale products load). */
    private static boolean coveragesShown(QuoteSelectInsuranceActivity screen) {
        boolean shown = AppDriver.waitUntil(() -> allText(screen.getViewBinding().recyInsurance).contains("第三者责任险"), AppDriver.WAIT_MILLIS);
        return shown && AppDriver.waitUntil(() -> answered(screen.viewModel.getActualValueResponseMutableResourceLiveData()), AppDriver.WAIT_MILLIS);
    }

    /** The request's answer (success or error) has reached its observers. */
    public static boolean answered(com.example.mvvm.net.response.MutableResourceLiveData<?> request) {
        com.example.mvvm.net.response.Resource<?> answer = request.getLiveData().getValue();
        return answer != null && answer.status != com.example.mvvm.net.response.Resource.Status.LOADING;
    }

    /** Whole months from the start of that month to now (the stand-in's depreciation). */
    private static int monthsSince(int year, int month) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        now.add(java.util.Calendar.DAY_OF_MONTH, 1);
        return (now.get(java.util.Calendar.YEAR) - year) * 12 + now.get(java.util.Calendar.MONTH) + 1 - month;
    }

    private static View rowOf(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, AppDriver.WAIT_MILLIS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The plate keyboard types the plate, closing it picks the plate type, quote asks for renewal. */
    @Test
    public void plateKeyboardTypesThePlate_andTheQuoteLooksUpTheRenewal() {
        QuoteActivity quote = AppDriver.launch(new Intent(AppDriver.app(), QuoteActivity.class));
        // the week's figures: the agent's orders of the last seven days
        long week = Orders.of(backend.state).ofUser(State.DEMO_USER).stream().filter(o -> Orders.str(o, "createTime")
                .compareTo(new java.text.SimpleDateFormat(Orders.TIME).format(new java.util.Date(System.currentTimeMillis() - 7 * 86_400_000L))) > 0).count();
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(week).equals(quote.getViewBinding().tvWeekQuote.getText().toString()), AppDriver.WAIT_MILLIS));
        // the agreement, ticked on opening: unticked, a tick opens the server's first quote clause
        assertTrue(AppDriver.waitUntil(() -> quote.getViewBinding().tvXieyi.getText().toString().contains("《车险投保服务协议》"), AppDriver.WAIT_MILLIS));
        tap(quote.getViewBinding().tvCheck);
        tap(quote.getViewBinding().tvCheck);
        Intent agreement = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(com.gartevio.shengdachexian1.activity.AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        com.gartevio.shengdachexian1.base.bean.PreviewBuilder clause = agreement.getParcelableExtra(Contacts.intentPreviewBuilder);
        assertEquals("车险投保服务协议", clause.getTitle());
        assertEquals(backend.url() + "home/page/renewal-agreement.html", clause.getFileUrl());
        assertEquals("车险投保服务协议", ((TextView) AppDriver.launch(agreement).findViewById(R.id.tv_title)).getText().toString());
        shadowOf(quote).receiveResult(agreement, Activity.RESULT_OK, null);
        assertTrue(quote.getViewBinding().tvCheck.isSelected());
        EditText plate = quote.findViewById(R.id.ed_chepai);
        plate.requestFocus();
        AppDriver.idle();
        KeyboardView keyboard = quote.getWindow().getDecorView().findViewById(relish.wang.vehicleedittext.R.id.keyboardView);
        assertNotNull("the plate keyboard shows", keyboard);
        KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        for (char c : "A12345".toCharArray()) {
            keys.onKey(c, new int[]{c});
        }
        keys.onKey(Keyboard.KEYCODE_CANCEL, null);
        AppDriver.waitUntil(() -> ((TextView) quote.findViewById(R.id.tv_licenseType)).length() > 0, 2000);
        assertEquals("A12345", plate.getText().toString());
        assertEquals("小型汽车号牌", ((TextView) quote.findViewById(R.id.tv_licenseType)).getText().toString());
        assertEquals("已为您使用推荐号牌类型", AppDriver.latestToast());

        ((EditText) quote.findViewById(R.id.et_vin)).setText("LFV2A21K8C301234");
        tap(quote.findViewById(R.id.ll_quote));
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull("the renewal lookup opens the next screen", next);
        assertEquals("com.gartevio.shengdachexian1.activity.CreateOrderActivity", next.getComponent().getClassName());
        // the plate with the agent's city (Beijing) before it
        assertEquals("京A12345", ((com.gartevio.shengdachexian1.base.bean.PassBean) next.getParcelableExtra(Contacts.intentPassBean)).getLicenseNo());
    }

    /** The companies load; another company's account and repair code are chosen; next opens the car form. */
    @Test
    public void companyAccountAndRepairCodeAreChosen_thenTheCarFormOpens() {
        OrderDetailsResponse order = received(storedOrder("PICC", "PICC-BJ-001"));
        QuoteSelectCompanyActivity screen = AppDriver.launch(withOrder(QuoteSelectCompanyActivity.class, order));
        RecyclerView companies = screen.findViewById(R.id.recy_company);
        assertTrue(AppDriver.waitUntil(() -> companies.getAdapter() != null && companies.getAdapter().getItemCount() == 3, AppDriver.WAIT_MILLIS));

        tap(rowOf(companies, 2)); // 太平洋保险: two accounts, none chosen yet
        AppDriver.idle();
        tap(screen.findViewById(R.id.btn_next));
        assertEquals("请选择出单账号", AppDriver.latestToast());

        RecyclerView accounts = rowOf(companies, 2).findViewById(R.id.recy_item);
        // each account row shows the account itself
        assertTrue(allText(rowOf(accounts, 1)).contains("出单账号：CPIC-BJ-002"));
        tap(rowOf(accounts, 1));
        AppDriver.idle();

        // the repair code of the first company's account
        tap(rowOf(companies, 0));
        RecyclerView piccAccounts = rowOf(companies, 0).findViewById(R.id.recy_item);
        tap(rowOf(piccAccounts, 0).findViewById(R.id.ll_clickRepair));
        Intent repair = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(RepairCodeActivity.class.getName(), repair.getComponent().getClassName());
        RepairCodeActivity codes = AppDriver.launch(repair);
        assertTrue(AppDriver.screen(codes).contains("北京4S店二号"));

        tap(screen.findViewById(R.id.btn_next));
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(QuoteCarInfoActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsResponse chosen = next.getParcelableExtra(Contacts.detailResponse);
        assertEquals("PICC", chosen.getCompanyCode());
        assertEquals("PICC-BJ-001", chosen.getInsAccount());
    }

    /** The car form comes filled from the order; a model is picked by the VIN; a traffic-record mismatch offers the record; next opens the coverages. */
    @Test
    public void carFormIsCheckedAgainstTheTrafficRecord_thenTheCoveragesOpen() {
        JsonObject record = new JsonObject();
        record.addProperty("vin", "LFV2A21K8C3012345");
        record.addProperty("enrollDate", "2020-06-01");
        record.addProperty("engine", "CDE123456");
        record.addProperty("vehicleSeat", "5");
        QuoteBook.of(backend.state).trafficRecords.put("LFV2A21K8C3012345", record);
        OrderDetailsResponse order = received(storedOrder("PICC", "PICC-BJ-001"));
        QuoteCarInfoActivity screen = AppDriver.launch(withOrder(QuoteCarInfoActivity.class, order));
        assertEquals("LFV2A21K**3012345", screen.getViewBinding().etVin.getText().toString()); // shown masked
        assertEquals("LFV2A21K8C3012345", screen.getVin());
        assertEquals("家庭自用汽车", screen.getViewBinding().tvCarUseStyle.getText().toString());

        // the model, searched by the VIN: the insurer's models for it, the 2.0 L one picked
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames by the clock: the search's loading art loops forever
        tap(screen.findViewById(R.id.tv_PPXH));
        Activity models = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        android.widget.ListView found = models.findViewById(R.id.lv_result);
        assertTrue(AppDriver.waitUntil(() -> found.getChildCount() == 2, AppDriver.WAIT_MILLIS)); // shown (the pick takes a screenshot)
        found.performItemClick(null, 1, 1);
        AppDriver.idle();
        assertEquals("大众FV7202BBDBG轿车", screen.getViewBinding().tvPPXH.getText().toString());

        tap(screen.findViewById(R.id.btn_next));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("车管所"), AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.dialogText().contains("初登日期"));
        AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "替换");
        assertEquals("2020-06-01", screen.getViewBinding().tvRegisterDate.getText().toString());

        tap(screen.findViewById(R.id.btn_next));
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(QuoteSelectInsuranceActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsResponse car = next.getParcelableExtra(Contacts.detailResponse);
        assertEquals("2020-06-01", car.getEnrollDate());
        assertEquals("FV7202BBDBG", car.getModelCode());
    }

    /** The row of the coverage list that shows that name. */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowOf(list, i);
            TextView title = row.findViewById(R.id.tv_insuranceName);
            if (title != null && name.contentEquals(title.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + allText(list));
    }

    /** Opens the screen the last tap started, as the app would, for its result to come back to the caller. */
    private static <T extends Activity> T opened(Class<T> type) {
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(AppDriver.latestToast(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppDriver.launch(intent);
    }

    /** Picks the name in the list dialog (DialogSeat) that tapping the field shows. */
    private static void choose(View field, String name) {
        click(field);
        android.widget.ListView choices = AppDriver.shownDialog().findViewById(R.id.lvSeat);
        for (int i = 0; i < choices.getCount(); i++) {
            if (name.equals(((com.gartevio.shengdachexian1.base.bean.ServiceNickBean) choices.getItemAtPosition(i)).getServiceName())) {
                choices.performItemClick(null, i, i);
            }
        }
    }

    /** The result the screen finished with, handed back to the screen that started it. */
    private static void returned(Activity caller, Activity screen) {
        assertTrue(AppDriver.latestToast(), screen.isFinishing());
        org.robolectric.Shadows.shadowOf(caller).receiveResult(screen.getIntent(),
                org.robolectric.Shadows.shadowOf(screen).getResultCode(), org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        AppDriver.idle();
    }

    /** The coverages load with their defaults; the add-ons are filled in on their screens; re-quoting prices them all. */
    @Test
    public void coveragesAndAddOnsArePricedFromTheAmountsChosen() {
        JsonObject stored = storedOrder("PICC", "PICC-BJ-001");
        QuoteSelectInsuranceActivity screen = AppDriver.launch(withOrder(QuoteSelectInsuranceActivity.class, received(stored)));
        assertTrue(coveragesShown(screen));
        RecyclerView list = screen.getViewBinding().recyInsurance;

        // 修理期补偿险: insuring it opens XLQActivity for the amount a day and the days
        click(rowNamed(list, "修理期补偿险").findViewById(R.id.tv_Tb));
        com.gartevio.shengdachexian1.activity.XLQActivity xlq = opened(com.gartevio.shengdachexian1.activity.XLQActivity.class);
        xlq.getViewBinding().etMoney.setText("100");
        xlq.getViewBinding().etDays.setText("10");
        click(xlq.findViewById(R.id.tv_next));
        returned(screen, xlq);
        assertTrue(allText(rowNamed(list, "修理期补偿险")).contains("100元/天*10天"));

        // 新增设备损失险: the device list, a device added on its form
        click(rowNamed(list, "新增设备损失险").findViewById(R.id.tv_Tb));
        com.gartevio.shengdachexian1.activity.DeviceManagementActivity devices = opened(com.gartevio.shengdachexian1.activity.DeviceManagementActivity.class);
        click(devices.findViewById(R.id.btn_addNewDevice));
        com.gartevio.shengdachexian1.activity.ModifyDeviceActivity device = opened(com.gartevio.shengdachexian1.activity.ModifyDeviceActivity.class);
        device.getViewBinding().edDeviceName.setText("车载冰箱");
        device.getViewBinding().edBrandName.setText("美的BCD-30");
        device.getViewBinding().tvChandi.setText("国产");
        device.getViewBinding().tvDeviceDate.setText("2021-03-01");
        device.getViewBinding().edDeviceNum.setText("2");
        device.getViewBinding().edDeviceTotal.setText("5000");
        click(device.findViewById(R.id.tv_next));
        returned(devices, device);
        click(devices.findViewById(R.id.btn_back));
        returned(screen, devices);

        // 自用充电桩损失险: insured, its pile is added on the pile form
        click(rowNamed(list, "自用充电桩损失险").findViewById(R.id.tv_amount));
        android.widget.GridView options = rowNamed(list, "自用充电桩损失险").findViewById(R.id.grid_view);
        options.performItemClick(null, 1, 1); // 不投保, 投保
        AppDriver.idle();
        click(rowNamed(list, "充电桩信息").findViewById(R.id.tv_amount));
        com.gartevio.shengdachexian1.activity.ChargingPileManagementActivity piles = opened(com.gartevio.shengdachexian1.activity.ChargingPileManagementActivity.class);
        click(piles.findViewById(R.id.btn_addChargingPile));
        com.gartevio.shengdachexian1.activity.ModifyChargingPileActivity pile = opened(com.gartevio.shengdachexian1.activity.ModifyChargingPileActivity.class);
        pile.getViewBinding().edChargingPileModel.setText("ABB-7kW");
        pile.getViewBinding().edChargingPileCode.setText("CP0001");
        pile.getViewBinding().edChargingPileAddress.setText("北京市朝阳区建国路1号");
        choose(pile.findViewById(R.id.tv_chargingPileType), "壁挂式充电桩");
        choose(pile.findViewById(R.id.tv_chargingPileUseYears), "1年");
        choose(pile.findViewById(R.id.tv_chargingPileAddressType), "地下停车场");
        click(pile.findViewById(R.id.btn_confirm));
        returned(piles, pile);
        click(piles.findViewById(R.id.btn_back));
        returned(screen, piles);
        assertTrue(allText(rowNamed(list, "充电桩信息")).contains("1"));

        tap(screen.findViewById(R.id.btn_pay));
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(AppDriver.latestToast(), next);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsResponse quoted = next.getParcelableExtra(Contacts.detailResponse);
        // the defaults: 车损险 (the car's actual value) x 0.0125, 三者险 1,000,000 x 0.0012,
        // 司机座位险 10,000 x 0.004; the add-ons: 修理期 100 x 10 days x 0.1, devices 2 x 5,000 x 0.012,
        // the pile's cover a flat 60; all x PICC's discount 0.85
        JsonObject order = Orders.of(backend.state).get(quoted.getOrder());
        double actualValue = order.getAsJsonArray("insurances").get(0).getAsJsonObject().get("amount").getAsDouble();
        assertEquals(139800 * (1 - 0.006 * monthsSince(2020, 5)), actualValue, 1);
        assertEquals((actualValue * 0.0125 + 1000000 * 0.0012 + 10000 * 0.004 + 100 + 10000 * 0.012 + 60) * 0.85, quoted.getBiPremium(), 0.05);
        assertEquals("CP0001", order.getAsJsonArray("chargingPiles").get(0).getAsJsonObject().get("chargingPileCode").getAsString());
        assertEquals(950, quoted.getCiPremium(), 0);
        assertEquals(420, quoted.getTax(), 0);
        assertEquals("21", quoted.getStatus());
    }

    /** An insurer's captcha is answered in DialogCode; a repeat insurance opens the re-timing page; a compare the comparison. */
    @Test
    public void captchaRepeatInsuranceAndComparison() {
        JsonObject stored = storedOrder("PAIC", "PAIC-BJ-001");
        QuoteSelectInsuranceActivity screen = AppDriver.launch(withOrder(QuoteSelectInsuranceActivity.class, received(stored)));
        assertTrue(coveragesShown(screen));
        tap(screen.findViewById(R.id.btn_pay));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogCode.class) != null, AppDriver.WAIT_MILLIS));
        DialogCode code = AppDriver.shownDialog(DialogCode.class);
        QuoteBook book = QuoteBook.of(backend.state);
        // a mistyped code: the dialog stays with new codes and says why
        ((EditText) code.findViewById(R.id.et_first)).setText("0000");
        ((EditText) code.findViewById(R.id.et_second)).setText("0000");
        tap(code.findViewById(R.id.btn_second));
        assertTrue(AppDriver.waitUntil(() -> ((TextView) code.findViewById(R.id.tv_errorFirst)).getText().toString().equals("验证码错误，请重新输入"), AppDriver.WAIT_MILLIS));
        assertTrue(code.isShowing());
        // two codes (commercial, compulsory): the first page flips to the second at four digits
        ((EditText) code.findViewById(R.id.et_first)).setText(book.captchas.get(code.commercialKey));
        ((EditText) code.findViewById(R.id.et_second)).setText(book.captchas.get(code.trafficKey));
        tap(code.findViewById(R.id.btn_second));
        Intent detail = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("21", Orders.str(stored, "status"));

        // a policy still in force: 重复投保 -> DuplicateInsuranceActivity through its route
        book.addPolicy("京A12345", "CPIC", Orders.now(30), Orders.now(30));
        QuoteSelectInsuranceActivity again = AppDriver.launch(withOrder(QuoteSelectInsuranceActivity.class, received(storedOrder("PICC", "PICC-BJ-001"))));
        assertTrue(coveragesShown(again));
        tap(again.findViewById(R.id.btn_pay));
        Intent repeat = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(DuplicateInsuranceActivity.class.getName(), repeat.getComponent().getClassName());
        Activity duplicate = AppDriver.launch(repeat);
        assertTrue(AppDriver.screen(duplicate).contains(Orders.now(30).substring(0, 10)));
        book.policies.clear();

        // a comparison of two companies shows both prices
        OrderDetailsResponse compare = received(storedOrder("PICC", "PICC-BJ-001"));
        compare.setPriceComparison(true);
        ArrayList<com.gartevio.shengdachexian1.base.bean.BXCompany> companies = new ArrayList<>();
        for (String[] c : new String[][]{{"PICC", "PICC-BJ-001"}, {"CPIC", "CPIC-BJ-002"}}) {
            com.gartevio.shengdachexian1.base.bean.BXCompany company = new com.gartevio.shengdachexian1.base.bean.BXCompany();
            company.setInsCode(c[0]);
            com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean account = new com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean();
            account.setInsAccount(c[1]);
            ArrayList<com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean> accounts = new ArrayList<>();
            accounts.add(account);
            company.setAccountList(accounts);
            companies.add(company);
        }
        compare.setBxCompanyList(companies);
        QuoteSelectInsuranceActivity compareScreen = AppDriver.launch(withOrder(QuoteSelectInsuranceActivity.class, compare));
        assertTrue(coveragesShown(compareScreen));
        tap(compareScreen.findViewById(R.id.btn_pay));
        Intent comparison = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(PriceComparisonActivity.class.getName(), comparison.getComponent().getClassName());
        PriceComparisonActivity prices = AppDriver.launch(comparison);
        RecyclerView rows = prices.getViewBinding().cyPrice;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(allText(rowOf(rows, 0)).contains("中国人保"));
        assertTrue(allText(rowOf(rows, 1)).contains("太平洋保险"));
    }
}
