/*
 * Binds the photo-upload item layout, a ConstraintLayout root with three ImageViews and a
 * ProcessImageView, to typed fields. inflate builds the view tree detached, optionally adds it to
 * a parent, then passes it to bind. bind looks up the four children in field order and builds the
 * binding only if all are present. Otherwise it stops at the first missing one and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.ProcessImageView;

public final class LayoutPaicPhotouploadItemBinding implements ViewBinding {
  @NonNull
  public final ImageView ivDeteleInfoItem;

  @NonNull
  public final ProcessImageView ivInfoItem;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivVideo;

  public final ConstraintLayout rootView;

  public LayoutPaicPhotouploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeteleInfoItem, @NonNull ProcessImageView ivInfoItem,
      @NonNull ImageView ivStatus, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.ivDeteleInfoItem = ivDeteleInfoItem;
    this.ivInfoItem = ivInfoItem;
    this.ivStatus = ivStatus;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaicPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaicPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root itself and not the
    // parent. Any attaching happens through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_paic_photoupload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaicPhotouploadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id keeps the value of the lookup that failed. For example, if iv_deteleInfo_item and
    // iv_info_item resolve but iv_status does not, the message names iv_status, and iv_video is
    // never looked up.
    missingId: {
      id = R.id.iv_deteleInfo_item;
      ImageView ivDeteleInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeteleInfoItem == null) {
        break missingId;
      }

      id = R.id.iv_info_item;
      // The lookup is generic, so the type is checked when the result is assigned here. A view of
      // another class under this id fails with a ClassCastException, not with the missing-view
      // error.
      ProcessImageView ivInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoItem == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // The root's own type is checked only by this cast, after every child lookup has succeeded.
      // A root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutPaicPhotouploadItemBinding((ConstraintLayout) rootView, ivDeteleInfoItem,
          ivInfoItem, ivStatus, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
