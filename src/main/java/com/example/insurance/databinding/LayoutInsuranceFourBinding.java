/*
 * Gives typed access to the views of layout_insurance_four: a LinearLayout root, an inner
 * LinearLayout and eight text views. Inflation through either inflate overload ends in bind, which
 * fetches nine children by id in a fixed order and bails out on the first absent one. That id's
 * resource name is put into a NullPointerException, so a binding is only built from a complete
 * view set. Several id names, such as tv_amount and tv_Tb, also appear in the five layout's
 * binding; each lookup here is confined to this root, so those shared names do not mix views
 * across layouts.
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

/**
 * 保险四
 *
 */
public final class LayoutInsuranceFourBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot; bind casts it only after all nine children are found.
     */
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFour;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBuTb;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvInsuranceName;

    @NonNull
    public final TextView tvModifyXl;

    @NonNull
    public final TextView tvMoneyXl;

    @NonNull
    public final TextView tvTb;

    @NonNull
    public final TextView tvTitleXl;

    public LayoutInsuranceFourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFour,
                                      @NonNull TextView tvAmount, @NonNull TextView tvBuTb, @NonNull TextView tvEmpty,
                                      @NonNull TextView tvInsuranceName, @NonNull TextView tvModifyXl, @NonNull TextView tvMoneyXl,
                                      @NonNull TextView tvTb, @NonNull TextView tvTitleXl) {
        this.rootView = rootView;
        this.llFour = llFour;
        this.tvAmount = tvAmount;
        this.tvBuTb = tvBuTb;
        this.tvEmpty = tvEmpty;
        this.tvInsuranceName = tvInsuranceName;
        this.tvModifyXl = tvModifyXl;
        this.tvMoneyXl = tvMoneyXl;
        this.tvTb = tvTb;
        this.tvTitleXl = tvTitleXl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInsuranceFourBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsuranceFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater returns this layout's root instead of parent, yet still
        // builds layout params from parent when one is given.
        View root = inflater.inflate(R.layout.layout_insurance_four, parent, false);
        // Needs a non-null parent when true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsuranceFourBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the id that failed is still available after
        // break.
        int id;
        missingId:
        {
            // Children are checked top to bottom. For example, if ll_four through tv_modifyXl are
            // present but tv_moneyXl is missing, id is R.id.tv_moneyXl at the break, and tv_Tb and
            // tv_titleXl are never searched.
            id = R.id.ll_four;
            LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
            if (llFour == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_buTb;
            TextView tvBuTb = ViewBindings.findChildViewById(rootView, id);
            if (tvBuTb == null) {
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

            id = R.id.tv_modifyXl;
            TextView tvModifyXl = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyXl == null) {
                break missingId;
            }

            id = R.id.tv_moneyXl;
            TextView tvMoneyXl = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyXl == null) {
                break missingId;
            }

            id = R.id.tv_Tb;
            TextView tvTb = ViewBindings.findChildViewById(rootView, id);
            if (tvTb == null) {
                break missingId;
            }

            // Last required view; a layout lacking only tv_titleXl passes eight lookups before
            // failing on this one.
            id = R.id.tv_titleXl;
            TextView tvTitleXl = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleXl == null) {
                break missingId;
            }

            // Runs only when all nine lookups succeeded; a ViewGroup root of another type throws
            // ClassCastException at this cast.
            return new LayoutInsuranceFourBinding((LinearLayout) rootView, llFour, tvAmount, tvBuTb,
                    tvEmpty, tvInsuranceName, tvModifyXl, tvMoneyXl, tvTb, tvTitleXl);
        }
        // Maps the failing id to its package:type/entry name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
