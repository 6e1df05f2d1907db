/*
 * Holds typed references to the views of the activity_testcar layout, so callers can reach each
 * widget without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every listed child by its id in a fixed order and hands the results to the
 * constructor. The constructor only stores its arguments in final fields, so a binding never
 * changes which views it points to. If any lookup fails, bind throws a NullPointerException naming
 * the first missing id's resource, and no binding is returned.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.gartevio.shengdachexian1.view.ResizableImageView;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; every other member is a final view reference or a static factory.
 */
public final class ActivityTestcarBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind fills it by casting the view it was given to
   * LinearLayout, and getRoot hands it back unchanged.
   */
  public final LinearLayout rootView;

  /**
   * Each field from here down is named after one id in the layout, with the snake case id turned
   * into camel case, as btn_next becomes btnNext; bind reaches the constructor only once every one
   * of them has been found, so none holds null when built through bind.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Switch ckIsGuohu;

  @NonNull
  public final Switch ckIsLoan;

  /**
   * Typed as AutoCompleteTextView rather than EditText, so the view at et_carSalesCompanyName must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etCarSalesCompanyName;

  @NonNull
  public final EditText etCurbWeight;

  @NonNull
  public final EditText etEngineId;

  @NonNull
  public final EditText etExhaustScale;

  @NonNull
  public final EditText etNewFpNum;

  @NonNull
  public final EditText etTonCount;

  @NonNull
  public final EditText etTractionQuality;

  @NonNull
  public final EditText etVin;

  /**
   * TitleBar, PhotoView and ResizableImageView are custom view types; the layout must use these
   * classes or subclasses at their ids for the typed lookups in bind to succeed.
   */
  @NonNull
  public final TitleBar fillCarInfoTitle;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ResizableImageView ivScannerDriving;

  @NonNull
  public final ImageView ivShowfdjTip;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Typed as LinearLayoutCompat, which is not a subclass of LinearLayout, so only a
   * LinearLayoutCompat (or subclass) at ll_carInfo satisfies the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat llCarInfo;

  @NonNull
  public final LinearLayout llCarSalesComapny;

  @NonNull
  public final LinearLayout llCurbWeight;

  @NonNull
  public final LinearLayout llExemptionReasons;

  @NonNull
  public final LinearLayout llExhaustScale;

  @NonNull
  public final LinearLayout llGuohuDate;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llIssueDate;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llNewCarInvoice;

  @NonNull
  public final LinearLayout llPhotoBg;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTonCount;

  @NonNull
  public final LinearLayout llTractionQuality;

  @NonNull
  public final LinearLayout llVehicleInspection;

  /**
   * The two radio buttons are bound on their own as well as through their RadioGroup field, so
   * callers can check or query one button directly without searching the group.
   */
  @NonNull
  public final RadioButton rbCertificate;

  @NonNull
  public final RadioButton rbInvoice;

  @NonNull
  public final RadioGroup rgRecoign;

  @NonNull
  public final RelativeLayout rlIsNeedKnowLoan;

  @NonNull
  public final RelativeLayout rlScanner;

  /**
   * Fields are ordered alphabetically by name with case ignored, and bind looks views up in that
   * same order, so the order here decides which missing view gets reported first.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCarStyle;

  @NonNull
  public final TextView tvCarUseStyle;

  @NonNull
  public final TextView tvCurbWeight;

  @NonNull
  public final TextView tvExemptionReasons;

  @NonNull
  public final TextView tvExhaustScale;

  @NonNull
  public final TextView tvFpNumTip;

  @NonNull
  public final TextView tvGuohuDate;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceDateTip;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvLicenseStyle;

  @NonNull
  public final TextView tvNorInfo;

  @NonNull
  public final TextView tvPPXH;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRegisterDate;

  @NonNull
  public final TextView tvSeatNum;

  @NonNull
  public final TextView tvStoreCity;

  @NonNull
  public final TextView tvStoreType;

  @NonNull
  public final TextView tvTonCount;

  @NonNull
  public final TextView tvTractionQuality;

  @NonNull
  public final TextView tvVehicleInspection;

  /**
   * Takes every view already resolved and runs no lookups or checks of its own, so a caller using
   * it directly must supply matching views itself. Parameter order equals field order and bind
   * passes its locals in that order; adding a view means changing the field list, this signature,
   * the assignments and the call in bind together.
   */
  public ActivityTestcarBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPay, @NonNull Switch ckIsGuohu, @NonNull Switch ckIsLoan,
      @NonNull AutoCompleteTextView etCarSalesCompanyName, @NonNull EditText etCurbWeight,
      @NonNull EditText etEngineId, @NonNull EditText etExhaustScale, @NonNull EditText etNewFpNum,
      @NonNull EditText etTonCount, @NonNull EditText etTractionQuality, @NonNull EditText etVin,
      @NonNull TitleBar fillCarInfoTitle, @NonNull PhotoView image,
      @NonNull ResizableImageView ivScannerDriving, @NonNull ImageView ivShowfdjTip,
      @NonNull LinearLayout llButton, @NonNull LinearLayoutCompat llCarInfo,
      @NonNull LinearLayout llCarSalesComapny, @NonNull LinearLayout llCurbWeight,
      @NonNull LinearLayout llExemptionReasons, @NonNull LinearLayout llExhaustScale,
      @NonNull LinearLayout llGuohuDate, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llIssueDate, @NonNull LinearLayout llLicense,
      @NonNull LinearLayout llNewCarInvoice, @NonNull LinearLayout llPhotoBg,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llTonCount,
      @NonNull LinearLayout llTractionQuality, @NonNull LinearLayout llVehicleInspection,
      @NonNull RadioButton rbCertificate, @NonNull RadioButton rbInvoice,
      @NonNull RadioGroup rgRecoign, @NonNull RelativeLayout rlIsNeedKnowLoan,
      @NonNull RelativeLayout rlScanner, @NonNull TextView tv1, @NonNull TextView tvCarStyle,
      @NonNull TextView tvCarUseStyle, @NonNull TextView tvCurbWeight,
      @NonNull TextView tvExemptionReasons, @NonNull TextView tvExhaustScale,
      @NonNull TextView tvFpNumTip, @NonNull TextView tvGuohuDate, @NonNull TextView tvInput,
      @NonNull TextView tvInvoiceDate, @NonNull TextView tvInvoiceDateTip,
      @NonNull TextView tvIssueDate, @NonNull TextView tvLicenseStyle, @NonNull TextView tvNorInfo,
      @NonNull TextView tvPPXH, @NonNull TextView tvPrice, @NonNull TextView tvRegisterDate,
      @NonNull TextView tvSeatNum, @NonNull TextView tvStoreCity, @NonNull TextView tvStoreType,
      @NonNull TextView tvTonCount, @NonNull TextView tvTractionQuality,
      @NonNull TextView tvVehicleInspection) {
    // Only references are stored; the view objects remain part of rootView's hierarchy and are not
    // copied.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPay = btnPay;
    this.ckIsGuohu = ckIsGuohu;
    this.ckIsLoan = ckIsLoan;
    this.etCarSalesCompanyName = etCarSalesCompanyName;
    this.etCurbWeight = etCurbWeight;
    this.etEngineId = etEngineId;
    this.etExhaustScale = etExhaustScale;
    this.etNewFpNum = etNewFpNum;
    this.etTonCount = etTonCount;
    this.etTractionQuality = etTractionQuality;
    this.etVin = etVin;
    this.fillCarInfoTitle = fillCarInfoTitle;
    this.image = image;
    this.ivScannerDriving = ivScannerDriving;
    this.ivShowfdjTip = ivShowfdjTip;
    this.llButton = llButton;
    this.llCarInfo = llCarInfo;
    this.llCarSalesComapny = llCarSalesComapny;
    this.llCurbWeight = llCurbWeight;
    this.llExemptionReasons = llExemptionReasons;
    this.llExhaustScale = llExhaustScale;
    this.llGuohuDate = llGuohuDate;
    this.llInfo = llInfo;
    this.llIssueDate = llIssueDate;
    this.llLicense = llLicense;
    this.llNewCarInvoice = llNewCarInvoice;
    this.llPhotoBg = llPhotoBg;
    this.llPrice = llPrice;
    this.llTonCount = llTonCount;
    this.llTractionQuality = llTractionQuality;
    this.llVehicleInspection = llVehicleInspection;
    this.rbCertificate = rbCertificate;
    this.rbInvoice = rbInvoice;
    this.rgRecoign = rgRecoign;
    this.rlIsNeedKnowLoan = rlIsNeedKnowLoan;
    this.rlScanner = rlScanner;
    this.tv1 = tv1;
    this.tvCarStyle = tvCarStyle;
    this.tvCarUseStyle = tvCarUseStyle;
    this.tvCurbWeight = tvCurbWeight;
    this.tvExemptionReasons = tvExemptionReasons;
    this.tvExhaustScale = tvExhaustScale;
    this.tvFpNumTip = tvFpNumTip;
    this.tvGuohuDate = tvGuohuDate;
    this.tvInput = tvInput;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceDateTip = tvInvoiceDateTip;
    this.tvIssueDate = tvIssueDate;
    this.tvLicenseStyle = tvLicenseStyle;
    this.tvNorInfo = tvNorInfo;
    this.tvPPXH = tvPPXH;
    this.tvPrice = tvPrice;
    this.tvRegisterDate = tvRegisterDate;
    this.tvSeatNum = tvSeatNum;
    this.tvStoreCity = tvStoreCity;
    this.tvStoreType = tvStoreType;
    this.tvTonCount = tvTonCount;
    this.tvTractionQuality = tvTractionQuality;
    this.tvVehicleInspection = tvVehicleInspection;
  }

  /**
   * Returns the same root on every call, typed as LinearLayout so callers can use LinearLayout
   * methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload.
   */
  @NonNull
  public static ActivityTestcarBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as parent and false as attachToParent, the addView branch in the overload is never
    // taken, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls addView on
   * it.
   */
  @NonNull
  public static ActivityTestcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the layout's own root
    // rather than parent; bind needs that root both to search its children and to cast it to
    // LinearLayout. parent is still passed so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.activity_testcar, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root as the layout's own view while still placing it as the
      // last child of parent.
      parent.addView(root);
    }
    // The lookups run after any attach, so when a required view is missing the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry every required id with a compatible type. Example:
   * if both et_Vin and tv_price are absent, et_Vin is checked first in the alphabetical order, so
   * the exception names et_Vin and tv_price is never looked up.
   */
  @NonNull
  public static ActivityTestcarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it and skips the return, falling through to
    // the exception below; the block's only normal exit is the return at its end.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed;
      // the code after the block depends on that.
      id = R.id.btn_next;
      // findChildViewById searches the descendants of rootView, not rootView itself; its generic
      // result is cast to Button on assignment, so a view of an unrelated class at this id throws
      // ClassCastException instead of yielding null.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant has this id; breaking here leaves every later view
      // unchecked.
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ck_isGuohu;
      Switch ckIsGuohu = ViewBindings.findChildViewById(rootView, id);
      if (ckIsGuohu == null) {
        break missingId;
      }

      id = R.id.ck_isLoan;
      Switch ckIsLoan = ViewBindings.findChildViewById(rootView, id);
      if (ckIsLoan == null) {
        break missingId;
      }

      id = R.id.et_carSalesCompanyName;
      AutoCompleteTextView etCarSalesCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCarSalesCompanyName == null) {
        break missingId;
      }

      id = R.id.et_curbWeight;
      EditText etCurbWeight = ViewBindings.findChildViewById(rootView, id);
      if (etCurbWeight == null) {
        break missingId;
      }

      id = R.id.et_EngineId;
      EditText etEngineId = ViewBindings.findChildViewById(rootView, id);
      if (etEngineId == null) {
        break missingId;
      }

      id = R.id.et_exhaustScale;
      EditText etExhaustScale = ViewBindings.findChildViewById(rootView, id);
      if (etExhaustScale == null) {
        break missingId;
      }

      id = R.id.et_newFpNum;
      EditText etNewFpNum = ViewBindings.findChildViewById(rootView, id);
      if (etNewFpNum == null) {
        break missingId;
      }

      id = R.id.et_tonCount;
      EditText etTonCount = ViewBindings.findChildViewById(rootView, id);
      if (etTonCount == null) {
        break missingId;
      }

      id = R.id.et_tractionQuality;
      EditText etTractionQuality = ViewBindings.findChildViewById(rootView, id);
      if (etTractionQuality == null) {
        break missingId;
      }

      id = R.id.et_Vin;
      EditText etVin = ViewBindings.findChildViewById(rootView, id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.fillCarInfo_title;
      TitleBar fillCarInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fillCarInfoTitle == null) {
        break missingId;
      }

      // The PhotoView field is named image after its id R.id.image, not after its type prefix like
      // the other fields.
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_scannerDriving;
      ResizableImageView ivScannerDriving = ViewBindings.findChildViewById(rootView, id);
      if (ivScannerDriving == null) {
        break missingId;
      }

      id = R.id.iv_showfdjTip;
      ImageView ivShowfdjTip = ViewBindings.findChildViewById(rootView, id);
      if (ivShowfdjTip == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_carInfo;
      // A plain LinearLayout at ll_carInfo would find a view here but fail the cast to
      // LinearLayoutCompat with ClassCastException.
      LinearLayoutCompat llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_carSalesComapny;
      LinearLayout llCarSalesComapny = ViewBindings.findChildViewById(rootView, id);
      if (llCarSalesComapny == null) {
        break missingId;
      }

      id = R.id.ll_curbWeight;
      LinearLayout llCurbWeight = ViewBindings.findChildViewById(rootView, id);
      if (llCurbWeight == null) {
        break missingId;
      }

      id = R.id.ll_exemptionReasons;
      LinearLayout llExemptionReasons = ViewBindings.findChildViewById(rootView, id);
      if (llExemptionReasons == null) {
        break missingId;
      }

      id = R.id.ll_exhaustScale;
      LinearLayout llExhaustScale = ViewBindings.findChildViewById(rootView, id);
      if (llExhaustScale == null) {
        break missingId;
      }

      id = R.id.ll_guohuDate;
      LinearLayout llGuohuDate = ViewBindings.findChildViewById(rootView, id);
      if (llGuohuDate == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_issueDate;
      LinearLayout llIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (llIssueDate == null) {
        break missingId;
      }

      id = R.id.ll_license;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.ll_newCarInvoice;
      LinearLayout llNewCarInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llNewCarInvoice == null) {
        break missingId;
      }

      id = R.id.ll_photoBg;
      LinearLayout llPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoBg == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_tonCount;
      LinearLayout llTonCount = ViewBindings.findChildViewById(rootView, id);
      if (llTonCount == null) {
        break missingId;
      }

      id = R.id.ll_tractionQuality;
      LinearLayout llTractionQuality = ViewBindings.findChildViewById(rootView, id);
      if (llTractionQuality == null) {
        break missingId;
      }

      id = R.id.ll_vehicleInspection;
      LinearLayout llVehicleInspection = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleInspection == null) {
        break missingId;
      }

      id = R.id.rb_certificate;
      RadioButton rbCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rbCertificate == null) {
        break missingId;
      }

      id = R.id.rb_invoice;
      RadioButton rbInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoice == null) {
        break missingId;
      }

      // The group is looked up after both of its buttons, so a missing group is reported only when
      // both buttons were found.
      id = R.id.rg_recoign;
      RadioGroup rgRecoign = ViewBindings.findChildViewById(rootView, id);
      if (rgRecoign == null) {
        break missingId;
      }

      id = R.id.rl_isNeedKnowLoan;
      RelativeLayout rlIsNeedKnowLoan = ViewBindings.findChildViewById(rootView, id);
      if (rlIsNeedKnowLoan == null) {
        break missingId;
      }

      id = R.id.rl_scanner;
      RelativeLayout rlScanner = ViewBindings.findChildViewById(rootView, id);
      if (rlScanner == null) {
        break missingId;
      }

      // tv1 comes before the tv_ ids because the character 1 sorts before the underscore.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_carStyle;
      TextView tvCarStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStyle == null) {
        break missingId;
      }

      id = R.id.tv_carUseStyle;
      TextView tvCarUseStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarUseStyle == null) {
        break missingId;
      }

      id = R.id.tv_curbWeight;
      TextView tvCurbWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCurbWeight == null) {
        break missingId;
      }

      id = R.id.tv_exemptionReasons;
      TextView tvExemptionReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvExemptionReasons == null) {
        break missingId;
      }

      id = R.id.tv_exhaustScale;
      TextView tvExhaustScale = ViewBindings.findChildViewById(rootView, id);
      if (tvExhaustScale == null) {
        break missingId;
      }

      id = R.id.tv_fpNumTip;
      TextView tvFpNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFpNumTip == null) {
        break missingId;
      }

      id = R.id.tv_guohuDate;
      TextView tvGuohuDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGuohuDate == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // tv_InvoiceDate and tv_IssueDate carry a capital letter in their ids, so the R.id names
      // must be written with that case even though the field names follow the usual camel case.
      id = R.id.tv_InvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_invoiceDateTip;
      TextView tvInvoiceDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDateTip == null) {
        break missingId;
      }

      id = R.id.tv_IssueDate;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_licenseStyle;
      TextView tvLicenseStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseStyle == null) {
        break missingId;
      }

      id = R.id.tv_norInfo;
      TextView tvNorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNorInfo == null) {
        break missingId;
      }

      id = R.id.tv_PPXH;
      TextView tvPPXH = ViewBindings.findChildViewById(rootView, id);
      if (tvPPXH == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_RegisterDate;
      TextView tvRegisterDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDate == null) {
        break missingId;
      }

      id = R.id.tv_seatNum;
      TextView tvSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNum == null) {
        break missingId;
      }

      id = R.id.tv_storeCity;
      TextView tvStoreCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCity == null) {
        break missingId;
      }

      id = R.id.tv_storeType;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      id = R.id.tv_tonCount;
      TextView tvTonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTonCount == null) {
        break missingId;
      }

      id = R.id.tv_tractionQuality;
      TextView tvTractionQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvTractionQuality == null) {
        break missingId;
      }

      // Last required view; once it is found every local is non-null and the binding can be built.
      id = R.id.tv_vehicleInspection;
      TextView tvVehicleInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInspection == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new ActivityTestcarBinding((LinearLayout) rootView, btnNext, btnPay, ckIsGuohu,
          ckIsLoan, etCarSalesCompanyName, etCurbWeight, etEngineId, etExhaustScale, etNewFpNum,
          etTonCount, etTractionQuality, etVin, fillCarInfoTitle, image, ivScannerDriving,
          ivShowfdjTip, llButton, llCarInfo, llCarSalesComapny, llCurbWeight, llExemptionReasons,
          llExhaustScale, llGuohuDate, llInfo, llIssueDate, llLicense, llNewCarInvoice, llPhotoBg,
          llPrice, llTonCount, llTractionQuality, llVehicleInspection, rbCertificate, rbInvoice,
          rgRecoign, rlIsNeedKnowLoan, rlScanner, tv1, tvCarStyle, tvCarUseStyle, tvCurbWeight,
          tvExemptionReasons, tvExhaustScale, tvFpNumTip, tvGuohuDate, tvInput, tvInvoiceDate,
          tvInvoiceDateTip, tvIssueDate, tvLicenseStyle, tvNorInfo, tvPPXH, tvPrice, tvRegisterDate,
          tvSeatNum, tvStoreCity, tvStoreType, tvTonCount, tvTractionQuality, tvVehicleInspection);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing btn_pay
    // yields a name ending in id/btn_pay; because id always comes from R, the name can be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name instead of the bare integer id, and no partial binding
    // is returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
