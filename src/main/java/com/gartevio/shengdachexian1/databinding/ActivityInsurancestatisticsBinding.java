/*
 * Holds a typed reference to the single FrameLayout container in the activity_insurancestatistics
 * layout, beneath a LinearLayout root. inflate builds the layout and passes it to bind. bind
 * either returns a binding or throws if the container id is absent.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class ActivityInsurancestatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.fl_container_insuranceStatistaics, spelled as it stands in the id.
   */
  @NonNull
  public final FrameLayout flContainerInsuranceStatistaics;

  private ActivityInsurancestatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerInsuranceStatistaics) {
    this.rootView = rootView;
    this.flContainerInsuranceStatistaics = flContainerInsuranceStatistaics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsurancestatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancestatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below handles attachment when asked.
    View root = inflater.inflate(R.layout.activity_insurancestatistics, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancestatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_container_insuranceStatistaics;
      FrameLayout flContainerInsuranceStatistaics = rootView.findViewById(id);
      if (flContainerInsuranceStatistaics == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityInsurancestatisticsBinding((LinearLayout) rootView,
          flContainerInsuranceStatistaics);
    }
    // With only one lookup, id here is always fl_container_insuranceStatistaics, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
