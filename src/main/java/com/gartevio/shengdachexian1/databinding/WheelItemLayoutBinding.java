/*
 * Binds a wheel picker item layout and exposes the text view showing the item's name. The inflate
 * overloads create the layout without attaching it, add it to the given parent only on request,
 * and call bind on the root. bind needs the name view and throws a NullPointerException carrying
 * its resource name when the lookup fails.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

/**
 *滚轮选择器Item视图
 */
public final class WheelItemLayoutBinding implements ViewBinding {
    /**
     * Stored as LinearLayout; bind casts the root, so another root type raises ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView wheelItemName;

    private WheelItemLayoutBinding(@NonNull LinearLayout rootView,
                                   @NonNull TextView wheelItemName) {
        this.rootView = rootView;
        this.wheelItemName = wheelItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WheelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item view comes back detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WheelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false applies its layout params but leaves
        // adding the view to the next lines.
        View root = inflater.inflate(R.layout.wheel_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WheelItemLayoutBinding bind(@NonNull View rootView) {
        // The single required child; its absence is turned into an exception below.
        TextView wheelItemName = (TextView) rootView.findViewById(R.id.wheel_item_name);
        if (wheelItemName == null) {
            // Converts the numeric id into a readable name for the error message.
            String missingId =
                    rootView.getResources().getResourceName(R.id.wheel_item_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new WheelItemLayoutBinding((LinearLayout) rootView, wheelItemName);
    }
}
