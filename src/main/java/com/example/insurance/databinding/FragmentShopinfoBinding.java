/*
 * Gives typed access to the fragment_shopinfo layout: the root LinearLayout, two nested
 * LinearLayouts, a TitleBar and nine TextViews, all held in final fields. The inflate overloads
 * inflate that layout and pass its root to bind, which resolves the twelve children by id one
 * after another and builds the binding only when all are present. A missing child ends the lookup
 * early with a NullPointerException that names its resource id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Immutable once built: the constructor only copies its thirteen arguments, so a binding made by
 * calling it directly carries whatever views it was given, unchecked.
 */
public final class FragmentShopinfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCardOrAdress;

    @NonNull
    public final LinearLayout llShopName;

    @NonNull
    public final TitleBar shopInfoTitle;

    @NonNull
    public final TextView tvAutoCall;

    @NonNull
    public final TextView tvCardOrAdress;

    @NonNull
    public final TextView tvCardOrAdressTip;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvMobilePhone;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvUseType;

    @NonNull
    public final TextView tvVerityAccount;

    public FragmentShopinfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCardOrAdress, @NonNull LinearLayout llShopName,
            @NonNull TitleBar shopInfoTitle, @NonNull TextView tvAutoCall,
            @NonNull TextView tvCardOrAdress, @NonNull TextView tvCardOrAdressTip,
            @NonNull TextView tvCity, @NonNull TextView tvMobilePhone, @NonNull TextView tvName,
            @NonNull TextView tvShopName, @NonNull TextView tvUseType,
            @NonNull TextView tvVerityAccount) {
        this.rootView = rootView;
        this.llCardOrAdress = llCardOrAdress;
        this.llShopName = llShopName;
        this.shopInfoTitle = shopInfoTitle;
        this.tvAutoCall = tvAutoCall;
        this.tvCardOrAdress = tvCardOrAdress;
        this.tvCardOrAdressTip = tvCardOrAdressTip;
        this.tvCity = tvCity;
        this.tvMobilePhone = tvMobilePhone;
        this.tvName = tvName;
        this.tvShopName = tvShopName;
        this.tvUseType = tvUseType;
        this.tvVerityAccount = tvVerityAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the very LinearLayout that bind cast and stored, so it is the root of the one
        // inflated tree this binding's fields point into.
        return rootView;
    }

    @NonNull
    public static FragmentShopinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the result is detached and its
        // root carries no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind needs; attaching, when requested, happens next.
        View root = inflater.inflate(R.layout.fragment_shopinfo, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopinfoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // The labelled block exits only by return or by break; a break skips construction and
        // lands on the error path, with id left at the value set just before the failing lookup.
        missingId: {
            id = R.id.ll_cardOrAdress;
            // findChildViewById is generic, so its result is cast to the declared type at
            // assignment; a view with this id but a different class throws ClassCastException
            // instead of being reported as missing.
            LinearLayout llCardOrAdress = ViewBindings.findChildViewById(rootView, id);
            if (llCardOrAdress == null) {
                break missingId;
            }

            id = R.id.ll_shopName;
            LinearLayout llShopName = ViewBindings.findChildViewById(rootView, id);
            if (llShopName == null) {
                break missingId;
            }

            id = R.id.shopInfo_title;
            TitleBar shopInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (shopInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_autoCall;
            TextView tvAutoCall = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoCall == null) {
                break missingId;
            }

            id = R.id.tv_cardOrAdress;
            TextView tvCardOrAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvCardOrAdress == null) {
                break missingId;
            }

            id = R.id.tv_cardOrAdressTip;
            TextView tvCardOrAdressTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCardOrAdressTip == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_mobilePhone;
            TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMobilePhone == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_shopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_useType;
            TextView tvUseType = ViewBindings.findChildViewById(rootView, id);
            if (tvUseType == null) {
                break missingId;
            }

            id = R.id.tv_verityAccount;
            TextView tvVerityAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvVerityAccount == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter list; several are TextViews,
            // so swapping, say, tvCity and tvName would compile and silently bind the wrong views.
            return new FragmentShopinfoBinding((LinearLayout) rootView, llCardOrAdress, llShopName,
                    shopInfoTitle, tvAutoCall, tvCardOrAdress, tvCardOrAdressTip, tvCity,
                    tvMobilePhone, tvName, tvShopName, tvUseType, tvVerityAccount);
        }
        // id still holds the first absent view, e.g. tv_city if everything before it was found,
        // and getResourceName makes it readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
