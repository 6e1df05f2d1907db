/*
 * Binds the layout_linegraphicview tree: the inflate overloads build it and hand the root to bind,
 * which requires three LinearLayout children by ID and stores them with the LinearLayout root in
 * final fields set once per instance.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutLinegraphicviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout customCurveChart1;

  @NonNull
  public final LinearLayout customCurveChart2;

  private LayoutLinegraphicviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull LinearLayout customCurveChart1, @NonNull LinearLayout customCurveChart2) {
    this.rootView = rootView;
    this.back = back;
    this.customCurveChart1 = customCurveChart1;
    this.customCurveChart2 = customCurveChart2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinegraphicviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinegraphicviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root, not the parent; the parent only
    // supplies LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_linegraphicview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinegraphicviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups run as back, customCurveChart1, customCurveChart2, so if both charts are absent the
    // exception names only customCurveChart1.
    missingId: {
      id = R.id.back;
      // The found view is cast to LinearLayout on assignment, so a view with this ID of another
      // class throws ClassCastException instead of reaching the missing-ID report.
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.customCurveChart1;
      LinearLayout customCurveChart1 = rootView.findViewById(id);
      if (customCurveChart1 == null) {
        break missingId;
      }

      id = R.id.customCurveChart2;
      LinearLayout customCurveChart2 = rootView.findViewById(id);
      if (customCurveChart2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout as well, so bind fails on a tree whose top view has
      // another type.
      return new LayoutLinegraphicviewBinding((LinearLayout) rootView, back, customCurveChart1,
          customCurveChart2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
