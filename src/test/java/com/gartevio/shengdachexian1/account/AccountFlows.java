package com.gartevio.shengdachexian1.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.common.sharedpreference.SpUtils;
import androidx.fragment.app.Fragment;

import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.fragment.setting.MyFragment;
import com.gartevio.shengdachexian1.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonObject;


import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import backend.Accounts;
import backend.Customers;
import backend.SharedBackend;
import backend.State;

/** The account part's way into the app for its tests. */
final class AccountFlows {

    private static int phones;

    private AccountFlows() {
    }

    /** A mobile number no account has yet. */
    static String newPhone() {
        return String.format("137%08d", (System.nanoTime() / 1000 + ++phones) % 100_000_000L);
    }

    /**
     * Types the number into the screen's phone field and taps 获取验证码 as the user would; returns the
     * code the server sent once the screen has it.
     */
    static String requestCode(Activity screen, int phoneField, String phone) {
        Accounts book = Accounts.of(SharedBackend.get().state);
        Accounts.SmsCode before = book.smsCodes.get(phone);
        ((EditText) screen.findViewById(phoneField)).setText(phone);
        if (!screen.findViewById(com.example.insurance.R.id.tv_getCheckCode).isEnabled()) {
            // the 60 seconds before a code may be asked again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        }
        click(screen, com.example.insurance.R.id.tv_getCheckCode);
        assertTrue("code sent", AppDriver.waitUntil(() -> book.smsCodes.get(phone) != null
                && book.smsCodes.get(phone) != before, AppDriver.WAIT_MILLIS));
        AppDriver.waitUntil(() -> false, 300);
        return book.smsCodes.get(phone).code;
    }

    /** Taps the view as the user would. */
    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void click(View view) {
        AppDriver.guardedClick(view, 1500);
    }

    /** Lays the list out, so its rows exist as views. */
    static ListView laidOut(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** A new customer of the demo agent with its own plate, its policies ending at end. */
    static JsonObject newCustomer(String customerType, String end) {
        JsonObject fields = new JsonObject();
        fields.addProperty("licenseNo", String.format("京R%05d", (System.nanoTime() / 1000 + ++phones) % 100000));
        fields.addProperty("carKindCode", "02");
        fields.addProperty("name", "周十");
        fields.addProperty("phone", "13900000010");
        fields.addProperty("customerType", customerType);
        fields.addProperty("ciEndTime", end);
        fields.addProperty("biEndTime", end);
        return Customers.of(SharedBackend.get().state).add(State.DEMO_USER, fields);
    }

    /** The last moment of this month, in the app's form. */
    static String endOfThisMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(cal.getTime()) + " 23:59:59";
    }

    /** Opens the My tab of the main screen. */
    static MyFragment myTab(MainActivity main) {
        BottomNavigationView navigation = main.findViewById(com.gartevio.shengdachexian1.R.id.bottomNavigationView);
        navigation.setSelectedItemId(com.gartevio.shengdachexian1.R.id.menu_my);
        AppDriver.idle();
        Fragment tab = main.getFragments().get(main.getFragments().size() - 1);
        assertTrue(tab instanceof MyFragment);
        return (MyFragment) tab;
    }

    /** The login token the app keeps. */
    static String token() {
        return SpUtils.getInstance().getToken();
    }
}
