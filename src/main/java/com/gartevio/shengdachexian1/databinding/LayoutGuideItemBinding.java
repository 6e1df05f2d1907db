/*
 * Holds the four ImageViews of layout_guide_item (iv_bg, iv_bottom, iv_sj and iv_top) under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which finds the four views in
 * that order and returns a binding only when all are present. A missing view ends the search, and
 * its id is named in the thrown NullPointerException.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.gartevio.shengdachexian1.R;

/**
 * View binding of {@code R.layout.layout_guide_item}.
 */
@SuppressWarnings("unused")
public final class LayoutGuideItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivSj;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private LayoutGuideItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivBottom, @NonNull ImageView ivSj, @NonNull ImageView ivTop) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivBottom = ivBottom;
        this.ivSj = ivSj;
        this.ivTop = ivTop;
    }

    @NonNull
    public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. attachToParent true adds the root to it
        // afterwards and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGuideItemBinding bind(@NonNull View rootView) {
        // Example: with iv_bg and iv_bottom present and iv_sj missing, id is left at R.id.iv_sj,
        // the ifs fall through and the message names iv_sj; iv_top is never looked up.
        int id = R.id.iv_bg;
        ImageView ivBg = rootView.findViewById(id);
        if (ivBg != null) {
            id = R.id.iv_bottom;
            ImageView ivBottom = rootView.findViewById(id);
            if (ivBottom != null) {
                id = R.id.iv_sj;
                ImageView ivSj = rootView.findViewById(id);
                if (ivSj != null) {
                    id = R.id.iv_top;
                    ImageView ivTop = rootView.findViewById(id);
                    if (ivTop != null) {
                        // The root must be a LinearLayout for this cast.
                        return new LayoutGuideItemBinding((LinearLayout) rootView, ivBg, ivBottom, ivSj, ivTop);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
