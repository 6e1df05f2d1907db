/*
 * Binds the activity_insurancestatistics layout, whose LinearLayout root holds a single
 * FrameLayout; inflate creates the tree and bind looks up that one child, returning the binding or
 * throwing a NullPointerException with its id name.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class ActivityInsurancestatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerInsuranceStatistaics;

  public ActivityInsurancestatisticsBinding(@NonNull LinearLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancestatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the layout's own root reaches bind; the addView that
    // follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_insurancestatistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancestatisticsBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Only one id can fail, so any error names fl_container_insuranceStatistaics.
      id = R.id.fl_container_insuranceStatistaics;
      FrameLayout flContainerInsuranceStatistaics = ViewBindings.findChildViewById(rootView, id);
      if (flContainerInsuranceStatistaics == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ActivityInsurancestatisticsBinding((LinearLayout) rootView,
          flContainerInsuranceStatistaics);
    }
    // Reached solely via the break; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
