/*
 * Binds R.layout.activity_addspecial, whose children are a Button, a LinearLayout, a TitleBar, a
 * ViewPager2 and a material TabLayout. inflate produces the tree, and bind looks up the five views
 * by id in order and keeps them with the root LinearLayout. A missing view ends bind with a
 * NullPointerException naming its id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.insurance.R;
import com.google.android.material.tabs.TabLayout;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityAddspecialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnHebao;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final TitleBar title;

    /**
     * The ViewPager2 and the TabLayout below are only referenced here; nothing in this class links
     * them or sets an adapter.
     */
    @NonNull
    public final ViewPager2 vpYj;

    @NonNull
    public final TabLayout xTablayout;

    public ActivityAddspecialBinding(@NonNull LinearLayout rootView, @NonNull Button btnHebao,
                                     @NonNull LinearLayout llButton, @NonNull TitleBar title,
                                     @NonNull ViewPager2 vpYj, @NonNull TabLayout xTablayout) {
        this.rootView = rootView;
        this.btnHebao = btnHebao;
        this.llButton = llButton;
        this.title = title;
        this.vpYj = vpYj;
        this.xTablayout = xTablayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddspecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddspecialBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the layout root as the returned view even when a parent is given
        // for layout params.
        View root = inflater.inflate(R.layout.activity_addspecial, parent, false);
        if (attachToParent) {
            // attachToParent true calls addView on parent directly, so parent must not be null
            // then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddspecialBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id.
        int id;
        // Only the first missing id is reported. For example, with vp_yj and xTablayout both
        // absent, id is R.id.vp_yj at the break.
        missingId: {
            id = R.id.btn_hebao;
            Button btnHebao = ViewBindings.findChildViewById(rootView, id);
            if (btnHebao == null) {
                break missingId;
            }

            // R.id.ll_button and R.id.title are app-wide constants also used by another binding.
            // The lookup only searches below this root, so the same id in other layouts does not
            // interfere.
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

            id = R.id.vp_yj;
            ViewPager2 vpYj = ViewBindings.findChildViewById(rootView, id);
            if (vpYj == null) {
                break missingId;
            }

            id = R.id.xTablayout;
            TabLayout xTablayout = ViewBindings.findChildViewById(rootView, id);
            if (xTablayout == null) {
                break missingId;
            }

            return new ActivityAddspecialBinding((LinearLayout) rootView, btnHebao, llButton, title,
                    vpYj, xTablayout);
        }
        // Resolves the failing id to its name, such as package:id/xTablayout, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
