/*
 * Wraps the quote progress dialog layout so callers reach its loading image and text without their
 * own lookups. Either inflate overload builds the layout without attaching it, adds it to the
 * parent only on request, and then hands the root to bind. bind looks up each required child by id
 * and builds the binding only when all are found. A missing child ends in a NullPointerException
 * whose message names that view's resource id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

/**
 * 报价进度弹窗视图绑定
 */
public final class QuoteProgressdialogBinding implements ViewBinding {
    /**
     * Layout root; bind casts the given view to RelativeLayout, so a root of another type fails
     * with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView loadingImageView;

    @NonNull
    public final TextView tvText;

    private QuoteProgressdialogBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView loadingImageView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.loadingImageView = loadingImageView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is never attached and no parent-derived layout
        // params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater apply the parent's layout params
        // while attaching stays under the explicit addView below.
        View root = inflater.inflate(R.layout.quote_progressdialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteProgressdialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, so the single error path below reports whichever view was missing first.
        missingId:
        {
            id = R.id.loadingImageView;
            ImageView loadingImageView = (ImageView) rootView.findViewById(id);
            if (loadingImageView == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // Reached only when both lookups returned a view.
            return new QuoteProgressdialogBinding((RelativeLayout) rootView, loadingImageView,
                    tvText);
        }
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
