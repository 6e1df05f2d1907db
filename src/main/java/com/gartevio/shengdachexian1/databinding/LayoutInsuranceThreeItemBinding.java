/*
 * Binds layout_insurance_three_item, a LinearLayout root holding one TextView, tv_buTb. inflate
 * expands the layout and passes the root to bind, which returns the binding or throws a
 * NullPointerException naming tv_buTb if that view is absent.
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

public final class LayoutInsuranceThreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuTb;

  private LayoutInsuranceThreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuTb) {
    this.rootView = rootView;
    this.tvBuTb = tvBuTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceThreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceThreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView attaches when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_insurance_three_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceThreeItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_buTb;
      TextView tvBuTb = rootView.findViewById(id);
      if (tvBuTb == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast fails with ClassCastException otherwise.
      return new LayoutInsuranceThreeItemBinding((LinearLayout) rootView, tvBuTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
