/*
 * Holds the welcome layout's single TextView, tv_appVersion, under a LinearLayout root. inflate
 * builds the tree and passes the root to bind. bind returns a binding only when that TextView is
 * found beneath the root, and otherwise throws a NullPointerException naming its id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartevio.shengdachexian1.R;

/**
 * View binding of {@code R.layout.activity_welcome}.
 */
@SuppressWarnings("unused")
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppVersion) {
        this.rootView = rootView;
        this.tvAppVersion = tvAppVersion;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root take layout params from it. The actual attach
        // happens below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        int id = R.id.tv_appVersion;
        TextView tvAppVersion = rootView.findViewById(id);
        if (tvAppVersion != null) {
            // rootView must be a LinearLayout, or the cast throws before any binding exists.
            return new ActivityWelcomeBinding((LinearLayout) rootView, tvAppVersion);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
