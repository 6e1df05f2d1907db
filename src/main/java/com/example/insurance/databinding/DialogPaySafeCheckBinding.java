/*
 * Typed view holder for the dialog_pay_safe_check layout: a LinearLayout root with a submit
 * button, a code input, a close icon and six text views. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then hand the root to bind. bind looks up each
 * child by id in field order and either returns a fully populated instance or throws, so every
 * field of a returned binding is non-null.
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
 * 支付安全校验（短信验证码）弹窗
 */
public final class DialogPaySafeCheckBinding implements ViewBinding {
    /**
     * The inflated root itself; getRoot returns this same view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edCheckCode;

    @NonNull
    public final ImageView ivCloseSafe;

    @NonNull
    public final TextView tvBbrName;

    @NonNull
    public final TextView tvBbrPhone;

    @NonNull
    public final TextView tvGetCheckCode;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvNameTip;

    @NonNull
    public final TextView tvPayTitle;

    /**
     * Stores the given views as they are, with no lookup; bind is the path that checks each one
     * exists.
     */
    public DialogPaySafeCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText edCheckCode, @NonNull ImageView ivCloseSafe, @NonNull TextView tvBbrName, @NonNull TextView tvBbrPhone, @NonNull TextView tvGetCheckCode, @NonNull TextView tvHint, @NonNull TextView tvNameTip, @NonNull TextView tvPayTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edCheckCode = edCheckCode;
        this.ivCloseSafe = ivCloseSafe;
        this.tvBbrName = tvBbrName;
        this.tvBbrPhone = tvBbrPhone;
        this.tvGetCheckCode = tvGetCheckCode;
        this.tvHint = tvHint;
        this.tvNameTip = tvNameTip;
        this.tvPayTitle = tvPayTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaySafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root get no LayoutParams and are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySafeCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout's own root
        // rather than the parent; the addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_pay_safe_check, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySafeCheckBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the error after the block can name the one
        // that was missing.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below, and reaching the return
        // means all nine children were found.
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById searches below the root; the first missing id ends the search, so
            // later ids are not checked.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ed_checkCode;
            EditText edCheckCode = ViewBindings.findChildViewById(rootView, id);
            if (edCheckCode == null) {
                break missingId;
            }

            id = R.id.iv_closeSafe;
            ImageView ivCloseSafe = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSafe == null) {
                break missingId;
            }

            id = R.id.tv_bbrName;
            TextView tvBbrName = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrName == null) {
                break missingId;
            }

            id = R.id.tv_bbrPhone;
            TextView tvBbrPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvBbrPhone == null) {
                break missingId;
            }

            id = R.id.tv_getCheckCode;
            TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCheckCode == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_nameTip;
            TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTip == null) {
                break missingId;
            }

            id = R.id.tv_payTitle;
            TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or it throws
            // ClassCastException.
            return new DialogPaySafeCheckBinding((LinearLayout) rootView, btnSubmit, edCheckCode, ivCloseSafe, tvBbrName, tvBbrPhone, tvGetCheckCode, tvHint, tvNameTip, tvPayTitle);
        }
        // getResourceName gives the qualified entry name, e.g. com.example.insurance:id/tv_hint,
        // so the message names the XML id.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout out of step with this holder, such as an id renamed in the XML.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
