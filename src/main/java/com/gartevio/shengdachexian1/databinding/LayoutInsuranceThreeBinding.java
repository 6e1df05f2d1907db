/*
 * Binds layout_insurance_three: a LinearLayout root with a DiyGridView and three TextViews.
 * inflate expands the layout and passes the root to bind. bind looks up grid_view, tv_amount,
 * tv_empty and tv_insuranceName in that order, and either returns a binding or throws a
 * NullPointerException naming the first absent ID.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyGridView;

public final class LayoutInsuranceThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as DiyGridView, so the view with ID grid_view must be a DiyGridView; otherwise the
   * implicit cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DiyGridView gridView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInsuranceName;

  private LayoutInsuranceThreeBinding(@NonNull LinearLayout rootView,
      @NonNull DiyGridView gridView, @NonNull TextView tvAmount, @NonNull TextView tvEmpty,
      @NonNull TextView tvInsuranceName) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.tvAmount = tvAmount;
    this.tvEmpty = tvEmpty;
    this.tvInsuranceName = tvInsuranceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_insurance_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceThreeBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The grid is checked first, so a layout lacking it reports grid_view even if the text views
      // are also missing.
      id = R.id.grid_view;
      DiyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_insuranceName;
      TextView tvInsuranceName = rootView.findViewById(id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutInsuranceThreeBinding((LinearLayout) rootView, gridView, tvAmount, tvEmpty,
          tvInsuranceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
