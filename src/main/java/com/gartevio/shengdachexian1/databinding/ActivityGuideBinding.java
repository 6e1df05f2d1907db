/*
 * Wraps the guide screen's layout, a LinearLayout root holding one ViewPager2 (vp_guide). Both
 * inflate overloads end in bind. bind looks the pager up under the root and either returns a
 * binding holding the two views or throws a NullPointerException naming the missing id.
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

/**
 * View binding of {@code R.layout.activity_guide}.
 */
@SuppressWarnings("unused")
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 vpGuide;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpGuide) {
        this.rootView = rootView;
        this.vpGuide = vpGuide;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. The root is added by
        // hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        int id = R.id.vp_guide;
        ViewPager2 vpGuide = rootView.findViewById(id);
        if (vpGuide != null) {
            // The cast requires rootView to be a LinearLayout, as this layout's root is.
            return new ActivityGuideBinding((LinearLayout) rootView, vpGuide);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName gives the id's full resource name, so the message ends in the
        // package-qualified name of vp_guide.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
