/*
 * Binds the views of layout_instancecompany_adapter_item to final fields: a LinearLayout root with
 * two images, an inner LinearLayout, a nested RecyclerView and two text views. Either inflate
 * overload hands the inflated root to bind. bind looks up six children in a fixed order and throws
 * on the first absent one, so a binding made by bind has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * 保司item
 *
 */
public final class LayoutInstancecompanyAdapterItemBinding implements ViewBinding {
    /**
     * Root of the item; bind never looks it up by id and only casts it after all children are
     * found.
     */
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogoIcon;

    @NonNull
    public final ImageView ivToubaoLogo;

    @NonNull
    public final LinearLayout llBg;

    /**
     * Nested list inside the item; this class only exposes it, and nothing here gives it an
     * adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyItem;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public LayoutInstancecompanyAdapterItemBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ImageView ivLogoIcon, @NonNull ImageView ivToubaoLogo,
                                                   @NonNull LinearLayout llBg, @NonNull RecyclerView recyItem, @NonNull TextView tvContent,
                                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogoIcon = ivLogoIcon;
        this.ivToubaoLogo = ivToubaoLogo;
        this.llBg = llBg;
        this.recyItem = recyItem;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInstancecompanyAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInstancecompanyAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the call returns the item root, not parent; parent still
        // supplies layout params when given.
        View root = inflater.inflate(R.layout.layout_instancecompany_adapter_item, parent, false);
        // If this flag is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInstancecompanyAdapterItemBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so its last value survives the break and
        // reaches the error path.
        int id;
        missingId:
        {
            // Lookups run in field order. If ll_bg is absent after both images are found, id is
            // R.id.ll_bg, the exception names it, and recy_item and the text views are left
            // unchecked.
            id = R.id.iv_logoIcon;
            ImageView ivLogoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoIcon == null) {
                break missingId;
            }

            id = R.id.iv_toubaoLogo;
            ImageView ivToubaoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivToubaoLogo == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.recy_item;
            RecyclerView recyItem = ViewBindings.findChildViewById(rootView, id);
            if (recyItem == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after all six lookups succeed, so a ViewGroup root of
            // another type surfaces as ClassCastException instead of a missing-id error.
            return new LayoutInstancecompanyAdapterItemBinding((LinearLayout) rootView, ivLogoIcon,
                    ivToubaoLogo, llBg, recyItem, tvContent, tvTitle);
        }
        // Converts the failing id into its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
