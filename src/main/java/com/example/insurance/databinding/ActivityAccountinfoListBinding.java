/*
 * Turns the account list layout into a typed holder. inflate builds
 * R.layout.activity_accountinfo_list and passes its root to bind. bind looks up the ListView and
 * TitleBar by id and wraps them with the root LinearLayout. If either child is absent, bind throws
 * a NullPointerException naming it instead of returning a partial object.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityAccountinfoListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListView lvAccount;

    @NonNull
    public final TitleBar titleAccount;

    public ActivityAccountinfoListBinding(@NonNull LinearLayout rootView,
                                          @NonNull ListView lvAccount, @NonNull TitleBar titleAccount) {
        this.rootView = rootView;
        this.lvAccount = lvAccount;
        this.titleAccount = titleAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountinfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountinfoListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while the
        // returned view stays the layout's own root. With true, LayoutInflater would return the
        // parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.activity_accountinfo_list, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so that case requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountinfoListBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        // For example, if lv_account is found but title_account is not, id is R.id.title_account
        // when the break lands below.
        missingId: {
            id = R.id.lv_account;
            ListView lvAccount = ViewBindings.findChildViewById(rootView, id);
            if (lvAccount == null) {
                break missingId;
            }

            id = R.id.title_account;
            TitleBar titleAccount = ViewBindings.findChildViewById(rootView, id);
            if (titleAccount == null) {
                break missingId;
            }

            return new ActivityAccountinfoListBinding((LinearLayout) rootView, lvAccount,
                    titleAccount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
