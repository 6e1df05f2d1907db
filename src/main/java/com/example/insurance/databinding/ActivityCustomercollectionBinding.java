/*
 * Wraps the customer collection screen's layout so its root LinearLayout, title bar and
 * RecyclerView are reachable as typed fields. Both inflate methods inflate the layout resource,
 * optionally add it to the parent, and pass the root to bind. bind looks up each required child by
 * id and fails with a NullPointerException naming the first id it cannot find. Callers take
 * getRoot as the view to show.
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

public final class ActivityCustomercollectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TitleBar infoCollectionTitle;

    @NonNull
    public final RecyclerView ryAddInfo;

    public ActivityCustomercollectionBinding(@NonNull LinearLayout rootLayout,
            @NonNull TitleBar infoCollectionTitle, @NonNull RecyclerView ryAddInfo) {
        this.rootLayout = rootLayout;
        this.infoCollectionTitle = infoCollectionTitle;
        this.ryAddInfo = ryAddInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCustomercollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomercollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_customercollection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomercollectionBinding bind(@NonNull View rootView) {
        // On a missing child view, leaves the block with the id of that view.
        int id;
        // Lookups run in order, so id keeps the first child that was not found.
        missingId: {
            id = R.id.infoCollection_title;
            TitleBar infoCollectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoCollectionTitle == null) {
                break missingId;
            }

            id = R.id.ry_addInfo;
            RecyclerView ryAddInfo = ViewBindings.findChildViewById(rootView, id);
            if (ryAddInfo == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new ActivityCustomercollectionBinding((LinearLayout) rootView,
                    infoCollectionTitle, ryAddInfo);
        }
        // Turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
