package com.gartevio.shengdachexian1.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.Contacts;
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
import com.gartevio.shengdachexian1.fragment.setting.MyFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.LogoutAccountFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.SaleInvitationFragment;
import com.gartevio.shengdachexian1.fragment.setting.child.TeamFragment;
import com.gartevio.shengdachexian1.ui.LoginActivity;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.king.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Account;
import backend.Accounts;
import backend.SharedBackend;
import backend.State;

/** G3, G4, G5: the My tab, the settings pages, help, feedback and the PC sign-in by QR code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        AccountFlows.close();
    }

    private static MyFragment myTab(String user, String password) {
        MainActivity main = AccountFlows.launch(AppDriver.logIn(user, password));
        BottomNavigationView navigation = main.findViewById(com.gartevio.shengdachexian1.R.id.bottomNavigationView);
        navigation.setSelectedItemId(com.gartevio.shengdachexian1.R.id.menu_my);
        AppDriver.idle();
        Fragment tab = main.getFragments().get(main.getFragments().size() - 1);
        assertTrue(tab instanceof MyFragment);
        return (MyFragment) tab;
    }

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
        assertTrue(AppDriver.waitUntil(() -> "100".equals(((TextView) tab.findViewById(R.id.tv_slz)).getText().toString()),
                AppDriver.WAIT_MILLIS));
        AccountFlows.click(tab.findViewById(R.id.ll_checkVersion));
        assertTrue(AppDriver.waitUntil(() -> "您使用的版本已经是最新的了哦".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        AccountFlows.click(tab.findViewById(R.id.iv_slzHelp));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("出单率规则说明"), AppDriver.WAIT_MILLIS));
        AppDriver.shownDialog().dismiss();

        // G5: the questions by topic and the feedback
        AccountFlows.click(tab.findViewById(R.id.ll_question));
        QuestionActivity questions = AccountFlows.launch(started(QuestionActivity.class));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screen(questions).contains("报价需要哪些信息？"), AppDriver.WAIT_MILLIS));
        AccountFlows.click(tab.findViewById(R.id.ll_kf));
        FeedBackActivity feedback = AccountFlows.launch(started(FeedBackActivity.class));
        ((EditText) feedback.findViewById(R.id.et_question)).setText("希望增加夜间模式");
        AccountFlows.click(feedback, R.id.btn_send);
        assertTrue(AppDriver.waitUntil(() -> Accounts.of(SharedBackend.get().state).suggestions
                .contains(State.DEMO_USER + ": 希望增加夜间模式"), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void pcSignInByQrCode_systemPermissions() {
        View tab = myTab(State.DEMO_USER, State.DEMO_PASSWORD).requireView();
        AccountFlows.click(tab.findViewById(R.id.ll_scanCode));
        GuideScannerActivity guide = AccountFlows.launch(started(GuideScannerActivity.class));
        AccountFlows.click(guide, R.id.btn_scannerQcode);
        Intent scan = started(EasyCaptureActivity.class);
        // the camera is a device: the PC page's code stands in for what it would decode
        Accounts book = Accounts.of(SharedBackend.get().state);
        String uuid = book.newQrLogin();
        scan.putExtra(CaptureActivity.EXTRA_DECODED_CODE, uuid);
        AccountFlows.launch(scan);
        ZXActivity confirm = AccountFlows.launch(started(ZXActivity.class));
        assertEquals(Accounts.QR_SCANNED, book.qrLogins.get(uuid).state);
        AccountFlows.click(confirm, R.id.btn_accept);
        assertTrue(AppDriver.waitUntil(confirm::isFinishing, AppDriver.WAIT_MILLIS));
        assertEquals(Accounts.QR_ACCEPTED, book.qrLogins.get(uuid).state);
        assertEquals(State.DEMO_USER, book.qrLogins.get(uuid).user);

        // a code used once is spent: the screen says so
        Intent again = new Intent(AppDriver.app(), EasyCaptureActivity.class);
        again.putExtra(CaptureActivity.EXTRA_DECODED_CODE, uuid);
        AccountFlows.launch(again);
        ZXActivity spent = AccountFlows.launch(started(ZXActivity.class));
        assertTrue(AppDriver.screen(spent).contains("二维码已失效，请刷新二维码，重新扫描"));

        SystemPermissionActivity permissions = AccountFlows.launch(new Intent(AppDriver.app(), SystemPermissionActivity.class));
        RecyclerView rows = permissions.findViewById(R.id.ry_system);
        assertTrue(rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void performanceTeamAndMember_claimsAndCompanyCodes() {
        Intent open = new Intent(AppDriver.app(), UserCenterSettingActivity.class);
        myTab(State.DEMO_USER, State.DEMO_PASSWORD);
        open.putExtra(Contacts.intentType, "yunying");
        open.putExtra(Contacts.intentPosition, 1);
        UserCenterSettingActivity yunying = AccountFlows.launch(open);
        TeamFragment team = null;
        for (Fragment f : yunying.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof TeamFragment) {
                team = (TeamFragment) f;
            }
        }
        assertNotNull(team);
        ListView members = team.requireView().findViewById(R.id.lv_team);
        assertTrue(AppDriver.waitUntil(() -> members.getAdapter() != null
                && members.getAdapter().getCount() > members.getHeaderViewsCount(), AppDriver.WAIT_MILLIS));
        AnalysisTeamBean member = (AnalysisTeamBean) members.getAdapter().getItem(members.getHeaderViewsCount());
        assertEquals("演示队员", member.getName());
        AccountFlows.click(AccountFlows.laidOut(members).getChildAt(members.getHeaderViewsCount()));
        assertTrue(AppDriver.waitUntil(() -> yunying.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SaleInvitationFragment && f.isResumed()), AppDriver.WAIT_MILLIS));
        SaleInvitationFragment sale = (SaleInvitationFragment) yunying.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SaleInvitationFragment).findFirst().get();
        ListView orders = sale.requireView().findViewById(R.id.lv_view);
        assertTrue(AppDriver.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1, AppDriver.WAIT_MILLIS));
        assertEquals("京F97531", ((MemberDataBean) orders.getAdapter().getItem(0)).getLicenseNo());

        open.putExtra(Contacts.intentType, "claim");
        UserCenterSettingActivity claims = AccountFlows.launch(open);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screen(claims).contains("95518"), AppDriver.WAIT_MILLIS));

        open.putExtra(Contacts.intentType, "companyCode");
        UserCenterSettingActivity codes = AccountFlows.launch(open);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.screen(codes).contains("PICC110100"), AppDriver.WAIT_MILLIS));
    }

    @Test
    public void cancellingTheAccountEndsIt() {
        String phone = AccountFlows.newPhone();
        SharedBackend.get().state.addAccount(new Account(phone, "Tiger#7285q", "郑十二", "110100"));
        myTab(phone, "Tiger#7285q");
        Intent open = new Intent(AppDriver.app(), UserCenterSettingActivity.class);
        open.putExtra(Contacts.intentType, "setting");
        UserCenterSettingActivity settings = AccountFlows.launch(open);
        AccountFlows.click(settings, R.id.ll_account);
        assertTrue(AppDriver.waitUntil(() -> settings.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LogoutAccountFragment && f.isResumed()), AppDriver.WAIT_MILLIS));
        AccountFlows.click(settings, R.id.rb_2);
        AccountFlows.click(settings, R.id.btn_logout);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("账户注销成功"), AppDriver.WAIT_MILLIS));
        assertFalse(SharedBackend.get().state.accounts.containsKey(phone));
        assertTrue(AppDriver.clickText(AppDriver.shownDialog().getWindow().getDecorView(), "确定"));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(AppDriver.WAIT_MILLIS).getComponent().getClassName());
    }
}
