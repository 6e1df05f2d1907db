/*
 * Binds the layout_noninsale layout: a LinearLayout root that contains a ResizableImageView, an
 * ImageView, a nested LinearLayout, a RecyclerView and three TextViews. inflate builds the tree
 * and hands it to bind, which looks up the seven children by ID in a fixed order and builds the
 * holder only when every one is present. A missing child ends bind with a NullPointerException
 * naming its resource, so a partly filled binding is never returned.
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
import com.gartevio.shengdachexian1.view.ResizableImageView;

public final class LayoutNoninsaleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * bind assigns the view found for iv_image to this type, so a view with that ID of another
     * class fails with ClassCastException.
     */
    @NonNull
    public final ResizableImageView ivImage;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llItem;

    /**
     * The RecyclerView is exposed as it is; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView ryVertion;

    @NonNull
    public final TextView tvNoninsAmount;

    @NonNull
    public final TextView tvNoninsInsuranceName;

    @NonNull
    public final TextView tvSelect;

    public LayoutNoninsaleBinding(@NonNull LinearLayout root, @NonNull ResizableImageView ivImage,
                                   @NonNull ImageView ivMore, @NonNull LinearLayout llItem, @NonNull RecyclerView ryVertion,
                                   @NonNull TextView tvNoninsAmount, @NonNull TextView tvNoninsInsuranceName,
                                   @NonNull TextView tvSelect) {
        this.root = root;
        this.ivImage = ivImage;
        this.ivMore = ivMore;
        this.llItem = llItem;
        this.ryVertion = ryVertion;
        this.tvNoninsAmount = tvNoninsAmount;
        this.tvNoninsInsuranceName = tvNoninsInsuranceName;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNoninsaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the caller must add the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoninsaleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and bound; a
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_noninsale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoninsaleBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookup sequence; e.g. if ry_vertion is absent, ivImage, ivMore and llItem
        // have already been found, the break skips the last three lookups, and the throw names
        // ry_vertion.
        missingId:
        {
            id = R.id.iv_image;
            ResizableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.ry_vertion;
            RecyclerView ryVertion = ViewBindings.findChildViewById(rootView, id);
            if (ryVertion == null) {
                break missingId;
            }

            id = R.id.tv_noninsAmount;
            TextView tvNoninsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNoninsAmount == null) {
                break missingId;
            }

            id = R.id.tv_noninsInsuranceName;
            TextView tvNoninsInsuranceName = ViewBindings.findChildViewById(rootView, id);
            if (tvNoninsInsuranceName == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // The cast needs the root element of layout_noninsale to be a LinearLayout, or
            // ClassCastException is thrown.
            return new LayoutNoninsaleBinding((LinearLayout) rootView, ivImage, ivMore, llItem, ryVertion,
                    tvNoninsAmount, tvNoninsInsuranceName, tvSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
