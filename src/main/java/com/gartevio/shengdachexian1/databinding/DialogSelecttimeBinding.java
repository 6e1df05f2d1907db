/*
 * Binds the dialog_selecttime layout: five ModifyWheelView fields named year, month, day, hour and
 * minute, plus two TextViews and a close image. inflate builds the tree and calls bind, which
 * resolves eight IDs and either returns a complete binding or throws naming the first absent ID.
 * Lookups follow alphabetical field order, not the order of the wheels.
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
import com.gartevio.shengdachexian1.view.ModifyWheelView;

public final class DialogSelecttimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * findViewById returns the view cast to the declared type, so the element with this ID must be a
   * ModifyWheelView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ModifyWheelView day;

  @NonNull
  public final ModifyWheelView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ModifyWheelView minute;

  @NonNull
  public final ModifyWheelView month;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ModifyWheelView year;

  private DialogSelecttimeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull ModifyWheelView day, @NonNull ModifyWheelView hour, @NonNull ImageView ivClose,
      @NonNull ModifyWheelView minute, @NonNull ModifyWheelView month, @NonNull TextView tv1,
      @NonNull ModifyWheelView year) {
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
  public static DialogSelecttimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelecttimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which the
    // LinearLayout cast in bind expects.
    View root = inflater.inflate(R.layout.dialog_selecttime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelecttimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.day;
      ModifyWheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      ModifyWheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.minute;
      ModifyWheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      ModifyWheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.year;
      ModifyWheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Argument order matches the lookup order above, with btnOk first and year last, not the
      // order in which the wheels appear.
      return new DialogSelecttimeBinding((LinearLayout) rootView, btnOk, day, hour, ivClose, minute,
          month, tv1, year);
    }
    // Example: a layout with every wheel but no tv1 fails after six successful lookups, with id
    // left at R.id.tv1 and year never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
