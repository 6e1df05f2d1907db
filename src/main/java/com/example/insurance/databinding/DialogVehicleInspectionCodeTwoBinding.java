/*
 * Wraps the inflated dialog_vehicle_inspection_code_two layout, a LinearLayout root with three
 * TextViews and two ImageViews, so callers reach each view through a final field instead of
 * repeated lookups. Both inflate overloads end in bind. bind resolves every child id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * 车检码弹窗
 */
public final class DialogVehicleInspectionCodeTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes views that are already resolved. It is normally reached through bind, which guarantees
     * that none of them is null.
     */
    public DialogVehicleInspectionCodeTwoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull ImageView ivClose,
            @NonNull ImageView ivCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.ivClose = ivClose;
        this.ivCode = ivCode;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVehicleInspectionCodeTwoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVehicleInspectionCodeTwoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent build matching LayoutParams
        // while inflate still returns the root itself. Because the addView below is explicit, a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vehicle_inspection_code_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVehicleInspectionCodeTwoBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so after a break id holds exactly the id that
        // came back null. For example, if iv_close is absent, btn_cancel and btn_ok pass and the
        // exception names iv_close.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new DialogVehicleInspectionCodeTwoBinding((LinearLayout) rootView, btnCancel,
                    btnOk, ivClose, ivCode, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
