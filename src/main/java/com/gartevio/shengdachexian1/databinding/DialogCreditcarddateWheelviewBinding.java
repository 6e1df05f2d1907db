/*
 * Binds the dialog_creditcarddate_wheelview layout, a RelativeLayout with two WheelView controls
 * and two text views acting as cancel and OK, to typed fields. The inflate overloads create the
 * tree and call bind. bind resolves btn_cancel, btn_ok, month and year in that order and throws
 * naming the first that is absent, so every field of a returned binding is set.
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
import com.gartevio.shengdachexian1.view.WheelView;

public final class DialogCreditcarddateWheelviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the btn_cancel view may be any TextView subclass, including a Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * month and year are both WheelView, so the constructor call must keep them in this order or
   * each would be bound to the other's view.
   */
  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView year;

  private DialogCreditcarddateWheelviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull WheelView month,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditcarddateWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is used directly as the binding root because attach is false; passing true
   * to the inflater would return the parent instead.
   */
  @NonNull
  public static DialogCreditcarddateWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_creditcarddate_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the four listed ids are checked. rootView itself is cast to RelativeLayout, so it must be
   * the layout's root.
   */
  @NonNull
  public static DialogCreditcarddateWheelviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      return new DialogCreditcarddateWheelviewBinding((RelativeLayout) rootView, btnCancel, btnOk,
          month, year);
    }
    // For example, if month is present but year is not, id is R.id.year when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
