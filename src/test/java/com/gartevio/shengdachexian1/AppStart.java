package com.gartevio.shengdachexian1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.common.api.BaseApiConfig;
import com.gartevio.shengdachexian1.ui.GuideActivity;
import com.gartevio.shengdachexian1.ui.LoginActivity;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.gartevio.shengdachexian1.ui.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.util.Objects;

import backend.BackendStandIn;
import backend.State;

/**
 * The start command (scripts/start.sh): runs the app under Robolectric from its manifest
 * (ScarApplication, then the launcher activity), follows the activities it opens and prints what
 * each screen shows (its texts and the dialog over it), against the backend stand-in.
 *
 * <pre>
 * AppStart [--backend URL] [--new-user [USER PASSWORD]]
 * </pre>
 * --backend: the stand-in's root URL (start.sh runs it as its own process); without it one is
 * started in this JVM. --new-user: act as a new user would: accept the agreement, go through the
 * guide and log in (by default with the stand-in's demo account), ending on the main screen.
 * Without it the run stops where the app waits for the user.
 */
public final class AppStart {

    /**
     * These properties carry the options from main to Session, which main never constructs itself.
     */
    private static final String NEW_USER = "appstart.newUser";
    private static final String USER = "appstart.user";
    private static final String PASSWORD = "appstart.password";

    public static void main(String[] args) throws Exception {
        String url = null;
        for (int i = 0; i < args.length; i++) {
            // A trailing --backend with no value falls through to the usage branch and exits with
            // 2.
            if ("--backend".equals(args[i]) && i + 1 < args.length) {
                url = args[++i];
            } else if ("--new-user".equals(args[i])) {
                System.setProperty(NEW_USER, "true");
                // User and password are taken only as a pair: for the arguments "--new-user
                // alice", 0 + 2 < 2 fails, so "alice" is left and then hits the usage branch.
                if (i + 2 < args.length && !args[i + 1].startsWith("--")) {
                    System.setProperty(USER, args[++i]);
                    System.setProperty(PASSWORD, args[++i]);
                }
            } else {
                System.err.println("usage: AppStart [--backend URL] [--new-user [USER PASSWORD]]");
                System.exit(2);
            }
        }
        BackendStandIn backend = null;
        if (url == null) {
            backend = new BackendStandIn().start(0);
            url = backend.url();
        }
        System.setProperty(BaseApiConfig.API_URL_PROPERTY, url);
        if (System.getProperty(BaseApiConfig.TOKEN_SECRET_PROPERTY) == null) {
            System.setProperty(BaseApiConfig.TOKEN_SECRET_PROPERTY, State.TOKEN_SECRET);
        }
        System.out.println("backend stand-in: " + url);
        // Failures are printed, not thrown, so the backend is still stopped and the exit code
        // still set.
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("the run stopped: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        if (backend != null) {
            backend.stop();
        }
        // System.exit ends the JVM even if other threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One run of the app in Robolectric's sandbox. */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        /**
         * Boolean.getBoolean is true only when the property holds "true", ignoring case.
         */
        private final boolean newUser = Boolean.getBoolean(NEW_USER);

        @Test
        public void run() {
            System.out.println("application: " + AppDriver.app().getClass().getName());
            AppDriver.startProcess();
            Activity screen = AppDriver.launch(AppDriver.launcherIntent());
            // The step limit bounds the walk; each step first lets the looper run for 300 ms of
            // real time, since a condition that never holds makes waitUntil just run out its time.
            for (int step = 0; step < 12; step++) {
                AppDriver.waitUntil(() -> false, 300);
                show(screen);
                if (screen instanceof MainActivity) {
                    showTabs((MainActivity) screen);
                    return;
                }
                // Without --new-user a dialog means the app waits for input, so the run ends
                // there.
                if (AppDriver.shownDialog() != null && !newUser) {
                    System.out.println("(waiting for the user; start with --new-user to go on as a new user)");
                    return;
                }
                if (newUser) {
                    act(screen);
                }
                // Robolectric records started activities without creating them, so the driver
                // launches the next intent itself.
                Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
                if (next == null) {
                    System.out.println("(no further screen opened)");
                    return;
                }
                screen = AppDriver.launch(next);
            }
        }

        /** What a new user does on each screen of the start. */
        private void act(Activity screen) {
            if (screen instanceof SplashActivity) {
                Dialog dialog = AppDriver.shownDialog();
                if (dialog != null) {
                    click(dialog.findViewById(com.example.insurance.R.id.btn_ok), "accept the agreement");
                }
            } else if (screen instanceof GuideActivity) {
                ViewPager2 pager = screen.findViewById(R.id.vp_guide);
                // For a three-page guide last is 2: the loop moves straight to pages 2 and 3
                // (printed one-based) with no smooth scroll.
                int last = Objects.requireNonNull(pager.getAdapter()).getItemCount() - 1;
                for (int page = 1; page <= last; page++) {
                    pager.setCurrentItem(page, false);
                    AppDriver.idle();
                    System.out.println("> swipe to guide page " + (page + 1) + "/" + (last + 1));
                }
                // The pager's first child is its internal RecyclerView; the last page's view is
                // looked up there by adapter position after the pager has moved to it.
                RecyclerView pages = (RecyclerView) pager.getChildAt(0);
                View lastPage = Objects.requireNonNull(pages.findViewHolderForAdapterPosition(last)).itemView;
                click(lastPage.findViewById(R.id.iv_bottom), "tap the last guide page");
            } else if (screen instanceof LoginActivity) {
                String user = System.getProperty(USER, State.DEMO_USER);
                String password = System.getProperty(PASSWORD, State.DEMO_PASSWORD);
                ((EditText) screen.findViewById(R.id.et_username)).setText(user);
                ((EditText) screen.findViewById(R.id.et_password)).setText(password);
                System.out.println("> type user " + user + " and its password");
                click(screen.findViewById(R.id.btn_login), "log in");
                // Waits for either a toast, such as a login error, or the login screen finishing.
                AppDriver.waitUntil(() -> AppDriver.latestToast() != null || screen.isFinishing(), AppDriver.WAIT_MILLIS);
            }
        }

        private void showTabs(MainActivity main) {
            BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
            // Starts at index 1 because the tab shown on arrival was already printed; each later
            // tab gets a second of real time before it is shown.
            for (int i = 1; i < navigation.getMenu().size(); i++) {
                System.out.println("> open tab " + navigation.getMenu().getItem(i).getTitle());
                navigation.setSelectedItemId(navigation.getMenu().getItem(i).getItemId());
                AppDriver.waitUntil(() -> false, 1000);
                show(main);
            }
        }

        private static void click(View view, String what) {
            System.out.println("> " + what);
            view.performClick();
            AppDriver.idle();
        }

        /**
         * Static so it outlasts each call: the shadow keeps returning the latest toast, and this
         * prints each new text once.
         */
        private static String lastToast;

        private static void show(Activity screen) {
            System.out.println();
            // Finishing marks a screen that has already asked to close.
            System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finishing)" : ""));
            for (String line : AppDriver.texts(screen.getWindow().getDecorView())) {
                System.out.println("   " + line);
            }
            Dialog dialog = AppDriver.shownDialog();
            if (dialog != null) {
                System.out.println("-- dialog " + dialog.getClass().getSimpleName());
                for (String line : AppDriver.texts(dialog.getWindow().getDecorView())) {
                    System.out.println("   " + line);
                }
            }
            String toast = AppDriver.latestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("-- toast: " + toast);
                lastToast = toast;
            }
        }
    }
}
