/*
 * Drives the My tab and the pages it opens against the in-process backend from SharedBackend,
 * checking both what the screens show and what the backend's Accounts and Orders records hold
 * afterwards. Each test logs in through AppDriver, finds the My fragment with myTab, clicks an
 * entry, and takes the next started intent from started(), which checks it by class name before it
 * is launched. Tests that replace a backend endpoint keep the previous Endpoint and put it back in
 * finally, and the test that sets state.release clears it there, so the defaults hold again once
 * each test ends. tearDown closes whatever the test launched.
 */
package com.gartevio.shengdachexian1.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.EasyCaptureActivity;
import com.gartevio.shengdachexian1.activity.FeedBackActivity;
import com.gartevio.shengdachexian1.activity.GuideScannerActivity;
import com.gartevio.shengdachexian1.activity.QuestionActivity;
import com.gartevio.shengdachexian1.activity.SystemPermissionActivity;
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity;
import com.gartevio.shengdachexian1.activity.ZXActivity;
import com.gartevio.shengdachexian1.base.bean.AnalysisTeamBean;
import com.gartevio.shengdachexian1.base.bean.MemberDataBean;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogYunYingSelectDate;
import com.gartevio.shengdachexian1.fragment.setting.MyFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.LogoutAccountFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.PersonalFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.SaleInvitationFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.TeamFragment;
import com.gartevio.shengdachexian1.ui.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Account;
import backend.Answer;
import backend.Accounts;
import backend.Endpoint;
import backend.Orders;
import backend.SharedBackend;
import backend.State;

/** The My tab, the settings pages, help, feedback and the PC sign-in by QR code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() {
        // The return value is not kept; the call only makes sure the shared backend has been
        // obtained before AppDriver starts the app process.
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeLaunched();
    }

    /**
     * Logs in, launches the intent logIn returns, and lets AccountFlows.myTab find the My fragment
     * in that activity; callers then use requireView(), so the fragment must already have its
     * view.
     */
    private static MyFragment myTab(String user, String password) {
        return AccountFlows.myTab(AppDriver.launch(AppDriver.logIn(user, password)));
    }

    /** Taps the My tab's entry and returns the user-center page it opens. */
    private static UserCenterSettingActivity open(View tab, int entry) {
        AccountFlows.click(tab.findViewById(entry));
        // Several My-tab entries open this same activity class, so the tests tell the pages apart
        // by what the screen shows, not by the class.
        return AppDriver.launch(started(UserCenterSettingActivity.class));
    }

    /**
     * Waits up to WAIT_MILLIS for the next started intent; a null intent fails with the expected
     * class's simple name, and the full class name is compared so a same-named class in another
     * package does not pass.
     */
    private static Intent started(Class<? extends Activity> type) {
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void myTabShowsScoreAndChecksTheVersion_helpAndFeedback() {
        View tab = myTab(State.DEMO_USER, State.DEMO_PASSWORD).requireView();
        assertEquals("演示代理", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        Accounts book = Accounts.of(SharedBackend.get().state);
        // The expected score is the first element of the array that Accounts.score returns,
        // written as a decimal string; the test waits because the tab fills the field only after
        // its request answers.
        String score = String.valueOf(book.score(State.DEMO_USER)[0]);
        assertTrue(AppDriver.waitUntil(() -> score.equals(((TextView) tab.findViewById(R.id.tv_slz)).getText().toString()),
                AppDriver.WAIT_MILLIS));
        assertTrue(tab.findViewById(R.id.ll_slz).isShown());
        // 明细: the stand-in's records, a quote's use among them
        List<JsonObject> records = book.scoreRecords.get(State.DEMO_USER);
        // Counts the records with changeType 1 as uses, while the gained part is always
        // START_SCORE; for example, with two such records the expected text carries 2 after the
        // first label.
        String totals = "使用：" + records.stream().filter(r -> r.get("changeType").getAsInt() == 1).count()
                + "，获得：" + Accounts.START_SCORE;
        UserCenterSettingActivity detailed = open(tab, R.id.iv_detailed);
        assertTrue(AppDriver.waitUntil(() -> totals.equals(((TextView) detailed.findViewById(R.id.tv_detail)).getText().toString()),
                AppDriver.WAIT_MILLIS));
        // The detail page must also list the quote record itself, not only the totals line.
        assertTrue(AppDriver.screen(detailed).contains("车险报价"));
        AccountFlows.click(tab.findViewById(R.id.ll_checkVersion));
        assertTrue(AppDriver.waitUntil(() -> "您使用的版本已经是最新的了哦".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        AccountFlows.click(tab.findViewById(R.id.iv_slzHelp));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("出单率规则说明"), AppDriver.WAIT_MILLIS));
        // Dismissed so that the later dialogText and shownDialog calls see the next dialog rather
        // than this one.
        AppDriver.shownDialog().dismiss();

        // the questions by topic and the feedback
        AccountFlows.click(tab.findViewById(R.id.ll_question));
        QuestionActivity questions = AppDriver.launch(started(QuestionActivity.class));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screen(questions).contains("报价需要哪些信息？"), AppDriver.WAIT_MILLIS));
        // The tab's views are still clicked after another activity was launched on top of them.
        AccountFlows.click(tab.findViewById(R.id.ll_kf));
        FeedBackActivity feedback = AppDriver.launch(started(FeedBackActivity.class));
        ((EditText) feedback.findViewById(R.id.et_question)).setText("希望增加夜间模式");
        AccountFlows.click(feedback, R.id.btn_send);
        // Feedback is kept in the backend as the user name, a colon and a space, then the text
        // typed.
        assertTrue(AppDriver.waitUntil(() -> Accounts.of(SharedBackend.get().state).suggestions
                .contains(State.DEMO_USER + ": 希望增加夜间模式"), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void pgyerCheckAnswersFromTheStandInsRelease() {
        View tab = myTab(State.DEMO_USER, State.DEMO_PASSWORD).requireView();
        AccountFlows.click(tab.findViewById(R.id.pgypaper_checkVersion));
        // With state.release still null, this check answers with the latest-version toast.
        assertTrue(AppDriver.waitUntil(() -> "当前就是最新版本".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));

        // A release with version 99.0.0, notes and a ten-byte payload; finally sets it back to
        // null so no later check sees it.
        SharedBackend.get().state.release = new State.Release("99.0.0", "修复问题", new byte[10]);
        try {
            AccountFlows.click(tab.findViewById(R.id.pgypaper_checkVersion));
            // The update dialog must carry the release's major number after the app's name, and
            // its notes as well.
            assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("示例应用V99"), AppDriver.WAIT_MILLIS));
            assertTrue(AppDriver.dialogText().contains("修复问题"));
        } finally {
            SharedBackend.get().state.release = null;
        }
    }

    @Test
    public void updateWithoutADownloadAddressLeavesNoDownloadDialog() {
        View tab = myTab(State.DEMO_USER, State.DEMO_PASSWORD).requireView();
        // The one-argument call returns the current handler, which finally re-registers after the
        // test.
        Endpoint check = SharedBackend.get().api("auxiliary/app.version.check");
        // The replacement answers HAVE_NEW_VERSION with a version number but adds no download
        // address to the answer.
        SharedBackend.get().api("auxiliary/app.version.check", call -> {
            JsonObject answer = Answer.envelope("HAVE_NEW_VERSION", "发现新版本");
            answer.addProperty("version", "99.0.0");
            return answer;
        });
        try {
            AccountFlows.click(tab.findViewById(R.id.ll_checkVersion));
            assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("立即更新"), AppDriver.WAIT_MILLIS));
            assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "立即更新"));
            // After the update button is tapped, no dialog may remain shown at all.
            assertNull("no download dialog that never closes", AppDriver.shownDialog());
        } finally {
            SharedBackend.get().api("auxiliary/app.version.check", check);
        }
    }

    @Test
    public void pcSignInByQrCode() {
        View tab = myTab(State.DEMO_USER, State.DEMO_PASSWORD).requireView();
        AccountFlows.click(tab.findViewById(R.id.ll_scanCode));
        // The guide screen comes first; its button is what starts the scanner.
        GuideScannerActivity guide = AppDriver.launch(started(GuideScannerActivity.class));
        AccountFlows.click(guide, R.id.btn_scannerQcode);
        Intent scan = started(EasyCaptureActivity.class);
        // the camera is a device: the PC page's code stands in for what it would decode
        Accounts book = Accounts.of(SharedBackend.get().state);
        // newQrLogin creates a pending sign-in in the backend and returns its uuid; putting it in
        // the decoded-code extra of the very intent the app started makes the launched scanner act
        // as if the camera had read it.
        String uuid = book.newQrLogin();
        scan.putExtra(CaptureActivity.EXTRA_DECODED_CODE, uuid);
        AppDriver.launch(scan);
        ZXActivity confirm = AppDriver.launch(started(ZXActivity.class));
        // Merely opening the confirm screen already moves the login to QR_SCANNED, before anything
        // is accepted.
        assertEquals(Accounts.QR_SCANNED, book.qrLogins.get(uuid).state);
        AccountFlows.click(confirm, R.id.btn_accept);
        // Accepting finishes the confirm screen, and only then is the login QR_ACCEPTED and bound
        // to the demo user.
        assertTrue(AppDriver.waitUntil(confirm::isFinishing, AppDriver.WAIT_MILLIS));
        assertEquals(Accounts.QR_ACCEPTED, book.qrLogins.get(uuid).state);
        assertEquals(State.DEMO_USER, book.qrLogins.get(uuid).user);

        // a code used once is spent: the screen says so
        Intent again = new Intent(AppDriver.app(), EasyCaptureActivity.class);
        again.putExtra(CaptureActivity.EXTRA_DECODED_CODE, uuid);
        AppDriver.launch(again);
        ZXActivity spent = AppDriver.launch(started(ZXActivity.class));
        assertTrue(AppDriver.screen(spent).contains("二维码已失效，请刷新二维码，重新扫描"));
    }

    @Test
    public void afterAFailedRequestTheQrScannerReadsTheNextCode() {
        // Logs in without launching the main screen, since the scanner is started directly below.
        AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD);
        Accounts book = Accounts.of(SharedBackend.get().state);
        String uuid = book.newQrLogin();
        // the server's answer to the first scan is one the app cannot read
        Endpoint operate = SharedBackend.get().api("user/qr.code.operate");
        // An empty JSON object has no code field, which the app reports with the toast awaited
        // below.
        SharedBackend.get().api("user/qr.code.operate", call -> new JsonObject());
        // Declared outside try so the scanner can still be used after the original endpoint is
        // restored.
        EasyCaptureActivity scan;
        try {
            scan = AppDriver.launch(new Intent(AppDriver.app(), EasyCaptureActivity.class)
                    .putExtra(CaptureActivity.EXTRA_DECODED_CODE, uuid));
            assertTrue(AppDriver.waitUntil(() -> "code为空".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        } finally {
            SharedBackend.get().api("user/qr.code.operate", operate);
        }
        // Feeds the same uuid to the scanner after its failed request; with the real endpoint
        // back, it must reach the confirm screen and mark the login QR_SCANNED.
        scan.getCameraScan().onScanned(uuid);
        started(ZXActivity.class);
        assertEquals(Accounts.QR_SCANNED, book.qrLogins.get(uuid).state);
    }

    @Test
    public void performanceTeamAndMember_claimsAndCompanyCodes() {
        View tab = myTab(State.DEMO_USER, State.DEMO_PASSWORD).requireView();
        UserCenterSettingActivity yunying = open(tab, R.id.iv_yunying);
        // the user turns to the team page
        ((TabLayout) yunying.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppDriver.idle();
        TeamFragment team = null;
        // The page's fragments sit in the child manager of the activity's first fragment; the loop
        // keeps the last TeamFragment it meets.
        for (Fragment f : yunying.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof TeamFragment) {
                team = (TeamFragment) f;
            }
        }
        assertNotNull(team);
        ListView members = team.requireView().findViewById(R.id.lv_team);
        // Waits until there are more rows than header views, that is, until at least one member
        // has loaded.
        assertTrue(AppDriver.waitUntil(() -> members.getAdapter() != null
                && members.getAdapter().getCount() > members.getHeaderViewsCount(), AppDriver.WAIT_MILLIS));
        // Adapter positions count the header views, so the first member sits at index
        // getHeaderViewsCount().
        AnalysisTeamBean member = (AnalysisTeamBean) members.getAdapter().getItem(members.getHeaderViewsCount());
        assertEquals("演示队员", member.getName());
        // laidOut gives the list its child views; child index getHeaderViewsCount() is the first
        // member row only while the list is scrolled to the top.
        AccountFlows.click(AccountFlows.laidOut(members).getChildAt(members.getHeaderViewsCount()));
        assertTrue(AppDriver.waitUntil(() -> yunying.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SaleInvitationFragment && f.isResumed()), AppDriver.WAIT_MILLIS));
        // The member's orders page is looked up in the activity's own fragment manager, not in the
        // pager's child manager.
        SaleInvitationFragment sale = (SaleInvitationFragment) yunying.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SaleInvitationFragment).findFirst().get();
        ListView orders = sale.requireView().findViewById(R.id.lv_view);
        // The chosen member must have exactly one order, with the plate checked below.
        assertTrue(AppDriver.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1, AppDriver.WAIT_MILLIS));
        assertEquals("京F97531", ((MemberDataBean) orders.getAdapter().getItem(0)).getLicenseNo());

        UserCenterSettingActivity claims = open(tab, R.id.ll_claim);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screen(claims).contains("95518"), AppDriver.WAIT_MILLIS));

        UserCenterSettingActivity codes = open(tab, R.id.ll_carCode);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screen(codes).contains("PICC110100"), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void performanceCustomRangeOfOneDay_countsThatDaysOrders() {
        // Adds an order for today first, so the one-day range below has at least one order to
        // count.
        com.gartevio.shengdachexian1.order.OrderFlows.newOrder("11", null); // quoted today
        UserCenterSettingActivity yunying = open(myTab(State.DEMO_USER, State.DEMO_PASSWORD).requireView(), R.id.iv_yunying);
        PersonalFragment personal = null;
        for (Fragment f : yunying.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) {
                personal = (PersonalFragment) f;
            }
        }
        assertNotNull(personal);
        // the date tag opens the range dialog: a custom range from today to today
        personal.showDateDialog();
        DialogYunYingSelectDate dates = AppDriver.shownDialog(DialogYunYingSelectDate.class);
        // btn_select picks the custom range; each date picker is then confirmed unchanged, and the
        // count below takes that default to be today.
        AccountFlows.click(dates.findViewById(R.id.btn_select));
        AccountFlows.click(dates.findViewById(R.id.iv_startTime));
        AccountFlows.click(AppDriver.shownDialog(DialogRegisterDate.class).findViewById(R.id.btn_ok));
        AccountFlows.click(dates.findViewById(R.id.iv_stopTime));
        AccountFlows.click(AppDriver.shownDialog(DialogRegisterDate.class).findViewById(R.id.btn_ok));
        AccountFlows.click(dates.findViewById(R.id.tv_confirm));
        // The first ten characters of Orders.now(0) serve as the prefix each order's createTime
        // must start with.
        String today = Orders.now(0).substring(0, 10);
        // Counted from every order the backend holds for the demo user, so orders from earlier
        // tests on the same day are included too.
        String count = String.valueOf(Orders.of(SharedBackend.get().state).ofUser(State.DEMO_USER).stream()
                .filter(o -> Orders.str(o, "createTime").startsWith(today)).count());
        TextView quotes = personal.requireView().findViewById(R.id.tv_quoteNum);
        assertTrue(AppDriver.waitUntil(() -> count.equals(quotes.getText().toString()), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void systemPermissions_cancellingTheAccountEndsIt() {
        // A new phone number and an account added straight to the backend, so cancelling it leaves
        // the demo user untouched.
        String phone = AccountFlows.newPhone();
        SharedBackend.get().state.addAccount(new Account(phone, "Tiger#7285q", "郑十二", "110100"));
        UserCenterSettingActivity settings = open(myTab(phone, "Tiger#7285q").requireView(), R.id.ll_setting);
        AccountFlows.click(settings, R.id.ll_system);
        RecyclerView rows = AppDriver.launch(started(SystemPermissionActivity.class)).findViewById(R.id.ry_system);
        // Checked without waiting: the permission rows must already be there once the activity has
        // launched.
        assertTrue(rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);

        AccountFlows.click(settings, R.id.ll_account);
        assertTrue(AppDriver.waitUntil(() -> settings.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LogoutAccountFragment && f.isResumed()), AppDriver.WAIT_MILLIS));
        // with the reason the screen starts with
        AccountFlows.click(settings, R.id.btn_logout);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("账户注销成功"), AppDriver.WAIT_MILLIS));
        // Cancelling removes the account from the backend and records the phone, a colon and a
        // space, then the reason.
        assertFalse(SharedBackend.get().state.accounts.containsKey(phone));
        assertTrue(Accounts.of(SharedBackend.get().state).cancelled.contains(phone + ": " + ((TextView) settings.findViewById(R.id.rb_1)).getText()));
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "确定"));
        // Confirming the success dialog has to send the app back to the login screen.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(AppDriver.WAIT_MILLIS).getComponent().getClassName());
    }
}
