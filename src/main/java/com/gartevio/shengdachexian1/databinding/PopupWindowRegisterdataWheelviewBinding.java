/*
 * Gives typed access to the popup_window_registerdata_wheelview layout: a LinearLayout root, the
 * TextViews btnOk and tv1, the ImageView ivClose, and three WheelView pickers named year, month
 * and day. It matches PopupWindowDataeWheelviewBinding except that it has no hour wheel. Both
 * inflate overloads end in bind, which resolves the six ids in a fixed order and builds the object
 * only after every one is found.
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
import com.gartevio.shengdachexian1.view.WheelView;

public final class PopupWindowRegisterdataWheelviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView day;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final WheelView year;

  /**
   * Receives only views that bind has already confirmed as non-null.
   */
  private PopupWindowRegisterdataWheelviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull WheelView day, @NonNull ImageView ivClose,
      @NonNull WheelView month, @NonNull TextView tv1, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.day = day;
    this.ivClose = ivClose;
    this.month = month;
    this.tv1 = tv1;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowRegisterdataWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the full overload, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowRegisterdataWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent;
    // attaching, if requested, is done by hand next.
    View root = inflater.inflate(R.layout.popup_window_registerdata_wheelview, parent, false);
    if (attachToParent) {
      // Used only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowRegisterdataWheelviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves with its id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.day;
      // Declared as WheelView, so a view of another class under this id throws ClassCastException
      // at this assignment, not at the null check.
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it is reached only after all six
      // lookups have succeeded.
      return new PopupWindowRegisterdataWheelviewBinding((LinearLayout) rootView, btnOk, day,
          ivClose, month, tv1, year);
    }
    // If btn_ok, day and iv_close are found but month is not, id is R.id.month, and its
    // package:type/entry name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
