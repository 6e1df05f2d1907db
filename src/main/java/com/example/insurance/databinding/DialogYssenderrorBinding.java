/*
 * Binds dialog_yssenderror, a LinearLayout root with two ClickImageView children, iv_shareqq and
 * iv_sharewx, and a RobotoTextView title. bind resolves them in that order and throws on the first
 * absent id. Both inflate overloads return through bind.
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
import com.gartevio.shengdachexian1.view.ClickImageView;
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class DialogYssenderrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Both image fields use the ClickImageView type, so the generic lookup result is cast to it. A
     * plain ImageView under that id would fail with a ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public final ClickImageView ivShareqq;

    @NonNull
    public final ClickImageView ivSharewx;

    @NonNull
    public final RobotoTextView tvTitle;

    public DialogYssenderrorBinding(@NonNull LinearLayout rootView,
            @NonNull ClickImageView ivShareqq, @NonNull ClickImageView ivSharewx,
            @NonNull RobotoTextView tvTitle) {
        this.rootView = rootView;
        this.ivShareqq = ivShareqq;
        this.ivSharewx = ivSharewx;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYssenderrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYssenderrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root matching LayoutParams. The
        // explicit addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_yssenderror, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYssenderrorBinding bind(@NonNull View rootView) {
        // If only tv_title is absent, both image lookups pass, id ends on tv_title, and the
        // exception names it.
        int id;
        missingId: {
            id = R.id.iv_shareqq;
            ClickImageView ivShareqq = ViewBindings.findChildViewById(rootView, id);
            if (ivShareqq == null) {
                break missingId;
            }

            id = R.id.iv_sharewx;
            ClickImageView ivSharewx = ViewBindings.findChildViewById(rootView, id);
            if (ivSharewx == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogYssenderrorBinding((LinearLayout) rootView, ivShareqq, ivSharewx,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
