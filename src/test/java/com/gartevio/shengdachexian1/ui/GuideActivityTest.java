/*
 * Simulates a first run. With the agreement flag stored, launching the launcher intent must start
 * GuideActivity, whose four-page ViewPager2 enables the bottom button only on the last page.
 * Clicking that button starts LoginActivity, finishes the guide and stores the guide flag.
 */
package com.gartevio.shengdachexian1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SharedBackend;

/** The guide, as the splash screen opens it on the first run. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void fourPagesTheLastOpensLoginAndTheGuideIsStored() {
        SharedBackend.get();
        AppDriver.startTestProcess();
        // keyAgreement is stored as true before the launcher intent runs; the next started screen
        // is then expected to be GuideActivity.
        SpUtils.getInstance().encode(SpUtils.SpKey.keyAgreement, true);
        AppDriver.launch(AppDriver.launcherIntent());
        Intent guideIntent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        Activity guide = AppDriver.launch(guideIntent);

        ViewPager2 pager = guide.findViewById(R.id.vp_guide);
        assertEquals(4, pager.getAdapter().getItemCount());
        // ViewPager2's first child is its internal RecyclerView, which gives access to each page's
        // view holder.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View first = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bottom);
        assertFalse(first.isEnabled());
        // Jumps to index 3 without smooth scrolling and idles, so the last page's holder exists
        // before it is read.
        pager.setCurrentItem(3, false);
        AppDriver.idle();
        View last = pages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_bottom);
        assertTrue(last.isEnabled());
        last.performClick();

        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted(0).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(SpUtils.getInstance().getGuide());
    }
}
