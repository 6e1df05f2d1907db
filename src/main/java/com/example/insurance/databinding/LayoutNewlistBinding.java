/*
 * Binds the layout_newlist layout: a LinearLayout root with the ImageView ivStatus and the
 * TextViews tvContent, tvTime and tvTitle. inflate produces the tree and passes it to bind, which
 * resolves the four children in the order they are declared. It returns a fully filled holder, or
 * throws a NullPointerException carrying the resource name of the first child it cannot find.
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

public final class LayoutNewlistBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the references unchecked; bind is the path that ensures each one was found under
     * rootView.
     */
    public LayoutNewlistBinding(@NonNull LinearLayout root, @NonNull ImageView ivStatus,
                                 @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivStatus = ivStatus;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNewlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewlistBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflated root itself is bound; when attachToParent is
        // true, the addView below attaches it, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_newlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewlistBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left on that view, so reaching the code after this
        // block always means a required view is missing; e.g. with only tv_time absent, ivStatus
        // and tvContent are found, then the throw names tv_time.
        missingId:
        {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutNewlistBinding((LinearLayout) rootView, ivStatus, tvContent, tvTime,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
