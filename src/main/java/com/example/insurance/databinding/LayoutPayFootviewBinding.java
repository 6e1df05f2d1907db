/*
 * Gives typed access to the payment footer layout, a LinearLayout root holding a LinearLayout and
 * a TextView. inflate creates the views detached, optionally adds them to a parent, and passes the
 * root to bind. bind builds the binding or throws with the name of the first id it could not find.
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

public final class LayoutPayFootviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvMoneyPay;

  public final LinearLayout rootView;

  public LayoutPayFootviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPay,
      @NonNull TextView tvMoneyPay) {
    this.rootView = rootView;
    this.llPay = llPay;
    this.tvMoneyPay = tvMoneyPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the footer root itself. The addView below then does
    // the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayFootviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      // This lookup runs only after ll_pay has been found. If both views are missing, only ll_pay
      // appears in the exception message.
      id = R.id.tv_moneyPay;
      TextView tvMoneyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPay == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. The child lookups above never check the
      // root's own type.
      return new LayoutPayFootviewBinding((LinearLayout) rootView, llPay, tvMoneyPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
