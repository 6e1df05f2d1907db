/*
 * Binds the layout_insurance_two layout: inflate builds the view tree and hands it to bind, which
 * finds ten required child views by ID and packs them, with the LinearLayout root, into one
 * holder. Callers then reach the input field, the two nested LinearLayouts and the TextViews
 * through public final fields instead of repeated lookups. Construction is all or nothing: any
 * absent view aborts bind with a NullPointerException naming that view's resource.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * Holds one reference per required view; the fields are final and set once in the constructor, so
 * a binding never switches to a different view tree after creation.
 */
public final class LayoutInsuranceTwoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final LinearLayout llTwo;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvBuTb;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvInsuranceName;

    @NonNull
    public final TextView tvModifyCS;

    @NonNull
    public final TextView tvTb;

    /**
     * Stores the views as given without checking them; only the path through bind ensures they are
     * non-null and come from rootView.
     */
    public LayoutInsuranceTwoBinding(@NonNull LinearLayout root, @NonNull EditText etInput,
                                      @NonNull LinearLayout llInput, @NonNull LinearLayout llTwo, @NonNull TextView tvAmount,
                                      @NonNull TextView tvBuTb, @NonNull TextView tvEmpty, @NonNull TextView tvHint,
                                      @NonNull TextView tvInsuranceName, @NonNull TextView tvModifyCS, @NonNull TextView tvTb) {
        this.root = root;
        this.etInput = etInput;
        this.llInput = llInput;
        this.llTwo = llTwo;
        this.tvAmount = tvAmount;
        this.tvBuTb = tvBuTb;
        this.tvEmpty = tvEmpty;
        this.tvHint = tvHint;
        this.tvInsuranceName = tvInsuranceName;
        this.tvModifyCS = tvModifyCS;
        this.tvTb = tvTb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutInsuranceTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so its layout
        // width and height attributes are not applied until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsuranceTwoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the returned view is the
        // inflated root and not the parent; the addView below then does the attach and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_insurance_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsuranceTwoBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a break out of the labeled block
        // names exactly the first missing view; lookups run in a fixed order, e.g. if tv_amount is
        // absent, the remaining six are never searched.
        int id;
        missingId:
        {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.ll_two;
            LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTwo == null) {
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

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_insuranceName;
            TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceName == null) {
                break missingId;
            }

            id = R.id.tv_modifyCS;
            TextView tvModifyCS = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyCS == null) {
                break missingId;
            }

            id = R.id.tv_Tb;
            TextView tvTb = ViewBindings.findChildViewById(rootView, id);
            if (tvTb == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new LayoutInsuranceTwoBinding((LinearLayout) rootView, etInput, llInput, llTwo,
                    tvAmount, tvBuTb, tvEmpty, tvHint, tvInsuranceName, tvModifyCS, tvTb);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows the XML ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
