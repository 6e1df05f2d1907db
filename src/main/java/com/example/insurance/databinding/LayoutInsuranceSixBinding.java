/*
 * Binds the three text views of layout_insurance_six, under a LinearLayout root, to final fields.
 * inflate hands the inflated root to bind, which looks up tv_amount, tv_empty and tv_insuranceName
 * in that order and throws with the first missing one's resource name. Otherwise it builds the
 * binding.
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
 * 保险六
 *
 */
public final class LayoutInsuranceSixBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts it after the lookups instead of
     * searching for it.
     */
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvInsuranceName;

    public LayoutInsuranceSixBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
                                     @NonNull TextView tvEmpty, @NonNull TextView tvInsuranceName) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvEmpty = tvEmpty;
        this.tvInsuranceName = tvInsuranceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInsuranceSixBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsuranceSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as this layout's root rather than parent, while parent can
        // still supply layout params.
        View root = inflater.inflate(R.layout.layout_insurance_six, parent, false);
        // A true flag calls addView on parent, so parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsuranceSixBinding bind(@NonNull View rootView) {
        // Survives the labelled block so the failing id is known after break.
        int id;
        missingId:
        {
            // If tv_amount is present but tv_empty is not, id is R.id.tv_empty when the break
            // occurs and tv_insuranceName is never searched.
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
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

            // Only reached when all three text views exist.
            return new LayoutInsuranceSixBinding((LinearLayout) rootView, tvAmount, tvEmpty,
                    tvInsuranceName);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
