/*
 * Wraps the layout_customer_photoupload_item layout, giving typed access to its ConstraintLayout
 * root, a ProcessFilterImageView, two ImageViews and three TextViews. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up six children in a fixed order and
 * builds the binding only if all of them are found. frameLayout is the root itself, so it is the
 * same object as rootView.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.ProcessFilterImageView;

public final class LayoutCustomerPhotouploadItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ProcessFilterImageView ivInfoItem;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvTitle;

  public LayoutCustomerPhotouploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView ivDelete,
      @NonNull ProcessFilterImageView ivInfoItem, @NonNull ImageView ivStatus,
      @NonNull TextView tvAdd, @NonNull TextView tvIdType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivDelete = ivDelete;
    this.ivInfoItem = ivInfoItem;
    this.ivStatus = ivStatus;
    this.tvAdd = tvAdd;
    this.tvIdType = tvIdType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent supplying only layout params; when attachToParent is true
    // the view is added manually, which needs parent to be non-null.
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
    // The order of the six lookups decides which id is reported when several views are missing:
    // with both iv_status and tv_title absent, the block stops at iv_status and the message names
    // only that id.
    missingId: {
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_info_item;
      // The generic lookup takes its type from this variable, so a view with this id but of
      // another class throws ClassCastException here rather than the missing-view exception.
      ProcessFilterImageView ivInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoItem == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_idType;
      TextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // At this point all six children were found; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new LayoutCustomerPhotouploadItemBinding((ConstraintLayout) rootView, frameLayout,
          ivDelete, ivInfoItem, ivStatus, tvAdd, tvIdType, tvTitle);
    }
    // getResourceName converts the stored id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
