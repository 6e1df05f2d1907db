/*
 * Holds the two text views of layout_cityselect_header under its LinearLayout root. It is built
 * either by inflating the layout or by wrapping an already inflated view. Both inflate overloads
 * end in bind, which looks up tv_location and then tv_tipLcation and throws naming the first one
 * that is absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutCityselectHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTipLcation;

  public LayoutCityselectHeaderBinding(@NonNull LinearLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityselectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root rather than the parent is returned. Attaching is
    // done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cityselect_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityselectHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and because id is updated just before each lookup,
    // the message names that view. The search covers only views below rootView.
    missingId: {
      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_tipLcation;
      TextView tvTipLcation = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLcation == null) {
        break missingId;
      }

      return new LayoutCityselectHeaderBinding((LinearLayout) rootView, tvLocation, tvTipLcation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
