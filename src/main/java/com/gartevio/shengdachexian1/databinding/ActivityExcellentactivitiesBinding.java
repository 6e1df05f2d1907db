/*
 * Holds typed references to the views of the activity_excellentactivities layout: one ListView and
 * one TitleBar, with a LinearLayout root. inflate builds the layout and passes it to bind. bind
 * checks both ids in turn and returns a binding only if both are present.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityExcellentactivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.lv_excellent.
   */
  @NonNull
  public final ListView lvExcellent;

  @NonNull
  public final TitleBar titleExcellent;

  private ActivityExcellentactivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvExcellent, @NonNull TitleBar titleExcellent) {
    this.rootView = rootView;
    this.lvExcellent = lvExcellent;
    this.titleExcellent = titleExcellent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcellentactivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellentactivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_excellentactivities, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcellentactivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // lv_excellent is looked up first, so if both views are absent the error names lv_excellent.
      id = R.id.lv_excellent;
      ListView lvExcellent = rootView.findViewById(id);
      if (lvExcellent == null) {
        break missingId;
      }

      id = R.id.title_excellent;
      TitleBar titleExcellent = rootView.findViewById(id);
      if (titleExcellent == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws.
      return new ActivityExcellentactivitiesBinding((LinearLayout) rootView, lvExcellent,
          titleExcellent);
    }
    // id holds whichever of the two lookups failed; getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
