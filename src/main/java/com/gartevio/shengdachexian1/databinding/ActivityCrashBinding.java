/*
 * Ties the activity_crash layout to typed fields: the root LinearLayout and the button with id
 * restart_button. Callers either inflate the layout through inflate or wrap an existing view with
 * bind, then use restartButton and getRoot.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartevio.shengdachexian1.R;

/**
 * View binding of {@code R.layout.activity_crash}.
 */
@SuppressWarnings("unused")
public final class ActivityCrashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button restartButton;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull Button restartButton) {
        this.rootView = rootView;
        this.restartButton = restartButton;
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view itself, so the inflated root is what gets
        // bound; attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_crash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCrashBinding bind(@NonNull View rootView) {
        int id = R.id.restart_button;
        Button restartButton = rootView.findViewById(id);
        if (restartButton != null) {
            // The cast requires the layout's top element to be a LinearLayout; any other root view
            // throws ClassCastException.
            return new ActivityCrashBinding((LinearLayout) rootView, restartButton);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // A missing button fails at once, naming the resource in the message, instead of leaving a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
