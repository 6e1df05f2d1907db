/*
 * Checks, under Robolectric, that ids from the app's, the insurance module's and the common
 * module's R classes resolve to the expected resource names and values. It also checks that
 * generated view bindings inflate their layouts and find their views. The first test reads names
 * and a string array directly from the application resources. The second inflates two bindings
 * under an AppCompat theme and checks a container view and a custom title view's text.
 */
package com.gartevio.shengdachexian1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.example.insurance.databinding.ActivityBxcompanyintroductionBinding;
import com.example.insurance.databinding.ActivityNewsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resources apk that aapt builds keeps the numbers of the committed R classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    @Test
    public void committedIdsNameTheirResources() {
        // The application context is enough here because nothing is inflated; only resource names
        // and arrays are looked up, so no theme is needed.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.gartevio.shengdachexian1:layout/activity_main",
                context.getResources().getResourceName(R.layout.activity_main));
        // An id from the insurance module's R class must resolve under the app's package name, so
        // the library ids live in the app's resource table.
        assertEquals("com.gartevio.shengdachexian1:id/fl_container_news",
                context.getResources().getResourceName(com.example.insurance.R.id.fl_container_news));
        // Index 0 of the common module's array must be the string 男, so the array's values and
        // their order are checked, not only its id.
        assertEquals("男", context.getResources().getStringArray(com.example.common.R.array.sex_style)[0]);
    }

    @Test
    public void bindingInflatesItsLayoutAndFindsItsViews() {
        // Wrapping the application in an AppCompat theme lets layouts whose views read AppCompat
        // theme attributes inflate outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ActivityNewsBinding binding = ActivityNewsBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.flContainerNews);
        // a custom view reads its attributes through the committed styleable (attr 0x7f04) values
        ActivityBxcompanyintroductionBinding titled =
                ActivityBxcompanyintroductionBinding.inflate(LayoutInflater.from(context));
        // The bracketed form expects exactly one collected text from the custom title view, so an
        // empty or doubled title fails here.
        assertEquals("[合作机构]", AppDriver.texts(titled.titleCompanyIntroduction).toString());
    }
}
