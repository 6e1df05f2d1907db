package com.gartevio.shengdachexian1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.example.common.sharedpreference.SpUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as Android would: the process start (the manifest's content
 * providers, which Robolectric does not create), the activities the app starts (each started intent
 * is launched in turn), the main looper while the app's background work (network) goes on, and what
 * a screen shows. Used by the start command (AppStart) and the tests.
 */
public final class AppDriver {

    /** How long to wait for the app's network calls before giving up. */
    public static final long WAIT_MILLIS = 15000;

    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the process's content providers from the manifest (android-startup's provider runs the
     * app's startup tasks), after the app's per-process singletons are dropped.
     */
    @SuppressWarnings("unchecked")
    public static void startProcess() {
        closeLaunched();
        SpUtils.instance = null;
        SpUtils.mmkv = null;
        clearStatic(androidx.core.content.FileProvider.class, "sCache");
        long startupsDone = startupsCompleted();
        try {
            Application app = app();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    Class<? extends ContentProvider> type =
                            (Class<? extends ContentProvider>) Class.forName(provider.name);
                    Robolectric.buildContentProvider(type).create(provider);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("process start failed", e);
        }
        idle();
        // The startup tasks handed to worker threads end with this process (the app's startup
        // listener logs when all are done): the next start drops the singletons they read.
        waitUntil(() -> startupsCompleted() > startupsDone, WAIT_MILLIS);
    }

    private static long startupsCompleted() {
        return org.robolectric.shadows.ShadowLog.getLogsForTag("StartupTrack").stream()
                .filter(log -> log.msg.startsWith("onCompleted")).count();
    }

    /**
     * The process start of a test: as startProcess, but the JVM keeps its own handler of uncaught
     * exceptions. The app's crash handler (CustomActivityOnCrash) ends the process, which in a test
     * JVM would end every later test.
     */
    public static void startTestProcess() {
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        startProcess();
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        // A new process has no earlier click (the guards are static, the fake clock restarts).
        com.gartevio.shengdachexian1.utils.ButtonUtils.isFastDoubleClick(0);
        try {
            java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, android.os.SystemClock.elapsedRealtime() - 600);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen as the user would; returns the screen it opens. */
    public static Intent logIn(String user, String password) {
        Activity login = launch(new Intent(app(), com.gartevio.shengdachexian1.ui.LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        guardedClick(login.findViewById(R.id.btn_login), 0);
        return nextStarted(WAIT_MILLIS);
    }

    private static long lastGuardedClick;

    /**
     * Taps the view once a second of real time has passed since the last tap made here (the app's
     * tap guards, ButtonUtils and SafeClickListener, read the wall clock and drop a quicker tap),
     * after the main looper has run for settleMillis of fake time.
     */
    public static void guardedClick(View view, long settleMillis) {
        long wait = lastGuardedClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(settleMillis));
        view.performClick();
        lastGuardedClick = System.currentTimeMillis();
        idle();
    }

    /** Empties a library's static cache of the former process (its paths were that process's). */
    private static void clearStatic(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper and lets a little (fake) time pass. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper until the condition holds; false when it did not within the time. */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The intent of the next activity the app started, or null (waits for it). */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            LAUNCHED.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();

    /**
     * Ends the screens the former process (test) launched, as the system does when a process goes:
     * their observers of the app's event bus (a static singleton here) go with them.
     */
    public static void closeLaunched() {
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            try {
                LAUNCHED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already ended by the app itself
            }
        }
        LAUNCHED.clear();
    }

    /** The launcher intent of the app, as the home screen sends it. */
    public static Intent launcherIntent() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return intent;
    }

    /** The dialog now showing, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The dialogs showing now, the latest last. */
    public static List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The showing dialog of this type, or null. */
    public static <T extends Dialog> T shownDialog(Class<T> type) {
        for (Dialog dialog : shownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** Clicks the shown view under root whose text is text; false when there is none. */
    public static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first web view under root, or null. */
    public static android.webkit.WebView webView(View root) {
        if (root instanceof android.webkit.WebView) {
            return (android.webkit.WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest toast's text, or null. */
    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the views the user sees under root, one a line, in layout order. */
    public static List<String> texts(View root) {
        List<String> lines = new ArrayList<>();
        collect(root, lines);
        return lines;
    }

    /** All the texts shown on the activity's screen, joined, for assertions. */
    public static String screen(Activity activity) {
        return String.join("\n", texts(activity.getWindow().getDecorView()));
    }

    /** All the texts of the dialog showing, joined; "" when none shows. */
    public static String dialogText() {
        Dialog dialog = shownDialog();
        return dialog == null ? "" : String.join("\n", texts(dialog.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view)) {
            return;
        }
        if (view instanceof BottomNavigationView) {
            BottomNavigationView navigation = (BottomNavigationView) view;
            StringBuilder tabs = new StringBuilder("[tabs]");
            for (int i = 0; i < navigation.getMenu().size(); i++) {
                boolean selected = navigation.getMenu().getItem(i).getItemId() == navigation.getSelectedItemId();
                tabs.append(selected ? " *" : "  ").append(navigation.getMenu().getItem(i).getTitle());
            }
            lines.add(tabs.toString());
            return;
        }
        if (view instanceof ViewPager2 && ((ViewPager2) view).getAdapter() != null) {
            ViewPager2 pager = (ViewPager2) view;
            lines.add("[page " + (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getItemCount() + "]");
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            String kind = view.getClass().getSimpleName();
            if (view instanceof EditText) {
                boolean secret = (textView.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
                lines.add("[" + kind + "] " + (text.length() == 0 ? "(" + textView.getHint() + ")"
                        : secret ? "*".repeat(text.length()) : text));
            } else if (text.length() > 0) {
                String state = view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "";
                boolean button = view instanceof android.widget.Button;
                lines.add((button ? "[" + kind + state + (view.isEnabled() ? "" : ", disabled") + "] " : "") + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    /** Views scrolled or paged out of the window are not shown. */
    private static boolean onScreen(View view) {
        if (!view.isLaidOut()) {
            return true;
        }
        return view.getGlobalVisibleRect(new Rect()) || view.getWidth() == 0 || view.getHeight() == 0;
    }
}
