/*
 * Provides typed access to layout_taxpayment: a LinearLayout root with an EditText,
 * etTaxPaymentNum, and a TextView, tvTaxPaymentDate. The inflate methods create the root and pass
 * it to bind. bind looks up et_taxPaymentNum first and tv_taxPaymentDate second, so the editable
 * field is the one reported when both are missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutTaxpaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTaxPaymentNum;

  @NonNull
  public final TextView tvTaxPaymentDate;

  public LayoutTaxpaymentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTaxPaymentNum, @NonNull TextView tvTaxPaymentDate) {
    this.rootView = rootView;
    this.etTaxPaymentNum = etTaxPaymentNum;
    this.tvTaxPaymentDate = tvTaxPaymentDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaxpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaxpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the new root, not parent, because attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_taxpayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaxpaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_taxPaymentNum;
      // If the view under et_taxPaymentNum is not an EditText, this assignment throws
      // ClassCastException.
      EditText etTaxPaymentNum = ViewBindings.findChildViewById(rootView, id);
      if (etTaxPaymentNum == null) {
        break missingId;
      }

      id = R.id.tv_taxPaymentDate;
      TextView tvTaxPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPaymentDate == null) {
        break missingId;
      }

      // Both children are non-null here, matching the fields' NonNull annotations.
      return new LayoutTaxpaymentBinding((LinearLayout) rootView, etTaxPaymentNum,
          tvTaxPaymentDate);
    }
    // Reached only through a break; id then holds whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
