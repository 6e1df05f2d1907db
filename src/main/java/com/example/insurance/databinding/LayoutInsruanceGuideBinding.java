/*
 * Holds typed references to the views of the layout_insruance_guide layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass its root to
 * bind. bind fetches each child by id, stops at the first one that is absent, and throws with that
 * id's resource name. Only a complete set of views reaches the constructor, and the FrameLayout
 * root is stored twice, as rootView and as flGuide.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.ResizableImageView;

/**
 * 保险指引
 *
 */
public final class LayoutInsruanceGuideBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind passes the same object as flGuide.
     */
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flGuide;

    @NonNull
    public final ResizableImageView ivGuide1;

    @NonNull
    public final ImageView ivGuide2;

    @NonNull
    public final ResizableImageView ivGuideBg;

    @NonNull
    public final ScrollView svGuide;

    public LayoutInsruanceGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGuide,
                                       @NonNull ResizableImageView ivGuide1,
                                       @NonNull ImageView ivGuide2,
                                       @NonNull ResizableImageView ivGuideBg,
                                       @NonNull ScrollView svGuide) {
        this.rootView = rootView;
        this.flGuide = flGuide;
        this.ivGuide1 = ivGuide1;
        this.ivGuide2 = ivGuide2;
        this.ivGuideBg = ivGuideBg;
        this.svGuide = svGuide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInsruanceGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsruanceGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params derived from
        // parent, yet returns the layout root itself rather than parent, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.layout_insruance_guide, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsruanceGuideBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException. The root is taken as flGuide here because findChildViewById searches
        // only below rootView.
        FrameLayout flGuide = (FrameLayout) rootView;

        int id;
        // Each step stores id before searching, so a break leaves id holding the first missing
        // view. For example, if iv_guide1 is found but iv_guide2 is not, the message names
        // iv_guide2 and the later ids are never checked.
        missingId:
        {
            id = R.id.iv_guide1;
            ResizableImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide1 == null) {
                break missingId;
            }

            id = R.id.iv_guide2;
            ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide2 == null) {
                break missingId;
            }

            id = R.id.iv_guide_bg;
            ResizableImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideBg == null) {
                break missingId;
            }

            id = R.id.sv_guide;
            ScrollView svGuide = ViewBindings.findChildViewById(rootView, id);
            if (svGuide == null) {
                break missingId;
            }

            return new LayoutInsruanceGuideBinding((FrameLayout) rootView, flGuide, ivGuide1, ivGuide2,
                    ivGuideBg, svGuide);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
