package com.gartevio.shengdachexian1.order;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.fragment.order.OrderFragment;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.view.SearchEditText;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** The order part's way into the app for its tests: orders kept by the backend, the order tab, the detail. */
public final class OrderFlows {

    private static int plates;

    private OrderFlows() {
    }

    /** A new order of the demo agent with its own plate, as a quote leaves it, set up further by setup. */
    public static JsonObject newOrder(String status, Consumer<JsonObject> setup) {
        String plate = String.format("京Q%05d", (System.nanoTime() / 1000 + ++plates) % 100000);
        JsonObject order = Orders.sample(plate, "赵六", "13900000009", status, "110100");
        if (setup != null) {
            setup.accept(order);
        }
        return Orders.of(SharedBackend.get().state).add(State.DEMO_USER, order);
    }

    /** Lets (fake) time pass, e.g. past the double-click guard of a button. */
    static void pass(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Waits out the app's double-click guards (1 s of wall-clock time). */
    static void pastClickGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static JsonObject kept(JsonObject order) {
        return Orders.of(SharedBackend.get().state).get(Orders.str(order, "order"));
    }

    /** Logs in as the demo agent and opens the order tab of the main screen. */
    static OrderFragment orderTab() {
        MainActivity main = logIn();
        BottomNavigationView navigation = main.findViewById(com.gartevio.shengdachexian1.R.id.bottomNavigationView);
        navigation.setSelectedItemId(com.gartevio.shengdachexian1.R.id.menu_order);
        AppDriver.idle();
        OrderFragment tab = (OrderFragment) main.getFragments().get(1);
        AppDriver.waitUntil(() -> !tab.orders.isEmpty(), AppDriver.WAIT_MILLIS);
        return tab;
    }

    /** Types a plate into the tab's search box and searches, as the user would. */
    static void search(OrderFragment tab, String keyword, int expectedRows) {
        SearchEditText box = tab.requireView().findViewById(com.example.insurance.R.id.searchView);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil(() -> tab.orders.size() == expectedRows && rows(tab).getChildCount() == expectedRows
                && keyword.equals(tab.orders.get(0).getLicenseNo()), AppDriver.WAIT_MILLIS);
    }

    static RecyclerView rows(OrderFragment tab) {
        RecyclerView list = tab.requireView().findViewById(com.example.insurance.R.id.ry_order);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The order detail as the app receives it (order/detail parsed by Gson). */
    static OrderDetailsResponse detail(JsonObject order) {
        return new Gson().fromJson(Orders.detail(kept(order)).toString(), OrderDetailsResponse.class);
    }

    /** Logs in as the demo agent; the main screen it opens. */
    static MainActivity logIn() {
        return AppDriver.launch(AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD));
    }

    /** Opens the order's detail screen from the given screen the way the order list does. */
    public static <T extends Activity> T openDetail(Activity from, JsonObject order) {
        IntentUtil.jumpOrderDetailIntent(from, detail(order), Contacts.intentOrderListSource);
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        return AppDriver.launch(intent);
    }

    /** Opens the order's detail from its row in the order tab, as the agent does; the intent the row starts is checked. */
    static OrderDetailActivity detailFromList(JsonObject order) {
        OrderFragment tab = orderTab();
        search(tab, Orders.str(order, "licenseNo"), 1);
        rows(tab).getChildAt(0).performClick();
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        org.junit.Assert.assertEquals(Contacts.intentOrderListSource, intent.getStringExtra(Contacts.detailSource));
        return AppDriver.launch(intent);
    }

    /** Logs in (the token the app sends) and returns a screen to start others from. */
    static Activity loggedIn() {
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
        return AppDriver.launch(new Intent(AppDriver.app(), Activity.class));
    }

    /** Logs in and opens the order's detail screen. */
    static <T extends Activity> T openDetail(JsonObject order) {
        return openDetail(loggedIn(), order);
    }
}
