/*
 * Collects the ten text views and the tag RecyclerView of layout_yjcommon behind one object, so a
 * screen can fill every figure without its own lookups. inflate turns the layout resource into
 * views and hands the root to bind. bind can also be used on a view that an including layout has
 * already created. bind resolves the views in field order and throws as soon as one is absent, so
 * a built instance has all eleven children non-null.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * Handles for layout_yjcommon, the performance figures block (counts, premiums and the filter tags)
 * that the personal, team and member pages include.
 */
public final class LayoutYjcommonBinding implements ViewBinding {
  /**
   * Kept private, while the eleven child views below are public final and set once in the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuoteNum;

  @NonNull
  public final TextView tvUnderWritingAmount;

  @NonNull
  public final TextView tvToBePaid;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvBiPremium;

  @NonNull
  public final TextView tvCiPremium;

  @NonNull
  public final TextView tvNon;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvTotalPremium;

  /**
   * This binding sets no adapter or layout manager on the tag list.
   */
  @NonNull
  public final RecyclerView ryTags;

  /**
   * Private, so only bind can construct an instance, after it has checked every argument for null.
   */
  private LayoutYjcommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuoteNum,
      @NonNull TextView tvUnderWritingAmount,
      @NonNull TextView tvToBePaid,
      @NonNull TextView tvPaid,
      @NonNull TextView tvBiPremium,
      @NonNull TextView tvCiPremium,
      @NonNull TextView tvNon,
      @NonNull TextView tvTax,
      @NonNull TextView tvPremium,
      @NonNull TextView tvTotalPremium,
      @NonNull RecyclerView ryTags) {
    this.rootView = rootView;
    this.tvQuoteNum = tvQuoteNum;
    this.tvUnderWritingAmount = tvUnderWritingAmount;
    this.tvToBePaid = tvToBePaid;
    this.tvPaid = tvPaid;
    this.tvBiPremium = tvBiPremium;
    this.tvCiPremium = tvCiPremium;
    this.tvNon = tvNon;
    this.tvTax = tvTax;
    this.tvPremium = tvPremium;
    this.tvTotalPremium = tvTotalPremium;
    this.ryTags = ryTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYjcommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYjcommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the layout's own top view. The addView below attaches it, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_yjcommon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYjcommonBinding bind(@NonNull View rootView) {
    // The first missing view ends the block with its id in id.
    int id;
    missingId: {
      id = R.id.tv_quoteNum;
      // findChildViewById searches only below rootView, so an id on the root itself is not found
      // here.
      TextView tvQuoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteNum == null) {
        break missingId;
      }

      id = R.id.tv_UnderWritingAmount;
      TextView tvUnderWritingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderWritingAmount == null) {
        break missingId;
      }

      id = R.id.tv_toBePaid;
      TextView tvToBePaid = ViewBindings.findChildViewById(rootView, id);
      if (tvToBePaid == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_biPremium;
      TextView tvBiPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvBiPremium == null) {
        break missingId;
      }

      id = R.id.tv_ciPremium;
      TextView tvCiPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvCiPremium == null) {
        break missingId;
      }

      id = R.id.tv_non;
      TextView tvNon = ViewBindings.findChildViewById(rootView, id);
      if (tvNon == null) {
        break missingId;
      }

      id = R.id.tv_Tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_Premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_TotalPremium;
      TextView tvTotalPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPremium == null) {
        break missingId;
      }

      id = R.id.ry_tags;
      // The assignment casts the found view, so a view of another type under ry_tags throws
      // ClassCastException instead of the missing-view error.
      RecyclerView ryTags = ViewBindings.findChildViewById(rootView, id);
      if (ryTags == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast then throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutYjcommonBinding((LinearLayout) rootView, tvQuoteNum, tvUnderWritingAmount, tvToBePaid, tvPaid, tvBiPremium, tvCiPremium, tvNon, tvTax, tvPremium, tvTotalPremium, ryTags);
    }
    // Example: if tv_paid is missing, the block breaks with id at R.id.tv_paid, the later views
    // are never looked up, and the message names package:id/tv_paid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
