/*
 * Wraps the activity_previewfile layout, a LinearLayout root with one required FrameLayout child,
 * fl_contain. bind checks for that child, and both inflate methods go through bind.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * 预览文件
 */

public final class ActivityPreviewfileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flContain;
    public final LinearLayout root;

    public ActivityPreviewfileBinding(LinearLayout root, FrameLayout flContain) {
        this.root = root;
        this.flContain = flContain;
    }

    @NonNull
    public static ActivityPreviewfileBinding bind(@NonNull View rootView) {
        int id = R.id.fl_contain;
        // A null result means no descendant of rootView carries fl_contain, and the only failure
        // path then reports that id.
        FrameLayout flContain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flContain == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // Reached only when fl_contain exists. The root must be a LinearLayout, or the cast
            // throws a ClassCastException.
            return new ActivityPreviewfileBinding((LinearLayout)rootView, flContain);
        }
    }

    @NonNull
    public static ActivityPreviewfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityPreviewfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent null, as in the one-argument inflate, the layout root gets no parent-based
        // layout parameters. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_previewfile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
