/*
 * Binds layout_popupwindow_item_nobitmap, a LinearLayout root with two TextViews, tv_line and
 * tv_type, and no image view. Both inflate overloads end in bind, which finds tv_line, then
 * tv_type. bind either returns them wrapped in a binding or throws for the first absent id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutPopupwindowItemNobitmapBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvType;

  public LayoutPopupwindowItemNobitmapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLine, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvLine = tvLine;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowItemNobitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowItemNobitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popupwindow_item_nobitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowItemNobitmapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // Only reached when tv_line was found; if tv_type is missing, id holds R.id.tv_type when the
      // break reaches the throw.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutPopupwindowItemNobitmapBinding((LinearLayout) rootView, tvLine, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException with the resource name appended instead of
    // leaving a null field in the binding, so every field is non-null once construction succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
