/*
 * Gives typed access to the layout_photoupload_item_two layout: a LinearLayout root holding an
 * ImageView with id iv_addInfo. Both inflate overloads build the tree and pass it to bind, which
 * does the one lookup, so every instance comes through the same check. bind can also be used alone
 * on a tree inflated elsewhere.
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

public final class LayoutPhotouploadItemTwoBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddInfo;

  public LayoutPhotouploadItemTwoBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params while
    // the add stays under this method's control. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.layout_photoupload_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotouploadItemTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.iv_addInfo;
      ImageView ivAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddInfo == null) {
        break missingId;
      }

      return new LayoutPhotouploadItemTwoBinding((LinearLayout) rootView, ivAddInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
