/*
 * Binds R.layout.layout_cityselect_header, whose LinearLayout root holds the TextViews tv_location
 * and tv_tipLcation. The inflate overloads create the root and hand it to bind. bind finds both
 * views, in that order, before building the binding; otherwise it throws naming the first missing
 * id.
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

public final class LayoutCityselectHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTipLcation;

  private LayoutCityselectHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocation, @NonNull TextView tvTipLcation) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvTipLcation = tvTipLcation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityselectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityselectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView in the branch below, not by the inflater. A call with
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cityselect_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityselectHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If tv_location is missing, tv_tipLcation is never looked up and only tv_location is
      // reported.
      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_tipLcation;
      TextView tvTipLcation = rootView.findViewById(id);
      if (tvTipLcation == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be one, or
      // ClassCastException follows.
      return new LayoutCityselectHeaderBinding((LinearLayout) rootView, tvLocation, tvTipLcation);
    }
    // Reached only via break, with id set to the unresolved id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
