/*
 * Gives callers typed references to the views of the customer-detail layout that the code below
 * looks up by id, so they need no repeated findViewById calls. Both inflate overloads build the
 * tree from R.layout.activity_customerdetail and hand its root to bind. bind fetches each required
 * child in a fixed order and throws on the first one that is absent; otherwise it passes all of
 * them to the private constructor. The resulting object holds only final fields and getRoot, does
 * no later lookups, and so stays tied to the single tree it was bound to.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.gartevio.shengdachexian1.view.XCFlowLayout;

/**
 * Objects are made only through bind, since the constructor is private; every field is final and
 * set once, so a binding never switches to another view tree.
 */
public final class ActivityCustomerdetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; its static type is LinearLayout because bind casts its argument to
   * that class, and getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuote;

  @NonNull
  public final Button btnSave;

  /**
   * The three text inputs are typed EditText, so a caller can read and edit their text without a
   * cast; the views at ed_contactName, ed_contactNum and et_license must be EditText or a
   * subclass.
   */
  @NonNull
  public final EditText edContactName;

  @NonNull
  public final EditText edContactNum;

  @NonNull
  public final EditText etLicense;

  @NonNull
  public final ImageView ivSelectPhoneTou;

  /**
   * The ll-prefixed fields are typed LinearLayout, so the element behind each of these ids must be
   * a LinearLayout or subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout llBbrInfo;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llGxrInfo;

  @NonNull
  public final LinearLayout llInsuranceInfo;

  @NonNull
  public final LinearLayout llMemoMessage;

  @NonNull
  public final LinearLayout llRenwwal;

  @NonNull
  public final LinearLayout llTbrInfo;

  @NonNull
  public final LinearLayout llUseType;

  /**
   * TitleBar is a project view class; the element at title_customerDetail must be declared with
   * it, since a different class fails the cast in bind.
   */
  @NonNull
  public final TitleBar titleCustomerDetail;

  @NonNull
  public final TextView tvAddImageData;

  @NonNull
  public final TextView tvAddMemo;

  @NonNull
  public final TextView tvBbrCardId;

  @NonNull
  public final TextView tvBbrCardIdTip;

  @NonNull
  public final TextView tvBbrName;

  @NonNull
  public final TextView tvBiEndTime;

  @NonNull
  public final TextView tvBiInfo;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCarEmpty;

  @NonNull
  public final TextView tvCiEndTime;

  @NonNull
  public final TextView tvCiInfo;

  /**
   * The one tv field typed ClickTextView rather than TextView; a plain TextView at tv_city would
   * fail bind's cast instead of reaching the null check.
   */
  @NonNull
  public final ClickTextView tvCity;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvDriverCardId;

  @NonNull
  public final TextView tvDriverCardIdTip;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvEnrollDate;

  @NonNull
  public final TextView tvGxrEmpty;

  @NonNull
  public final TextView tvInsuracneEmpty;

  @NonNull
  public final TextView tvIsTransfer;

  @NonNull
  public final TextView tvLicenseType;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMemoDate;

  @NonNull
  public final TextView tvMemoHintDate;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvRenwwalEmpty;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTbrCardId;

  @NonNull
  public final TextView tvTbrCardIdTip;

  @NonNull
  public final TextView tvTbrName;

  @NonNull
  public final TextView tvUseType;

  @NonNull
  public final TextView tvVin;

  /**
   * These three image views and xfTag are declared, passed and looked up after tvVin, so a missing
   * one is only reported when every earlier id was found.
   */
  @NonNull
  public final ImageView ivBiTimeJt;

  @NonNull
  public final ImageView ivCiTimeJt;

  @NonNull
  public final ImageView ivLicenseJt;

  @NonNull
  public final XCFlowLayout xfTag;

  /**
   * Only stores its arguments and checks nothing, relying on bind having already rejected null
   * views. Many neighbouring parameters share a type, so reordering them here without changing
   * bind's call would still compile yet wire, say, tvBiEndTime's view into tvBiInfo.
   */
  private ActivityCustomerdetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuote,
      @NonNull Button btnSave, @NonNull EditText edContactName, @NonNull EditText edContactNum,
      @NonNull EditText etLicense, @NonNull ImageView ivSelectPhoneTou,
      @NonNull LinearLayout llBbrInfo, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCarInfo, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llGxrInfo, @NonNull LinearLayout llInsuranceInfo,
      @NonNull LinearLayout llMemoMessage, @NonNull LinearLayout llRenwwal,
      @NonNull LinearLayout llTbrInfo, @NonNull LinearLayout llUseType,
      @NonNull TitleBar titleCustomerDetail, @NonNull TextView tvAddImageData,
      @NonNull TextView tvAddMemo, @NonNull TextView tvBbrCardId,
      @NonNull TextView tvBbrCardIdTip, @NonNull TextView tvBbrName,
      @NonNull TextView tvBiEndTime, @NonNull TextView tvBiInfo, @NonNull TextView tvBrandName,
      @NonNull TextView tvCarEmpty, @NonNull TextView tvCiEndTime, @NonNull TextView tvCiInfo,
      @NonNull ClickTextView tvCity, @NonNull TextView tvCustomerType,
      @NonNull TextView tvDriverCardId, @NonNull TextView tvDriverCardIdTip,
      @NonNull TextView tvDriverName, @NonNull TextView tvEngine, @NonNull TextView tvEnrollDate,
      @NonNull TextView tvGxrEmpty, @NonNull TextView tvInsuracneEmpty,
      @NonNull TextView tvIsTransfer, @NonNull TextView tvLicenseType, @NonNull TextView tvMark,
      @NonNull TextView tvMemoDate, @NonNull TextView tvMemoHintDate, @NonNull TextView tvPremium,
      @NonNull TextView tvRenewal, @NonNull TextView tvRenwwalEmpty, @NonNull TextView tvTax,
      @NonNull TextView tvTbrCardId, @NonNull TextView tvTbrCardIdTip, @NonNull TextView tvTbrName,
      @NonNull TextView tvUseType, @NonNull TextView tvVin, @NonNull ImageView ivBiTimeJt,
      @NonNull ImageView ivCiTimeJt, @NonNull ImageView ivLicenseJt, @NonNull XCFlowLayout xfTag) {
    // Each field gets the argument of the same name as a plain reference, so the fields point at
    // the very views inside rootView's tree.
    this.rootView = rootView;
    this.btnQuote = btnQuote;
    this.btnSave = btnSave;
    this.edContactName = edContactName;
    this.edContactNum = edContactNum;
    this.etLicense = etLicense;
    this.ivSelectPhoneTou = ivSelectPhoneTou;
    this.llBbrInfo = llBbrInfo;
    this.llButton = llButton;
    this.llCarInfo = llCarInfo;
    this.llDriverInfo = llDriverInfo;
    this.llGxrInfo = llGxrInfo;
    this.llInsuranceInfo = llInsuranceInfo;
    this.llMemoMessage = llMemoMessage;
    this.llRenwwal = llRenwwal;
    this.llTbrInfo = llTbrInfo;
    this.llUseType = llUseType;
    this.titleCustomerDetail = titleCustomerDetail;
    this.tvAddImageData = tvAddImageData;
    this.tvAddMemo = tvAddMemo;
    this.tvBbrCardId = tvBbrCardId;
    this.tvBbrCardIdTip = tvBbrCardIdTip;
    this.tvBbrName = tvBbrName;
    this.tvBiEndTime = tvBiEndTime;
    this.tvBiInfo = tvBiInfo;
    this.tvBrandName = tvBrandName;
    this.tvCarEmpty = tvCarEmpty;
    this.tvCiEndTime = tvCiEndTime;
    this.tvCiInfo = tvCiInfo;
    this.tvCity = tvCity;
    this.tvCustomerType = tvCustomerType;
    this.tvDriverCardId = tvDriverCardId;
    this.tvDriverCardIdTip = tvDriverCardIdTip;
    this.tvDriverName = tvDriverName;
    this.tvEngine = tvEngine;
    this.tvEnrollDate = tvEnrollDate;
    this.tvGxrEmpty = tvGxrEmpty;
    this.tvInsuracneEmpty = tvInsuracneEmpty;
    this.tvIsTransfer = tvIsTransfer;
    this.tvLicenseType = tvLicenseType;
    this.tvMark = tvMark;
    this.tvMemoDate = tvMemoDate;
    this.tvMemoHintDate = tvMemoHintDate;
    this.tvPremium = tvPremium;
    this.tvRenewal = tvRenewal;
    this.tvRenwwalEmpty = tvRenwwalEmpty;
    this.tvTax = tvTax;
    this.tvTbrCardId = tvTbrCardId;
    this.tvTbrCardIdTip = tvTbrCardIdTip;
    this.tvTbrName = tvTbrName;
    this.tvUseType = tvUseType;
    this.tvVin = tvVin;
    this.ivBiTimeJt = ivBiTimeJt;
    this.ivCiTimeJt = ivCiTimeJt;
    this.ivLicenseJt = ivLicenseJt;
    this.xfTag = xfTag;
  }

  /**
   * Overrides the ViewBinding method with a narrower LinearLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment: the root element's layout_ attributes are not
   * turned into LayoutParams, and the caller must place the returned root into a window or
   * container itself.
   */
  @NonNull
  public static ActivityCustomerdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which is what lets the null parent pass through without
    // reaching addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null and only shapes the root's LayoutParams.
   */
  @NonNull
  public static ActivityCustomerdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the layout's own root, and bind needs the layout root to cast to LinearLayout and
    // search from.
    View root = inflater.inflate(R.layout.activity_customerdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if a view is missing the exception is thrown with the tree
    // already attached to parent.
    return bind(root);
  }

  /**
   * Fields are looked up in the same order as they are declared. Example: if tv_tax and xf_tag
   * were both absent, tv_tax is reached first, so the exception names tv_tax and xf_tag is never
   * checked.
   */
  @NonNull
  public static ActivityCustomerdetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The label and the String local after the block are both called missingId; Java keeps labels
    // and variables in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.btn_quote;
      // findViewById is generic, so this assignment casts the found View to Button; a view of
      // another class at btn_quote throws ClassCastException here rather than being reported as
      // missing.
      Button btnQuote = rootView.findViewById(id);
      if (btnQuote == null) {
        break missingId;
      }

      // Reached only if btn_quote was found; each later check likewise runs only when all earlier
      // ones passed.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_contactName;
      EditText edContactName = rootView.findViewById(id);
      if (edContactName == null) {
        break missingId;
      }

      id = R.id.ed_contactNum;
      EditText edContactNum = rootView.findViewById(id);
      if (edContactNum == null) {
        break missingId;
      }

      id = R.id.et_license;
      EditText etLicense = rootView.findViewById(id);
      if (etLicense == null) {
        break missingId;
      }

      id = R.id.iv_selectPhone_tou;
      ImageView ivSelectPhoneTou = rootView.findViewById(id);
      if (ivSelectPhoneTou == null) {
        break missingId;
      }

      id = R.id.ll_bbrInfo;
      LinearLayout llBbrInfo = rootView.findViewById(id);
      if (llBbrInfo == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_carInfo;
      LinearLayout llCarInfo = rootView.findViewById(id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_driverInfo;
      LinearLayout llDriverInfo = rootView.findViewById(id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.ll_gxrInfo;
      LinearLayout llGxrInfo = rootView.findViewById(id);
      if (llGxrInfo == null) {
        break missingId;
      }

      id = R.id.ll_insuranceInfo;
      LinearLayout llInsuranceInfo = rootView.findViewById(id);
      if (llInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.ll_memoMessage;
      LinearLayout llMemoMessage = rootView.findViewById(id);
      if (llMemoMessage == null) {
        break missingId;
      }

      id = R.id.ll_renwwal;
      LinearLayout llRenwwal = rootView.findViewById(id);
      if (llRenwwal == null) {
        break missingId;
      }

      id = R.id.ll_tbrInfo;
      LinearLayout llTbrInfo = rootView.findViewById(id);
      if (llTbrInfo == null) {
        break missingId;
      }

      id = R.id.ll_useType;
      LinearLayout llUseType = rootView.findViewById(id);
      if (llUseType == null) {
        break missingId;
      }

      id = R.id.title_customerDetail;
      TitleBar titleCustomerDetail = rootView.findViewById(id);
      if (titleCustomerDetail == null) {
        break missingId;
      }

      id = R.id.tv_addImageData;
      TextView tvAddImageData = rootView.findViewById(id);
      if (tvAddImageData == null) {
        break missingId;
      }

      id = R.id.tv_addMemo;
      TextView tvAddMemo = rootView.findViewById(id);
      if (tvAddMemo == null) {
        break missingId;
      }

      id = R.id.tv_bbrCardId;
      TextView tvBbrCardId = rootView.findViewById(id);
      if (tvBbrCardId == null) {
        break missingId;
      }

      id = R.id.tv_bbrCardIdTip;
      TextView tvBbrCardIdTip = rootView.findViewById(id);
      if (tvBbrCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_bbrName;
      TextView tvBbrName = rootView.findViewById(id);
      if (tvBbrName == null) {
        break missingId;
      }

      id = R.id.tv_biEndTime;
      TextView tvBiEndTime = rootView.findViewById(id);
      if (tvBiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_biInfo;
      TextView tvBiInfo = rootView.findViewById(id);
      if (tvBiInfo == null) {
        break missingId;
      }

      id = R.id.tv_brandName;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_carEmpty;
      TextView tvCarEmpty = rootView.findViewById(id);
      if (tvCarEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ciEndTime;
      TextView tvCiEndTime = rootView.findViewById(id);
      if (tvCiEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ciInfo;
      TextView tvCiInfo = rootView.findViewById(id);
      if (tvCiInfo == null) {
        break missingId;
      }

      id = R.id.tv_city;
      ClickTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_customerType;
      TextView tvCustomerType = rootView.findViewById(id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_driverCardId;
      TextView tvDriverCardId = rootView.findViewById(id);
      if (tvDriverCardId == null) {
        break missingId;
      }

      id = R.id.tv_driverCardIdTip;
      TextView tvDriverCardIdTip = rootView.findViewById(id);
      if (tvDriverCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_engine;
      TextView tvEngine = rootView.findViewById(id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tv_enrollDate;
      TextView tvEnrollDate = rootView.findViewById(id);
      if (tvEnrollDate == null) {
        break missingId;
      }

      id = R.id.tv_gxrEmpty;
      TextView tvGxrEmpty = rootView.findViewById(id);
      if (tvGxrEmpty == null) {
        break missingId;
      }

      id = R.id.tv_insuracneEmpty;
      TextView tvInsuracneEmpty = rootView.findViewById(id);
      if (tvInsuracneEmpty == null) {
        break missingId;
      }

      id = R.id.tv_isTransfer;
      TextView tvIsTransfer = rootView.findViewById(id);
      if (tvIsTransfer == null) {
        break missingId;
      }

      id = R.id.tv_licenseType;
      TextView tvLicenseType = rootView.findViewById(id);
      if (tvLicenseType == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_memoDate;
      TextView tvMemoDate = rootView.findViewById(id);
      if (tvMemoDate == null) {
        break missingId;
      }

      id = R.id.tv_memoHintDate;
      TextView tvMemoHintDate = rootView.findViewById(id);
      if (tvMemoHintDate == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = rootView.findViewById(id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_renwwalEmpty;
      TextView tvRenwwalEmpty = rootView.findViewById(id);
      if (tvRenwwalEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tbrCardId;
      TextView tvTbrCardId = rootView.findViewById(id);
      if (tvTbrCardId == null) {
        break missingId;
      }

      id = R.id.tv_tbrCardIdTip;
      TextView tvTbrCardIdTip = rootView.findViewById(id);
      if (tvTbrCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_tbrName;
      TextView tvTbrName = rootView.findViewById(id);
      if (tvTbrName == null) {
        break missingId;
      }

      id = R.id.tv_useType;
      TextView tvUseType = rootView.findViewById(id);
      if (tvUseType == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      // The lookups for iv_biTimeJt, iv_ciTimeJt and iv_licenseJt come after all tv ones; this
      // code order, not the order in the layout XML, decides which id a failure reports.
      id = R.id.iv_biTimeJt;
      ImageView ivBiTimeJt = rootView.findViewById(id);
      if (ivBiTimeJt == null) {
        break missingId;
      }

      id = R.id.iv_ciTimeJt;
      ImageView ivCiTimeJt = rootView.findViewById(id);
      if (ivCiTimeJt == null) {
        break missingId;
      }

      id = R.id.iv_licenseJt;
      ImageView ivLicenseJt = rootView.findViewById(id);
      if (ivLicenseJt == null) {
        break missingId;
      }

      // Final lookup: once xf_tag is found, every id has been checked and control falls through to
      // the constructor call below.
      id = R.id.xf_tag;
      XCFlowLayout xfTag = rootView.findViewById(id);
      if (xfTag == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so any other root class throws ClassCastException even
      // after all children were found; the argument list mirrors the constructor's parameter order
      // one for one.
      return new ActivityCustomerdetailBinding((LinearLayout) rootView, btnQuote, btnSave,
          edContactName, edContactNum, etLicense, ivSelectPhoneTou, llBbrInfo, llButton, llCarInfo,
          llDriverInfo, llGxrInfo, llInsuranceInfo, llMemoMessage, llRenwwal, llTbrInfo, llUseType,
          titleCustomerDetail, tvAddImageData, tvAddMemo, tvBbrCardId, tvBbrCardIdTip, tvBbrName,
          tvBiEndTime, tvBiInfo, tvBrandName, tvCarEmpty, tvCiEndTime, tvCiInfo, tvCity,
          tvCustomerType, tvDriverCardId, tvDriverCardIdTip, tvDriverName, tvEngine, tvEnrollDate,
          tvGxrEmpty, tvInsuracneEmpty, tvIsTransfer, tvLicenseType, tvMark, tvMemoDate,
          tvMemoHintDate, tvPremium, tvRenewal, tvRenwwalEmpty, tvTax, tvTbrCardId, tvTbrCardIdTip,
          tvTbrName, tvUseType, tvVin, ivBiTimeJt, ivCiTimeJt, ivLicenseJt, xfTag);
    }
    // Reached only through a break, with id set to the failing lookup; getResourceName converts it
    // to the package:type/entry form so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding or a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
