/*
 * Binds the activity_pricecomparison layout: a LinearLayout root with two buttons, a RecyclerView
 * and a title bar. inflate builds the tree and hands it to bind, which finds the four children in
 * order and then either builds the binding or throws an exception naming the first absent id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 比价信息显示
 */
public final class ActivityPricecomparisonBinding implements ViewBinding {
    @NonNull
    public final Button btnModifyInsurance;
    @NonNull
    public final Button btnModifyOther;
    @NonNull
    public final RecyclerView cyPrice;
    @NonNull
    public final TitleBar title;
    public final LinearLayout root;

    public ActivityPricecomparisonBinding(LinearLayout root, Button btnModifyInsurance,
                                           Button btnModifyOther, RecyclerView cyPrice, TitleBar title) {
        this.root = root;
        this.btnModifyInsurance = btnModifyInsurance;
        this.btnModifyOther = btnModifyOther;
        this.cyPrice = cyPrice;
        this.title = title;
    }

    @NonNull
    public static ActivityPricecomparisonBinding bind(@NonNull View rootView) {
        // The lookups are nested so each one runs only if the previous one succeeded, in the order
        // btn_modifyInsurance, btn_modifyOther, cy_price, title. id is updated before each lookup.
        // For example, if cy_price is missing but both buttons are present, id is left at
        // R.id.cy_price.
        int id = R.id.btn_modifyInsurance;
        Button btnModifyInsurance = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnModifyInsurance != null) {
            id = R.id.btn_modifyOther;
            Button btnModifyOther = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnModifyOther != null) {
                id = R.id.cy_price;
                RecyclerView cyPrice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (cyPrice != null) {
                    id = R.id.title;
                    TitleBar title = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new ActivityPricecomparisonBinding((LinearLayout)rootView, btnModifyInsurance, btnModifyOther, cyPrice, title);
                    }
                }
            }
        }
        // Reached from any failed level of the nesting. getResourceName expands the stored id into
        // its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPricecomparisonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityPricecomparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root itself. If
        // attaching is requested, it is done by hand before bind runs.
        View root = inflater.inflate(R.layout.activity_pricecomparison, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
