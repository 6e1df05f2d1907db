/*
 * Binds the add-bank-card layout, R.layout.activity_addbankcardnumber, to typed fields. inflate
 * builds the tree, and bind checks eight children in turn: the TitleBar, two Buttons, a plain
 * EditText, three MyEditText inputs and an ImageView. When all are present they are wrapped with
 * the root LinearLayout. When one is absent, bind throws a NullPointerException naming it, so no
 * partly filled binding is returned.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Immutable once built: all nine fields are final and assigned in the constructor.
 */
public final class ActivityAddbankcardnumberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBar addBankNumberTitle;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText edBankCardId;

    @NonNull
    public final MyEditText edBankCardType;

    @NonNull
    public final MyEditText etBankCardPersonName;

    @NonNull
    public final MyEditText etSubbranch;

    @NonNull
    public final ImageView ivCardScanner;

    /**
     * Arguments arrive in the order bind finds them. Swapping two same-typed ones, such as
     * btnCancel and btnConfirm, would still compile but wire the wrong buttons.
     */
    public ActivityAddbankcardnumberBinding(@NonNull LinearLayout rootView,
                                            @NonNull TitleBar addBankNumberTitle, @NonNull Button btnCancel,
                                            @NonNull Button btnConfirm, @NonNull EditText edBankCardId,
                                            @NonNull MyEditText edBankCardType, @NonNull MyEditText etBankCardPersonName,
                                            @NonNull MyEditText etSubbranch, @NonNull ImageView ivCardScanner) {
        this.rootView = rootView;
        this.addBankNumberTitle = addBankNumberTitle;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.edBankCardId = edBankCardId;
        this.edBankCardType = edBankCardType;
        this.etBankCardPersonName = etBankCardPersonName;
        this.etSubbranch = etSubbranch;
        this.ivCardScanner = ivCardScanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddbankcardnumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root gets no parent-derived
        // layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddbankcardnumberBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself. With true it would
        // return parent, which is not the view bind expects.
        View root = inflater.inflate(R.layout.activity_addbankcardnumber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddbankcardnumberBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        // The labeled block replaces nested ifs. Each break skips the return and lands on the
        // error path with id still set to the lookup that failed, e.g. R.id.ed_bankCardType when
        // the title, both buttons and the card id were found.
        missingId: {
            id = R.id.addBankNumber_title;
            TitleBar addBankNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (addBankNumberTitle == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ed_bankCardId;
            // The variable type selects the view class, so a plain EditText is expected here,
            // unlike the MyEditText lookups around it.
            EditText edBankCardId = ViewBindings.findChildViewById(rootView, id);
            if (edBankCardId == null) {
                break missingId;
            }

            id = R.id.ed_bankCardType;
            MyEditText edBankCardType = ViewBindings.findChildViewById(rootView, id);
            if (edBankCardType == null) {
                break missingId;
            }

            id = R.id.et_BankCardPersonName;
            MyEditText etBankCardPersonName = ViewBindings.findChildViewById(rootView, id);
            if (etBankCardPersonName == null) {
                break missingId;
            }

            id = R.id.et_subbranch;
            MyEditText etSubbranch = ViewBindings.findChildViewById(rootView, id);
            if (etSubbranch == null) {
                break missingId;
            }

            id = R.id.iv_cardScanner;
            ImageView ivCardScanner = ViewBindings.findChildViewById(rootView, id);
            if (ivCardScanner == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ActivityAddbankcardnumberBinding((LinearLayout) rootView, addBankNumberTitle,
                    btnCancel, btnConfirm, edBankCardId, edBankCardType, etBankCardPersonName,
                    etSubbranch, ivCardScanner);
        }
        // getResourceName yields the full name, such as package:id/et_subbranch, so the error
        // shows which id is absent from the inflated layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
