/*
 * Wraps the layout_item_adapter view tree in a holder that exposes its LinearLayout root and the
 * single tv_item TextView. inflate creates the tree and passes it to bind, which finds tv_item and
 * throws a NullPointerException naming the resource when it is missing.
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

public final class LayoutItemAdapterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvItem;

    public LayoutItemAdapterBinding(@NonNull LinearLayout root, @NonNull TextView tvItem) {
        this.root = root;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately below, so the
        // method returns the inflated root in both cases.
        View root = inflater.inflate(R.layout.layout_item_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemAdapterBinding bind(@NonNull View rootView) {
        int id;
            missingId:
        {
            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's root element is a LinearLayout; otherwise
            // ClassCastException is thrown.
            return new LayoutItemAdapterBinding((LinearLayout) rootView, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
