/*
 * Holds typed references to the views of the layout_head_title layout, a row with back, center and
 * next slots, each made of a RelativeLayout, an ImageView and a TextView. The inflate overloads
 * expand the layout and pass its root to bind. bind looks up every required child by ID and either
 * builds the binding or throws, naming the first missing ID. Callers keep the returned instance
 * and reach the views through its public final fields, while getRoot returns the outer
 * RelativeLayout that was bound.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutHeadTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlNext;

  /**
   * Unlike the other fields, rlTitle is not looked up by ID: bind sets it to the root view itself,
   * so it and getRoot refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvNext;

  private LayoutHeadTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenter, @NonNull ImageView ivNext, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlNext,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvCenter,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCenter = ivCenter;
    this.ivNext = ivNext;
    this.rlBack = rlBack;
    this.rlCenter = rlCenter;
    this.rlNext = rlNext;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvCenter = tvCenter;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // attaching is done below by addView when asked.
    View root = inflater.inflate(R.layout.layout_head_title, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadTitleBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // Each lookup that comes back null breaks out of this labeled block to the code after it, and
    // id still holds the ID that failed. For example, if iv_next is absent, ivBack and ivCenter
    // are found, id is set to R.id.iv_next, and the exception names that resource.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = rootView.findViewById(id);
      if (rlNext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type makes this cast throw
      // ClassCastException before the remaining lookups run.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new LayoutHeadTitleBinding((RelativeLayout) rootView, ivBack, ivCenter, ivNext, rlBack,
          rlCenter, rlNext, rlTitle, tvBack, tvCenter, tvNext);
    }
    // Reached only through a break, so id is the first missing ID in lookup order; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
