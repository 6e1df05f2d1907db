/*
 * Binds layout_insurance_four: a LinearLayout root with an inner LinearLayout (ll_four) and eight
 * TextViews. Both inflate overloads end in bind, which checks nine child IDs in a fixed order. It
 * either returns a binding holding them with the root, or throws a NullPointerException that names
 * the first ID not found. Its fields overlap LayoutInsuranceFiveBinding for tv_amount, tv_buTb,
 * tv_empty, tv_insuranceName and tv_Tb, while ll_four and the Xl views (tv_modifyXl, tv_moneyXl,
 * tv_titleXl) appear only here.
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

public final class LayoutInsuranceFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuTb;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvModifyXl;

  @NonNull
  public final TextView tvMoneyXl;

  @NonNull
  public final TextView tvTb;

  @NonNull
  public final TextView tvTitleXl;

  private LayoutInsuranceFourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFour,
      @NonNull TextView tvAmount, @NonNull TextView tvBuTb, @NonNull TextView tvEmpty,
      @NonNull TextView tvInsuranceName, @NonNull TextView tvModifyXl, @NonNull TextView tvMoneyXl,
      @NonNull TextView tvTb, @NonNull TextView tvTitleXl) {
    this.rootView = rootView;
    this.llFour = llFour;
    this.tvAmount = tvAmount;
    this.tvBuTb = tvBuTb;
    this.tvEmpty = tvEmpty;
    this.tvInsuranceName = tvInsuranceName;
    this.tvModifyXl = tvModifyXl;
    this.tvMoneyXl = tvMoneyXl;
    this.tvTb = tvTb;
    this.tvTitleXl = tvTitleXl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: no container layout params are applied and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only takes layout params from parent, and
    // addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_insurance_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceFourBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the exception code with id still at the failing ID. For example,
    // with tv_moneyXl absent, the six views from ll_four through tv_modifyXl are found and the
    // seventh lookup fails. Its name goes into the message, and tv_Tb and tv_titleXl are never
    // searched.
    missingId: {
      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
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

      id = R.id.tv_modifyXl;
      TextView tvModifyXl = rootView.findViewById(id);
      if (tvModifyXl == null) {
        break missingId;
      }

      id = R.id.tv_moneyXl;
      TextView tvMoneyXl = rootView.findViewById(id);
      if (tvMoneyXl == null) {
        break missingId;
      }

      id = R.id.tv_Tb;
      TextView tvTb = rootView.findViewById(id);
      if (tvTb == null) {
        break missingId;
      }

      id = R.id.tv_titleXl;
      TextView tvTitleXl = rootView.findViewById(id);
      if (tvTitleXl == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutInsuranceFourBinding((LinearLayout) rootView, llFour, tvAmount, tvBuTb,
          tvEmpty, tvInsuranceName, tvModifyXl, tvMoneyXl, tvTb, tvTitleXl);
    }
    // getResourceName resolves the integer ID through the root's resources, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
