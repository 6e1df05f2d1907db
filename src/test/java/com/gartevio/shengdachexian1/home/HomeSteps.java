package com.gartevio.shengdachexian1.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.fragment.chexian.CheXianFragment;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.gartevio.shengdachexian1.utils.ButtonUtils;

import java.time.Duration;

import backend.State;

/** Steps the tests of the home tab, messages, mart and promotions share. */
final class HomeSteps {

    private HomeSteps() {
    }

    /** Logs the demo agent in and returns the main screen, its home tab loaded. */
    static MainActivity openMain() {
        MainActivity main = AppDriver.launch(AppDriver.logIn(State.DEMO_USER, State.DEMO_PASSWORD));
        AppDriver.waitUntil(() -> home(main).cxAdapter != null, AppDriver.WAIT_MILLIS);
        return main;
    }

    static CheXianFragment home(MainActivity main) {
        return (CheXianFragment) main.getFragments().get(0);
    }

    /**
     * Before a tap: the app's double-tap guard (ButtonUtils, real time) forgets the last tap, and
     * what is due on the main looper runs.
     */
    static void later() {
        ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View lastTapped;
    private static long lastTapMillis;

    /** Taps the row, card or button that shows this text: the nearest clickable view around it. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in:\n" + String.join("\n", AppDriver.texts(root)));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == lastTapped) {
            // the app's SafeClickListener takes a second tap within a second (real time) for a double tap
            long wait = lastTapMillis + 1050 - System.currentTimeMillis();
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        later();
        view.performClick();
        lastTapped = view;
        lastTapMillis = System.currentTimeMillis();
        AppDriver.idle();
    }

    /** Taps the row of the list that shows this text, scrolling the list to it. */
    static void tapRow(ListView list, String text) {
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            list.setSelection(position);
            AppDriver.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    int at = list.getFirstVisiblePosition() + i;
                    later();
                    list.performItemClick(list.getChildAt(i), at, list.getItemIdAtPosition(at));
                    AppDriver.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** The shown TextView under root whose text contains text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root) {
        return String.join("\n", AppDriver.texts(root));
    }

    /** The resource the image view's picture was made from. */
    static int imageRes(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The next activity the app started, which must be of this class. */
    static Intent started(Class<?> type) {
        Intent next = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + next
                    + " (latest toast: " + AppDriver.latestToast() + ")");
        }
        return next;
    }
}
