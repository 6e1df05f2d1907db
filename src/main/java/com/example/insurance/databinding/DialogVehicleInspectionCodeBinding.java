/*
 * Binds the dialog_vehicle_inspection_code layout to typed handles for its title, its close and
 * code image views, the code input field and the cancel and OK buttons. Callers get an instance
 * either from inflate, which builds the tree and delegates to bind, or from bind on an existing
 * root. bind checks every required id before constructing, so a binding it returns never holds a
 * null view. All references are final and fixed at construction.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * 验车二维码弹窗（可输入验车编号）
 */
public final class DialogVehicleInspectionCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views as given, without checks; bind is the path that guarantees they are
     * non-null and were all found under the same root.
     */
    public DialogVehicleInspectionCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etCode, @NonNull ImageView ivClose, @NonNull ImageView ivCode, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etCode = etCode;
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
    public static DialogVehicleInspectionCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVehicleInspectionCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the inflated layout root is what gets bound;
        // attaching happens by hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_vehicle_inspection_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVehicleInspectionCodeBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in the order btn_cancel, btn_ok, et_code, iv_close, iv_code, tv_title.
        // The assignment to each typed local fixes the expected class, so an id that belongs to a
        // different widget type fails with ClassCastException instead of being skipped.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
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

            return new DialogVehicleInspectionCodeBinding((LinearLayout) rootView, btnCancel, btnOk, etCode, ivClose, ivCode, tvTitle);
        }
        // getResourceName gives the full package:type/entry name of the id left in id at the
        // break, and that name becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
