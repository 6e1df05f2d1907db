/*
 * Binds the activity_selectpaytype layout to typed fields: two image views, a ListView, a title
 * bar and two text views. inflate creates the tree from the layout resource and passes the root to
 * bind, and bind also accepts a tree inflated elsewhere. Each id is resolved in a fixed order. The
 * holder is built only when every view exists, and otherwise the first missing one is reported in
 * an exception.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectpaytypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ActivitySelectpaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBxLogo,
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
    // attach false returns the inflated root rather than the parent, so bind searches the right
    // tree. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_selectpaytype, parent, false);
    // When this branch runs, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectpaytypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. For instance, with iv_bxLogo and iv_payType present but
      // lv_payView absent, the break leaves id set to R.id.lv_payView, and that name ends up in
      // the message.
      id = R.id.iv_bxLogo;
      ImageView ivBxLogo = rootView.findViewById(id);
      if (ivBxLogo == null) {
        break missingId;
      }

      id = R.id.iv_payType;
      ImageView ivPayType = rootView.findViewById(id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.lv_payView;
      ListView lvPayView = rootView.findViewById(id);
      if (lvPayView == null) {
        break missingId;
      }

      // This id is looked up under the same name as the field, with no prefix, unlike the other
      // ids here.
      id = R.id.payTypeTitle;
      TitleBar payTypeTitle = rootView.findViewById(id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_licenseNoBranName;
      TextView tvLicenseNoBranName = rootView.findViewById(id);
      if (tvLicenseNoBranName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Every local is non-null here, which backs the @NonNull fields. A root that is not a
      // LinearLayout makes the cast throw ClassCastException.
      return new ActivitySelectpaytypeBinding((LinearLayout) rootView, ivBxLogo, ivPayType,
          lvPayView, payTypeTitle, tvLicenseNoBranName, tvMoney);
    }
    // getResourceName maps the failing numeric id back to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
