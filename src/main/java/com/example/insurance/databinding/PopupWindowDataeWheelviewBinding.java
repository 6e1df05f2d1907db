/*
 * Holds typed references to the views of the popup_window_datae_wheelview layout. These are a
 * LinearLayout root, an OK text view, a cancel image, a title and four WheelViews named year,
 * month, day and hour. Both inflate overloads build the layout and pass its root to bind. bind
 * finds every child by id and, once all are present, hands them to the constructor. The references
 * are final and are never looked up again after the binding is built.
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
import com.gartevio.shengdachexian1.view.WheelView;

public final class PopupWindowDataeWheelviewBinding implements ViewBinding {
  /**
   * Top view of the layout, taken from the view passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  /**
   * Stores the views exactly as given and checks none of them; only bind confirms first that each
   * child exists.
   */
  public PopupWindowDataeWheelviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull ImageView ivCancel,
      @NonNull WheelView month, @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.day = day;
    this.hour = hour;
    this.ivCancel = ivCancel;
    this.month = month;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowDataeWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout attributes, so the root ends up with no
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowDataeWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params of the
    // parent's type. Because attachToRoot is false, the inflater returns the layout's own root
    // rather than the parent, and attaching happens below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_window_datae_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowDataeWheelviewBinding bind(@NonNull View rootView) {
    // Every required child must be found; otherwise the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast assumes the top view is a LinearLayout and runs only after all seven children
      // were found.
      return new PopupWindowDataeWheelviewBinding((LinearLayout) rootView, btnOk, day, hour,
          ivCancel, month, tvTitle, year);
    }
    // Only a break reaches this line, so id holds the first id in lookup order whose view was
    // absent, turned into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
