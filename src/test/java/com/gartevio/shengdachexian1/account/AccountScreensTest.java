/*
 * Walks the account screens end to end against the in-process backend. One path registers from the
 * login screen through the SMS code, city picker, agreement and profile with user type and sales
 * contact, then logs in. The other restores a forgotten password and changes it again from the
 * settings. next checks and launches whatever activity the current screen started. pick taps a row
 * in a picker activity and hands the picker's result back to the asking screen through Robolectric
 * shadows, since the two were launched separately. Each step is checked against the backend's
 * account record.
 */
package com.gartevio.shengdachexian1.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.CitySelectActivity;
import com.gartevio.shengdachexian1.activity.ModifyPwdActivity;
import com.gartevio.shengdachexian1.activity.RegisterOneActivity;
import com.gartevio.shengdachexian1.activity.RegisterTwoActivity;
import com.gartevio.shengdachexian1.activity.RestorePwdActivity;
import com.gartevio.shengdachexian1.activity.SalesActivity;
import com.gartevio.shengdachexian1.activity.UserAgreementActivity;
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity;
import com.gartevio.shengdachexian1.ui.LoginActivity;
import com.gartevio.shengdachexian1.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Account;
import backend.SharedBackend;

/** Register (SMS code, agreement, profile with city and sales contact), forgotten and changed password. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Other tests accept this same sample as a valid password, so the register flow is not stopped
     * by the strength check.
     */
    private static final String PASSWORD = "Tiger#7285q";

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeLaunched();
    }

    /** Starts the screen the intent names when the activity started it, and returns it. */
    private static <T extends Activity> T next(Class<T> type) {
        // nextStarted waits up to WAIT_MILLIS for a started intent; a null result fails here with
        // the expected screen's name.
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppDriver.launch(intent);
    }

    /** Picks a row of a picker list and hands its result back to the screen that asked. */
    private static void pick(Activity asker, Activity picker, ListView list, int position) {
        // The picker's adapter can fill in after a backend reply, so this waits until it has more
        // than position rows; position 2 needs at least three.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position,
                AppDriver.WAIT_MILLIS));
        // Laying the list out creates its row views, without which getChildAt(position) would
        // return null.
        AccountFlows.laidOut(list);
        list.performItemClick(list.getChildAt(position), position, 0);
        AppDriver.idle();
        ShadowActivity shadow = shadowOf(picker);
        // The picker must finish itself on the click; its result code and intent are then read
        // from its shadow.
        assertTrue(picker.isFinishing());
        // The asker's pending request is peeked, not consumed, and its intent lets receiveResult
        // match the request code the asker used.
        Intent request = shadowOf(asker).peekNextStartedActivityForResult().intent;
        // Delivering the result by hand runs the asker's onActivityResult, which fills in the
        // chosen value.
        shadowOf(asker).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        AppDriver.idle();
    }

    @Test
    public void registerFromTheLoginScreenThenLogIn() {
        String phone = AccountFlows.newPhone();
        LoginActivity login = AppDriver.launch(new Intent(AppDriver.app(), LoginActivity.class));
        AccountFlows.click(login, com.gartevio.shengdachexian1.R.id.tv_register);
        RegisterOneActivity one = next(RegisterOneActivity.class);
        String code = AccountFlows.requestCode(one, R.id.et_username, phone);
        ((EditText) one.findViewById(R.id.et_yzm)).setText(code);
        ((EditText) one.findViewById(R.id.et_password)).setText(PASSWORD);
        // the user lets the city page locate the phone
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // The tap starts the city picker for a result; it is launched from the peeked request
        // intent.
        AccountFlows.click(one, R.id.tv_city);
        CitySelectActivity cities = AppDriver.launch(shadowOf(one).peekNextStartedActivityForResult().intent);
        // Row 2 of the city list is expected to be 北京市, as the label check below shows.
        pick(one, cities, cities.findViewById(R.id.country_lvcity), 2);
        assertEquals("北京市", ((TextView) one.findViewById(R.id.tv_city)).getText().toString());
        // The city picker's intent is still queued because it was only peeked; clearing it lets
        // next() after btn_next find the agreement screen.
        shadowOf(AppDriver.app()).clearNextStartedActivities();

        AccountFlows.click(one, R.id.btn_next);
        UserAgreementActivity agreement = next(UserAgreementActivity.class);
        // nothing is registered until the agreement box is ticked
        AccountFlows.click(agreement, R.id.btn_register);
        // The toast asks the user to read and accept the user agreement first, and the backend
        // still has no account for the phone.
        assertEquals("请先阅读并同意用户协议", AppDriver.latestToast());
        assertFalse(SharedBackend.get().state.accounts.containsKey(phone));
        AccountFlows.click(agreement, R.id.cb_xieyi);
        AccountFlows.click(agreement, R.id.btn_register);
        // Accepting the agreement creates the account on the server with status NOT_VERIFY and
        // utype 0, before any profile data is given.
        RegisterTwoActivity two = next(RegisterTwoActivity.class);
        Account account = SharedBackend.get().state.accounts.get(phone);
        assertEquals("NOT_VERIFY", account.status);
        assertEquals(0, account.profile.get("utype").getAsInt());

        ((EditText) two.findViewById(R.id.ed_name)).setText("钱八");
        AccountFlows.click(two, R.id.tv_userType);
        ListView types = AccountFlows.laidOut(AppDriver.shownDialog().findViewById(R.id.lv_select));
        // The type is found by its title rather than by its position, so the order of types in the
        // dialog does not matter.
        for (int i = 0; i < types.getChildCount(); i++) {
            if ("个人代理".contentEquals(((TextView) types.getChildAt(i).findViewById(R.id.tv_title)).getText())) {
                types.performItemClick(types.getChildAt(i), i, i);
            }
        }
        assertEquals("个人代理", ((TextView) two.findViewById(R.id.tv_userType)).getText().toString());
        AccountFlows.click(two, R.id.tv_receiveCode);
        SalesActivity sales = AppDriver.launch(shadowOf(two).peekNextStartedActivityForResult().intent);
        pick(two, sales, sales.findViewById(R.id.lv_sales), 0);
        // The sales picker's request is cleared for the same reason, so the next intent after
        // confirm is the main screen.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        AccountFlows.click(two, R.id.btn_confirm);
        Intent main = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("钱八", account.profile.get("boss").getAsString());
        // Picking 个人代理 stores utype 3 in the profile, up from the 0 set at register.
        assertEquals(3, account.profile.get("utype").getAsInt());
        // The sales phone comes from row 0 of the sales list, and the city code 110100 comes from
        // the 北京市 row picked earlier.
        assertEquals("13700137001", account.profile.get("salesPhone").getAsString());
        assertEquals("110100", account.profile.get("city").getAsString());

        // the new account logs in from the login screen
        assertEquals(MainActivity.class.getName(), AppDriver.logIn(phone, PASSWORD).getComponent().getClassName());
    }

    @Test
    public void forgottenThenChangedPassword() {
        String phone = AccountFlows.newPhone();
        // The account is put straight into the backend, so the test starts from a known phone and
        // password.
        SharedBackend.get().state.addAccount(new Account(phone, PASSWORD, "孙九", "110100"));

        LoginActivity login = AppDriver.launch(new Intent(AppDriver.app(), LoginActivity.class));
        AccountFlows.click(login, com.gartevio.shengdachexian1.R.id.tv_forgetPwd);
        RestorePwdActivity restore = next(RestorePwdActivity.class);
        String code = AccountFlows.requestCode(restore, R.id.et_user, phone);
        ((EditText) restore.findViewById(R.id.et_checkCode)).setText(code);
        ((EditText) restore.findViewById(R.id.et_newPwd)).setText("abc123");
        AccountFlows.click(restore, R.id.btn_restore);
        // abc123 is refused with the 密码强度弱 ("weak password") toast, so the strength rule applies
        // to restoring too.
        assertEquals("密码强度弱", AppDriver.latestToast());
        ((EditText) restore.findViewById(R.id.et_newPwd)).setText("Lotus$4719k");
        ((EditText) restore.findViewById(R.id.ed_confirmNewPwd)).setText("Lotus$4719k");
        AccountFlows.click(restore, R.id.btn_restore);
        // A successful restore finishes the screen and starts the login screen.
        assertTrue(AppDriver.waitUntil(() -> restore.isFinishing(), AppDriver.WAIT_MILLIS));
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());

        // logged in with the new one, the password is changed again from the settings
        MainActivity logged = AppDriver.launch(AppDriver.logIn(phone, "Lotus$4719k"));
        // myTab selects the My tab, whose settings row opens the settings screen, where the
        // modify-password row is tapped.
        AccountFlows.click(AccountFlows.myTab(logged).requireView().findViewById(R.id.ll_setting));
        AccountFlows.click(next(UserCenterSettingActivity.class), R.id.ll_modifyPwd);
        ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        ((EditText) modify.findViewById(R.id.et_oldPwd)).setText("Lotus$4719k");
        ((EditText) modify.findViewById(R.id.et_newPwd)).setText("Maple&3826w");
        ((EditText) modify.findViewById(R.id.ed_confirmNewPwd)).setText("Maple&3826w");
        AccountFlows.click(modify, R.id.btn_modify);
        // The backend compares MD5 hashes, so this waits until the stored hash matches the MD5 of
        // the new password.
        assertTrue(AppDriver.waitUntil(() -> SharedBackend.get().state.accounts.get(phone)
                .passwordMatches(Account.md5("Maple&3826w")), AppDriver.WAIT_MILLIS));
        // After the change the app sends the user back to the login screen, where the new password
        // logs in.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(AppDriver.WAIT_MILLIS).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), AppDriver.logIn(phone, "Maple&3826w").getComponent().getClassName());
    }
}
