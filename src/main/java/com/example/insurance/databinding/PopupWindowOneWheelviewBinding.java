/*
 * Holds typed references to the popup_window_one_wheelview layout: a RelativeLayout root
 * containing a cancel button, an OK button and a PopWheelView named content. inflate creates the
 * tree, and bind checks the three children in order before building the binding.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.example.kankan.wheel.widget.PopWheelView;

public final class PopupWindowOneWheelviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final PopWheelView content;

  /**
   * Assigns the views without checks; bind is the path that validates them.
   */
  public PopupWindowOneWheelviewBinding(@NonNull RelativeLayout rootView,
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
    // Equivalent to passing a null parent and false, so the root has no layout params and no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOneWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and the inflater returns the layout root
    // itself. addView then attaches it, so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.popup_window_one_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOneWheelviewBinding bind(@NonNull View rootView) {
    // Every required child must be found; otherwise the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      PopWheelView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's top view has that type; it runs after
      // btnCancel, btnOk and content are all found.
      return new PopupWindowOneWheelviewBinding((RelativeLayout) rootView, btnCancel, btnOk,
          content);
    }
    // Reached only through a break, with id still set to the first absent child, such as content
    // when both buttons exist but the wheel does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
