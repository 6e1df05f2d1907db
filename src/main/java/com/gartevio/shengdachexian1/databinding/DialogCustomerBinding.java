/*
 * Binds the dialog_customer layout, a LinearLayout holding a single ListView, to a typed field.
 * The inflate overloads inflate the layout and pass the root to bind, which returns a binding only
 * if lv_popup is found.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPopup;

  private DialogCustomerBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPopup) {
    this.rootView = rootView;
    this.lvPopup = lvPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup needs no saved id, because the error path names R.id.lv_popup directly.
   * rootView must be a LinearLayout for the cast below to succeed.
   */
  @NonNull
  public static DialogCustomerBinding bind(@NonNull View rootView) {
      ListView lvPopup = rootView.findViewById(R.id.lv_popup);
      if (lvPopup == null) {
          // getResourceName converts the integer id into its readable resource name for the
          // exception message.
          String missingId = rootView.getResources().getResourceName(R.id.lv_popup);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new DialogCustomerBinding((LinearLayout) rootView, lvPopup);
  }
}
