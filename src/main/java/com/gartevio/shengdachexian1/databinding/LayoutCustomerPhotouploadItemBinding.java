/*
 * Holds the two image views of the layout_customer_photoupload_item tree, whose root is a
 * FrameLayout, as typed fields. The inflate overloads create the tree and pass it to bind. bind
 * finds the children by id and builds the instance on success. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutCustomerPhotouploadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeteleInfoItem;

  @NonNull
  public final ImageView ivInfoItem;

  private LayoutCustomerPhotouploadItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDeteleInfoItem, @NonNull ImageView ivInfoItem) {
    this.rootView = rootView;
    this.ivDeteleInfoItem = ivDeteleInfoItem;
    this.ivInfoItem = ivInfoItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_photoupload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_deteleInfo_item;
      ImageView ivDeteleInfoItem = (ImageView) rootView.findViewById(id);
      if (ivDeteleInfoItem == null) {
        break missingId;
      }

      // The id iv_info_item also appears in LayoutCustomerImageItemBinding. findViewById only
      // searches under rootView, so the two layouts do not clash.
      id = R.id.iv_info_item;
      ImageView ivInfoItem = (ImageView) rootView.findViewById(id);
      if (ivInfoItem == null) {
        break missingId;
      }

      return new LayoutCustomerPhotouploadItemBinding((FrameLayout) rootView, ivDeteleInfoItem,
          ivInfoItem);
    }
    // getResourceName turns the failed numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
