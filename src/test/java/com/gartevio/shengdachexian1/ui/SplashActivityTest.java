/*
 * Launches the app from its launcher intent and checks where the splash screen sends the user. The
 * branches are the agreement dialog on a first run, the guide after accepting, closing on decline,
 * login or main depending on stored credentials, the network screen when offline, and the update
 * download when a newer release exists. Each case is set up by writing SpUtils keys before the
 * launch. launchAndFollow then returns the next started intent, so a test can read which screen
 * followed. The release placed on the shared backend is cleared in tearDown.
 */
package com.gartevio.shengdachexian1.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.common.activity.NetWorkListenerActivity;
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.dialog.DialogAgreement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;
import backend.SharedBackend;
import backend.State;

/** The splash screen's branches, from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        // Without this, any later test that launches the splash would be offered the 99.0.0
        // release.
        backend.state.release = null;
    }

    /**
     * Null-safe, so a missing start compares as null in assertEquals instead of throwing.
     */
    private static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunAskForAgreementThenGoesToTheGuide() {
        Activity splash = AppDriver.launch(AppDriver.launcherIntent());
        Dialog dialog = AppDriver.shownDialog();
        assertTrue(dialog instanceof DialogAgreement);
        assertTrue(AppDriver.dialogText().contains("《用户协议》《隐私政策》"));
        // Waits 300 ms to show that the splash starts nothing while the agreement is unanswered.
        assertNull("nothing opens before the answer", AppDriver.nextStarted(300));

        // Accepting stores the agreement flag first and then starts the guide, and the splash
        // finishes itself.
        dialog.findViewById(com.example.insurance.R.id.btn_ok).performClick();
        assertTrue(SpUtils.getInstance().getAgreement());
        assertEquals(GuideActivity.class.getName(), started(AppDriver.nextStarted(AppDriver.WAIT_MILLIS)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineClosesTheApp() {
        Activity splash = AppDriver.launch(AppDriver.launcherIntent());
        // Declining finishes the splash and leaves the agreement flag false.
        AppDriver.shownDialog().findViewById(com.example.insurance.R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SpUtils.getInstance().getAgreement());
    }

    @Test
    public void storedLoginLogsInAgainAndOpensMain_elseLogin() {
        SpUtils sp = SpUtils.getInstance();
        // With agreement and guide already done, the splash goes straight to the login check. With
        // no stored user, that ends at LoginActivity.
        sp.encode(SpUtils.SpKey.keyAgreement, true);
        sp.encode(SpUtils.SpKey.keyGuide, true);
        assertEquals(LoginActivity.class.getName(), started(launchAndFollow()));

        sp.encode(SpUtils.SpKey.keyUser, State.DEMO_USER);
        sp.encode(SpUtils.SpKey.keyPwd, State.DEMO_PASSWORD);
        // With a stored user, password and login flag, the splash logs in again. It must store the
        // same token the backend now holds for the demo account.
        sp.setLogin(true);
        assertEquals(MainActivity.class.getName(), started(launchAndFollow()));
        assertEquals(backend.state.accounts.get(State.DEMO_USER).token, sp.getToken());

        // A wrong stored password makes the renewed login fail, so the splash falls back to the
        // login screen.
        sp.encode(SpUtils.SpKey.keyPwd, "wrong-Pass1!");
        assertEquals(LoginActivity.class.getName(), started(launchAndFollow()));
    }

    @Test
    public void offlineOpensTheNetworkScreen() {
        SpUtils.getInstance().encode(SpUtils.SpKey.keyAgreement, true);
        ConnectivityManager connectivity = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash opens NetWorkListenerActivity instead of going on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(NetWorkListenerActivity.class.getName(), started(launchAndFollow()));
    }

    @Test
    public void newVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // A 100000-byte package with a single nonzero byte, so the byte comparison below catches a
        // download that was truncated or zero-filled.
        byte[] apk = new byte[100_000];
        apk[7] = 42;
        backend.state.release = new State.Release("99.0.0", "修复问题", apk);
        SpUtils.getInstance().encode(SpUtils.SpKey.keyAgreement, true);
        AppDriver.launch(AppDriver.launcherIntent());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("新版本：99.0.0"), AppDriver.WAIT_MILLIS));
        assertTrue(AppDriver.dialogText().contains("修复问题"));

        // The update button downloads the package to app storage as scar-99.0.0.apk and then
        // starts an ACTION_VIEW intent typed as a package archive.
        AppDriver.shownDialog().findViewById(com.example.insurance.R.id.tv_update).performClick();
        Intent install = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(com.example.common.utils.FileUtils.getAppStoragePath(), "scar-99.0.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // Updating clears the guide flag, so the guide appears again on the next start.
        assertFalse("the next start shows the guide again", SpUtils.getInstance().getGuide());
    }

    private static Intent launchAndFollow() {
        AppDriver.launch(AppDriver.launcherIntent());
        return AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
    }
}
