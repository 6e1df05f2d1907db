/*
 * Binds the add-or-modify service screen. inflate builds R.layout.activity_add_modify_service, and
 * bind resolves its eight child views by id and stores them with the root LinearLayout in one
 * immutable object. Callers reach views through the public final fields instead of calling
 * findViewById. Lookups run in a fixed order, and construction stops at the first absent view with
 * a NullPointerException carrying that view's resource name, so a returned binding holds every
 * listed view.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Field names follow the layout ids as bind shows, for example tv_serviceType becomes
 * tvServiceType. bind hands the constructor only views it actually found.
 */
public final class ActivityAddModifyServiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final MyEditText etDesc;

    @NonNull
    public final ImageView ivServiceTypeJt;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final TextView tvServiceType;

    @NonNull
    public final TextView tvServiceValidity;

    public ActivityAddModifyServiceBinding(@NonNull LinearLayout rootView,
                                           @NonNull Button btnConfirm, @NonNull Button btnDelete, @NonNull MyEditText etDesc,
                                           @NonNull ImageView ivServiceTypeJt, @NonNull LinearLayout llButton,
                                           @NonNull TitleBar title, @NonNull TextView tvServiceType,
                                           @NonNull TextView tvServiceValidity) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDelete = btnDelete;
        this.etDesc = etDesc;
        this.ivServiceTypeJt = ivServiceTypeJt;
        this.llButton = llButton;
        this.title = title;
        this.tvServiceType = tvServiceType;
        this.tvServiceValidity = tvServiceValidity;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, the same object bind cast from its
     * argument.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddModifyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddModifyServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not the parent. parent
        // is used only for layout params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_add_modify_service, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddModifyServiceBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        // The checks run in declaration order, so when both et_desc and tv_serviceValidity are
        // missing only et_desc is reported. Each failure leaves id on the view just tried.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.et_desc;
            // findChildViewById is generic and the result type comes from the variable. A view
            // with this id that is not a MyEditText fails here with ClassCastException, not with
            // the missing-view error.
            MyEditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.iv_serviceTypeJt;
            ImageView ivServiceTypeJt = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceTypeJt == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_serviceType;
            TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceType == null) {
                break missingId;
            }

            id = R.id.tv_serviceValidity;
            TextView tvServiceValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceValidity == null) {
                break missingId;
            }

            return new ActivityAddModifyServiceBinding((LinearLayout) rootView, btnConfirm, btnDelete,
                    etDesc, ivServiceTypeJt, llButton, title, tvServiceType, tvServiceValidity);
        }
        // Runs only after a break. getResourceName turns the numeric id into a name like
        // package:id/btn_delete for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
