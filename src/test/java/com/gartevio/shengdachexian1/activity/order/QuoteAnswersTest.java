/*
 * Tests how the quote engine answers on the backend's rules: quick CI on a commercial order, a
 * model code missing from the catalogue, and an owner who differs from the renewal record. The
 * public helpers form a chain: commercialOrder stores the order, orderTab logs in and searches the
 * order tab for its plate, quickCi taps the quick CI button and confirms, and detailOpens waits
 * for the detail the quote opens. tearDown clears the renewal cars that one test adds.
 */
package com.gartevio.shengdachexian1.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.dialog.CarTypeErrorDialog;
import com.gartevio.shengdachexian1.dialog.DialogHintDriverName;
import com.gartevio.shengdachexian1.fragment.order.OrderFragment;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.gartevio.shengdachexian1.view.SearchEditText;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Orders;
import backend.RenewalBook;
import backend.SharedBackend;
import backend.State;

/** What the quote engine answers from the stand-in's rules: quick CI, the car type, the car's owner. */
@RunWith(RobolectricTestRunner.class)
public class QuoteAnswersTest {

    /**
     * A counter mixed into the plate, so two orders made within the same microsecond still get
     * different plates.
     */
    private static int plates;

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        RenewalBook.of(SharedBackend.get().state).cars.clear();
    }

    /** A commercial-only order (type 2) of the agent at PICC, as its quote left it: 三者险 1,000,000. */
    public static JsonObject commercialOrder(String user, String city, String modelCode) {
        // The sum is taken modulo 100000 and padded to five digits; for example 123 gives plate
        // number 00123.
        String plate = String.format("京K%05d", (System.nanoTime() / 1000 + ++plates) % 100000);
        JsonObject o = Orders.sample(plate, "赵六", "13900000009", "21", city);
        o.addProperty("type", 2);
        o.addProperty("companyCode", "PICC");
        o.addProperty("company", "中国人保");
        o.addProperty("insAccount", "PICC-BJ-001");
        o.addProperty("modelCode", modelCode);
        JsonObject coverage = new JsonObject();
        coverage.addProperty("insCode", "DSZZRX");
        coverage.addProperty("insName", "第三者责任险");
        coverage.addProperty("amount", "1000000");
        coverage.addProperty("premium", "1020.00");
        JsonArray insurances = new JsonArray();
        insurances.add(coverage);
        o.add("insurances", insurances);
        // The CI premium and tax start at 0 and the totals equal the single coverage premium of
        // 1020, so any CI premium after quick CI comes from the quote.
        for (String part : new String[]{"ciPremium", "tax"}) {
            o.addProperty(part, 0.0);
        }
        for (String total : new String[]{"biPremium", "premium", "payPremium"}) {
            o.addProperty(total, 1020.0);
        }
        // All three roles share one ID number.
        for (JsonObject u : new JsonObject[]{Orders.user(o, "1"), Orders.user(o, "2"), Orders.user(o, "3")}) {
            u.addProperty("identifyNumber", "110101199001011237");
        }
        // The stored order object is returned, and the tests read it after quoting to see what the
        // backend changed.
        return Orders.of(SharedBackend.get().state).add(user, o);
    }

    /** Logs the agent in and opens the order tab, searched for the order's plate. */
    public static OrderFragment orderTab(String user, String password, JsonObject order) {
        // logIn returns the intent of the main screen, which is launched here.
        MainActivity main = AppDriver.launch(AppDriver.logIn(user, password));
        BottomNavigationView navigation = main.findViewById(com.gartevio.shengdachexian1.R.id.bottomNavigationView);
        navigation.setSelectedItemId(com.gartevio.shengdachexian1.R.id.menu_order);
        AppDriver.idle();
        // Index 1 of MainActivity's fragment list is the order tab.
        OrderFragment tab = (OrderFragment) main.getFragments().get(1);
        // Waiting for the first load means the single-result check below sees the search, not the
        // unfiltered list arriving late.
        AppDriver.waitUntil(() -> !tab.orders.isEmpty(), AppDriver.WAIT_MILLIS); // the first page, before the search
        String plate = Orders.str(order, "licenseNo");
        SearchEditText box = tab.requireView().findViewById(R.id.searchView);
        box.setText(plate);
        // The search runs on the search editor action, as it would from the keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitUntil(() -> tab.orders.size() == 1 && plate.equals(tab.orders.get(0).getLicenseNo()), AppDriver.WAIT_MILLIS));
        return tab;
    }

    /** Taps the order's 一键交强 in the tab and confirms the quote with the order's commercial term. */
    public static void quickCi(OrderFragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.ry_order);
        // A manual measure and layout make the RecyclerView create its rows; the 20000-pixel
        // height leaves room for all of them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        assertTrue(AppDriver.clickText(list.getChildAt(0), "一键交强"));
        Dialog confirm = AppDriver.shownDialog();
        // The confirm dialog says the CI will use the order's commercial policy term.
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).toString().contains("将以本订单商业投保期限"));
        assertTrue(AppDriver.clickText(confirm.getWindow().getDecorView(), "确定"));
    }

    /** Waits for the quote to open the order's detail. */
    public static void detailOpens(JsonObject order) {
        Intent detail = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        // On failure, the message shows the latest toast and dialog text, to tell why no detail
        // opened.
        assertNotNull(AppDriver.latestToast() + " / " + AppDriver.dialogText(), detail);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail must be for this same order, checked by order number in the parcelled
        // response.
        assertEquals(Orders.str(order, "order"), ((OrderDetailsResponse) detail.getParcelableExtra(Contacts.detailResponse)).getOrder());
    }

    @Test
    public void quickCiKeepsTheCommercialPart_anUnknownModelOffersTheCatalogue() {
        JsonObject order = commercialOrder(State.DEMO_USER, "110100", "FV7152BBDBG");
        quickCi(orderTab(State.DEMO_USER, State.DEMO_PASSWORD, order));
        detailOpens(order);
        // Quick CI turns the commercial-only order (type 2) into type 3, keeping its commercial
        // premium of 1020 and adding a CI premium of 950.
        assertEquals(3, Orders.integer(order, "type"));
        assertEquals(1020, order.get("biPremium").getAsDouble(), 0);
        assertEquals(950, order.get("ciPremium").getAsDouble(), 0);
        assertEquals("第三者责任险", Orders.str(order.getAsJsonArray("insurances").get(0).getAsJsonObject(), "insName"));

        // a model code the catalogue lacks: the models of the VIN are offered, the order stays as it was
        JsonObject unknown = commercialOrder(State.DEMO_USER, "110100", "XX0000");
        quickCi(orderTab(State.DEMO_USER, State.DEMO_PASSWORD, unknown));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(CarTypeErrorDialog.class) != null, AppDriver.WAIT_MILLIS));
        RecyclerView models = AppDriver.shownDialog(CarTypeErrorDialog.class).findViewById(R.id.ry_car);
        // The dialog lists two models for the order's VIN.
        assertEquals(2, models.getAdapter().getItemCount()); // the catalogue's two LFV models
        // The order is left at type 2, since no quote went through.
        assertEquals(2, Orders.integer(unknown, "type"));
    }

    @Test
    public void anOwnerOtherThanTheRenewalRecordsIsAskedToBeReplaced() {
        JsonObject order = commercialOrder(State.DEMO_USER, "320100", "FV7152BBDBG");
        // The renewal record matches the order's plate and VIN; its owner entry with role 1 is
        // added below.
        JsonObject car = RenewalBook.of(SharedBackend.get().state).addCar(Orders.str(order, "licenseNo"),
                Orders.str(order, "vin"), "CDE123456", "大众FV7152BBDBG轿车", "FV7152BBDBG", "2020-05-01", 5, 1.5);
        JsonArray users = new JsonArray();
        JsonObject owner = new JsonObject();
        owner.addProperty("role", "1");
        owner.addProperty("insuredName", "张三");
        users.add(owner);
        car.add("users", users);
        // The screen is launched directly rather than through the order tab, so the agent logs in
        // here first.
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
        // The backend's detail JSON is turned into the response bean the screen expects as its
        // extra.
        OrderDetailsResponse detail = new Gson().fromJson(Orders.detail(order).toString(), OrderDetailsResponse.class);
        CustomerInfoNormalActivity screen = AppDriver.launch(new Intent(AppDriver.app(), CustomerInfoNormalActivity.class)
                .putExtra(Contacts.detailResponse, detail));
        // The name field fills only after the screen loads the order, so it is polled before the
        // tap.
        assertTrue(AppDriver.waitUntil(() -> screen.viewBinding.edDriverName.getText().length() > 0, AppDriver.WAIT_MILLIS));
        AppDriver.guardedClick(screen.viewBinding.btnNormal, 0);
        // On failure, the message shows the latest toast.
        assertTrue(AppDriver.latestToast(), AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogHintDriverName.class) != null, AppDriver.WAIT_MILLIS));
        DialogHintDriverName ask = AppDriver.shownDialog(DialogHintDriverName.class);
        // The dialog carries the owner's name from the renewal record, not the one on the order.
        assertEquals("张三", ask.driverName);
        assertTrue(AppDriver.dialogText().contains("车主姓名与车辆登记信息不一致，确定后将以登记车主的姓名重新报价"));
        // Until the agent agrees, the order's owner name stays unchanged.
        assertEquals("赵六", Orders.str(Orders.user(order, "1"), "insuredName"));

        // the recorded owner taken: the quote goes through with it
        ask.findViewById(R.id.btn_agree).performClick();
        detailOpens(order);
        // After agreeing, the order's role-1 party carries the recorded owner's name.
        assertEquals("张三", Orders.str(Orders.user(order, "1"), "insuredName"));
    }
}
