/*
 * Drives LoginActivity against accounts held by the shared backend and checks the started screen,
 * the login data stored in SpUtils and the error states. The account helper adds a fresh account
 * with a chosen password and status. The opened helper turns a started intent into its class name
 * and fails with the latest toast when nothing started. Tests cover the demo login, an empty or
 * wrong password, three account statuses with a weak-password case, and the remember option.
 */
package com.gartevio.shengdachexian1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activity.ModifyPwdActivity;
import com.gartevio.shengdachexian1.activity.RegisterTwoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Account;
import backend.BackendStandIn;
import backend.SharedBackend;
import backend.State;

/** The login screen against the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Used for accounts that are expected to pass; "abc123456" is the password that triggers the
     * forced change.
     */
    private static final String STRONG = "Tiger#7285q";
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
    }

    private Account account(String password, String status) {
        // nanoTime() % 100_000_000 gives at most eight digits, e.g. 12345678 gives "13912345678".
        // A smaller remainder gives a shorter name, since nothing pads it.
        Account account = new Account("139" + (System.nanoTime() % 100_000_000L), password, "乙", "310100");
        account.status = status;
        // addAccount returns the account as stored, and the tests log in with its user field.
        return backend.state.addAccount(account);
    }

    private static String opened(Intent intent) {
        // A null intent means no screen was started; the failure message then shows the latest
        // toast.
        assertNotNull("no screen opened; toast: " + AppDriver.latestToast(), intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void goodCredentialsOpenMainWithTheTokenStored() {
        // The demo login must start MainActivity and leave the account's token, the login flag and
        // the user name in SpUtils.
        assertEquals(MainActivity.class.getName(), opened(AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD)));
        // The stand-in only takes the password's MD5.
        assertEquals(backend.state.accounts.get(State.DEMO_USER).token, SpUtils.getInstance().getToken());
        assertTrue(SpUtils.getInstance().getLogin());
        assertEquals(State.DEMO_USER, SpUtils.getInstance().getUser());
    }

    @Test
    public void emptyFieldAndWrongPasswordGiveTheirMessage() {
        Activity login = AppDriver.launch(new Intent(AppDriver.app(), LoginActivity.class));
        EditText user = login.findViewById(R.id.et_username);
        user.setText(State.DEMO_USER);
        // With only the user name filled, the login button stays disabled; typing a password
        // enables it.
        assertFalse("no login with an empty password", login.findViewById(R.id.btn_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_password)).setText("Wrong#7285q");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password shows "用户名或密码错误", and the login screen stays open.
        assertTrue(AppDriver.waitUntil(() -> "用户名或密码错误".equals(AppDriver.latestToast()), AppDriver.WAIT_MILLIS));
        assertFalse(login.isFinishing());

        // The clear button empties its field.
        login.findViewById(R.id.ll_clearUser).performClick();
        // Clearing the user field also disables the login button again.
        assertEquals("", user.getText().toString());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void notVerifiedGoesOn_imperfectProfileOpensRegisterTwo_weakPasswordMustChange() {
        // NOT_VERIFY still reaches MainActivity. USERINFO_IMPERFECT opens RegisterTwoActivity with
        // the user name as the Contacts.intentUser extra.
        Account notVerified = account(STRONG, "NOT_VERIFY");
        assertEquals(MainActivity.class.getName(), opened(AppDriver.logIn(notVerified.user, STRONG)));

        Account imperfect = account(STRONG, "USERINFO_IMPERFECT");
        Intent register = AppDriver.logIn(imperfect.user, STRONG);
        assertEquals(RegisterTwoActivity.class.getName(), opened(register));
        assertEquals(imperfect.user, register.getStringExtra(Contacts.intentUser));

        // A SUCCESS account with a weak password is sent to ModifyPwdActivity with source
        // "changePwd", and the login flag is not stored.
        Account weak = account("abc123456", "SUCCESS");
        Intent modify = AppDriver.logIn(weak.user, "abc123456");
        assertEquals(ModifyPwdActivity.class.getName(), opened(modify));
        assertEquals("changePwd", modify.getStringExtra(Contacts.intentSource));
        assertFalse(SpUtils.getInstance().getLogin());
    }

    @Test
    public void rememberedPasswordIsFilledInNextTime() {
        Activity login = AppDriver.launch(new Intent(AppDriver.app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_username)).setText(State.DEMO_USER);
        ((EditText) login.findViewById(R.id.et_password)).setText(State.DEMO_PASSWORD);
        // remomber is ticked before login. nextStarted waits for the started screen, so the login
        // has finished before LoginActivity is launched again.
        login.findViewById(R.id.remomber).performClick();
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.nextStarted(AppDriver.WAIT_MILLIS);

        // A new LoginActivity must fill both fields from the remembered user name and password.
        Activity again = AppDriver.launch(new Intent(AppDriver.app(), LoginActivity.class));
        assertEquals(State.DEMO_USER, ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals(State.DEMO_PASSWORD, ((EditText) again.findViewById(R.id.et_password)).getText().toString());
    }
}
