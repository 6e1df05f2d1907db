/*
 * Wraps the activity_dateselect layout, whose root is a RelativeLayout, with typed fields for its
 * TitleBar and DayPickerView. inflate builds the tree and passes the root to bind, which looks up
 * both children and only then constructs the object.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.diydate.DayPickerView;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * ViewBinding for {@code R.layout.activity_dateselect}.
 */
public final class ActivityDateselectBinding implements ViewBinding {

  public ActivityDateselectBinding(
      @NonNull RelativeLayout rootView, @NonNull TitleBar dateTitle,
      @NonNull DayPickerView dpvCalendar) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.dpvCalendar = dpvCalendar;
  }

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleBar dateTitle;

  @NonNull
  public final DayPickerView dpvCalendar;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dateselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateselectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.date_title;
      TitleBar dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dpv_calendar;
      DayPickerView dpvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dpvCalendar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView is cast to RelativeLayout, so a root of
      // another type throws ClassCastException.
      return new ActivityDateselectBinding((RelativeLayout) rootView, dateTitle, dpvCalendar);
    }
    // getResourceName turns the failing integer id into its full resource name, so a missing
    // dpv_calendar is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
