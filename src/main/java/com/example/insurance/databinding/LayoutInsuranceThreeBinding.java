/*
 * Exposes the views of layout_insurance_three, a LinearLayout root with a DiyGridView and four
 * text views, as final fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot resolve. The constructor therefore only receives views that were all found
 * under the same root.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.DiyGridView;

/**
 * 保险其三
 *
 */
public final class LayoutInsuranceThreeBinding implements ViewBinding {
    /**
     * The inflated root, given back by getRoot; bind casts it rather than looking it up.
     */
    public final LinearLayout rootView;

    /**
     * Custom grid found by id grid_view; this class only checks that it is present.
     */
    @NonNull
    public final DiyGridView gridView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCdzHint;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvInsuranceName;

    public LayoutInsuranceThreeBinding(@NonNull LinearLayout rootView, @NonNull DiyGridView gridView,
                                       @NonNull TextView tvAmount, @NonNull TextView tvCdzHint,
                                       @NonNull TextView tvEmpty, @NonNull TextView tvInsuranceName) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.tvAmount = tvAmount;
        this.tvCdzHint = tvCdzHint;
        this.tvEmpty = tvEmpty;
        this.tvInsuranceName = tvInsuranceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInsuranceThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsuranceThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root bind expects; a given parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.layout_insurance_three, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsuranceThreeBinding bind(@NonNull View rootView) {
        // Holds the id under search so that, after a break, it names the missing child.
        int id;
        missingId:
        {
            // Children are checked in field order. If grid_view and tv_amount exist but tv_cdzHint
            // does not, the message names tv_cdzHint and the last two are not searched.
            id = R.id.grid_view;
            DiyGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_cdzHint;
            TextView tvCdzHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCdzHint == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_insuranceName;
            TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceName == null) {
                break missingId;
            }

            // Runs only once all five lookups succeed; a ViewGroup root of another type throws
            // ClassCastException here.
            return new LayoutInsuranceThreeBinding((LinearLayout) rootView, gridView, tvAmount,
                    tvCdzHint, tvEmpty, tvInsuranceName);
        }
        // Resolves the failing id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
