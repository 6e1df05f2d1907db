/*
 * Binds dialog_customer, a LinearLayout root holding an OK button, a GridView, a nested
 * LinearLayout and a WheelView. bind locates all four by id and constructs the binding only if
 * every lookup succeeds. Otherwise it throws with the resource name of the first missing view.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.WheelView;

public final class DialogCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final GridView gvCustomerType;

  /**
   * A second LinearLayout, found by id beneath the root and separate from rootView.
   */
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final WheelView popWheelView;

  public DialogCustomerBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull GridView gvCustomerType, @NonNull LinearLayout llDate,
      @NonNull WheelView popWheelView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.gvCustomerType = gvCustomerType;
    this.llDate = llDate;
    this.popWheelView = popWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer, parent, false);
    // parent is declared nullable, yet this branch dereferences it, so a caller passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed btn_ok, gvCustomerType, ll_date, popWheelView; id is updated before each
    // one, so a break leaves the failed id behind for the message.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gvCustomerType;
      GridView gvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (gvCustomerType == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.popWheelView;
      WheelView popWheelView = ViewBindings.findChildViewById(rootView, id);
      if (popWheelView == null) {
        break missingId;
      }

      return new DialogCustomerBinding((LinearLayout) rootView, btnOk, gvCustomerType, llDate,
          popWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
