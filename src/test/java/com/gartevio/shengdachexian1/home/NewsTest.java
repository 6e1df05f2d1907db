/*
 * Drives the app's message screen under Robolectric against the shared backend, whose home content
 * is reset before and after each test. Each test seeds messages through HomeData, opens the main
 * screen and reaches the message list through the home page's tip icon. It then checks the detail
 * or screen that each tapped row starts. The first test also posts a notification bundle on the
 * event bus and checks the detail page the main screen opens for it. setUp resets the content
 * before starting the test process, so the app starts against the default messages.
 */
package com.gartevio.shengdachexian1.home;

import static com.gartevio.shengdachexian1.home.HomeSteps.find;
import static com.gartevio.shengdachexian1.home.HomeSteps.home;
import static com.gartevio.shengdachexian1.home.HomeSteps.started;
import static com.gartevio.shengdachexian1.home.HomeSteps.tapRow;
import static com.gartevio.shengdachexian1.home.HomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.CustomerDetailActivity;
import com.gartevio.shengdachexian1.activity.NewsActivity;
import com.gartevio.shengdachexian1.activity.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.event.BundleEvent;
import com.gartevio.shengdachexian1.jpush.JPMessageDetailActivity;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import backend.Customers;
import backend.HomeData;
import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** The message list and its targets, and the push routing of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private BackendStandIn backend;
    /**
     * HomeData view over the backend state: messages, promotion activities and the set of
     * endpoints made to fail; the reset in tearDown keeps cleared lists and failing endpoints from
     * reaching the next test.
     */
    private HomeData content;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        content = HomeData.of(backend.state);
        content.reset();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        content.reset();
    }

    /**
     * Reaches the list the way a user does, by clicking the home fragment's tip icon; started()
     * takes the intent that the click produced and checks that it targets NewsActivity, and
     * launch() brings the activity up so its views can be read.
     */
    private NewsActivity openNews(MainActivity main) {
        HomeSteps.later();
        home(main).getViewBinding().ivTishi.performClick();
        return AppDriver.launch(started(NewsActivity.class));
    }

    @Test
    public void listMarksReadAndOpensNoticeOrderCustomer_pushOpensTheNotice() {
        // The demo user's first default message serves as the system notice; the test later polls
        // this same object for its isRead flag and reads its uuid for the push payload.
        JsonObject notice = content.messagesOf(State.DEMO_USER).get(0);
        // Adds an order for the demo user and keeps its order id, which becomes the target of the
        // order message added next.
        String order = Orders.str(Orders.of(backend.state).add(State.DEMO_USER,
                Orders.sample("京A10001", "张三", "13900000001", "22", "110100")), "order");
        content.addMessage(State.DEMO_USER, HomeData.MSG_ORDER, "订单报价成功", "京A10001 报价成功", order);
        JsonObject fields = new JsonObject();
        fields.addProperty("licenseNo", "京B20002");
        fields.addProperty("name", "李四");
        fields.addProperty("phone", "13900000002");
        fields.addProperty("customerType", "1");
        // The customer's customerId becomes the target of the customer message, just as the order
        // id does for the order message.
        String customer = Orders.str(Customers.of(backend.state).add(State.DEMO_USER, fields), "customerId");
        content.addMessage(State.DEMO_USER, HomeData.MSG_CUSTOMER, "客户续保提醒", "李四的保单即将到期", customer);

        MainActivity main = HomeSteps.openMain();
        NewsActivity news = openNews(main);
        ListView list = news.findViewById(R.id.lv_show);
        // Three rows are expected: the default notice plus the two messages added above.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, AppDriver.WAIT_MILLIS));
        // The customer message, added after the order message, has to sit above it in the list;
        // the whole list text is the failure message.
        assertTrue(text(list), text(list).indexOf("客户续保提醒") < text(list).indexOf("订单报价成功"));

        // a notice: marked read on the server, its detail shown
        tapRow(list, "系统公告");
        // Tapping the notice row makes the app tell the server it was read, which flips isRead to
        // 1 on the backend's record.
        assertTrue(AppDriver.waitUntil(() -> notice.get("isRead").getAsInt() == 1, AppDriver.WAIT_MILLIS));
        // The notice's detail is shown inside the news activity's own container rather than a new
        // screen, so the back press below returns to the list.
        View detail = news.findViewById(R.id.fl_container_news);
        assertTrue(AppDriver.waitUntil(() -> find(detail, "欢迎使用车险出单服务") != null, AppDriver.WAIT_MILLIS));
        news.onBackPressed();
        AppDriver.idle();

        // back on the list: an order's message opens the order, a customer's message the customer
        ListView back = news.findViewById(R.id.lv_show);
        // The list is looked up again after going back and must again hold the same three rows.
        assertTrue(AppDriver.waitUntil(() -> back.getAdapter() != null && back.getAdapter().getCount() == 3, AppDriver.WAIT_MILLIS));
        tapRow(back, "订单报价成功");
        // started() only checks the intent; the order screen is not launched, so the same list
        // takes the next tap.
        started(OrderDetailActivity.class);
        tapRow(back, "客户续保提醒");
        // The customer row starts the customer screen with the customer-detail extra set.
        assertTrue(started(CustomerDetailActivity.class).hasExtra(Contacts.intentCustomerDetail));

        // a tapped system notification: the notice's detail page
        Bundle push = new Bundle();
        // The bundle has the shape of a tapped notification: action notify and the push SDK's
        // extra JSON, whose msg_type is system and whose msg_id is the notice's uuid, so the main
        // screen can find that notice.
        push.putString("action", "notify");
        push.putString("cn.jpush.android.EXTRA", "{\"msg_type\":\"system\",\"msg_id\":\"" + Orders.str(notice, "uuid") + "\"}");
        // Posted on the channel the main screen observes for push messages; the next started
        // activity must be the push message detail page.
        LiveEventBus.get(Contacts.EVENT_JPMESSAGE, BundleEvent.class).post(new BundleEvent(push));
        JPMessageDetailActivity page = AppDriver.launch(started(JPMessageDetailActivity.class));
        assertTrue(AppDriver.waitUntil(() -> find(page.getWindow().getDecorView(), "欢迎使用车险出单服务") != null, AppDriver.WAIT_MILLIS));
    }

    @Test
    public void emptyListShowsTheEmptyView_failedListShowsTheReason() {
        // Clearing the demo user's message list in place leaves message/list with nothing to
        // return.
        content.messagesOf(State.DEMO_USER).clear();
        MainActivity main = HomeSteps.openMain();
        NewsActivity news = openNews(main);
        View empty = news.findViewById(R.id.ll_empty);
        // With no messages the screen shows its empty view instead of rows.
        assertTrue(AppDriver.waitUntil(() -> empty.getVisibility() == View.VISIBLE, AppDriver.WAIT_MILLIS));

        // Naming the endpoint path in failing makes the backend answer that request with an error;
        // tearDown's reset clears it again.
        content.failing.add("message/list");
        NewsActivity again = openNews(main);
        assertTrue(AppDriver.waitUntil(() -> "服务繁忙，请稍后再试".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        // After the failure the freshly opened list lays out no rows.
        assertEquals(0, ((ListView) again.findViewById(R.id.lv_show)).getChildCount());
    }
}
