/*
 * Holds typed references to layout_team_item: a LinearLayout root, two nested LinearLayouts and
 * four text views. The inflate overloads create the root and delegate to bind. bind finds the six
 * children in the order ll_item, ll_out, tv_deal, tv_name, tv_num, tv_total and returns an
 * instance only if every one exists; the first gap stops the search and is reported by name.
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

public final class LayoutTeamItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTotal;

  public LayoutTeamItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llOut, @NonNull TextView tvDeal, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llOut = llOut;
    this.tvDeal = tvDeal;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root, not parent; a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, which is what lets the single throw after the
    // block report the right view.
    missingId: {
      id = R.id.ll_item;
      // Only the children of rootView and their descendants are searched; a root whose own id is
      // ll_item would not match.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTeamItemBinding((LinearLayout) rootView, llItem, llOut, tvDeal, tvName,
          tvNum, tvTotal);
    }
    // For example, if tv_name is absent, the message ends in id/tv_name, and tv_num and tv_total
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
