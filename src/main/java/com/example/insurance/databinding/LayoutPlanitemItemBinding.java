/*
 * Binds layout_planitem_item, whose LinearLayout root contains a single TextView with id tv_one;
 * inflate creates the tree and bind looks that view up once and stores it.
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

public final class LayoutPlanitemItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOne;

  public LayoutPlanitemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOne) {
    this.rootView = rootView;
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanitemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanitemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gains the new view solely through the
    // addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_planitem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanitemItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      return new LayoutPlanitemItemBinding((LinearLayout) rootView, tvOne);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // reads "Missing required view with ID: <package>:id/tv_one" instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
