/*
 * Holds typed references to the popup_window_orderadapter_item layout: a LinearLayout root
 * containing an ImageView ivPicture, a LinearLayout llBg and a TextView tvWenzi. inflate creates
 * the view tree, and bind resolves the three children in order before building the binding.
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

public final class PopupWindowOrderadapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A LinearLayout separate from rootView. The lookup in bind never matches the root itself, so
   * llBg must be a descendant.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvWenzi;

  /**
   * Copies references without validating them; bind is the checked path.
   */
  public PopupWindowOrderadapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull LinearLayout llBg, @NonNull TextView tvWenzi) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.llBg = llBg;
    this.tvWenzi = tvWenzi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowOrderadapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOrderadapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false gives the root layout params of the parent's type
    // without adding it. When attachToParent is true, addView attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_window_orderadapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOrderadapterItemBinding bind(@NonNull View rootView) {
    // Every required child must be found; otherwise the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_wenzi;
      TextView tvWenzi = ViewBindings.findChildViewById(rootView, id);
      if (tvWenzi == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after all three children resolve.
      return new PopupWindowOrderadapterItemBinding((LinearLayout) rootView, ivPicture, llBg,
          tvWenzi);
    }
    // id is the first missing child in the order ivPicture, llBg, tvWenzi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
