/*
 * Binds the activity_open_store layout, whose root is a LinearLayout, to one final field per
 * required child view: a button, three text fields, an image, two layouts, a TitleBar, four text
 * views and an included section wrapped as a LayoutTipBinding. Callers either inflate, which
 * builds the tree and then calls bind, or call bind directly on a root they already have. bind
 * checks the children one at a time in a fixed order and stops at the first that is absent. Adding
 * or removing a view means keeping the lookup chain, the constructor arguments and the fields in
 * step.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityOpenStoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edStoreAddress;

    @NonNull
    public final EditText edStoreName;

    @NonNull
    public final EditText edStoreNumber;

    @NonNull
    public final ImageView ivModify;

    /**
     * Exposes the included tip section through its own binding rather than as a plain View, so
     * callers go through that binding.
     */
    @NonNull
    public final LayoutTipBinding llTip;

    @NonNull
    public final LinearLayout llXieyi;

    @NonNull
    public final RelativeLayout rlStoreStatus;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvStoreStatus;

    @NonNull
    public final TextView tvXieyi;

    public ActivityOpenStoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText edStoreAddress, @NonNull EditText edStoreName,
            @NonNull EditText edStoreNumber, @NonNull ImageView ivModify,
            @NonNull LayoutTipBinding llTip, @NonNull LinearLayout llXieyi,
            @NonNull RelativeLayout rlStoreStatus, @NonNull TitleBar title,
            @NonNull TextView tvCheck, @NonNull TextView tvContact, @NonNull TextView tvStoreStatus,
            @NonNull TextView tvXieyi) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edStoreAddress = edStoreAddress;
        this.edStoreName = edStoreName;
        this.edStoreNumber = edStoreNumber;
        this.ivModify = ivModify;
        this.llTip = llTip;
        this.llXieyi = llXieyi;
        this.rlStoreStatus = rlStoreStatus;
        this.title = title;
        this.tvCheck = tvCheck;
        this.tvContact = tvContact;
        this.tvStoreStatus = tvStoreStatus;
        this.tvXieyi = tvXieyi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets a non-null parent supply layout parameters without attaching;
        // the explicit addView below does the attaching, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_open_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenStoreBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; because each step assigns it before searching,
        // a break leaves the id of the first missing view here for the error message after the
        // block.
        int id;
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById searches the root's descendants and returns null when none carries
            // the id, which sends control out of the labeled block.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.ed_storeAddress;
            EditText edStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (edStoreAddress == null) {
                break missingId;
            }

            id = R.id.ed_storeName;
            EditText edStoreName = ViewBindings.findChildViewById(rootView, id);
            if (edStoreName == null) {
                break missingId;
            }

            id = R.id.ed_storeNumber;
            EditText edStoreNumber = ViewBindings.findChildViewById(rootView, id);
            if (edStoreNumber == null) {
                break missingId;
            }

            id = R.id.iv_modify;
            ImageView ivModify = ViewBindings.findChildViewById(rootView, id);
            if (ivModify == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            // The included section is looked up as a plain View first and then passed to
            // LayoutTipBinding.bind, so a missing include is reported with ll_tip's id before its
            // contents are bound.
            View llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }
            LayoutTipBinding binding_llTip = LayoutTipBinding.bind(llTip);

            id = R.id.ll_xieyi;
            LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
            if (llXieyi == null) {
                break missingId;
            }

            id = R.id.rl_storeStatus;
            RelativeLayout rlStoreStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlStoreStatus == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_storeStatus;
            TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreStatus == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
            if (tvXieyi == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast requires the root to be a
            // LinearLayout, and any other root type fails here with a ClassCastException rather
            // than the missing-view message.
            return new ActivityOpenStoreBinding((LinearLayout) rootView, btnSubmit, edStoreAddress,
                    edStoreName, edStoreNumber, ivModify, binding_llTip, llXieyi, rlStoreStatus,
                    title, tvCheck, tvContact, tvStoreStatus, tvXieyi);
        }
        // For example, if ed_storeName is absent while btn_submit and ed_storeAddress exist, id
        // still holds R.id.ed_storeName and getResourceName turns it into its full resource name.
        // The exception then reports that view alone, even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
