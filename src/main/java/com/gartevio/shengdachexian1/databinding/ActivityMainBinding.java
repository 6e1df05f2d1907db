/*
 * Holds the main layout's two views, a BottomNavigationView and a ViewPager2 (vp_content), under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks
 * bottomNavigationView first and vp_content second. The binding is built only when both exist;
 * otherwise bind throws with the name of the first one missing.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.gartevio.shengdachexian1.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of {@code R.layout.activity_main}.
 */
@SuppressWarnings("unused")
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ViewPager2 vpContent;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.vpContent = vpContent;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since the root is added to it by
        // hand rather than by the inflater.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The lookup order decides the message: if both views are absent, only
        // bottomNavigationView is reported, because id is never advanced past the first failure.
        int id = R.id.bottomNavigationView;
        BottomNavigationView bottomNavigationView = rootView.findViewById(id);
        if (bottomNavigationView != null) {
            id = R.id.vp_content;
            ViewPager2 vpContent = rootView.findViewById(id);
            if (vpContent != null) {
                // Needs the root to be a LinearLayout for this cast.
                return new ActivityMainBinding((LinearLayout) rootView, bottomNavigationView, vpContent);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
