/*
 * Gives typed access to the views of the fragment_share layout: a root LinearLayout plus nine
 * child views held in final fields. Both inflate overloads inflate that layout and hand the root
 * to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws naming the first id it could not find.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentShareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final TitleBar shareTitle;

    @NonNull
    public final TextView tvAboutSD;

    @NonNull
    public final TextView tvInformationDisclosure;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvShareApp;

    @NonNull
    public final TextView tvStatusBar;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvVersion;

    public FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
            @NonNull TitleBar shareTitle, @NonNull TextView tvAboutSD,
            @NonNull TextView tvInformationDisclosure, @NonNull TextView tvPhone,
            @NonNull TextView tvShareApp, @NonNull TextView tvStatusBar, @NonNull TextView tvTip,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivCode = ivCode;
        this.shareTitle = shareTitle;
        this.tvAboutSD = tvAboutSD;
        this.tvInformationDisclosure = tvInformationDisclosure;
        this.tvPhone = tvPhone;
        this.tvShareApp = tvShareApp;
        this.tvStatusBar = tvStatusBar;
        this.tvTip = tvTip;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the inflated root rather than parent,
        // while parent, if given, still supplies the root's LayoutParams; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        if (attachToParent) {
            // Asking to attach with a null parent reaches addView on null and throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in the order below and stop at the first miss, so if both tv_phone and
        // tv_tip are absent only tv_phone is reported.
        missingId: {
            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.share_title;
            TitleBar shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.tv_aboutSD;
            TextView tvAboutSD = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutSD == null) {
                break missingId;
            }

            id = R.id.tv_informationDisclosure;
            TextView tvInformationDisclosure = ViewBindings.findChildViewById(rootView, id);
            if (tvInformationDisclosure == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_shareApp;
            TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
            if (tvShareApp == null) {
                break missingId;
            }

            id = R.id.tv_statusBar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException here even after all nine children were found.
            return new FragmentShareBinding((LinearLayout) rootView, ivCode, shareTitle,
                    tvAboutSD, tvInformationDisclosure, tvPhone, tvShareApp, tvStatusBar, tvTip,
                    tvVersion);
        }
        // getResourceName turns the int into a package:type/entry name, for example one ending in
        // id/tv_tip, so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
