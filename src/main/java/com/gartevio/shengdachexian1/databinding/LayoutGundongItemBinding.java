/*
 * Binds layout_gundong_item, a LinearLayout root with one ImageView, ivGundongItem, and one
 * TextView, tvGundongContentItem. Either inflate overload builds the tree and calls bind. bind
 * finds both views by id before calling the private constructor, so every field is set once and is
 * never null.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutGundongItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGundongItem;

  @NonNull
  public final TextView tvGundongContentItem;

  /**
   * Private, so a binding can only come from inflate or bind, and both first make sure the two
   * views were found.
   */
  private LayoutGundongItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGundongItem, @NonNull TextView tvGundongContentItem) {
    this.rootView = rootView;
    this.ivGundongItem = ivGundongItem;
    this.tvGundongContentItem = tvGundongContentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGundongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGundongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gundong_item, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the view stays added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGundongItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. If iv_gundong_item is missing, the block is left at once
    // and tv_gundong_content_item is never searched.
    missingId: {
      id = R.id.iv_gundong_item;
      ImageView ivGundongItem = rootView.findViewById(id);
      if (ivGundongItem == null) {
        break missingId;
      }

      id = R.id.tv_gundong_content_item;
      TextView tvGundongContentItem = rootView.findViewById(id);
      if (tvGundongContentItem == null) {
        break missingId;
      }

      return new LayoutGundongItemBinding((LinearLayout) rootView, ivGundongItem,
          tvGundongContentItem);
    }
    // Only a break reaches here, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
