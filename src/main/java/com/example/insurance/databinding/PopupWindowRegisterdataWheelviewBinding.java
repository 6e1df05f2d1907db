/*
 * Holds typed references to the popup_window_registerdata_wheelview layout: a LinearLayout root
 * with an OK text view, a cancel image, a title and three WheelViews named year, month and day. It
 * matches PopupWindowDataeWheelviewBinding but has no hour wheel. inflate builds the tree and
 * calls bind. bind finds each child in order and builds the binding only when all six exist.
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

public final class PopupWindowRegisterdataWheelviewBinding implements ViewBinding {
  /**
   * Root view, also what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView day;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  /**
   * Assigns the views unchecked; bind is the path that validates them.
   */
  public PopupWindowRegisterdataWheelviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull WheelView day, @NonNull ImageView ivCancel,
      @NonNull WheelView month, @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.day = day;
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
  public static PopupWindowRegisterdataWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowRegisterdataWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The parent only supplies the layout
    // params type, and the addView below attaches the root, requiring a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_registerdata_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowRegisterdataWheelviewBinding bind(@NonNull View rootView) {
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

      // The LinearLayout cast happens only after all six lookups succeed.
      return new PopupWindowRegisterdataWheelviewBinding((LinearLayout) rootView, btnOk, day,
          ivCancel, month, tvTitle, year);
    }
    // id keeps the first id in lookup order whose view was not found. For example, if month and
    // year are both missing, the message names month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
