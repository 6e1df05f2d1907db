/*
 * Binds the layout_specialinsurance_item1 layout: a LinearLayout root with a selection ImageView
 * and a title TextView. inflate creates the tree and calls bind, which finds both children or
 * throws, so a binding always has both fields set.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutSpecialinsuranceItem1Binding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivSelect;

@NonNull
public final TextView title;

private LayoutSpecialinsuranceItem1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static LayoutSpecialinsuranceItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialinsuranceItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by inflation, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_specialinsurance_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialinsuranceItem1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSpecialinsuranceItem1Binding((LinearLayout) rootView, ivSelect, title);
    }
    // id names the check that failed: iv_select if the icon is missing, otherwise title, since
    // lookups stop at the first absence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
