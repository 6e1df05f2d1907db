/*
 * Opens each screen that shows a web page and checks two things: its WebView loaded a URL under
 * the backend's base address, and fetching that URL returns a page holding the expected text.
 * Links inside styled text are tapped through their ClickableSpan with tapLink, and other entries
 * by a plain click. started then checks which activity came next and returns its intent, and
 * launching that intent gives the screen whose WebView is read. The single test walks the
 * agreement dialog, screens opened after a login, the service shop and the quote screen, in that
 * order.
 */
package com.gartevio.shengdachexian1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.gartevio.service.ui.OpenStoreActivity;
import com.gartevio.service.ui.ServiceStartActivity;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.AgreementActivity;
import com.gartevio.shengdachexian1.activity.PreviewFileActivity;
import com.gartevio.shengdachexian1.activity.QuoteActivity;
import com.gartevio.shengdachexian1.activity.UserAgreementActivity;
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity;
import com.gartevio.shengdachexian1.activity.YHBAgreeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendStandIn;
import backend.HomeData;
import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** Each web page the app opens is served by the stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @Test
    public void eachPageIsOpenedAtTheStandInWithItsText() throws IOException {
        // the agreement dialog of the first start
        AppDriver.launch(AppDriver.launcherIntent());
        // The first start shows the agreement dialog; its clause text carries both links.
        TextView clauses = AppDriver.shownDialog().findViewById(R.id.tv_text);
        tapLink(clauses, "用户协议");
        // started checks the intent's class, and launching it makes the preview screen load the
        // page.
        assertPage(AppDriver.launch(started(PreviewFileActivity.class)), "用户协议");
        tapLink(clauses, "隐私政策");
        assertPage(AppDriver.launch(started(PreviewFileActivity.class)), "隐私政策");

        // the registration agreement, the web SDK's disclaimer, the information disclosure
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
        // These screens are launched directly after the login above, with no tap in between.
        assertPage(AppDriver.launch(new Intent(AppDriver.app(), UserAgreementActivity.class)), "注册协议");
        assertPage(AppDriver.launch(new Intent(AppDriver.app(), YHBAgreeActivity.class)), "优合宝服务");
        Activity about = AppDriver.launch(new Intent(AppDriver.app(), UserCenterSettingActivity.class)
                .putExtra(Contacts.intentType, "about"));
        // Opened with the about type, the settings screen has an information-disclosure entry
        // whose click starts the preview screen.
        about.findViewById(R.id.tv_informationDisclosure).performClick();
        assertPage(AppDriver.launch(started(PreviewFileActivity.class)), "信息披露");

        // the service shop's function description and its disclaimer
        ServiceStartActivity start = AppDriver.launch(new Intent(AppDriver.app(), ServiceStartActivity.class));
        tapLink(start.findViewById(R.id.tv_explain), "增值服务功能说明");
        assertPage(AppDriver.launch(started(PreviewFileActivity.class)), "功能说明");
        OpenStoreActivity store = AppDriver.launch(new Intent(AppDriver.app(), OpenStoreActivity.class));
        tapLink(store.findViewById(R.id.tv_xieyi), "免责声明");
        // The disclaimer opens AgreementActivity, and its page is matched on a phrase from the
        // body rather than on a title.
        assertPage(AppDriver.launch(started(AgreementActivity.class)), "增值服务由开店代理人");

        // the quote screen's agreement (ticked on opening: untick, tick): its clause's text
        QuoteActivity quote = AppDriver.launch(new Intent(AppDriver.app(), QuoteActivity.class));
        // The agreement text arrives asynchronously, so the test waits for the clause name to show
        // before clicking.
        assertTrue(AppDriver.waitUntil(() -> quote.getViewBinding().tvXieyi.getText().toString().contains("《车险投保服务协议》"), AppDriver.WAIT_MILLIS));
        // Each click goes through guardedClick with 1100 ms. The second click, which ticks the box
        // again, is the one expected to start AgreementActivity.
        AppDriver.guardedClick(quote.getViewBinding().tvCheck, 1100);
        AppDriver.guardedClick(quote.getViewBinding().tvCheck, 1100);
        // The expected text is the backend's own RENEWAL clause text, so the page must match what
        // the backend serves. get() throws if there is no such clause.
        JsonObject clause = HomeData.of(backend.state).clauses.stream().filter(c -> "RENEWAL".equals(Orders.str(c, "_type"))).findFirst().get();
        assertPage(AppDriver.launch(started(AgreementActivity.class)), Orders.str(clause, "_text"));
    }

    /** Taps the link of the text that covers name. */
    private static void tapLink(TextView view, String name) {
        // The cast fails on a plain String, so the view must hold styled text with spans.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Takes the first span whose covered text contains name. For example, a span over
            // 《用户协议》 matches the name 用户协议.
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().contains(name)) {
                link.onClick(view);
                AppDriver.idle();
                return;
            }
        }
        // No span covered the name, so nothing was tapped and the test fails here.
        throw new AssertionError("no link " + name);
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        // Gives a readable failure when nothing started within WAIT_MILLIS, before the class name
        // is compared.
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen's web view loaded a page of the stand-in, and that page holds the text. */
    private void assertPage(Activity screen, String text) throws IOException {
        WebView web = AppDriver.webView(screen.getWindow().getDecorView());
        assertNotNull(screen.getClass().getSimpleName() + " shows a web view", web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must begin with the backend's base URL; a page loaded from anywhere else fails
        // with the URL as the message.
        assertTrue(url, url.startsWith(backend.url()));
        // Fetches the page again over HTTP from the backend and reads it as UTF-8 to look for the
        // text.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains(text));
        }
    }
}
