/*
 * Binds the layout_linegraphicview layout, holding its LinearLayout root plus three child
 * LinearLayouts: back, customCurveChart1 and customCurveChart2. inflate produces the view tree and
 * passes it to bind, which resolves the three children in that order and returns a binding only
 * when all of them are present.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutLinegraphicviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final LinearLayout customCurveChart1;

    @NonNull
    public final LinearLayout customCurveChart2;

    public LayoutLinegraphicviewBinding(@NonNull LinearLayout root, @NonNull LinearLayout back,
                                         @NonNull LinearLayout customCurveChart1, @NonNull LinearLayout customCurveChart2) {
        this.root = root;
        this.back = back;
        this.customCurveChart1 = customCurveChart1;
        this.customCurveChart2 = customCurveChart2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutLinegraphicviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLinegraphicviewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the result as the layout root; when
        // attachToParent is true, the explicit addView attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_linegraphicview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLinegraphicviewBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block with id still set to that lookup, so an
        // absent customCurveChart1 is the one reported and customCurveChart2 is never searched.
        missingId:
        {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.customCurveChart1;
            LinearLayout customCurveChart1 = ViewBindings.findChildViewById(rootView, id);
            if (customCurveChart1 == null) {
                break missingId;
            }

            id = R.id.customCurveChart2;
            LinearLayout customCurveChart2 = ViewBindings.findChildViewById(rootView, id);
            if (customCurveChart2 == null) {
                break missingId;
            }

            return new LayoutLinegraphicviewBinding((LinearLayout) rootView, back, customCurveChart1,
                    customCurveChart2);
        }
        // The numeric id is turned into a resource name only on this failure path, so a successful
        // bind does no name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
