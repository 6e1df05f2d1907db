/*
 * Wraps the layout_customer_image_item layout, exposing its ConstraintLayout root, an
 * ImageFilterView and two TextViews. Both inflate overloads hand the inflated root to bind. bind
 * searches for iv_info_item, tv_check and tv_title in that order and stops at the first missing
 * one, reporting its resource name in a NullPointerException. frameLayout is not looked up; it is
 * the root itself.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutCustomerImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageFilterView ivInfoItem;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvTitle;

  public LayoutCustomerImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageFilterView ivInfoItem,
      @NonNull TextView tvCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivInfoItem = ivInfoItem;
    this.tvCheck = tvCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params and attached by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_customer_image_item, parent, false);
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
      // frameLayout is the root view itself, so rootView and frameLayout always refer to the same
      // object; it is taken before any lookup and never triggers the missing-view path.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // If iv_info_item is absent, the break happens with id still equal to R.id.iv_info_item, and
      // tv_check and tv_title are not checked at all.
      id = R.id.iv_info_item;
      ImageFilterView ivInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoItem == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomerImageItemBinding((ConstraintLayout) rootView, frameLayout,
          ivInfoItem, tvCheck, tvTitle);
    }
    // Only reached through a break, so id always holds the first missing view's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
