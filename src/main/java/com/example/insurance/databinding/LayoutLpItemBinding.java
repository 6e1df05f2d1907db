/*
 * Binds the layout_lp_item layout to typed fields: a LinearLayout root and three TextViews,
 * tvChuxianDate, tvJieanDate and tvPeichangPrice. Both inflate overloads end in bind, which looks
 * the TextViews up by ID in that order and builds the binding only after all three are found.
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

public final class LayoutLpItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvChuxianDate;

    @NonNull
    public final TextView tvJieanDate;

    @NonNull
    public final TextView tvPeichangPrice;

    public LayoutLpItemBinding(@NonNull LinearLayout root, @NonNull TextView tvChuxianDate,
                                @NonNull TextView tvJieanDate, @NonNull TextView tvPeichangPrice) {
        this.root = root;
        this.tvChuxianDate = tvChuxianDate;
        this.tvJieanDate = tvJieanDate;
        this.tvPeichangPrice = tvPeichangPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLpItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only, with attachToRoot false; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_lp_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLpItemBinding bind(@NonNull View rootView) {
        int id;
        // On the first null lookup, the break jumps past the return to the throw and carries the
        // ID that failed; e.g. a missing tv_jieanDate stops the sequence before tv_peichangPrice
        // is searched.
        missingId:
        {
            id = R.id.tv_chuxianDate;
            TextView tvChuxianDate = ViewBindings.findChildViewById(rootView, id);
            if (tvChuxianDate == null) {
                break missingId;
            }

            id = R.id.tv_jieanDate;
            TextView tvJieanDate = ViewBindings.findChildViewById(rootView, id);
            if (tvJieanDate == null) {
                break missingId;
            }

            id = R.id.tv_peichangPrice;
            TextView tvPeichangPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPeichangPrice == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout, or ClassCastException
            // is thrown.
            return new LayoutLpItemBinding((LinearLayout) rootView, tvChuxianDate, tvJieanDate,
                    tvPeichangPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
