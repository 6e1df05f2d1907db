/*
 * Binds the popupwindow_clip layout, whose root is a LinearLayout holding one required TextView.
 * inflate creates the views and bind resolves tv_copy. If tv_copy cannot be found, bind throws
 * NullPointerException with its resource name.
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

public final class PopupwindowClipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCopy;

    public PopupwindowClipBinding(@NonNull LinearLayout root, @NonNull TextView tvCopy) {
        this.root = root;
        this.tvCopy = tvCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupwindowClipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowClipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only contributes layout params. When
        // attachToParent is true, the view is added explicitly, and parent must then be non-null.
        View root = inflater.inflate(R.layout.popupwindow_clip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowClipBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the error.
        int id;
        // With only one lookup, a break can only happen when tv_copy is absent, so the error
        // always names tv_copy.
        missingId: {
            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            // The root is cast unchecked, so a non-LinearLayout root throws ClassCastException
            // here.
            return new PopupwindowClipBinding((LinearLayout) rootView, tvCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
