/*
 * Tests the password validator against accepted and rejected samples. It also drives the register
 * and restore-password screens to check that an SMS code stops being accepted once it runs out,
 * first on the screen's own timer and then on the server's. setUp obtains the shared in-process
 * backend and starts the app's test process, and tearDown closes every activity the test launched.
 * The SMS test reads the backend's stored codes and accounts to confirm what the screens did.
 */
package com.gartevio.shengdachexian1.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.RegisterOneActivity;
import com.gartevio.shengdachexian1.activity.RestorePwdActivity;
import com.gartevio.shengdachexian1.activity.UserAgreementActivity;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.utils.AdvancedPasswordValidator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import backend.SharedBackend;
import backend.State;

/** The rules the account screens rest on: password strength and the SMS code's five minutes. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void setUp() {
        SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        AppDriver.closeLaunched();
    }

    @Test
    public void passwordRules() {
        assertTrue(AdvancedPasswordValidator.isValidPassword(State.DEMO_PASSWORD));
        assertTrue(AdvancedPasswordValidator.isValidPassword("Tiger#7285q"));
        // null is among the weak samples, so the validator must return false for a missing
        // password rather than throw.
        String[] weak = {
                null,
                "Ab1@xyz",          // shorter than 9
                "Agent2024xy",      // no special sign
                "Ag@nt2024xyz12345", // longer than 16
                "Tigg#7aaa5q",      // three alike in a row
                "Xy@123456z",       // digits in a row
                "Tq@bcdefgh1",      // letters in a row
                "Tq@ytrewq1",       // keyboard row, reversed
                "PassWord#9k",      // weak word, any case
        };
        for (String password : weak) {
            // The sample itself is the failure message, so a failing case names the password that
            // slipped through; for null the message is null.
            assertFalse(password, AdvancedPasswordValidator.isValidPassword(password));
        }
    }

    @Test
    public void smsCodeRunsOutOnTheScreensAndOnTheServer() {
        String phone = AccountFlows.newPhone();
        RegisterOneActivity one = AppDriver.launch(new Intent(AppDriver.app(), RegisterOneActivity.class));
        // requestCode waits until the server has stored a code for this phone that differs from
        // any earlier one, and returns it.
        String code = AccountFlows.requestCode(one, com.example.insurance.R.id.et_username, phone);
        ((EditText) one.findViewById(com.example.insurance.R.id.et_yzm)).setText(code);
        ((EditText) one.findViewById(com.example.insurance.R.id.et_password)).setText("Tiger#7285q");
        // City is filled straight into the activity field and its label, without the picker, so
        // only the code can stop the Next button.
        CityInfo city = new CityInfo();
        city.setCode("110100");
        city.setName("北京市");
        one.cityInfo = city;
        ((TextView) one.findViewById(com.example.insurance.R.id.tv_city)).setText("北京市");

        // the screen's five minutes pass: the code is no longer taken
        one.handler.sendEmptyMessage(111);
        // Idling delivers the handler message before the tap, so the tap already sees the code as
        // expired.
        AppDriver.idle();
        AccountFlows.click(one, com.example.insurance.R.id.btn_next);
        assertEquals("验证码已失效，请重新获取验证码", AppDriver.latestToast());
        // No screen starts within 200 ms, so the expired code keeps the user on the first page.
        assertNull(AppDriver.nextStarted(200));

        // a new code is good again; the server's own five minutes then run out before the register
        String again = AccountFlows.requestCode(one, com.example.insurance.R.id.et_username, phone);
        // Waits until the screen holds the new code in aesCode and has set codeValid again;
        // tapping earlier could still meet the expired state.
        assertTrue(AppDriver.waitUntil(() -> again.equals(one.aesCode) && one.codeValid, AppDriver.WAIT_MILLIS));
        ((EditText) one.findViewById(com.example.insurance.R.id.et_yzm)).setText(again);
        AccountFlows.click(one, com.example.insurance.R.id.btn_next);
        Intent agreement = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        // If no intent came, the latest toast is the failure message, which shows why the screen
        // refused.
        assertNotNull(AppDriver.latestToast(), agreement);
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        UserAgreementActivity page = AppDriver.launch(agreement);
        // Expiring on the server only after the agreement page is open means the screen's own
        // check has already passed, so only the server's register call can reject the code.
        Accounts.of(SharedBackend.get().state).expireSmsCodes();
        AccountFlows.click(page, com.example.insurance.R.id.cb_xieyi);
        AccountFlows.click(page, com.example.insurance.R.id.btn_register);
        // The toast follows the server's reply, so it is waited for rather than read at once.
        assertTrue(AppDriver.waitUntil(() -> "验证码已失效，请重新获取验证码".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        // A rejected register leaves no account under the phone number.
        assertFalse(SharedBackend.get().state.accounts.containsKey(phone));

        // forgot password: the same run-out on that screen
        RestorePwdActivity restore = AppDriver.launch(new Intent(AppDriver.app(), RestorePwdActivity.class));
        // The demo account already exists, so the restore screen has a number to send a code to.
        String restoreCode = AccountFlows.requestCode(restore, com.example.insurance.R.id.et_user, State.DEMO_USER);
        ((EditText) restore.findViewById(com.example.insurance.R.id.et_checkCode)).setText(restoreCode);
        // Message 112 on expireHandler expires the restore screen's code; idling below delivers it
        // before the tap, as the toast then shows.
        restore.expireHandler.sendEmptyMessage(112);
        AppDriver.idle();
        AccountFlows.click(restore, com.example.insurance.R.id.btn_restore);
        assertEquals("验证码已失效，请重新获取验证码", AppDriver.latestToast());
    }
}
