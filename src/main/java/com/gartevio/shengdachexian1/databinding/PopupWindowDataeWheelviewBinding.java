/*
 * Gives typed access to the views of the popup_window_datae_wheelview layout: a root LinearLayout,
 * the TextViews btnOk and tv1, the ImageView ivClose, and four WheelView pickers named year,
 * month, day and hour. Both inflate overloads inflate the layout and hand its root to bind.
 * Callers that already hold an inflated view call bind directly. bind resolves every view by id
 * and only then builds the object through the private constructor, so each final field holds a
 * view that was found at bind time.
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

public final class PopupWindowDataeWheelviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final WheelView year;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private PopupWindowDataeWheelviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull ImageView ivClose,
      @NonNull WheelView month, @NonNull TextView tv1, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.day = day;
    this.hour = hour;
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
  public static PopupWindowDataeWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no LayoutParams generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDataeWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than parent, which is what bind needs. A non-null parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.popup_window_datae_wheelview, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent is used without a check, so a parent
      // must be given in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDataeWheelviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves with its id.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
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

      // The cast requires the root to be a LinearLayout; any other view class throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new PopupWindowDataeWheelviewBinding((LinearLayout) rootView, btnOk, day, hour,
          ivClose, month, tv1, year);
    }
    // id still holds the id whose lookup failed. For example, if btn_ok and day are found but hour
    // is not, getResourceName returns a package:type/entry name ending in id/hour, and that name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
