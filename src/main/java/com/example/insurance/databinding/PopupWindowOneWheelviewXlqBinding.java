/*
 * Holds typed references to the popup_window_one_wheelview_xlq layout: a RelativeLayout root, two
 * text views named btnCancel and btnOk, and a PopWheelView named content. inflate builds the tree
 * and calls bind. bind finds the three children in order and throws if any is absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.example.kankan.wheel.widget.PopWheelView;

public final class PopupWindowOneWheelviewXlqBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed TextView despite its name, so only TextView members are reachable without a cast; the
   * same holds for btnOk.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final PopWheelView content;

  /**
   * Takes the views as they are, without the existence checks bind performs.
   */
  public PopupWindowOneWheelviewXlqBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull PopWheelView content) {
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
  public static PopupWindowOneWheelviewXlqBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOneWheelviewXlqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even with a parent. Attaching is
    // done below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_one_wheelview_xlq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOneWheelviewXlqBinding bind(@NonNull View rootView) {
    // Every required child must be found; otherwise the last looked-up id is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      PopWheelView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three children are resolved.
      return new PopupWindowOneWheelviewXlqBinding((RelativeLayout) rootView, btnCancel, btnOk,
          content);
    }
    // id is whichever lookup failed first. The order btnCancel, btnOk, content decides which name
    // appears when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
