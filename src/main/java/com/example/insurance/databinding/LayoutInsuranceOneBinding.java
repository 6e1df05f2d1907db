/*
 * Maps the views of layout_insurance_one to final fields: a LinearLayout root with an inner
 * LinearLayout, a DotLineView and four text views. The inflate overloads produce the view tree and
 * delegate to bind. bind resolves six child ids in order and throws a NullPointerException
 * carrying the resource name of the first one it cannot find. Only when all six exist is the
 * binding constructed around the root.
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
import com.gartevio.shengdachexian1.view.DotLineView;

/**
 * 保险一
 *
 */
public final class LayoutInsuranceOneBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot and never looked up by id.
     */
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNonTime;

    /**
     * Custom view found by id non_dot; bind only checks that it exists under the root.
     */
    @NonNull
    public final DotLineView nonDot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvNonTime;

    @NonNull
    public final TextView tvTitle;

    public LayoutInsuranceOneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNonTime,
                                     @NonNull DotLineView nonDot, @NonNull TextView tvContent,
                                     @NonNull TextView tvEmpty, @NonNull TextView tvNonTime,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llNonTime = llNonTime;
        this.nonDot = nonDot;
        this.tvContent = tvContent;
        this.tvEmpty = tvEmpty;
        this.tvNonTime = tvNonTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInsuranceOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInsuranceOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the result is the layout root, which bind requires; parent,
        // if given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_insurance_one, parent, false);
        // True here calls addView on parent, so parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInsuranceOneBinding bind(@NonNull View rootView) {
        // Keeps the id under search so the error path can name the first missing child.
        int id;
        missingId:
        {
            // Lookups run in field order. If ll_nonTime is found but non_dot is not, the break
            // leaves id as R.id.non_dot and the four text views go unchecked.
            id = R.id.ll_nonTime;
            LinearLayout llNonTime = ViewBindings.findChildViewById(rootView, id);
            if (llNonTime == null) {
                break missingId;
            }

            id = R.id.non_dot;
            DotLineView nonDot = ViewBindings.findChildViewById(rootView, id);
            if (nonDot == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_nonTime;
            TextView tvNonTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNonTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six children were found; a ViewGroup root that is not a
            // LinearLayout fails at this cast with ClassCastException.
            return new LayoutInsuranceOneBinding((LinearLayout) rootView, llNonTime, nonDot, tvContent,
                    tvEmpty, tvNonTime, tvTitle);
        }
        // Converts the leftover id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
