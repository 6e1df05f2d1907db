/*
 * Binds a LinearLayout item holding two images and a content text so callers use typed fields. The
 * inflate overloads create the tree and hand its root to bind, which resolves the three views in
 * order and throws with the resource name of the first missing one.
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

public final class LayoutGundongItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGundongItem;

  @NonNull
  public final ImageView ivGundongRight;

  @NonNull
  public final TextView tvGundongContentItem;

  public LayoutGundongItemBinding(LinearLayout rootView,
      ImageView ivGundongItem, ImageView ivGundongRight,
      TextView tvGundongContentItem) {
    this.rootView = rootView;
    this.ivGundongItem = ivGundongItem;
    this.ivGundongRight = ivGundongRight;
    this.tvGundongContentItem = tvGundongContentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGundongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are not applied; callers that need them should pass the parent they will use.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGundongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent without adding it, and returns the root itself for bind.
    View root = inflater.inflate(R.layout.layout_gundong_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGundongItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order; if several views are absent, only the first one missing,
      // starting with iv_gundong_item, is reported.
      id = R.id.iv_gundong_item;
      ImageView ivGundongItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGundongItem == null) {
        break missingId;
      }

      id = R.id.iv_gundong_right;
      ImageView ivGundongRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGundongRight == null) {
        break missingId;
      }

      id = R.id.tv_gundong_content_item;
      TextView tvGundongContentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGundongContentItem == null) {
        break missingId;
      }

      return new LayoutGundongItemBinding((LinearLayout) rootView, ivGundongItem, ivGundongRight,
          tvGundongContentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
