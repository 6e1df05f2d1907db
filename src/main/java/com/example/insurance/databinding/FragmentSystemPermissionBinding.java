/*
 * Gives typed access to the fragment_system_permission layout: a root LinearLayout holding a
 * RecyclerView and a TitleBar. inflate builds the tree and calls bind, which requires both
 * children and throws naming the first one it cannot find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentSystemPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rySystem;

    @NonNull
    public final TitleBar systemTitle;

    public FragmentSystemPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rySystem, @NonNull TitleBar systemTitle) {
        this.rootView = rootView;
        this.rySystem = rySystem;
        this.systemTitle = systemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached and has no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_system_permission, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemPermissionBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported below.
        int id;
        // ry_system is checked first, so if both children are absent the message names ry_system
        // and system_title is never looked up.
        missingId: {
            id = R.id.ry_system;
            RecyclerView rySystem = ViewBindings.findChildViewById(rootView, id);
            if (rySystem == null) {
                break missingId;
            }

            id = R.id.system_title;
            TitleBar systemTitle = ViewBindings.findChildViewById(rootView, id);
            if (systemTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise it throws
            // ClassCastException, even with both children found.
            return new FragmentSystemPermissionBinding((LinearLayout) rootView, rySystem,
                    systemTitle);
        }
        // getResourceName turns the failing id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
