/*
 * Wraps R.layout.activity_addremark in a typed holder whose seven children are a TitleBar, a
 * Button, a MyEditText, a GridView, a Switch and two TextViews. inflate creates the views, and
 * bind fetches each by id before building the object around the root LinearLayout. A missing child
 * ends bind with a NullPointerException naming that id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Holds references only; no listeners or text are set here.
 */
public final class ActivityAddremarkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBar addRemarkTitle;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final MyEditText etAdd;

    @NonNull
    public final GridView gvTag;

    @NonNull
    public final Switch swWarn;

    @NonNull
    public final TextView tvTextLength;

    @NonNull
    public final TextView tvWarnTime;

    public ActivityAddremarkBinding(@NonNull LinearLayout rootView,
                                    @NonNull TitleBar addRemarkTitle, @NonNull Button btnSave,
                                    @NonNull MyEditText etAdd, @NonNull GridView gvTag, @NonNull Switch swWarn,
                                    @NonNull TextView tvTextLength, @NonNull TextView tvWarnTime) {
        this.rootView = rootView;
        this.addRemarkTitle = addRemarkTitle;
        this.btnSave = btnSave;
        this.etAdd = etAdd;
        this.gvTag = gvTag;
        this.swWarn = swWarn;
        this.tvTextLength = tvTextLength;
        this.tvWarnTime = tvWarnTime;
    }

    /**
     * Returns the exact object bind received, typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddremarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddremarkBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false keeps the returned view the layout root; a true flag would make the inflater
        // return parent, so attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_addremark, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, since attachToParent true leads straight to this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddremarkBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        // Worked case: with addRemark_title, btn_save and et_add present but gv_tag absent, the
        // break leaves id at R.id.gv_tag and the later views are never looked up.
        missingId: {
            id = R.id.addRemark_title;
            TitleBar addRemarkTitle = ViewBindings.findChildViewById(rootView, id);
            if (addRemarkTitle == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_add;
            MyEditText etAdd = ViewBindings.findChildViewById(rootView, id);
            if (etAdd == null) {
                break missingId;
            }

            id = R.id.gv_tag;
            GridView gvTag = ViewBindings.findChildViewById(rootView, id);
            if (gvTag == null) {
                break missingId;
            }

            id = R.id.sw_warn;
            // An android.widget.Switch is required, because the declared variable type fixes the
            // class the found view is cast to.
            Switch swWarn = ViewBindings.findChildViewById(rootView, id);
            if (swWarn == null) {
                break missingId;
            }

            id = R.id.tv_textLength;
            TextView tvTextLength = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLength == null) {
                break missingId;
            }

            id = R.id.tv_warnTime;
            TextView tvWarnTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWarnTime == null) {
                break missingId;
            }

            // Argument order matches the constructor. tvTextLength and tvWarnTime share a type, so
            // swapping them would still compile.
            return new ActivityAddremarkBinding((LinearLayout) rootView, addRemarkTitle, btnSave, etAdd,
                    gvTag, swWarn, tvTextLength, tvWarnTime);
        }
        // The resource name, like package:id/sw_warn, identifies which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
