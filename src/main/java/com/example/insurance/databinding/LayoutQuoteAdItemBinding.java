/*
 * Wraps the layout_quote_ad_item layout, whose ConstraintLayout root must hold a Banner with ID
 * ad, and exposes that Banner as a field. The inflate methods inflate the layout and pass it to
 * bind, which either returns a complete instance or throws.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.youth.banner.Banner;

public final class LayoutQuoteAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner ad;

  public LayoutQuoteAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull Banner ad) {
    this.rootView = rootView;
    this.ad = ad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuoteAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is created without a container's layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuoteAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_quote_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuoteAdItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad;
      Banner ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException even though the Banner was found.
      return new LayoutQuoteAdItemBinding((ConstraintLayout) rootView, ad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
