/*
 * Exposes the views of layout_insurance_five, a LinearLayout root holding an inner LinearLayout
 * and six text views, as final fields. Both inflate overloads inflate that layout and pass the
 * root to bind, which resolves each child id in turn. The first id not found ends the search and
 * becomes the resource name in a NullPointerException, so construction happens only when all seven
 * children exist.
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
 * 保险五
 *
 */
public final class LayoutInsuranceFiveBinding implements ViewBinding {
    /**
     * Inflated root handed back by getRoot; it is cast rather than looked up, since
     * findChildViewById searches only its descendants.
     */
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFive;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBuTb;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvInsuranceName;

    @NonNull
    public final TextView tvModifySb;

    @NonNull
    public final TextView tvTb;

    public LayoutInsuranceFiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFive,
                                      @NonNull TextView tvAmount, @NonNull TextView tvBuTb, @NonNull TextView tvEmpty,
                                      @NonNull TextView tvInsuranceName, @NonNull TextView tvModifySb, @NonNull TextView tvTb) {
        this.rootView = rootView;
        this.llFive = llFive;
        this.tvAmount = tvAmount;
        this.tvBuTb = tvBuTb;
        this.tvEmpty = tvEmpty;
        this.tvInsuranceName = tvInsuranceName;
        this.tvModifySb = tvModifySb;
        this.tvTb = tvTb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInsuranceFiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent for layout params, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsuranceFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which bind needs, while a non-null
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.layout_insurance_five, parent, false);
        // True here requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsuranceFiveBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so after a break it names the first missing child.
        int id;
        missingId:
        {
            // Order matters for reporting only: if ll_five and tv_amount exist but tv_buTb does
            // not, the message names tv_buTb and the remaining four are not checked.
            id = R.id.ll_five;
            LinearLayout llFive = ViewBindings.findChildViewById(rootView, id);
            if (llFive == null) {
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

            id = R.id.tv_modifySb;
            TextView tvModifySb = ViewBindings.findChildViewById(rootView, id);
            if (tvModifySb == null) {
                break missingId;
            }

            // tv_Tb is searched last, so a layout missing only this view fails after six
            // successful lookups and reports tv_Tb.
            id = R.id.tv_Tb;
            TextView tvTb = ViewBindings.findChildViewById(rootView, id);
            if (tvTb == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; a ViewGroup root that is not a
            // LinearLayout fails here with ClassCastException.
            return new LayoutInsuranceFiveBinding((LinearLayout) rootView, llFive, tvAmount, tvBuTb,
                    tvEmpty, tvInsuranceName, tvModifySb, tvTb);
        }
        // The id left over from the break is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
