/*
 * Binds the layout_detailnonins_item row to final fields: a LinearLayout root holding an inner
 * linear layout and two text views. Both inflate overloads create the tree and call bind, which
 * finds each child by id. bind throws a NullPointerException naming the first absent one, and
 * otherwise builds the instance.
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

public final class LayoutDetailnoninsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id ll_item. findViewById also checks rootView itself, so this is the root only if the
   * root element carries that id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  private LayoutDetailnoninsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvName, @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailnoninsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailnoninsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detailnonins_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true makes addView throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailnoninsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last, so it is reported only when ll_item and tv_name were both found.
      id = R.id.tv_premium;
      TextView tvPremium = (TextView) rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or it throws a
      // ClassCastException.
      return new LayoutDetailnoninsItemBinding((LinearLayout) rootView, llItem, tvName, tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
