/*
 * Wraps an inflated layout_showbankinfo_item tree in an object whose final fields point at its
 * root LinearLayout and four children found by id. Both inflate overloads hand the new tree to
 * bind, which resolves each child once, so callers read fields instead of searching the tree
 * again. A holder comes out of bind only when every child was found; otherwise bind throws and
 * nothing is built.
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

public final class LayoutShowbankinfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogoIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvPersonName;

  public LayoutShowbankinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogoIcon, @NonNull ImageView ivSelectIcon,
      @NonNull TextView tvBankInfo, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.ivLogoIcon = ivLogoIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.tvBankInfo = tvBankInfo;
    this.tvPersonName = tvPersonName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowbankinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowbankinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build the root's layout params; attaching is done by
    // hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_showbankinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowbankinfoItemBinding bind(@NonNull View rootView) {
    // On a missing child, 'id' still holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first absent child, so if both iv_selectIcon and
    // tv_bankInfo are missing the message names only iv_selectIcon.
    missingId: {
      id = R.id.iv_logoIcon;
      ImageView ivLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoIcon == null) {
        break missingId;
      }

      id = R.id.iv_selectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_bankInfo;
      TextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_personName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new LayoutShowbankinfoItemBinding((LinearLayout) rootView, ivLogoIcon, ivSelectIcon,
          tvBankInfo, tvPersonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
