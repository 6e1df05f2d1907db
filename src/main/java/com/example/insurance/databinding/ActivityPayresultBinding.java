/*
 * Maps the activity_payresult layout, rooted at a LinearLayout, onto sixteen required child views:
 * an image, two LinearLayouts, a TitleBar and twelve text views. inflate creates the tree without
 * attaching, adds it to the parent only when attachToParent is true, and delegates to bind. bind
 * resolves each id in turn and either returns a fully populated binding or throws, naming the
 * first id it could not find. No included layout is wrapped here, so every field is a direct View
 * reference.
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

/**
 * 支付结果
 */
public final class ActivityPayresultBinding implements ViewBinding {
    /**
     * The root passed to the constructor; bind supplies it by casting the view it was given, so it
     * is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBxLogo;

    @NonNull
    public final LinearLayout llBi;

    @NonNull
    public final LinearLayout llCi;

    @NonNull
    public final TitleBar payResultTitle;

    @NonNull
    public final TextView tvBiPremium;

    @NonNull
    public final TextView tvBiRakeBake;

    @NonNull
    public final TextView tvBxName;

    @NonNull
    public final TextView tvCiPremium;

    @NonNull
    public final TextView tvCiRakeBack;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvLicenseNo;

    @NonNull
    public final TextView tvPayPrice;

    @NonNull
    public final TextView tvPayStatus;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvTax;

    /**
     * Stores references only; the constructor does no lookup or null check itself, so callers
     * other than bind must pass views they have already resolved.
     */
    public ActivityPayresultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBxLogo,
            @NonNull LinearLayout llBi, @NonNull LinearLayout llCi,
            @NonNull TitleBar payResultTitle, @NonNull TextView tvBiPremium,
            @NonNull TextView tvBiRakeBake, @NonNull TextView tvBxName,
            @NonNull TextView tvCiPremium, @NonNull TextView tvCiRakeBack,
            @NonNull TextView tvDriverName, @NonNull TextView tvLicenseNo,
            @NonNull TextView tvPayPrice, @NonNull TextView tvPayStatus,
            @NonNull TextView tvPayTime, @NonNull TextView tvPayType, @NonNull TextView tvTax) {
        this.rootView = rootView;
        this.ivBxLogo = ivBxLogo;
        this.llBi = llBi;
        this.llCi = llCi;
        this.payResultTitle = payResultTitle;
        this.tvBiPremium = tvBiPremium;
        this.tvBiRakeBake = tvBiRakeBake;
        this.tvBxName = tvBxName;
        this.tvCiPremium = tvCiPremium;
        this.tvCiRakeBack = tvCiRakeBack;
        this.tvDriverName = tvDriverName;
        this.tvLicenseNo = tvLicenseNo;
        this.tvPayPrice = tvPayPrice;
        this.tvPayStatus = tvPayStatus;
        this.tvPayTime = tvPayTime;
        this.tvPayType = tvPayType;
        this.tvTax = tvTax;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the view is inflated without parent layout parameters
        // and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the optional parent contributes only layout
        // parameters; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_payresult, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayresultBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it names the view whose lookup failed.
        int id;
        missingId: {
            id = R.id.iv_bxLogo;
            ImageView ivBxLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivBxLogo == null) {
                break missingId;
            }

            id = R.id.ll_bi;
            LinearLayout llBi = ViewBindings.findChildViewById(rootView, id);
            if (llBi == null) {
                break missingId;
            }

            id = R.id.ll_ci;
            LinearLayout llCi = ViewBindings.findChildViewById(rootView, id);
            if (llCi == null) {
                break missingId;
            }

            // findChildViewById returns its result typed by the assignment, so a view with this id
            // that is not a TitleBar would fail with a ClassCastException here rather than take
            // the missing-view path.
            id = R.id.payResult_title;
            TitleBar payResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (payResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_biPremium;
            TextView tvBiPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvBiPremium == null) {
                break missingId;
            }

            id = R.id.tv_biRakeBake;
            TextView tvBiRakeBake = ViewBindings.findChildViewById(rootView, id);
            if (tvBiRakeBake == null) {
                break missingId;
            }

            id = R.id.tv_bxName;
            TextView tvBxName = ViewBindings.findChildViewById(rootView, id);
            if (tvBxName == null) {
                break missingId;
            }

            id = R.id.tv_ciPremium;
            TextView tvCiPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvCiPremium == null) {
                break missingId;
            }

            id = R.id.tv_ciRakeBack;
            TextView tvCiRakeBack = ViewBindings.findChildViewById(rootView, id);
            if (tvCiRakeBack == null) {
                break missingId;
            }

            id = R.id.tv_driverName;
            TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_licenseNo;
            TextView tvLicenseNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenseNo == null) {
                break missingId;
            }

            id = R.id.tv_payPrice;
            TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPayPrice == null) {
                break missingId;
            }

            id = R.id.tv_payStatus;
            TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPayStatus == null) {
                break missingId;
            }

            id = R.id.tv_payTime;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_payType;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            // The id entry is tv_Tax with a capital T while the field is tvTax; a rename in the
            // layout has to match this exact entry.
            id = R.id.tv_Tax;
            TextView tvTax = ViewBindings.findChildViewById(rootView, id);
            if (tvTax == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups return non-null; the root must be a
            // LinearLayout for this cast to succeed.
            return new ActivityPayresultBinding((LinearLayout) rootView, ivBxLogo, llBi, llCi,
                    payResultTitle, tvBiPremium, tvBiRakeBake, tvBxName, tvCiPremium, tvCiRakeBack,
                    tvDriverName, tvLicenseNo, tvPayPrice, tvPayStatus, tvPayTime, tvPayType,
                    tvTax);
        }
        // Example: with iv_bxLogo, ll_bi and ll_ci present but payResult_title missing, the fourth
        // lookup breaks and id holds R.id.payResult_title. The exception message is then the fixed
        // prefix followed by that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
