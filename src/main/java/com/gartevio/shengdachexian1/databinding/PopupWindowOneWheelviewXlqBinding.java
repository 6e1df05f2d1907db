/*
 * Gives typed access to the popup_window_one_wheelview_xlq layout. It uses the same ids as
 * PopupWindowOneWheelviewBinding (btn_cancel, btn_ok, content), but here the two controls are
 * typed as TextView, and content is again a PopWheelView under a RelativeLayout root. Inflation
 * and direct binding both end in bind, which checks the three ids in order and builds the object
 * only when all are present.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

import com.example.kankan.wheel.widget.PopWheelView;

public final class PopupWindowOneWheelviewXlqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so any view under btn_cancel must be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final PopWheelView content;

  /**
   * Reachable only from bind, which has already ruled out null for every argument.
   */
  private PopupWindowOneWheelviewXlqBinding(@NonNull RelativeLayout rootView,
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
    // Calls the full overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOneWheelviewXlqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root that bind
    // expects; the parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.popup_window_one_wheelview_xlq, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because a true flag leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOneWheelviewXlqBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException at this assignment, not with the null branch below.
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.content;
      PopWheelView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new PopupWindowOneWheelviewXlqBinding((RelativeLayout) rootView, btnCancel, btnOk,
          content);
    }
    // The name in the message is the one for the first id in the order btn_cancel, btn_ok, content
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
