/*
 * Typed view holder for the dialog_showremark layout: a LinearLayout root with two images, three
 * linear layouts, a RecyclerView, a ScrollView and three text views. The two inflate overloads end
 * in bind, which resolves the ten required children in declaration order inside a labeled block
 * and throws naming the first missing id. A returned instance therefore never holds a null view.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.example.insurance.R;

/**
 * 备注详情弹窗
 */
public final class DialogShowremarkBinding implements ViewBinding {
    /**
     * getRoot hands back this same view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llButton;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llPlan;

    /**
     * Typed as the androidx RecyclerView, so the layout must use that class for ry_plan or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RecyclerView ryPlan;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSend;

    /**
     * Only assigns the views passed in; nothing is checked here, unlike bind.
     */
    public DialogShowremarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull LinearLayout llButton, @NonNull LinearLayout llContent, @NonNull LinearLayout llPlan, @NonNull RecyclerView ryPlan, @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.llButton = llButton;
        this.llContent = llContent;
        this.llPlan = llPlan;
        this.ryPlan = ryPlan;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShowremarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the XML root's layout_ attributes are dropped because no parent
        // supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShowremarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; the optional addView
        // below attaches it.
        View root = inflater.inflate(R.layout.dialog_showremark, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShowremarkBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup for the error message.
        int id;
        // Breaking out of this block skips the constructor call and lands on the throw.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_plan;
            LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
            if (llPlan == null) {
                break missingId;
            }

            id = R.id.ry_plan;
            // The generic lookup casts at assignment, so a view of another class under this id
            // throws ClassCastException rather than breaking out.
            RecyclerView ryPlan = ViewBindings.findChildViewById(rootView, id);
            if (ryPlan == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the cast needs the layout root to be a
            // LinearLayout.
            return new DialogShowremarkBinding((LinearLayout) rootView, ivBg, ivClose, llButton, llContent, llPlan, ryPlan, scrollView, tvContent, tvOk, tvSend);
        }
        // Turns the numeric id into its resource name so the exception text is readable, e.g. an
        // entry ending in id/tv_send.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null; a missing view always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
