/*
 * Opens WebViewActivity from a logged-in activity through IntentUtil.showIntent and checks the URL
 * it loads. It also checks that the page's file chooser offers the camera, and that the page's
 * return URL finishes the page and posts a RefreshEvent. A second test creates an issued order
 * with both policy numbers and finds it through the order tab's search. It then follows "下载保单"
 * into SelectPolicyDownLoadActivity and through to the previewed PDF URL. setUp obtains the shared
 * backend before starting the test process.
 */
package com.gartevio.shengdachexian1.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.example.common.Contacts;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.SelectPolicyDownLoadActivity;
import com.gartevio.shengdachexian1.activity.order.WebViewActivity;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.fragment.order.OrderFragment;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureOnlyCameraFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Orders;
import backend.SharedBackend;

/** The pay page (WebViewActivity) with its return link, and the e-policy download page. */
@RunWith(RobolectricTestRunner.class)
public class PayPageAndPolicyTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @Test
    public void payPageOpensFromTheConfigAndItsReturnLinkCloses() {
        // Collects the type of every RefreshEvent posted on EVENT_SLZSTATUS while the test runs.
        List<String> events = new ArrayList<>();
        // As the My tab's top-up button opens it.
        IntentUtil.showIntent(OrderFlows.loggedIn(), WebViewActivity.class);
        WebViewActivity page = AppDriver.launch(AppDriver.nextStarted(AppDriver.WAIT_MILLIS));
        // observeForever keeps the observer active without a lifecycle owner, so events arrive
        // even though the test is not an activity.
        LiveEventBus.get(Contacts.EVENT_SLZSTATUS, RefreshEvent.class).observeForever(e -> events.add(e.type));
        WebView web = AppDriver.webView(page.getWindow().getDecorView());
        // The page loads h5/recharge.html under the backend's base URL.
        assertEquals(SharedBackend.get().url() + "h5/recharge.html", shadowOf(web).getLastLoadedUrl());

        // the page's file input: 拍照 opens the camera
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null);
        // Calling onShowFileChooser with an ignoring callback and null params shows a choice
        // dialog. Tapping tv_takephoto adds PictureOnlyCameraFragment to the page's fragment
        // manager.
        AppDriver.shownDialog().findViewById(com.example.insurance.R.id.tv_takephoto).performClick();
        AppDriver.idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(PictureOnlyCameraFragment.TAG));

        // The return URL sits under the backend's base URL. The hand-built WebResourceRequest
        // presents it as a main-frame GET with a user gesture and no redirect.
        String back = SharedBackend.get().url() + "ssdl/cx/app/return";
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(back); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // true means the WebView itself does not load the URL. After idling, the page is finishing
        // and the last recorded event type is "SET".
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request));
        AppDriver.idle();
        assertTrue(page.isFinishing());
        assertEquals("SET", events.get(events.size() - 1));
    }

    @Test
    public void issuedOrderDownloadsItsPolicyFromTheList() {
        // System.nanoTime() gives both policy numbers fresh values on each run, since the backend
        // is shared across tests.
        JsonObject order = OrderFlows.newOrder("81", o -> {
            o.addProperty("ciPolicyNo", "PC" + System.nanoTime());
            o.addProperty("biPolicyNo", "PB" + System.nanoTime());
        });
        OrderFragment tab = OrderFlows.orderTab();
        // Searches the order tab by the order's licenseNo, then clicks "下载保单" in the first row
        // shown.
        OrderFlows.search(tab, Orders.str(order, "licenseNo"), 1);
        assertTrue(AppDriver.clickText(OrderFlows.rows(tab).getChildAt(0), "下载保单"));
        Intent open = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(SelectPolicyDownLoadActivity.class.getName(), open.getComponent().getClassName());

        SelectPolicyDownLoadActivity download = AppDriver.launch(open);
        android.widget.ListView rows = download.viewBinding.lvList;
        assertEquals(3, rows.getAdapter().getCount()); // CI, BI, CI inspection mark
        assertEquals("商业险电子保单", ((com.gartevio.shengdachexian1.base.bean.DownBean) rows.getAdapter().getItem(1)).getTitle());
        // Previewing entry 1, the commercial policy, starts a preview whose file URL ends in the
        // order number plus "-policy-2.pdf".
        download.previewSelected((com.gartevio.shengdachexian1.base.bean.DownBean) download.downBeans.get(1));
        Intent preview = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        com.gartevio.shengdachexian1.base.bean.PreviewBuilder file = preview.getParcelableExtra(Contacts.intentPreviewBuilder);
        assertTrue(file.getFileUrl(), file.getFileUrl().endsWith(Orders.str(order, "order") + "-policy-2.pdf"));
    }
}
