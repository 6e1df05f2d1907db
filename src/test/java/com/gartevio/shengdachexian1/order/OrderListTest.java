/*
 * Drives the order tab of the main screen: searching by plate, closing an order through its
 * dialog, narrowing by status in the filter popup, and starting the custom date picker. A second
 * test swaps the backend's order/list handler for one that fails once. It checks that a failed
 * load-more leaves the list unchanged and that the next load-more asks for the same page again.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.DateSelectActivity;
import com.gartevio.shengdachexian1.dialog.DialogCloseOrder;
import com.gartevio.shengdachexian1.dialog.PopupWindowOrder;
import com.gartevio.shengdachexian1.fragment.order.OrderFragment;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Account;
import backend.Answer;
import backend.BackendStandIn;
import backend.Endpoint;
import backend.Orders;
import backend.SharedBackend;

/** The order tab lists the agent's orders, searches, closes one and filters by status and date. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @Test
    public void orderTabSearchesClosesAndFilters() {
        // In the list, status 21 shows the awaiting-underwriting label and a close button.
        JsonObject order = OrderFlows.newOrder("21", null);
        String plate = Orders.str(order, "licenseNo");
        OrderFragment tab = OrderFlows.orderTab();
        TextView count = tab.requireView().findViewById(com.example.insurance.R.id.tv_num);
        // Before any search the counter shows the all-orders wording, and a search switches it to
        // the filtered count.
        assertTrue(count.getText().toString(), count.getText().toString().startsWith("全部订单："));

        OrderFlows.search(tab, plate, 1);
        assertEquals("筛选订单：1个", count.getText().toString());
        View row = OrderFlows.rows(tab).getChildAt(0);
        assertEquals("待核保", ((TextView) row.findViewById(com.example.insurance.R.id.tv_TtLogo)).getText().toString());
        assertTrue(AppDriver.clickText(row, "关闭订单"));
        DialogCloseOrder close = AppDriver.shownDialog(DialogCloseOrder.class);
        assertNotNull(close);
        // The third reason is chosen, and its text is saved as the order's remark in the backend.
        close.findViewById(com.example.insurance.R.id.rb_three).performClick();
        close.findViewById(com.example.insurance.R.id.btn_ok).performClick();
        // Closing sets status 91 and reloads the list. The empty check avoids reading a row while
        // the list is briefly empty.
        assertTrue(AppDriver.waitUntil(() -> "91".equals(tab.orders.isEmpty() ? "" : tab.orders.get(0).getStatus()),
                AppDriver.WAIT_MILLIS));
        assertEquals("只想知道报价", Orders.str(OrderFlows.kept(order), "remark"));

        // The filter popup adds a status to the search: the closed order is no longer 待付款.
        tab.requireView().findViewById(com.example.insurance.R.id.iv_screen).performClick();
        PopupWindowOrder popup = tab.filterPopup;
        assertTrue(popup.isShowing());
        // Index 4 of the status list is the awaiting-payment status. The closed order is now 91,
        // so it no longer matches and the search returns no rows.
        popup.onStatusSelected(4, CityAndLogoUtils.getOrderStatusList().get(4)); // 待付款
        popup.confirmButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> tab.orders.isEmpty() && "筛选订单：0个".equals(count.getText().toString()),
                AppDriver.WAIT_MILLIS));

        tab.requireView().findViewById(com.example.insurance.R.id.iv_screen).performClick();
        // Time option 3 does not filter anything itself; it starts the date selection screen.
        tab.filterPopup.onTimeSelected(3, null); // 自定义
        assertEquals(DateSelectActivity.class.getName(), AppDriver.nextStarted(AppDriver.WAIT_MILLIS).getComponent().getClassName());
    }

    /** A page that fails to load is asked for again by the next load-more, so its orders still come. */
    @Test
    public void aFailedPageIsAskedForAgain() {
        BackendStandIn backend = SharedBackend.get();
        // A fresh account, with a user name built from the clock, holds exactly the 15 orders
        // added below, so the totals do not include other tests' orders.
        Account account = backend.state.addAccount(new Account("136" + (System.nanoTime() % 100_000_000L), "Tiger#7285q", "丁", "110100"));
        for (int i = 0; i < 15; i++) {
            Orders.of(backend.state).add(account.user, Orders.sample(String.format("京R%05d", i), "赵六", "13900000009", "21", "110100"));
        }
        MainActivity main = AppDriver.launch(AppDriver.logIn(account.user, "Tiger#7285q"));
        ((BottomNavigationView) main.findViewById(com.gartevio.shengdachexian1.R.id.bottomNavigationView))
                .setSelectedItemId(com.gartevio.shengdachexian1.R.id.menu_order);
        AppDriver.idle();
        OrderFragment tab = (OrderFragment) main.getFragments().get(1);
        // The first load brings one page: 10 of the 15 orders.
        assertTrue(AppDriver.waitUntil(() -> tab.orders.size() == 10, AppDriver.WAIT_MILLIS));

        // Keeps the original handler so the wrapper can pass calls on to it and the finally block
        // can put it back.
        Endpoint list = backend.api("order/list");
        // A one-element array lets the lambda flip the flag: the first call throws an error answer
        // and every later call is served normally.
        boolean[] failed = {false};
        backend.api("order/list", call -> {
            if (!failed[0]) {
                failed[0] = true;
                throw new Answer("SYSTEM_ERROR", "服务繁忙");
            }
            return list.answer(call);
        });
        try {
            tab.getViewBinding().swipeRefresh.autoLoadMore();
            assertTrue(AppDriver.waitUntil(() -> failed[0] && "服务繁忙".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
            // The failed page adds nothing, so the list still holds 10 orders.
            assertEquals(10, tab.orders.size());
            // Waits for the failed load-more to settle before starting the next one.
            AppDriver.waitUntil(() -> tab.getViewBinding().swipeRefresh.getState() == RefreshState.None, AppDriver.WAIT_MILLIS);
            assertTrue(tab.getViewBinding().swipeRefresh.autoLoadMore());
            // All 15 of the account's orders arrive only if the failed page is asked for again
            // rather than skipped.
            int all = Orders.of(backend.state).ofUser(account.user).size();
            assertTrue(AppDriver.waitUntil(() -> tab.orders.size() == all, AppDriver.WAIT_MILLIS));
        } finally {
            // Puts the original handler back even when an assertion fails, because the backend is
            // shared with the other tests.
            backend.api("order/list", list);
        }
    }
}
