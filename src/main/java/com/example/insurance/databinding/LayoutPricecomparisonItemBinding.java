/*
 * Binds layout_pricecomparison_item, a LinearLayout root with twelve named children: an ImageView,
 * two LinearLayouts, two RecyclerViews, four TextViews and three DrawableCenterTextViews. The
 * inflate overloads build the tree and hand it to bind, which looks the children up one by one in
 * field order, from iv_bxLogo to tv_refresh. The first id not found stops the search and is
 * reported in a NullPointerException. A binding is built only when all twelve are present, so
 * every public field of an instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.DrawableCenterTextView;

public final class LayoutPricecomparisonItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBxLogo;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llFoatUp;

  @NonNull
  public final RecyclerView ryInsurance;

  @NonNull
  public final RecyclerView ryInsuranceType;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvBxName;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final DrawableCenterTextView tvModify;

  @NonNull
  public final DrawableCenterTextView tvOrderDetail;

  @NonNull
  public final DrawableCenterTextView tvQuoteInfo;

  @NonNull
  public final TextView tvRefresh;

  public LayoutPricecomparisonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBxLogo, @NonNull LinearLayout llButton, @NonNull LinearLayout llFoatUp,
      @NonNull RecyclerView ryInsurance, @NonNull RecyclerView ryInsuranceType,
      @NonNull TextView tvAgencyName, @NonNull TextView tvBxName, @NonNull TextView tvError,
      @NonNull DrawableCenterTextView tvModify, @NonNull DrawableCenterTextView tvOrderDetail,
      @NonNull DrawableCenterTextView tvQuoteInfo, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivBxLogo = ivBxLogo;
    this.llButton = llButton;
    this.llFoatUp = llFoatUp;
    this.ryInsurance = ryInsurance;
    this.ryInsuranceType = ryInsuranceType;
    this.tvAgencyName = tvAgencyName;
    this.tvBxName = tvBxName;
    this.tvError = tvError;
    this.tvModify = tvModify;
    this.tvOrderDetail = tvOrderDetail;
    this.tvQuoteInfo = tvQuoteInfo;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPricecomparisonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPricecomparisonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root gets layout params suited to it. The view is added to
    // parent below only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_pricecomparison_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPricecomparisonItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.iv_bxLogo;
      ImageView ivBxLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBxLogo == null) {
        break missingId;
      }

      id = R.id.ll_button;
      // llButton and llFoatUp are found the same way as the text views. The assignment casts the
      // result, so a view with this id that is not a LinearLayout throws ClassCastException
      // instead of breaking out.
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_FoatUp;
      LinearLayout llFoatUp = ViewBindings.findChildViewById(rootView, id);
      if (llFoatUp == null) {
        break missingId;
      }

      id = R.id.ry_insurance;
      RecyclerView ryInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ryInsurance == null) {
        break missingId;
      }

      id = R.id.ry_insuranceType;
      RecyclerView ryInsuranceType = ViewBindings.findChildViewById(rootView, id);
      if (ryInsuranceType == null) {
        break missingId;
      }

      id = R.id.tv_agencyName;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tv_bxName;
      TextView tvBxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBxName == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      // The three DrawableCenterTextView fields use the same lookup; their ids must point to views
      // of that type for the cast at this assignment to succeed.
      DrawableCenterTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_orderDetail;
      DrawableCenterTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_quoteInfo;
      DrawableCenterTextView tvQuoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteInfo == null) {
        break missingId;
      }

      // Example: if every view but tv_refresh exists, eleven lookups succeed, id ends as
      // R.id.tv_refresh, and the exception message names tv_refresh.
      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // the root must be a LinearLayout for the cast.
      return new LayoutPricecomparisonItemBinding((LinearLayout) rootView, ivBxLogo, llButton,
          llFoatUp, ryInsurance, ryInsuranceType, tvAgencyName, tvBxName, tvError, tvModify,
          tvOrderDetail, tvQuoteInfo, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
