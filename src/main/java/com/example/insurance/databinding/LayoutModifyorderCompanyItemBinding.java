/*
 * Binds the layout_modifyorder_company_item layout, whose RelativeLayout root holds two
 * ImageViews, ivBxLogo and ivSelect, and the TextView tvBxName. inflate builds the tree and passes
 * it to bind, which finds each child by ID in that order and builds the holder only when all three
 * exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutModifyorderCompanyItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivBxLogo;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvBxName;

    public LayoutModifyorderCompanyItemBinding(@NonNull RelativeLayout root,
                                                @NonNull ImageView ivBxLogo, @NonNull ImageView ivSelect, @NonNull TextView tvBxName) {
        this.root = root;
        this.ivBxLogo = ivBxLogo;
        this.ivSelect = ivSelect;
        this.tvBxName = tvBxName;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutModifyorderCompanyItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutModifyorderCompanyItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attachment is done by the addView below, so
        // the inflated root is what gets bound in either case.
        View root = inflater.inflate(R.layout.layout_modifyorder_company_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutModifyorderCompanyItemBinding bind(@NonNull View rootView) {
        int id;
            // id tracks the current lookup, so the thrown message names the view that was not
            // found.
            missingId:
        {
            id = R.id.iv_bxLogo;
            ImageView ivBxLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBxLogo == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_bxName;
            TextView tvBxName = ViewBindings.findChildViewById(rootView, id);
            if (tvBxName == null) {
                break missingId;
            }

            // The RelativeLayout cast means the layout root must be a RelativeLayout, or
            // ClassCastException is thrown.
            return new LayoutModifyorderCompanyItemBinding((RelativeLayout) rootView, ivBxLogo,
                    ivSelect, tvBxName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
