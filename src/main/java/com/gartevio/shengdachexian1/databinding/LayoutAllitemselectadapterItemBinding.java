/*
 * Wraps layout_allitemselectadapter_item, exposing an icon ImageView and a title TextView over a
 * LinearLayout root. inflate creates the tree from the layout resource, bind checks that both
 * children exist before building the object, and getRoot returns the root view for placing in a
 * container.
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

public final class LayoutAllitemselectadapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already verified by bind; every argument is non-null.
   */
  private LayoutAllitemselectadapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllitemselectadapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllitemselectadapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_allitemselectadapter_item, parent, false);
    if (attachToParent) {
      // Calling addView here instead of letting the inflater attach keeps the returned view the
      // layout's own root, which bind needs for its cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllitemselectadapterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // A missing icon ends the search at once, so tv_title is not looked up in that case.
      ImageView ivSelectIcon = rootView.findViewById(R.id.iv_selectIcon);
      if (ivSelectIcon == null) {
        id = R.id.iv_selectIcon;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutAllitemselectadapterItemBinding((LinearLayout) rootView, ivSelectIcon,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
