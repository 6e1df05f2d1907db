/*
 * Wraps the layout_customer_photoupload_item_two layout, a LinearLayout root with one required
 * Button under the id btn_infoCollection_submit. The inflate overloads delegate to bind. bind
 * either returns a binding that holds the root and the button, or throws naming the missing id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutCustomerPhotouploadItemTwoBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final Button btnInfoCollectionSubmit;

  public LayoutCustomerPhotouploadItemTwoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInfoCollectionSubmit) {
    this.rootView = rootView;
    this.btnInfoCollectionSubmit = btnInfoCollectionSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the view is attached in the
    // next step, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.layout_customer_photoupload_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerPhotouploadItemTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigned before the lookup so that, on a break, the exception below can name this id.
      id = R.id.btn_infoCollection_submit;
      Button btnInfoCollectionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCollectionSubmit == null) {
        break missingId;
      }

      // The button is non-null here; the cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new LayoutCustomerPhotouploadItemTwoBinding((LinearLayout) rootView,
          btnInfoCollectionSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
