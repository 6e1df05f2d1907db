/*
 * Gives typed access to the two EditText fields of layout_service_provider_header and to its
 * LinearLayout root. inflate turns the layout resource into views and hands the root to bind. bind
 * resolves the licence field first and the phone field second, and stops at the first one it
 * cannot find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * Binds layout_service_provider_header. The root is a LinearLayout holding the customer's phone
 * number and licence number inputs, both required.
 */
public final class LayoutServiceProviderHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edLicense;

  @NonNull
  public final EditText edPhoneNum;

  /**
   * Public, so other code can build an instance directly and bypass the null checks that bind
   * performs.
   */
  public LayoutServiceProviderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edLicense, @NonNull EditText edPhoneNum) {
    this.rootView = rootView;
    this.edLicense = edLicense;
    this.edPhoneNum = edPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceProviderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceProviderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only gives the root its layout params. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_service_provider_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceProviderHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_license;
      EditText edLicense = ViewBindings.findChildViewById(rootView, id);
      if (edLicense == null) {
        break missingId;
      }

      id = R.id.ed_phoneNum;
      EditText edPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNum == null) {
        break missingId;
      }

      // Both lookups must succeed before this cast runs, so a missing view is reported before a
      // root of the wrong type would throw ClassCastException.
      return new LayoutServiceProviderHeaderBinding((LinearLayout) rootView, edLicense,
          edPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
