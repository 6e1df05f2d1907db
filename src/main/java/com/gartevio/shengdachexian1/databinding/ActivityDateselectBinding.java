/*
 * Binds R.layout.activity_dateselect, whose root is a RelativeLayout, to two typed fields: the
 * TitleBar at date_title and the DayPickerView at dpv_calendar. bind checks them in that order and
 * throws on the first absent one; otherwise the private constructor stores both.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.diydate.DayPickerView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityDateselectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar dateTitle;

  @NonNull
  public final DayPickerView dpvCalendar;

  private ActivityDateselectBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar dateTitle,
      @NonNull DayPickerView dpvCalendar) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.dpvCalendar = dpvCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_dateselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateselectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_title;
      TitleBar dateTitle = rootView.findViewById(id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dpv_calendar;
      DayPickerView dpvCalendar = rootView.findViewById(id);
      if (dpvCalendar == null) {
        break missingId;
      }

      // Unlike the two bindings above, this root is cast to RelativeLayout, so the layout's root
      // element must be that class or a subclass.
      return new ActivityDateselectBinding((RelativeLayout) rootView, dateTitle, dpvCalendar);
    }
    // getResourceName gives the readable name of whichever of the two ids failed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
