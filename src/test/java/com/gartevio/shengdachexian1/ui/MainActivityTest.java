/*
 * Drives MainActivity under Robolectric after a login against the backend from SharedBackend. The
 * tests check the bottom navigation and the pager behind it, how many tabs each kind of user gets,
 * the kind-code lists saved to SpUtils, the double back press, the update dialog, and how a push
 * is routed. Every test first starts the app process through AppDriver, then launches the Intent
 * that the login returns. The backend object is shared, so the release a test places on its state
 * is cleared in tearDown. Later tests then open the main screen with no update offered.
 */
package com.gartevio.shengdachexian1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activity.FeedBackActivity;
import com.gartevio.shengdachexian1.event.BundleEvent;
import com.gartevio.shengdachexian1.fragment.car.ShowInsuranceStatisticsFragment;
import com.gartevio.shengdachexian1.fragment.chexian.CheXianFragment;
import com.gartevio.shengdachexian1.fragment.order.OrderFragment;
import com.gartevio.shengdachexian1.fragment.setting.MyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Account;
import backend.BackendStandIn;
import backend.SharedBackend;
import backend.State;

/** The main screen, opened by the login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = SharedBackend.get();
        // Runs before any login or launch below, since every AppDriver call in these tests relies
        // on a started process.
        AppDriver.startTestProcess();
    }

    @After
    public void tearDown() {
        // Undoes the release set by newVersionIsOfferedOnceAndPushesOpenTheirScreen, so the next
        // test that opens the main screen is not offered an update.
        backend.state.release = null;
    }

    /**
     * Logs in with the given credentials and launches whatever Intent the login produced. The
     * result is typed as MainActivity, so this fits only logins that lead to the main screen.
     */
    private MainActivity openMain(String user, String password) {
        return AppDriver.launch(AppDriver.logIn(user, password));
    }

    @Test
    public void fourTabsOpenTheirPages_kindCodesAreStored_backTwiceLeaves() {
        MainActivity main = openMain(State.DEMO_USER, State.DEMO_PASSWORD);
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        ViewPager2 pages = main.findViewById(R.id.vp_content);
        // A regular user gets four tabs; auditUserGetsTwoTabs covers the two-tab case.
        assertEquals(4, navigation.getMenu().size());
        Class<?>[] tabs = {CheXianFragment.class, OrderFragment.class, ShowInsuranceStatisticsFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Selects by the menu item's id at position i and then idles so the pager change runs.
            // Menu index and pager index must match: the third item shows page 2, a
            // ShowInsuranceStatisticsFragment.
            navigation.setSelectedItemId(navigation.getMenu().getItem(i).getItemId());
            AppDriver.idle();
            assertEquals(i, pages.getCurrentItem());
            Fragment page = main.getFragments().get(i);
            assertEquals(tabs[i], page.getClass());
            // Checked right after each tab's own selection, so a page whose fragment exists but
            // whose view was never created fails here.
            assertNotNull(tabs[i].getSimpleName() + " shows its view", page.getView());
        }
        // Both lists arrive asynchronously after the main screen opens, so the test polls SpUtils
        // until each stored string holds a sample entry or WAIT_MILLIS runs out.
        assertTrue(AppDriver.waitUntil(() -> SpUtils.getInstance().decodeString(SpUtils.SpKey.keyCarKindCodes).contains("挂车号牌")
                && SpUtils.getInstance().decodeString(SpUtils.SpKey.keyVehicleKindCodes).contains("K33"), AppDriver.WAIT_MILLIS));

        // The first back press only shows a toast and keeps the task in front. The second, right
        // after it, moves the task to the back without finishing the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", AppDriver.latestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void auditUserGetsTwoTabs() {
        // The user name is made unique per run from nanoTime, so repeated runs don't clash with
        // accounts already in the shared backend. For example, a nanoTime ending in 12345678 gives
        // 13612345678.
        Account audit = new Account("136" + (System.nanoTime() % 100_000_000L), "Tiger#7285q", "丁", "110100");
        // This profile flag is what makes the main screen build only two tabs.
        audit.profile.addProperty("isExternalAuditUser", 1);
        backend.state.addAccount(audit);
        MainActivity main = openMain(audit.user, "Tiger#7285q");
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        assertEquals(2, navigation.getMenu().size());
        // For an audit user, menu_my is the second tab, so the pager must land on index 1, not 3
        // as for a regular user.
        navigation.setSelectedItemId(R.id.menu_my);
        AppDriver.idle();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(main.getFragments().get(1) instanceof MyFragment);
    }

    @Test
    public void newVersionIsOfferedOnceAndPushesOpenTheirScreen() {
        // A release whose version is above the app's, with a ten-byte package; only its version
        // text is checked in the dialog.
        backend.state.release = new State.Release("99.1.0", "新功能", new byte[10]);
        openMain(State.DEMO_USER, State.DEMO_PASSWORD);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialogText().contains("新版本：99.1.0"), AppDriver.WAIT_MILLIS));
        // Offering the version stores it in SpUtils, and the second launch below relies on that to
        // skip the offer.
        assertEquals("99.1.0", SpUtils.getInstance().getVersionSave());

        // Second launch of the main screen. The dialog still open from the first launch is
        // dismissed here, so any dialog found afterwards is a new offer.
        MainActivity again = AppDriver.launch(new android.content.Intent(AppDriver.app(), MainActivity.class));
        AppDriver.shownDialog().dismiss();
        // The condition never holds, so this just waits the full 1500 ms before checking that no
        // new dialog appeared.
        AppDriver.waitUntil(() -> false, 1500);
        assertNull("offered once", AppDriver.shownDialog());

        // A push shaped as it arrives on EVENT_JPMESSAGE, whose extra JSON carries msg_type
        // suggest; the main screen is expected to open FeedBackActivity for it.
        Bundle push = new Bundle();
        push.putString("action", "notify");
        push.putString("cn.jpush.android.EXTRA", "{\"msg_type\":\"suggest\"}");
        LiveEventBus.get(Contacts.EVENT_JPMESSAGE, BundleEvent.class).post(new BundleEvent(push));
        AppDriver.idle();
        assertEquals(FeedBackActivity.class.getName(), AppDriver.nextStarted(1000).getComponent().getClassName());
        // The feedback screen opens on top, and the main screen that received the push stays
        // alive.
        assertFalse(again.isFinishing());
    }
}
