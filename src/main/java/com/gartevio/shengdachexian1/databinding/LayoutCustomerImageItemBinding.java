/*
 * Wraps the layout_customer_image_item tree, a FrameLayout holding an image and a text view, in
 * typed fields. Inflating goes through bind, which looks up each child by id. If one is missing,
 * bind throws with its resource name; otherwise it hands both children and the root to the private
 * constructor.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutCustomerImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInfoItem;

  @NonNull
  public final TextView tvCheck;

  private LayoutCustomerImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivInfoItem, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.ivInfoItem = ivInfoItem;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_image_item, parent, false);
    // Needs a non-null parent here; with a null one, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_info_item;
      ImageView ivInfoItem = (ImageView) rootView.findViewById(id);
      if (ivInfoItem == null) {
        break missingId;
      }

      // Checked after iv_info_item, so if both ids are missing the message names iv_info_item.
      id = R.id.tv_check;
      TextView tvCheck = (TextView) rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout; any other type throws a
      // ClassCastException here.
      return new LayoutCustomerImageItemBinding((FrameLayout) rootView, ivInfoItem, tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
