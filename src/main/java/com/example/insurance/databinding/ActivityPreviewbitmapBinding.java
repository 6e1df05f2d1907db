/*
 * Binds the activity_previewbitmap layout, whose FrameLayout root holds a title bar and a
 * ViewPager2. It follows the same inflate-then-bind path as the other bindings: inflate builds the
 * view tree, bind checks both children, and the constructor stores them.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityPreviewbitmapBinding implements ViewBinding {
    @NonNull
    public final TitleBar previewTitle;
    @NonNull
    public final ViewPager2 vpPreview;
    public final FrameLayout root;

    public ActivityPreviewbitmapBinding(FrameLayout root, TitleBar previewTitle,
                                         ViewPager2 vpPreview) {
        this.root = root;
        this.previewTitle = previewTitle;
        this.vpPreview = vpPreview;
    }

    /**
     * The nested checks run in order, preview_title then vp_preview. id is advanced before each
     * lookup, so whichever check fails leaves its own id for the error message.
     */
    @NonNull
    public static ActivityPreviewbitmapBinding bind(@NonNull View rootView) {
        int id = R.id.preview_title;
        TitleBar previewTitle = ViewBindings.findChildViewById(rootView, id);
        if (previewTitle != null) {
            id = R.id.vp_preview;
            ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
            if (vpPreview != null) {
                // rootView is cast to FrameLayout. A root of any other class raises a
                // ClassCastException here, after both children were found.
                ActivityPreviewbitmapBinding binding = new ActivityPreviewbitmapBinding((FrameLayout) rootView, previewTitle, vpPreview);
                return binding;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPreviewbitmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewbitmapBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is passed to bind even when it has been attached, so getRoot on the
        // returned binding gives that view, not parent.
        View root = inflater.inflate(R.layout.activity_previewbitmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
