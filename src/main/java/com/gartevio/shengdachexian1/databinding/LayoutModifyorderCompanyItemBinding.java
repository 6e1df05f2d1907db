/*
 * Binds the layout_modifyorder_company_item tree, whose root is a RelativeLayout. The inflate
 * overloads build the tree and pass it to bind, which requires two ImageViews and one TextView by
 * ID and stores them in final fields fixed for the instance's life.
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

public final class LayoutModifyorderCompanyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBxLogo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBxName;

  private LayoutModifyorderCompanyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBxLogo, @NonNull ImageView ivSelect, @NonNull TextView tvBxName) {
    this.rootView = rootView;
    this.ivBxLogo = ivBxLogo;
    this.ivSelect = ivSelect;
    this.tvBxName = tvBxName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModifyorderCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams until some container
    // later assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModifyorderCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the new root as the result that bind searches; the parent only
    // provides LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_modifyorder_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModifyorderCompanyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // The first missing view ends the block with id naming it. With iv_select absent, the message
    // names iv_select even if tv_bxName is missing too.
    missingId: {
      id = R.id.iv_bxLogo;
      ImageView ivBxLogo = rootView.findViewById(id);
      if (ivBxLogo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_bxName;
      TextView tvBxName = rootView.findViewById(id);
      if (tvBxName == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to RelativeLayout, so a tree with a
      // LinearLayout root throws ClassCastException.
      return new LayoutModifyorderCompanyItemBinding((RelativeLayout) rootView, ivBxLogo, ivSelect,
          tvBxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
