/*
 * Binds the layout_insurance_five layout: a LinearLayout root holding an inner LinearLayout
 * (ll_five) and six TextViews. inflate expands the layout and hands the root to bind, which looks
 * up the seven children by ID in order. It returns a binding holding them and the root, or throws
 * a NullPointerException naming the first ID it could not find. The IDs tv_amount, tv_buTb,
 * tv_empty, tv_insuranceName and tv_Tb are also looked up by LayoutInsuranceFourBinding, so both
 * bindings read views with the same resource IDs from their own roots.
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

public final class LayoutInsuranceFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuTb;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvModifySb;

  @NonNull
  public final TextView tvTb;

  private LayoutInsuranceFiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFive,
      @NonNull TextView tvAmount, @NonNull TextView tvBuTb, @NonNull TextView tvEmpty,
      @NonNull TextView tvInsuranceName, @NonNull TextView tvModifySb, @NonNull TextView tvTb) {
    this.rootView = rootView;
    this.llFive = llFive;
    this.tvAmount = tvAmount;
    this.tvBuTb = tvBuTb;
    this.tvEmpty = tvEmpty;
    this.tvInsuranceName = tvInsuranceName;
    this.tvModifySb = tvModifySb;
    this.tvTb = tvTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens through addView when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_insurance_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceFiveBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run ll_five, tv_amount, tv_buTb, tv_empty, tv_insuranceName, tv_modifySb, tv_Tb, and
    // the first null breaks out with id still set. For example, a missing tv_modifySb is reported
    // after the first five were found, and tv_Tb is never searched.
    missingId: {
      id = R.id.ll_five;
      LinearLayout llFive = rootView.findViewById(id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buTb;
      TextView tvBuTb = rootView.findViewById(id);
      if (tvBuTb == null) {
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

      id = R.id.tv_modifySb;
      TextView tvModifySb = rootView.findViewById(id);
      if (tvModifySb == null) {
        break missingId;
      }

      id = R.id.tv_Tb;
      TextView tvTb = rootView.findViewById(id);
      if (tvTb == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new LayoutInsuranceFiveBinding((LinearLayout) rootView, llFive, tvAmount, tvBuTb,
          tvEmpty, tvInsuranceName, tvModifySb, tvTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
