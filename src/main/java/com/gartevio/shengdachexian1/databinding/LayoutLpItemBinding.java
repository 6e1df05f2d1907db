/*
 * Binds the layout_lp_item tree: the inflate overloads build it from that resource and pass the
 * root to bind, which requires three TextViews by ID and keeps them, with the LinearLayout root,
 * in final fields.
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

public final class LayoutLpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChuxianDate;

  @NonNull
  public final TextView tvJieanDate;

  @NonNull
  public final TextView tvPeichangPrice;

  private LayoutLpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChuxianDate,
      @NonNull TextView tvJieanDate, @NonNull TextView tvPeichangPrice) {
    this.rootView = rootView;
    this.tvChuxianDate = tvChuxianDate;
    this.tvJieanDate = tvJieanDate;
    this.tvPeichangPrice = tvPeichangPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so the item may size
    // differently than when inflated against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the new root for bind; the parent only shapes
    // LayoutParams, and attachToParent of true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_lp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLpItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // If tv_jieanDate is missing, the block breaks after the first lookup succeeds, id holds
    // R.id.tv_jieanDate, and tv_peichangPrice is never looked up or reported even when it is also
    // absent.
    missingId: {
      id = R.id.tv_chuxianDate;
      TextView tvChuxianDate = rootView.findViewById(id);
      if (tvChuxianDate == null) {
        break missingId;
      }

      id = R.id.tv_jieanDate;
      TextView tvJieanDate = rootView.findViewById(id);
      if (tvJieanDate == null) {
        break missingId;
      }

      id = R.id.tv_peichangPrice;
      TextView tvPeichangPrice = rootView.findViewById(id);
      if (tvPeichangPrice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutLpItemBinding((LinearLayout) rootView, tvChuxianDate, tvJieanDate,
          tvPeichangPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
