/*
 * Binds the activity_quote layout to typed fields so callers can reach its views without repeated
 * findViewById calls. Both inflate overloads lead into bind. bind looks up each required ID under
 * the root view and passes them to the constructor only when all are found, which stores them in
 * public final fields. A missing view ends binding with a NullPointerException naming the first
 * absent ID, so a returned binding always has every field filled. getRoot returns the layout root
 * for the caller to show or attach.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.ruffian.library.widget.RLinearLayout;
import com.gartevio.shengdachexian1.view.ClickImageView;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.DiyEditText;
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.youth.banner.Banner;

/**
 * One instance wraps one inflated view tree; the fields are set once in the constructor and never
 * reassigned, so a binding stays tied to the tree it was built from and a new tree needs a new
 * bind call.
 */
public final class ActivityQuoteBinding implements ViewBinding {
  /**
   * Top of the layout, the same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNewCar;

  @NonNull
  public final DiyEditText edChepai;

  @NonNull
  public final EditText etLincenseMark;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final FrameLayout flDec;

  @NonNull
  public final ClickImageView ivCarId;

  @NonNull
  public final ClickImageView ivVin;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInputinfo;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llNewCar;

  @NonNull
  public final LinearLayout llNewMark;

  /**
   * The only layout field typed RLinearLayout instead of LinearLayout; this type, the constructor
   * parameter and the local in bind must all match the class used for ll_quote in the layout.
   */
  @NonNull
  public final RLinearLayout llQuote;

  @NonNull
  public final LinearLayout llScannerXSZ;

  @NonNull
  public final TitleBar quoteTitle;

  @NonNull
  public final RadioButton rbLiscense;

  @NonNull
  public final RadioButton rbNewCarLicensed;

  @NonNull
  public final RadioButton rbNewCarNotLicensed;

  @NonNull
  public final RadioButton rbXsz;

  @NonNull
  public final RadioGroup rgNewCar;

  @NonNull
  public final RadioGroup rgSy;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RobotoTextView tvAdd;

  @NonNull
  public final ClickTextView tvCallphone;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final ClickTextView tvCity;

  @NonNull
  public final TextView tvLicenseType;

  @NonNull
  public final TextView tvLicenseTypeSXZ;

  @NonNull
  public final ClickTextView tvOnline;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final RobotoTextView tvRank;

  @NonNull
  public final TextView tvToubaodi;

  @NonNull
  public final RobotoTextView tvWeekPrice;

  @NonNull
  public final RobotoTextView tvWeekQuote;

  @NonNull
  public final RobotoTextView tvWeekVolume;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final Banner verticalbanner;

  /**
   * Only stores its arguments and checks none of them, so callers other than bind must supply real
   * views themselves. The parameter order must match the call in bind: runs of the same type, such
   * as tvWeekPrice, tvWeekQuote and tvWeekVolume, would still compile if swapped but would wire
   * the wrong views.
   */
  public ActivityQuoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNewCar,
      @NonNull DiyEditText edChepai, @NonNull EditText etLincenseMark, @NonNull EditText etVin,
      @NonNull FrameLayout flDec, @NonNull ClickImageView ivCarId, @NonNull ClickImageView ivVin,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llInput, @NonNull LinearLayout llInputinfo,
      @NonNull LinearLayout llMiddle, @NonNull LinearLayout llNewCar, @NonNull LinearLayout llNewMark,
      @NonNull RLinearLayout llQuote, @NonNull LinearLayout llScannerXSZ,
      @NonNull TitleBar quoteTitle, @NonNull RadioButton rbLiscense,
      @NonNull RadioButton rbNewCarLicensed, @NonNull RadioButton rbNewCarNotLicensed,
      @NonNull RadioButton rbXsz, @NonNull RadioGroup rgNewCar, @NonNull RadioGroup rgSy,
      @NonNull ScrollView scrollView, @NonNull RobotoTextView tvAdd,
      @NonNull ClickTextView tvCallphone, @NonNull TextView tvCheck, @NonNull ClickTextView tvCity,
      @NonNull TextView tvLicenseType, @NonNull TextView tvLicenseTypeSXZ,
      @NonNull ClickTextView tvOnline, @NonNull TextView tvQuote, @NonNull RobotoTextView tvRank,
      @NonNull TextView tvToubaodi, @NonNull RobotoTextView tvWeekPrice,
      @NonNull RobotoTextView tvWeekQuote, @NonNull RobotoTextView tvWeekVolume,
      @NonNull TextView tvXieyi, @NonNull Banner verticalbanner) {
    this.rootView = rootView;
    this.cbNewCar = cbNewCar;
    this.edChepai = edChepai;
    this.etLincenseMark = etLincenseMark;
    this.etVin = etVin;
    this.flDec = flDec;
    this.ivCarId = ivCarId;
    this.ivVin = ivVin;
    this.llHead = llHead;
    this.llInput = llInput;
    this.llInputinfo = llInputinfo;
    this.llMiddle = llMiddle;
    this.llNewCar = llNewCar;
    this.llNewMark = llNewMark;
    this.llQuote = llQuote;
    this.llScannerXSZ = llScannerXSZ;
    this.quoteTitle = quoteTitle;
    this.rbLiscense = rbLiscense;
    this.rbNewCarLicensed = rbNewCarLicensed;
    this.rbNewCarNotLicensed = rbNewCarNotLicensed;
    this.rbXsz = rbXsz;
    this.rgNewCar = rgNewCar;
    this.rgSy = rgSy;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvCallphone = tvCallphone;
    this.tvCheck = tvCheck;
    this.tvCity = tvCity;
    this.tvLicenseType = tvLicenseType;
    this.tvLicenseTypeSXZ = tvLicenseTypeSXZ;
    this.tvOnline = tvOnline;
    this.tvQuote = tvQuote;
    this.tvRank = tvRank;
    this.tvToubaodi = tvToubaodi;
    this.tvWeekPrice = tvWeekPrice;
    this.tvWeekQuote = tvWeekQuote;
    this.tvWeekVolume = tvWeekVolume;
    this.tvXieyi = tvXieyi;
    this.verticalbanner = verticalbanner;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent layout params apply and the addView branch is
   * skipped; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params, and bind therefore always receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_quote, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so freshly inflated trees pass the same missing-view check as
    // existing trees handed to bind.
    return bind(root);
  }

  /**
   * Works on any already inflated view holding these IDs, not only on trees from inflate. Each
   * step writes the ID to id before searching, so after a break id still holds the ID of the view
   * that was not found.
   */
  @NonNull
  public static ActivityQuoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A successful run returns from inside this labeled block, so the statements after it execute
    // only when a break leaves it early.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are missing only the earliest one is
      // reported, here cb_newCar if it is among them.
      id = R.id.cb_newCar;
      // A null result means no view under rootView carries this ID; the check breaks out at once
      // without searching the remaining IDs.
      CheckBox cbNewCar = ViewBindings.findChildViewById(rootView, id);
      if (cbNewCar == null) {
        break missingId;
      }

      id = R.id.ed_chepai;
      DiyEditText edChepai = ViewBindings.findChildViewById(rootView, id);
      if (edChepai == null) {
        break missingId;
      }

      id = R.id.et_lincenseMark;
      EditText etLincenseMark = ViewBindings.findChildViewById(rootView, id);
      if (etLincenseMark == null) {
        break missingId;
      }

      id = R.id.et_vin;
      EditText etVin = ViewBindings.findChildViewById(rootView, id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.fl_dec;
      FrameLayout flDec = ViewBindings.findChildViewById(rootView, id);
      if (flDec == null) {
        break missingId;
      }

      id = R.id.iv_carId;
      ClickImageView ivCarId = ViewBindings.findChildViewById(rootView, id);
      if (ivCarId == null) {
        break missingId;
      }

      id = R.id.iv_vin;
      ClickImageView ivVin = ViewBindings.findChildViewById(rootView, id);
      if (ivVin == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_inputinfo;
      LinearLayout llInputinfo = ViewBindings.findChildViewById(rootView, id);
      if (llInputinfo == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_newCar;
      LinearLayout llNewCar = ViewBindings.findChildViewById(rootView, id);
      if (llNewCar == null) {
        break missingId;
      }

      id = R.id.ll_newMark;
      LinearLayout llNewMark = ViewBindings.findChildViewById(rootView, id);
      if (llNewMark == null) {
        break missingId;
      }

      id = R.id.ll_quote;
      // findChildViewById casts to the variable's type, so a view of another class carrying
      // ll_quote fails with ClassCastException here rather than yielding null.
      RLinearLayout llQuote = ViewBindings.findChildViewById(rootView, id);
      if (llQuote == null) {
        break missingId;
      }

      id = R.id.ll_scannerXSZ;
      LinearLayout llScannerXSZ = ViewBindings.findChildViewById(rootView, id);
      if (llScannerXSZ == null) {
        break missingId;
      }

      id = R.id.quoteTitle;
      TitleBar quoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (quoteTitle == null) {
        break missingId;
      }

      id = R.id.rb_liscense;
      RadioButton rbLiscense = ViewBindings.findChildViewById(rootView, id);
      if (rbLiscense == null) {
        break missingId;
      }

      id = R.id.rb_newCarLicensed;
      RadioButton rbNewCarLicensed = ViewBindings.findChildViewById(rootView, id);
      if (rbNewCarLicensed == null) {
        break missingId;
      }

      id = R.id.rb_newCarNotLicensed;
      RadioButton rbNewCarNotLicensed = ViewBindings.findChildViewById(rootView, id);
      if (rbNewCarNotLicensed == null) {
        break missingId;
      }

      id = R.id.rb_xsz;
      RadioButton rbXsz = ViewBindings.findChildViewById(rootView, id);
      if (rbXsz == null) {
        break missingId;
      }

      id = R.id.rg_newCar;
      RadioGroup rgNewCar = ViewBindings.findChildViewById(rootView, id);
      if (rgNewCar == null) {
        break missingId;
      }

      id = R.id.rg_sy;
      RadioGroup rgSy = ViewBindings.findChildViewById(rootView, id);
      if (rgSy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      RobotoTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_callphone;
      ClickTextView tvCallphone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallphone == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_city;
      ClickTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_licenseType;
      TextView tvLicenseType = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseType == null) {
        break missingId;
      }

      id = R.id.tv_licenseTypeSXZ;
      TextView tvLicenseTypeSXZ = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseTypeSXZ == null) {
        break missingId;
      }

      id = R.id.tv_online;
      ClickTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      RobotoTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_toubaodi;
      TextView tvToubaodi = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaodi == null) {
        break missingId;
      }

      id = R.id.tv_weekPrice;
      RobotoTextView tvWeekPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPrice == null) {
        break missingId;
      }

      id = R.id.tv_weekQuote;
      RobotoTextView tvWeekQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekQuote == null) {
        break missingId;
      }

      id = R.id.tv_weekVolume;
      RobotoTextView tvWeekVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekVolume == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Last of 38 lookups; passing this check means every view the constructor needs has been
      // found.
      id = R.id.verticalbanner;
      Banner verticalbanner = ViewBindings.findChildViewById(rootView, id);
      if (verticalbanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException even after all lookups succeeded.
      return new ActivityQuoteBinding((LinearLayout) rootView, cbNewCar, edChepai, etLincenseMark,
          etVin, flDec, ivCarId, ivVin, llHead, llInput, llInputinfo, llMiddle, llNewCar, llNewMark,
          llQuote, llScannerXSZ, quoteTitle, rbLiscense, rbNewCarLicensed, rbNewCarNotLicensed,
          rbXsz, rgNewCar, rgSy, scrollView, tvAdd, tvCallphone, tvCheck, tvCity, tvLicenseType,
          tvLicenseTypeSXZ, tvOnline, tvQuote, tvRank, tvToubaodi, tvWeekPrice, tvWeekQuote,
          tvWeekVolume, tvXieyi, verticalbanner);
    }
    // getResourceName turns the numeric ID back into package:type/entry form, for example
    // com.example.insurance:id/cb_newCar when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on every field; if
    // ed_chepai were absent the message would read Missing required view with ID:
    // com.example.insurance:id/ed_chepai.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
