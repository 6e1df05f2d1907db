/*
 * Wraps the layout_non_item_item view tree and exposes its LinearLayout root and the tv_title
 * TextView. inflate creates the tree and passes it to bind, the one place where the child is
 * looked up and where its absence becomes a NullPointerException naming the resource.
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

public final class LayoutNonItemItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    public LayoutNonItemItemBinding(@NonNull LinearLayout root, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNonItemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNonItemItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without attaching it; the addView below
        // attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_non_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNonItemItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutNonItemItemBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
