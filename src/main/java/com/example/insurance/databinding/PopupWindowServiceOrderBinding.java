/*
 * Wraps the popup_window_service_order layout in typed, final fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up four required children by id in a
 * fixed order and stops at the first one that is absent. On success it returns one object holding
 * the root LinearLayout, a Button, a LinearLayout, a WheelView and a RecyclerView. On failure it
 * throws NullPointerException naming the missing id.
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
import com.gartevio.shengdachexian1.view.WheelView;

public final class PopupWindowServiceOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final WheelView popWheelView;

    @NonNull
    public final RecyclerView ryTimes;

    public PopupWindowServiceOrderBinding(@NonNull LinearLayout root, @NonNull Button btnOk,
            @NonNull LinearLayout llDate, @NonNull WheelView popWheelView,
            @NonNull RecyclerView ryTimes) {
        this.root = root;
        this.btnOk = btnOk;
        this.llDate = llDate;
        this.popWheelView = popWheelView;
        this.ryTimes = ryTimes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupWindowServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout params.
        // Attaching is left to addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.popup_window_service_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowServiceOrderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // Each lookup stores its id before searching, so after a break id holds the first absent
        // view. For example, if btn_ok is found and ll_date is not, the message names ll_date and
        // ryTimes is never searched.
        missingId: {
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.popWheelView;
            WheelView popWheelView = ViewBindings.findChildViewById(rootView, id);
            if (popWheelView == null) {
                break missingId;
            }

            id = R.id.ryTimes;
            RecyclerView ryTimes = ViewBindings.findChildViewById(rootView, id);
            if (ryTimes == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a LinearLayout
            // throws ClassCastException here, and only after all four children were found.
            return new PopupWindowServiceOrderBinding((LinearLayout) rootView, btnOk, llDate,
                    popWheelView, ryTimes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
