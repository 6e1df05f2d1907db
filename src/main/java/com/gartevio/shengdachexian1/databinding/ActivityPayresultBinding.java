/*
 * Binds the activity_payresult layout: one ImageView, two LinearLayouts, a TitleBar and twelve
 * TextViews under a root LinearLayout. Both inflate overloads build the view tree and then call
 * bind. bind resolves the sixteen ids one at a time in field order. It stops at the first id that
 * is absent and throws an exception carrying that id's resource name; otherwise it passes every
 * view to the private constructor. The fields are public and final, so callers set text and images
 * on them directly and never search the tree again.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityPayresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBxLogo;

  /**
   * bind only checks that llBi and llCi exist; it does not look at their children.
   */
  @NonNull
  public final LinearLayout llBi;

  @NonNull
  public final LinearLayout llCi;

  @NonNull
  public final TitleBar payResultTitle;

  @NonNull
  public final TextView tvBiPremium;

  @NonNull
  public final TextView tvBiRakeBake;

  @NonNull
  public final TextView tvBxName;

  @NonNull
  public final TextView tvCiPremium;

  @NonNull
  public final TextView tvCiRakeBack;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTax;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * here must match the order bind passes the views, because most of them share the TextView type
   * and a swap would still compile.
   */
  private ActivityPayresultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBxLogo,
      @NonNull LinearLayout llBi, @NonNull LinearLayout llCi, @NonNull TitleBar payResultTitle,
      @NonNull TextView tvBiPremium, @NonNull TextView tvBiRakeBake, @NonNull TextView tvBxName,
      @NonNull TextView tvCiPremium, @NonNull TextView tvCiRakeBack, @NonNull TextView tvDriverName,
      @NonNull TextView tvLicenseNo, @NonNull TextView tvPayPrice, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayType, @NonNull TextView tvTax) {
    this.rootView = rootView;
    this.ivBxLogo = ivBxLogo;
    this.llBi = llBi;
    this.llCi = llCi;
    this.payResultTitle = payResultTitle;
    this.tvBiPremium = tvBiPremium;
    this.tvBiRakeBake = tvBiRakeBake;
    this.tvBxName = tvBxName;
    this.tvCiPremium = tvCiPremium;
    this.tvCiRakeBack = tvCiRakeBack;
    this.tvDriverName = tvDriverName;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPayPrice = tvPayPrice;
    this.tvPayStatus = tvPayStatus;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form with no parent: the layout is inflated without layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the view can be added to parent afterwards, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_payresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayresultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break happens, id names the view that failed.
    // For example, if tv_payTime is missing, the lookups up to tv_payStatus succeed, id becomes
    // R.id.tv_payTime, findViewById returns null, and the exception carries that id's resource
    // name.
    missingId: {
      id = R.id.iv_bxLogo;
      ImageView ivBxLogo = rootView.findViewById(id);
      if (ivBxLogo == null) {
        break missingId;
      }

      id = R.id.ll_bi;
      LinearLayout llBi = rootView.findViewById(id);
      if (llBi == null) {
        break missingId;
      }

      id = R.id.ll_ci;
      LinearLayout llCi = rootView.findViewById(id);
      if (llCi == null) {
        break missingId;
      }

      id = R.id.payResult_title;
      // TitleBar is the app's own view type; the lookup returns it without any separate cast.
      TitleBar payResultTitle = rootView.findViewById(id);
      if (payResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_biPremium;
      TextView tvBiPremium = rootView.findViewById(id);
      if (tvBiPremium == null) {
        break missingId;
      }

      id = R.id.tv_biRakeBake;
      TextView tvBiRakeBake = rootView.findViewById(id);
      if (tvBiRakeBake == null) {
        break missingId;
      }

      id = R.id.tv_bxName;
      TextView tvBxName = rootView.findViewById(id);
      if (tvBxName == null) {
        break missingId;
      }

      id = R.id.tv_ciPremium;
      TextView tvCiPremium = rootView.findViewById(id);
      if (tvCiPremium == null) {
        break missingId;
      }

      id = R.id.tv_ciRakeBack;
      TextView tvCiRakeBack = rootView.findViewById(id);
      if (tvCiRakeBack == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_licenseNo;
      TextView tvLicenseNo = rootView.findViewById(id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_payPrice;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_payStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_Tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of this layout is not a LinearLayout, even
      // after all sixteen lookups have succeeded.
      return new ActivityPayresultBinding((LinearLayout) rootView, ivBxLogo, llBi, llCi,
          payResultTitle, tvBiPremium, tvBiRakeBake, tvBxName, tvCiPremium, tvCiRakeBack,
          tvDriverName, tvLicenseNo, tvPayPrice, tvPayStatus, tvPayTime, tvPayType, tvTax);
    }
    // Only reached through a break, so id always holds an id that really was looked up and
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
