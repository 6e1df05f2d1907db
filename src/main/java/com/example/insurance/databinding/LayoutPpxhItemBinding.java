/*
 * Binds layout_ppxh_item, a LinearLayout root with four TextViews: tv_pl, tv_price, tv_title and
 * tv_years. inflate creates the tree and passes it to bind, which checks the four ids in that
 * order. The first id not found ends the search and is the one named in the exception; only a full
 * set of four produces a binding.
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

public final class LayoutPpxhItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYears;

  public LayoutPpxhItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPl,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.tvPl = tvPl;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvYears = tvYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPpxhItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPpxhItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the root take layout params from it; the view
    // joins parent only through the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_ppxh_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPpxhItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.tv_pl;
      TextView tvPl = ViewBindings.findChildViewById(rootView, id);
      if (tvPl == null) {
        break missingId;
      }

      // Example: with tv_pl present and tv_price absent, the break leaves id at R.id.tv_price, so
      // tv_title and tv_years are never looked up.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new LayoutPpxhItemBinding((LinearLayout) rootView, tvPl, tvPrice, tvTitle, tvYears);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
