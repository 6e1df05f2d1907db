/*
 * Holds typed references to the views of the layout_daoqiorder_item layout, so callers reach each
 * child without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which finds all 23 child views by ID in a fixed order. bind stops at the first absent view
 * and throws; otherwise it builds one instance through the constructor. The instance keeps no
 * state beyond these final references, and getRoot returns the LinearLayout that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutDaoqiorderItemBinding implements ViewBinding {
  /**
   * The same view that bind received, returned unchanged by getRoot; it is the view a caller
   * places in a list or container.
   */
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactDriver;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llViolation;

  @NonNull
  public final TextView tvAddRemarks;

  @NonNull
  public final TextView tvBiEndTime;

  @NonNull
  public final TextView tvBides;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCiEndTime;

  @NonNull
  public final TextView tvCides;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTtStatus;

  @NonNull
  public final TextView tvZuixinbaojiao;

  /**
   * Bound as a plain View, so a view of any class with the ID view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  public LayoutDaoqiorderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactDriver, @NonNull ImageView ivLogo, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llRefresh, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llViolation, @NonNull TextView tvAddRemarks,
      @NonNull TextView tvBiEndTime, @NonNull TextView tvBides, @NonNull TextView tvCarType,
      @NonNull TextView tvCiEndTime, @NonNull TextView tvCides, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDelete, @NonNull TextView tvDriverName, @NonNull TextView tvEmpty,
      @NonNull TextView tvLicenseNo, @NonNull TextView tvMobile, @NonNull TextView tvPhone,
      @NonNull TextView tvRemarks, @NonNull TextView tvTtStatus, @NonNull TextView tvZuixinbaojiao,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivContactDriver = ivContactDriver;
    this.ivLogo = ivLogo;
    this.llPhone = llPhone;
    this.llRefresh = llRefresh;
    this.llRemark = llRemark;
    this.llViolation = llViolation;
    this.tvAddRemarks = tvAddRemarks;
    this.tvBiEndTime = tvBiEndTime;
    this.tvBides = tvBides;
    this.tvCarType = tvCarType;
    this.tvCiEndTime = tvCiEndTime;
    this.tvCides = tvCides;
    this.tvCompanyName = tvCompanyName;
    this.tvDelete = tvDelete;
    this.tvDriverName = tvDriverName;
    this.tvEmpty = tvEmpty;
    this.tvLicenseNo = tvLicenseNo;
    this.tvMobile = tvMobile;
    this.tvPhone = tvPhone;
    this.tvRemarks = tvRemarks;
    this.tvTtStatus = tvTtStatus;
    this.tvZuixinbaojiao = tvZuixinbaojiao;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaoqiorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout size
    // attributes against, so those attributes are not applied; use the three-argument form when
    // the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaoqiorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root rather than the
    // parent and the parent only supplies LayoutParams. Attaching, when asked for, happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.layout_daoqiorder_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaoqiorderItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the exception names the first absent ID. For example, if
      // both iv_logo and tv_delete are missing, the block exits at iv_logo with id set to
      // R.id.iv_logo. A view found with the wrong class fails with ClassCastException at the typed
      // assignment instead of being reported here.
      id = R.id.iv_contact_driver;
      ImageView ivContactDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDriver == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_violation;
      LinearLayout llViolation = ViewBindings.findChildViewById(rootView, id);
      if (llViolation == null) {
        break missingId;
      }

      id = R.id.tv_addRemarks;
      TextView tvAddRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemarks == null) {
        break missingId;
      }

      id = R.id.tv_biEndTime;
      TextView tvBiEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_bides;
      TextView tvBides = ViewBindings.findChildViewById(rootView, id);
      if (tvBides == null) {
        break missingId;
      }

      id = R.id.tv_carType;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_ciEndTime;
      TextView tvCiEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_cides;
      TextView tvCides = ViewBindings.findChildViewById(rootView, id);
      if (tvCides == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_licenseNo;
      TextView tvLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The ID name keeps its capital P. Renaming it to lower case in the layout would remove
      // R.id.tv_Phone and stop this line from compiling.
      id = R.id.tv_Phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_TtStatus;
      TextView tvTtStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTtStatus == null) {
        break missingId;
      }

      id = R.id.tv_zuixinbaojiao;
      TextView tvZuixinbaojiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZuixinbaojiao == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutDaoqiorderItemBinding((LinearLayout) rootView, ivContactDriver, ivLogo,
          llPhone, llRefresh, llRemark, llViolation, tvAddRemarks, tvBiEndTime, tvBides, tvCarType,
          tvCiEndTime, tvCides, tvCompanyName, tvDelete, tvDriverName, tvEmpty, tvLicenseNo,
          tvMobile, tvPhone, tvRemarks, tvTtStatus, tvZuixinbaojiao, viewLine);
    }
    // getResourceName gives the full package:type/entry form. A missing tv_remarks, for example,
    // yields a message ending in id/tv_remarks after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view surface at bind time rather than later, at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
