/*
 * Inflates the layout_insurance_three_item layout, or wraps a view tree that is already inflated,
 * and holds typed references to its LinearLayout root and the tv_buTb TextView. Both inflate
 * overloads end in bind, so every instance is built by one lookup path that fails at once when the
 * child is absent.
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

public final class LayoutInsuranceThreeItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvBuTb;

    public LayoutInsuranceThreeItemBinding(@NonNull LinearLayout root, @NonNull TextView tvBuTb) {
        this.root = root;
        this.tvBuTb = tvBuTb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutInsuranceThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsuranceThreeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false leaves
        // attaching to the code below; with attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_insurance_three_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsuranceThreeItemBinding bind(@NonNull View rootView) {
        int id;
            missingId:
        {
            // If this lookup returns null, the labeled break skips the return and falls through to
            // the throw.
            id = R.id.tv_buTb;
            TextView tvBuTb = ViewBindings.findChildViewById(rootView, id);
            if (tvBuTb == null) {
                break missingId;
            }

            return new LayoutInsuranceThreeItemBinding((LinearLayout) rootView, tvBuTb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
