/*
 * Keeps references to the root LinearLayout of layout_smallclassify_item, an ImageView, a
 * RelativeLayout and a TextView found by id. Inflate creates the tree and delegates to bind, which
 * resolves the three children in order and builds the holder only when every one is present,
 * otherwise throwing with the first absent id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutSmallclassifyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvText;

  public LayoutSmallclassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.rlContainer = rlContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallclassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallclassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attachment is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_smallclassify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmallclassifyItemBinding bind(@NonNull View rootView) {
    // On a missing child, 'id' still holds its resource id for the error message.
    int id;
    // rl_container is one of the looked-up views rather than the root, since the lookup searches
    // the root's children and never matches the root itself.
    missingId: {
      id = R.id.iv_selectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even with all three
      // children found.
      return new LayoutSmallclassifyItemBinding((LinearLayout) rootView, ivSelectIcon, rlContainer,
          tvText);
    }
    // Runs after a break; for example, a missing tv_text leaves id at R.id.tv_text, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
