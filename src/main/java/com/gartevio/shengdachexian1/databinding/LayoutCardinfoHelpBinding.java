/*
 * Wraps layout_cardinfo_help, a LinearLayout root with four TextViews: oneDay, oneMonth, onePay
 * and title. bind resolves them in that order and constructs the binding only after all four are
 * found; the inflate overloads build the tree and delegate to bind.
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

public final class LayoutCardinfoHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView onePay;

  /**
   * Bound to R.id.title, the same id ItemCitySelecterBinding uses; each lookup is scoped to its
   * own root, so the two do not clash.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameter order mirrors the four lookups in bind, which passes the views positionally.
   */
  private LayoutCardinfoHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView oneDay,
      @NonNull TextView oneMonth, @NonNull TextView onePay, @NonNull TextView title) {
    this.rootView = rootView;
    this.oneDay = oneDay;
    this.oneMonth = oneMonth;
    this.onePay = onePay;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cardinfo_help, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardinfoHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // oneDay is checked first, so a layout lacking both oneDay and title reports oneDay.
      TextView oneDay = rootView.findViewById(R.id.oneDay);
      if (oneDay == null) {
        id = R.id.oneDay;
        break missingId;
      }

      TextView oneMonth = rootView.findViewById(R.id.oneMonth);
      if (oneMonth == null) {
        id = R.id.oneMonth;
        break missingId;
      }

      TextView onePay = rootView.findViewById(R.id.onePay);
      if (onePay == null) {
        id = R.id.onePay;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new LayoutCardinfoHelpBinding((LinearLayout) rootView, oneDay, oneMonth, onePay, title);
    }
    // The id from the failing lookup becomes a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
