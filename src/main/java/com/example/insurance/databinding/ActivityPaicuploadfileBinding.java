/*
 * Gives typed access to the views of the activity_paicuploadfile layout: two buttons, a
 * LinearLayout, a RelativeLayout, a RecyclerView, a NestedScrollView, a TitleBar, three text views
 * and an included tip section bound as LayoutTipBinding. inflate builds the tree from the layout,
 * attaches it only on request and passes the root to bind. bind resolves every child by id in
 * declaration order and throws on the first one it cannot find, so a binding object only exists
 * when all eleven children were present.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityPaicuploadfileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final LinearLayout llShowItem;

    /**
     * Holds the included tips section already wrapped by LayoutTipBinding.bind, so it is a binding
     * object, not the included View itself.
     */
    @NonNull
    public final LayoutTipBinding llTips;

    @NonNull
    public final RelativeLayout rlVerify;

    @NonNull
    public final RecyclerView ryUpload;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleBar titleUpload;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOpenOrClose;

    @NonNull
    public final TextView tvVerifyHint;

    public ActivityPaicuploadfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
            @NonNull Button btnUpload, @NonNull LinearLayout llShowItem,
            @NonNull LayoutTipBinding llTips, @NonNull RelativeLayout rlVerify,
            @NonNull RecyclerView ryUpload, @NonNull NestedScrollView scrollView,
            @NonNull TitleBar titleUpload, @NonNull TextView tvDesc,
            @NonNull TextView tvOpenOrClose, @NonNull TextView tvVerifyHint) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnUpload = btnUpload;
        this.llShowItem = llShowItem;
        this.llTips = llTips;
        this.rlVerify = rlVerify;
        this.ryUpload = ryUpload;
        this.scrollView = scrollView;
        this.titleUpload = titleUpload;
        this.tvDesc = tvDesc;
        this.tvOpenOrClose = tvOpenOrClose;
        this.tvVerifyHint = tvVerifyHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaicuploadfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaicuploadfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with false so the parent, when given, only supplies layout parameters;
        // the root is added to the parent separately and then bound.
        View root = inflater.inflate(R.layout.activity_paicuploadfile, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true ends in a NullPointerException here before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaicuploadfileBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; it is set before every search so that breaking out of the
        // block carries the failing id to the message below.
        int id;
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.ll_showItem;
            LinearLayout llShowItem = ViewBindings.findChildViewById(rootView, id);
            if (llShowItem == null) {
                break missingId;
            }

            id = R.id.ll_tips;
            // Looked up as a View because the include's contents are bound separately in the next
            // step; if ll_tips is absent, the break reports it and LayoutTipBinding.bind is never
            // called.
            View llTips = ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break missingId;
            }
            LayoutTipBinding binding_llTips = LayoutTipBinding.bind(llTips);

            id = R.id.rl_verify;
            RelativeLayout rlVerify = ViewBindings.findChildViewById(rootView, id);
            if (rlVerify == null) {
                break missingId;
            }

            id = R.id.ry_upload;
            RecyclerView ryUpload = ViewBindings.findChildViewById(rootView, id);
            if (ryUpload == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_upload;
            TitleBar titleUpload = ViewBindings.findChildViewById(rootView, id);
            if (titleUpload == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_openOrClose;
            TextView tvOpenOrClose = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenOrClose == null) {
                break missingId;
            }

            id = R.id.tv_verifyHint;
            TextView tvVerifyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyHint == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching the declared type of rootView and
            // getRoot; a root of another type would fail with a ClassCastException here.
            return new ActivityPaicuploadfileBinding((LinearLayout) rootView, btnAdd, btnUpload,
                    llShowItem, binding_llTips, rlVerify, ryUpload, scrollView, titleUpload, tvDesc,
                    tvOpenOrClose, tvVerifyHint);
        }
        // Example: if btn_add and btn_upload exist but ll_showItem does not, the third step breaks
        // with id set to R.id.ll_showItem, and the message names that resource even when later
        // views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
