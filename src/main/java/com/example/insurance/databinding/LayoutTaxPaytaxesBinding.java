/*
 * Binds layout_tax_paytaxes, whose LinearLayout root contains one text view reached as
 * tvTaxPayType. Callers inflate it through either overload or bind an existing root; in each case
 * construction happens only after tv_taxPayType is located.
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

public final class LayoutTaxPaytaxesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTaxPayType;

  public LayoutTaxPaytaxesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaxPayType) {
    this.rootView = rootView;
    this.tvTaxPayType = tvTaxPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaxPaytaxesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no layout params from its XML until a container assigns
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaxPaytaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_tax_paytaxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaxPaytaxesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_taxPayType;
      // The search covers the children of rootView and their descendants, not rootView itself, so
      // a root that is not a ViewGroup also ends in the exception below.
      TextView tvTaxPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPayType == null) {
        break missingId;
      }

      return new LayoutTaxPaytaxesBinding((LinearLayout) rootView, tvTaxPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
