/*
 * Gives typed access to the popup_window_one_wheelview layout: a RelativeLayout root, two Buttons
 * named btnCancel and btnOk, and a PopWheelView named content. The inflate overloads inflate the
 * layout and pass its root to bind, which checks each id in order before it calls the private
 * constructor. Nothing is stored except the four final view references.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

import com.example.kankan.wheel.widget.PopWheelView;

public final class PopupWindowOneWheelviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final PopWheelView content;

  /**
   * Only bind calls this, and only once all three views are known to be non-null.
   */
  private PopupWindowOneWheelviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull PopWheelView content) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowOneWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root keeps no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOneWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, not parent;
    // attachment, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.popup_window_one_wheelview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOneWheelviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      PopWheelView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PopupWindowOneWheelviewBinding((RelativeLayout) rootView, btnCancel, btnOk,
          content);
    }
    // For example, if btn_cancel is found but btn_ok is not, id is R.id.btn_ok and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
