/*
 * Binds the single image view of layout_customer_photoupload_item_two, under a LinearLayout root,
 * to a typed field. Both inflate paths end in bind, which builds the instance if iv_addInfo is
 * found and otherwise throws naming that id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutCustomerPhotouploadItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddInfo;

  private LayoutCustomerPhotouploadItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddInfo) {
    this.rootView = rootView;
    this.ivAddInfo = ivAddInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_photoupload_item_two, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null one makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemTwoBinding bind(@NonNull View rootView) {
    // Set before the lookup so the code after the block can report it. With one child, a missing
    // iv_addInfo is the only way to break out early.
    int id;
    missingId: {
      id = R.id.iv_addInfo;
      ImageView ivAddInfo = (ImageView) rootView.findViewById(id);
      if (ivAddInfo == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new LayoutCustomerPhotouploadItemTwoBinding((LinearLayout) rootView, ivAddInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
