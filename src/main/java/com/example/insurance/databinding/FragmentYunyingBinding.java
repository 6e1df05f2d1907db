/*
 * Binds fragment_yunying, exposing its TabLayout, its ViewPager2 and its TitleBar as typed fields.
 * inflate creates the tree with attachToRoot false, adds it to the parent by hand when asked, then
 * hands it to bind. bind finds the three children in the order tab_layout, vp_yj, yunying_title
 * and throws on the first one that is absent; otherwise it casts the root to LinearLayout and
 * builds the binding.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.insurance.R;
import com.google.android.material.tabs.TabLayout;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Handles for fragment_yunying: the performance pages in a ViewPager2 under a material TabLayout,
 * and the title.
 */
public final class FragmentYunyingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 vpYj;

    @NonNull
    public final TitleBar yunyingTitle;

    public FragmentYunyingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
                                  @NonNull ViewPager2 vpYj, @NonNull TitleBar yunyingTitle) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vpYj = vpYj;
        this.yunyingTitle = yunyingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYunyingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYunyingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned View is the fragment layout's root; a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_yunying, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYunyingBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Example: if vp_yj is absent, tab_layout has already been found, but the message
            // reports vp_yj because id was reassigned before this lookup.
            id = R.id.vp_yj;
            ViewPager2 vpYj = ViewBindings.findChildViewById(rootView, id);
            if (vpYj == null) {
                break missingId;
            }

            id = R.id.yunying_title;
            TitleBar yunyingTitle = ViewBindings.findChildViewById(rootView, id);
            if (yunyingTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout fails
            // here with ClassCastException after all three lookups succeed.
            return new FragmentYunyingBinding((LinearLayout) rootView, tabLayout, vpYj, yunyingTitle);
        }
        // The missing id is turned into its full resource name, so the message identifies the view
        // by name and not by its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
