/*
 * Binds the popupwindow_customer layout: an ImageView and a ListViewAdaptWidth found by id, plus
 * the root LinearLayout. inflate delegates to bind. bind checks iv_jiantou, then lv_popup, and
 * throws NullPointerException naming the first one absent. The same root object is stored twice,
 * as root and as llContent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.ListViewAdaptWidth;

public final class PopupwindowCustomerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivJiantou;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ListViewAdaptWidth lvPopup;

    public PopupwindowCustomerBinding(@NonNull LinearLayout root, @NonNull ImageView ivJiantou,
            @NonNull LinearLayout llContent, @NonNull ListViewAdaptWidth lvPopup) {
        this.root = root;
        this.ivJiantou = ivJiantou;
        this.llContent = llContent;
        this.lvPopup = lvPopup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupwindowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. When attachToParent is true,
        // it must be non-null for the addView call.
        View root = inflater.inflate(R.layout.popupwindow_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowCustomerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        missingId: {
            // If iv_jiantou is missing, bind breaks before the root cast or the lv_popup lookup
            // run, and the error names iv_jiantou.
            id = R.id.iv_jiantou;
            ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
            if (ivJiantou == null) {
                break missingId;
            }

            // The root layout itself is the content container.
            LinearLayout llContent = (LinearLayout) rootView;

            // The lookup result is assigned to ListViewAdaptWidth. A view with this id of another
            // type therefore fails with ClassCastException rather than the missing-view error.
            id = R.id.lv_popup;
            ListViewAdaptWidth lvPopup = ViewBindings.findChildViewById(rootView, id);
            if (lvPopup == null) {
                break missingId;
            }

            // root and llContent refer to the same LinearLayout, so changes made through either
            // field act on one view.
            return new PopupwindowCustomerBinding((LinearLayout) rootView, ivJiantou, llContent,
                    lvPopup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
