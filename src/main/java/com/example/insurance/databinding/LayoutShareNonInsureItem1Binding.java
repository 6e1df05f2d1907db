/*
 * Binds the layout_share_non_insure_item1 layout, whose root is a LinearLayoutCompat rather than a
 * plain LinearLayout, to a RecyclerView and two TextViews. bind checks ry_nonItem, tv_itemMoney
 * and tv_itemName in that order and builds the holder only when all three exist. Otherwise it
 * throws a NullPointerException naming the first absent id. The RecyclerView is only located here;
 * this class sets no adapter or layout manager on it.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutShareNonInsureItem1Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView ryNonItem;

  @NonNull
  public final TextView tvItemMoney;

  @NonNull
  public final TextView tvItemName;

  public LayoutShareNonInsureItem1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView ryNonItem, @NonNull TextView tvItemMoney,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ryNonItem = ryNonItem;
    this.tvItemMoney = tvItemMoney;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is narrowed to LinearLayoutCompat, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutShareNonInsureItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareNonInsureItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so layout parameters come from parent while attaching happens
    // only through addView below, and only when requested.
    View root = inflater.inflate(R.layout.layout_share_non_insure_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareNonInsureItem1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ry_nonItem;
      RecyclerView ryNonItem = ViewBindings.findChildViewById(rootView, id);
      if (ryNonItem == null) {
        break missingId;
      }

      id = R.id.tv_itemMoney;
      TextView tvItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMoney == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // If the root is some other view type, this cast throws ClassCastException after all three
      // lookups have passed.
      return new LayoutShareNonInsureItem1Binding((LinearLayoutCompat) rootView, ryNonItem,
          tvItemMoney, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
