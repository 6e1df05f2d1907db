/*
 * Tests app startup and the crash path under Robolectric. The first test starts the test process
 * and checks three things: the key-value store reads values back, the router maps route URLs to
 * activity class names, and the activity-stack service is one shared instance that tracks launched
 * activities. The second test takes the uncaught-exception handler that startup installed and
 * drives a crash through it. A security manager refuses System.exit, so the test can follow the
 * started intents from the crash screen to the restart. Both JVM globals it replaces are restored
 * in finally so later tests in the same JVM get the originals.
 */
package com.gartevio.shengdachexian1.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.common.provider.ActivityStackService;
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.ui.CrashActivity;
import com.gartevio.shengdachexian1.ui.SplashActivity;
import com.therouter.TheRouter;
import com.therouter.router.RouteMapKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import backend.SharedBackend;

/** The app's start (ScarApplication and the startup tasks) and its crash handler. */
@RunWith(RobolectricTestRunner.class)
public class ScarApplicationTest {

    @Test
    public void startRegistersRoutesServicesAndStartupTasks() {
        // Gets the shared backend before the app process starts, as every test in this document
        // does.
        SharedBackend.get();
        assertTrue(AppDriver.app() instanceof ScarApplication);
        AppDriver.startTestProcess();

        // The startup tasks ran (MMKV behind SpUtils).
        SpUtils.getInstance().encode(SpUtils.SpKey.keyGuide, true);
        // The value just written as true must come back through the getter.
        assertTrue(SpUtils.getInstance().getGuide());
        // A stored parcelable reads back as its class.
        SpUtils.getInstance().encodeParcelable("lastIntent", new Intent("scar.test"));
        // The round trip keeps the intent's action, so decoding rebuilds an Intent rather than
        // returning null.
        assertEquals("scar.test", SpUtils.getInstance().decodeParcelable("lastIntent", Intent.class).getAction());
        // Routes of the committed ARouter tables and the one RouterUtil opens.
        assertEquals("com.gartevio.shengdachexian1.ui.LoginActivity",
                RouteMapKt.matchRouteMap("http://therouter.com/app/LoginActivity").getClassName());
        assertEquals("com.gartevio.shengdachexian1.ui.MainActivity",
                RouteMapKt.matchRouteMap("http://therouter.com/app/MainActivity").getClassName());
        // Routes in the insurance group resolve to classes under the activity package, not ui.
        assertEquals("com.gartevio.shengdachexian1.activity.RegisterTwoActivity",
                RouteMapKt.matchRouteMap("http://therouter.com/insurance/RegisterTwoActivity").getClassName());
        assertEquals("com.gartevio.shengdachexian1.activity.order.WebViewActivity",
                RouteMapKt.matchRouteMap("http://therouter.com/insurance/WebViewActivity").getClassName());
        assertEquals("com.gartevio.shengdachexian1.activity.order.DuplicateInsuranceActivity",
                RouteMapKt.matchRouteMap("http://therouter.com/insurance/DuplicateInsuranceActivity").getClassName());
        // The activity-stack service, one instance, tracking the activities.
        ActivityStackService stack = TheRouter.get(ActivityStackService.class);
        // A second lookup must return the identical object, not a new service.
        assertSame(stack, TheRouter.get(ActivityStackService.class));
        Activity splash = AppDriver.launch(AppDriver.launcherIntent());
        // The splash just launched is the top of the stack.
        assertSame(splash, stack.getTopActivity());
        stack.finishAll();
        // finishAll marks each tracked activity as finishing, including the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void crashOpensCrashScreenWhoseButtonRestartsTheApp() {
        SharedBackend.get();
        // Both originals are kept so the finally block can put them back; otherwise the crash
        // handler and NoExit would stay active for later tests.
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager jvmSecurity = System.getSecurityManager();
        try {
            AppDriver.startProcess();
            Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Only the handler's package is checked, which identifies the crash library's handler
            // that startProcess installed.
            assertTrue(crashHandler.getClass().getName().startsWith("cat.ereza.customactivityoncrash"));
            AppDriver.launch(AppDriver.launcherIntent());
            // Takes the next started intent without waiting and discards it, so the read after the
            // crash sees what the crash starts.
            AppDriver.nextStarted(0);
            // The handler ends the process after opening the crash screen: here that is refused.
            System.setSecurityManager(new NoExit());
            try {
                // The handler is called directly with the main thread and a sample exception
                // instead of letting a real exception escape.
                crashHandler.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
                fail("the crash handler ends the process");
            } catch (SecurityException expected) {
                // System.exit refused
            }
            // The crash screen's intent was queued before the refused exit.
            Intent crash = AppDriver.nextStarted(0);
            assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());
            Activity crashScreen = AppDriver.launch(crash);
            try {
                crashScreen.findViewById(R.id.restart_button).performClick();
                fail("the restart ends the process");
            } catch (SecurityException expected) {
                // System.exit refused
            }
            // The restart button also ends with System.exit, and its relaunch intent was started
            // before the exit was refused.
            Intent restart = AppDriver.nextStarted(0);
            assertNotNull(restart);
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        } finally {
            System.setSecurityManager(jvmSecurity);
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        }
    }

    /** Refuses System.exit and allows everything else. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // Turns every exit into an exception carrying its status, e.g. "exit 10" for status
            // 10.
            throw new SecurityException("exit " + status);
        }

        /**
         * The empty checks allow every other permission, including the setSecurityManager call in
         * finally that removes this manager.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
