/*
 * Binds the 22 child views of the layout_daoqiorder_item row to final fields: one image, four
 * linear layouts and seventeen text views under a LinearLayout root. A caller can then fill and
 * wire them without repeated lookups. Callers create an instance through either inflate overload,
 * both of which finish in bind, or call bind directly on a tree already inflated from this layout.
 * bind looks up every child by id in a fixed order and builds the instance only when all are
 * found. The first missing id stops the search and is named in a NullPointerException.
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

public final class LayoutDaoqiorderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView child, bound from id iv_logo. It is checked first, so a layout missing it
   * reports iv_logo even if later ids are missing too.
   */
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
  public final TextView tvContactDriver;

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

  /**
   * Bound from id tv_Phone, with a capital P, and separate from tvMobile, which comes from
   * tv_mobile. Resource ids are case sensitive.
   */
  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Bound from id tv_TtStatus, spelled with two capitals; the layout must declare the id with
   * exactly this case.
   */
  @NonNull
  public final TextView tvTtStatus;

  @NonNull
  public final TextView tvZuixinbaojiao;

  /**
   * Takes the root and 22 children in the order bind passes them. Seventeen parameters share the
   * TextView type, so swapping two of them still compiles but puts views in the wrong fields.
   */
  private LayoutDaoqiorderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llRefresh, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llViolation, @NonNull TextView tvAddRemarks,
      @NonNull TextView tvBiEndTime, @NonNull TextView tvBides, @NonNull TextView tvCarType,
      @NonNull TextView tvCiEndTime, @NonNull TextView tvCides, @NonNull TextView tvCompanyName,
      @NonNull TextView tvContactDriver, @NonNull TextView tvDelete, @NonNull TextView tvDriverName,
      @NonNull TextView tvEmpty, @NonNull TextView tvLicenseNo, @NonNull TextView tvMobile,
      @NonNull TextView tvPhone, @NonNull TextView tvRemarks, @NonNull TextView tvTtStatus,
      @NonNull TextView tvZuixinbaojiao) {
    this.rootView = rootView;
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
    this.tvContactDriver = tvContactDriver;
    this.tvDelete = tvDelete;
    this.tvDriverName = tvDriverName;
    this.tvEmpty = tvEmpty;
    this.tvLicenseNo = tvLicenseNo;
    this.tvMobile = tvMobile;
    this.tvPhone = tvPhone;
    this.tvRemarks = tvRemarks;
    this.tvTtStatus = tvTtStatus;
    this.tvZuixinbaojiao = tvZuixinbaojiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaoqiorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped and the view comes back
    // detached, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaoqiorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and leaves attaching to the next step. That step
    // needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_daoqiorder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaoqiorderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so when several ids are absent the message names the earliest.
    // For example, if ll_refresh and tv_delete are both gone, it reports ll_refresh.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView and returns the first match, so each
      // id must be unique within the layout for the right view to be bound.
      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = (LinearLayout) rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = (LinearLayout) rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_violation;
      LinearLayout llViolation = (LinearLayout) rootView.findViewById(id);
      if (llViolation == null) {
        break missingId;
      }

      id = R.id.tv_addRemarks;
      TextView tvAddRemarks = (TextView) rootView.findViewById(id);
      if (tvAddRemarks == null) {
        break missingId;
      }

      id = R.id.tv_biEndTime;
      TextView tvBiEndTime = (TextView) rootView.findViewById(id);
      if (tvBiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_bides;
      TextView tvBides = (TextView) rootView.findViewById(id);
      if (tvBides == null) {
        break missingId;
      }

      id = R.id.tv_carType;
      TextView tvCarType = (TextView) rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_ciEndTime;
      TextView tvCiEndTime = (TextView) rootView.findViewById(id);
      if (tvCiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_cides;
      TextView tvCides = (TextView) rootView.findViewById(id);
      if (tvCides == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact_driver;
      TextView tvContactDriver = (TextView) rootView.findViewById(id);
      if (tvContactDriver == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = (TextView) rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      // Required like every other child: removing tv_empty from the layout makes bind throw rather
      // than leave the field null.
      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_licenseNo;
      TextView tvLicenseNo = (TextView) rootView.findViewById(id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_Phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = (TextView) rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_TtStatus;
      TextView tvTtStatus = (TextView) rootView.findViewById(id);
      if (tvTtStatus == null) {
        break missingId;
      }

      id = R.id.tv_zuixinbaojiao;
      TextView tvZuixinbaojiao = (TextView) rootView.findViewById(id);
      if (tvZuixinbaojiao == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have found a view. The cast needs the root element to be
      // a LinearLayout, or it throws a ClassCastException.
      return new LayoutDaoqiorderItemBinding((LinearLayout) rootView, ivLogo, llPhone, llRefresh,
          llRemark, llViolation, tvAddRemarks, tvBiEndTime, tvBides, tvCarType, tvCiEndTime,
          tvCides, tvCompanyName, tvContactDriver, tvDelete, tvDriverName, tvEmpty, tvLicenseNo,
          tvMobile, tvPhone, tvRemarks, tvTtStatus, tvZuixinbaojiao);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null. It is
    // turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
