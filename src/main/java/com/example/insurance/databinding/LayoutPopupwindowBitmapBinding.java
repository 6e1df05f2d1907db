/*
 * Binds layout_popupwindow_bitmap, a LinearLayout root holding an ImageView (iv_type) and two
 * TextViews (tv_line, tv_type). inflate builds the tree and passes it to bind, which checks the
 * three ids in the order iv_type, tv_line, tv_type. bind stops at the first id not found, so a
 * layout missing both text views reports only tv_line.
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

public final class LayoutPopupwindowBitmapBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvType;

  public LayoutPopupwindowBitmapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvLine, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvLine = tvLine;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to build the root's layout params; adding to it happens below
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_popupwindow_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowBitmapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed rather than one that succeeded.
      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new LayoutPopupwindowBitmapBinding((LinearLayout) rootView, ivType, tvLine, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
