/*
 * Checks how the app reacts to error answers from the backend. The cases are a session taken over
 * on another device, a disabled account or unknown token, a limited account, and quotes refused
 * for lack of score or a used-up allowance. Each test adds a fresh account with a unique user name
 * and logs in through AppDriver. It then changes that account's state on the backend or swaps an
 * endpoint for one that throws an Answer. tearDown registers MainEndpoints again, which puts
 * swapped handlers back for later tests. Dialogs are found either by their class or by a text they
 * show.
 */
package com.gartevio.shengdachexian1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.example.common.sharedpreference.SpUtils;
import com.example.mvvm.dialog.DialogAccountDisable;
import com.example.mvvm.dialog.DialogSso;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.order.QuoteAnswersTest;
import com.gartevio.shengdachexian1.fragment.order.OrderFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Account;
import backend.Accounts;
import backend.Answer;
import backend.BackendStandIn;
import backend.MainEndpoints;
import backend.SharedBackend;

/**
 * The server answers that every screen handles (com.example.mvvm.base), on the main screen's
 * first calls with the user's token and on the order tab's quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersTest {

    /**
     * The one password for every account this class creates; openMain logs in with it.
     */
    private static final String PASSWORD = "Tiger#7285q";
    private BackendStandIn backend;
    private Account account;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
        // The user name is made unique from nanoTime, so accounts left in the shared backend by
        // earlier runs don't collide with this one.
        account = backend.state.addAccount(new Account("137" + (System.nanoTime() % 100_000_000L), PASSWORD, "丙", "440100"));
    }

    @After
    public void tearDown() {
        // Re-registers the main endpoints, undoing any handler a test replaced through
        // backend.api, as limitAnswerShowsTheImportantNotice does.
        MainEndpoints.register(backend);
    }

    private Activity openMain() {
        Intent main = AppDriver.logIn(account.user, PASSWORD);
        // Fails early if the login led anywhere but the main screen, since the dialog checks that
        // follow assume it opened.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return AppDriver.launch(main);
    }

    private static String nextOpened() {
        // Returns null instead of throwing when nothing starts within WAIT_MILLIS, so the caller's
        // assertEquals reports the missing screen.
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedInElsewhereShowsSsoDialogWhoseOkLogsOut() {
        // The app logs in and keeps its token first. The backend login that follows then makes a
        // newer session for the same account, so the token the app holds is no longer the latest
        // when the main screen makes its first calls.
        Intent main = AppDriver.logIn(account.user, PASSWORD);
        backend.state.login(account);
        AppDriver.launch(main);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogSso.class) != null, AppDriver.WAIT_MILLIS));
        List<String> texts = AppDriver.texts(AppDriver.shownDialog(DialogSso.class).getWindow().getDecorView());
        // texts lists the dialog's texts in view order; here index 1 must be the message and index
        // 2 the button text.
        assertTrue(texts.toString(), texts.get(1).startsWith("您的账号已在其他设备登录"));
        assertEquals("重新登录", texts.get(2));
        AppDriver.shownDialog(DialogSso.class).findViewById(com.example.common.R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), nextOpened());
        // Confirming logs out: besides opening the login screen, the stored login flag is cleared.
        assertFalse(SpUtils.getInstance().getLogin());
    }

    @Test
    public void disabledAccountAndInvalidTokenShowTheDisabledDialog() {
        // Stores a token the backend did issue, skipping the login screen. The account is then
        // disabled, so the token is known but its owner is refused.
        SpUtils.getInstance().encode(SpUtils.SpKey.keyToken, backend.state.login(account));
        account.status = "ACCOUNT_DISABLE";
        AppDriver.launch(new Intent(AppDriver.app(), MainActivity.class));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogAccountDisable.class) != null, AppDriver.WAIT_MILLIS));
        List<String> texts = AppDriver.texts(AppDriver.shownDialog(DialogAccountDisable.class).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.get(1).startsWith("您的登录已失效或账号已被停用"));
        assertEquals("重新登录", texts.get(2));
        AppDriver.shownDialog(DialogAccountDisable.class).findViewById(com.example.common.R.id.btn_ok).performClick();
        assertEquals(LoginActivity.class.getName(), nextOpened());

        // A token the backend never issued must bring up the same disabled-account dialog.
        SpUtils.getInstance().encode(SpUtils.SpKey.keyToken, "TK-unknown");
        AppDriver.launch(new Intent(AppDriver.app(), MainActivity.class));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.shownDialog(DialogAccountDisable.class) != null, AppDriver.WAIT_MILLIS));
    }

    @Test
    public void limitAnswerShowsTheImportantNotice() {
        // Replaces the car kind code endpoint, one of the main screen's first calls, with a
        // handler that throws the limited answer on every call.
        backend.api("auxiliary/carType.carKindCode", call -> {
            throw new Answer("ACCOUNT_LIMITED", "账号已被限制报价");
        });
        openMain();
        assertTrue(AppDriver.waitUntil(() -> dialogWith("账号已被限制报价") != null, AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.texts(dialogWith("账号已被限制报价").getWindow().getDecorView()).contains("重要提示"));
    }

    /** Each quote spends a point of score; an agent not yet verified has a quote allowance. */
    @Test
    public void quotesSpendTheScoreAndTheUnverifiedAllowance() {
        Accounts book = Accounts.of(backend.state);
        // score returns an array whose first element is the account's live score. Setting it to 1
        // allows exactly one quote.
        book.score(account.user)[0] = 1;
        JsonObject order = QuoteAnswersTest.commercialOrder(account.user, "440100", "FV7152BBDBG");
        OrderFragment tab = QuoteAnswersTest.orderTab(account.user, PASSWORD, order);
        // This first quote succeeds and opens the detail, spending the single point and leaving 0.
        QuoteAnswersTest.quickCi(tab);
        QuoteAnswersTest.detailOpens(order);
        assertEquals(0, book.score(account.user)[0]);

        // A second quote at score 0 is refused; its dialog offers a recharge button that opens the
        // web screen.
        QuoteAnswersTest.quickCi(tab);
        String noScore = "积分不足，请充值后继续报价";
        assertTrue(AppDriver.waitUntil(() -> dialogWith(noScore) != null, AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.clickText(dialogWith(noScore).getWindow().getDecorView(), "去充值"));
        assertEquals("com.gartevio.shengdachexian1.activity.order.WebViewActivity", nextOpened());

        // The score goes back to 10 so it is not why the next quote fails. The account is then
        // marked unverified with its quote count already at the allowance, so this quote exceeds
        // it.
        book.score(account.user)[0] = 10;
        account.status = "NOT_VERIFY";
        book.quotes.put(account.user, Accounts.QUOTE_ALLOWANCE);
        QuoteAnswersTest.quickCi(tab);
        String quota = "您的账号尚未通过审核，报价额度已用完，请联系业务员审核账号后继续报价。";
        assertTrue(AppDriver.waitUntil(() -> dialogWith(quota) != null, AppDriver.WAIT_MILLIS));
        // The whole text list is compared, so an added, removed or reordered view fails. Buttons
        // appear prefixed by their class name.
        assertEquals(List.of("提示", quota, "[AppCompatButton] 联系业务员", "[AppCompatButton] 确定"),
                AppDriver.texts(dialogWith(quota).getWindow().getDecorView()));
    }

    /**
     * Returns the first shown dialog with a text equal to the given one, or null. List.contains
     * compares whole strings, not substrings.
     */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : AppDriver.shownDialogs()) {
            if (AppDriver.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }
}
