/*
 * Binds the activity_selectpaytype layout to six typed child views plus its LinearLayout root.
 * inflate builds the tree from the layout resource and passes the root to bind. bind searches the
 * descendants for each required ID in a fixed order and, once all are found, builds the binding.
 * If any view is absent, bind stops at the first gap and throws an exception whose message names
 * that view's resource ID.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectpaytypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBxLogo;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ListView lvPayView;

  @NonNull
  public final TitleBar payTypeTitle;

  @NonNull
  public final TextView tvLicenseNoBranName;

  @NonNull
  public final TextView tvMoney;

  /**
   * Stores the given views without checks. bind is the path that guarantees each one was found.
   */
  public ActivitySelectpaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBxLogo,
      @NonNull ImageView ivPayType, @NonNull ListView lvPayView, @NonNull TitleBar payTypeTitle,
      @NonNull TextView tvLicenseNoBranName, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivBxLogo = ivBxLogo;
    this.ivPayType = ivPayType;
    this.lvPayView = lvPayView;
    this.payTypeTitle = payTypeTitle;
    this.tvLicenseNoBranName = tvLicenseNoBranName;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectpaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectpaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. The
    // one-argument overload passes null, so the root gets none.
    View root = inflater.inflate(R.layout.activity_selectpaytype, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectpaytypeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Checks run iv_bxLogo, iv_payType, lv_payView, payTypeTitle, tv_licenseNoBranName, tv_money.
    // If the first three exist but payTypeTitle does not, the break leaves id at
    // R.id.payTypeTitle. The last two views are then never searched for.
    missingId: {
      id = R.id.iv_bxLogo;
      ImageView ivBxLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBxLogo == null) {
        break missingId;
      }

      id = R.id.iv_payType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.lv_payView;
      ListView lvPayView = ViewBindings.findChildViewById(rootView, id);
      if (lvPayView == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      TitleBar payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_licenseNoBranName;
      TextView tvLicenseNoBranName = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNoBranName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // All six views were found. The root is cast to LinearLayout, so a different root type fails
      // here with ClassCastException.
      return new ActivitySelectpaytypeBinding((LinearLayout) rootView, ivBxLogo, ivPayType,
          lvPayView, payTypeTitle, tvLicenseNoBranName, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
