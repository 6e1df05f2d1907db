/*
 * Gives typed access to the photo-upload item layout, a LinearLayout root holding two ImageViews.
 * inflate creates the tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind returns a binding only when both children are found, and otherwise throws naming the
 * missing id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutPhotouploadItemBinding implements ViewBinding {
  @NonNull
  public final ImageView ivDeteleInfoItem;

  @NonNull
  public final ImageView ivInfoItem;

  public final LinearLayout rootView;

  public LayoutPhotouploadItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeteleInfoItem, @NonNull ImageView ivInfoItem) {
    this.rootView = rootView;
    this.ivDeteleInfoItem = ivDeteleInfoItem;
    this.ivInfoItem = ivInfoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be resolved against.
    // The result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotouploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the item root that bind expects. The manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_photoupload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotouploadItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_deteleInfo_item;
      ImageView ivDeteleInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeteleInfoItem == null) {
        break missingId;
      }

      id = R.id.iv_info_item;
      // Both children are plain ImageViews here, so any ImageView subclass declared under
      // iv_info_item in the layout also passes this assignment.
      ImageView ivInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoItem == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after both children are found. A root that
      // is not a LinearLayout throws ClassCastException.
      return new LayoutPhotouploadItemBinding((LinearLayout) rootView, ivDeteleInfoItem, ivInfoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
