/*
 * Binds the dialog_ymdhm_wheelview layout, whose root is a LinearLayout, to typed fields. These
 * are five WheelView pickers named year, month, day, hour and minute, a close image, and two text
 * views. Both inflate methods finish in bind, which looks up the eight child views and throws if
 * any is absent. As a result, a constructed binding never holds a null view.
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

public final class DialogYmdhmWheelviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnOk is typed as a TextView, not a Button. Click handling therefore goes through the listener
   * methods that every View has.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final WheelView year;

  private DialogYmdhmWheelviewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull ImageView ivClose,
      @NonNull WheelView minute, @NonNull WheelView month, @NonNull TextView tv1,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.day = day;
    this.hour = hour;
    this.ivClose = ivClose;
    this.minute = minute;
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
  public static DialogYmdhmWheelviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYmdhmWheelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives matching layout params. Adding the root to parent
    // is left to the next step, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ymdhm_wheelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYmdhmWheelviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical field order, not screen order, so the error reports the first
      // missing id in that order. For example, with both day and year absent, the message names
      // day.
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

      id = R.id.minute;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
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

      // The cast requires the bound root itself to be a LinearLayout; otherwise ClassCastException
      // is thrown.
      return new DialogYmdhmWheelviewBinding((LinearLayout) rootView, btnOk, day, hour, ivClose,
          minute, month, tv1, year);
    }
    // Converts the failing int id into its resource name so the exception text shows which layout
    // element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
