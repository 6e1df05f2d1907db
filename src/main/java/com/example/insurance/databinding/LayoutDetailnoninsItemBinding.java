/*
 * Binds the layout_detailnonins_item layout to typed fields for its root LinearLayout and four
 * children, one of them a ResizableImageView. The inflate overloads create the view tree and pass
 * it to bind. bind looks each child up by ID in a fixed order and either returns a new instance or
 * throws, naming the first missing ID.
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
import com.gartevio.shengdachexian1.view.ResizableImageView;

public final class LayoutDetailnoninsItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The lookup assigns the found view to ResizableImageView, so a view with ID iv_image of another
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final ResizableImageView ivImage;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  public LayoutDetailnoninsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ResizableImageView ivImage, @NonNull LinearLayout llItem, @NonNull TextView tvName,
      @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailnoninsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailnoninsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the item root and the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_detailnonins_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailnoninsItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ResizableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // R.id.tv_name is also used by other layouts, but the search runs only within this root's
      // tree, so only this item's view is found.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutDetailnoninsItemBinding((LinearLayout) rootView, ivImage, llItem, tvName,
          tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
