/*
 * Binds layout_specialinsurance_item1 to a holder with its root LinearLayout, an ImageView and two
 * TextViews. Both inflate overloads produce the view tree and call bind, which finds the three
 * children by id in order and either returns the holder or throws with the name of the first one
 * missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutSpecialinsuranceItem1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  public LayoutSpecialinsuranceItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialinsuranceItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container layout params and no attachment for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialinsuranceItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, and with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_specialinsurance_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialinsuranceItem1Binding bind(@NonNull View rootView) {
    // On a missing child, 'id' still holds its resource id for the error message.
    int id;
    // Lookups go iv_select, number, title and stop at the first null, so only one missing id is
    // ever reported even if several are absent.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws after all lookups succeed.
      return new LayoutSpecialinsuranceItem1Binding((LinearLayout) rootView, ivSelect, number,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
