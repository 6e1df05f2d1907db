/*
 * Binds the views of the activity_verification_detail layout to typed final fields, so callers can
 * reach each widget without doing their own lookups. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required child by ID in a fixed order. The first lookup
 * that returns null aborts the whole binding with an exception naming that ID. On success it hands
 * the root and all thirty-one children to the constructor, and the resulting object holds only
 * those references.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Each public field is final and set once in the constructor, so a binding refers to the same view
 * objects for its whole life; inflating again yields a new binding rather than updating this one.
 */
public final class ActivityVerificationDetailBinding implements ViewBinding {
  /**
   * The root layout of the view tree, returned by getRoot and the view every child below was
   * searched under.
   */
  public final LinearLayout rootView;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llVerificationMust;

  @NonNull
  public final RelativeLayout rlCustomerLicense;

  @NonNull
  public final RelativeLayout rlCustomerPhoneNum;

  @NonNull
  public final RelativeLayout rlVerificationLicense;

  @NonNull
  public final RelativeLayout rlVerificationPhoneNum;

  @NonNull
  public final RelativeLayout rlVerificationTime;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvCustomerLicense;

  @NonNull
  public final TextView tvCustomerPhoneNum;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvServiceCouponCode;

  @NonNull
  public final TextView tvServiceEndTime;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceStartTime;

  @NonNull
  public final TextView tvServiceStatus;

  @NonNull
  public final TextView tvVerificationLicense;

  @NonNull
  public final TextView tvVerificationPhoneNum;

  @NonNull
  public final TextView tvVerificationTime;

  public ActivityVerificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerification, @NonNull EditText etCode, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llVerificationMust, @NonNull RelativeLayout rlCustomerLicense,
      @NonNull RelativeLayout rlCustomerPhoneNum, @NonNull RelativeLayout rlVerificationLicense,
      @NonNull RelativeLayout rlVerificationPhoneNum, @NonNull RelativeLayout rlVerificationTime,
      @NonNull TitleBar title, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvCustomerLicense, @NonNull TextView tvCustomerPhoneNum,
      @NonNull TextView tvGetCode, @NonNull TextView tvServiceCouponCode,
      @NonNull TextView tvServiceEndTime, @NonNull TextView tvServiceName,
      @NonNull TextView tvServiceStartTime, @NonNull TextView tvServiceStatus,
      @NonNull TextView tvVerificationLicense, @NonNull TextView tvVerificationPhoneNum,
      @NonNull TextView tvVerificationTime) {
    this.rootView = rootView;
    this.btnVerification = btnVerification;
    this.etCode = etCode;
    this.llCode = llCode;
    this.llVerificationMust = llVerificationMust;
    this.rlCustomerLicense = rlCustomerLicense;
    this.rlCustomerPhoneNum = rlCustomerPhoneNum;
    this.rlVerificationLicense = rlVerificationLicense;
    this.rlVerificationPhoneNum = rlVerificationPhoneNum;
    this.rlVerificationTime = rlVerificationTime;
    this.title = title;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvCustomerLicense = tvCustomerLicense;
    this.tvCustomerPhoneNum = tvCustomerPhoneNum;
    this.tvGetCode = tvGetCode;
    this.tvServiceCouponCode = tvServiceCouponCode;
    this.tvServiceEndTime = tvServiceEndTime;
    this.tvServiceName = tvServiceName;
    this.tvServiceStartTime = tvServiceStartTime;
    this.tvServiceStatus = tvServiceStatus;
    this.tvVerificationLicense = tvVerificationLicense;
    this.tvVerificationPhoneNum = tvVerificationPhoneNum;
    this.tvVerificationTime = tvVerificationTime;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the layout's root gets no parent layout params and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the root is then handed to
   * parent.addView.
   */
  @NonNull
  public static ActivityVerificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only lends its layout params, and bind needs that root to search under and
    // cast.
    View root = inflater.inflate(R.layout.activity_verification_detail, parent, false);
    // Attaching is a separate addView after inflation, which gives the same tree as attachToRoot
    // true but keeps the root in hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing and bind throws, the root already added
    // stays inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, whether freshly inflated or obtained
   * elsewhere; the root itself must be a LinearLayout, or the cast at the end throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityVerificationDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break the code below knows which view was
    // missing.
    int id;
    // Labelled block used as a single exit for failures: every null result breaks out past the
    // return, and only a run that reaches the end of the block returns a binding.
    missingId: {
      id = R.id.btn_verification;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when nothing carries the ID; the result is assigned to the declared widget type,
      // so a view of another class under this ID fails with ClassCastException instead of taking
      // the missing-ID path.
      Button btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_verificationMust;
      LinearLayout llVerificationMust = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationMust == null) {
        break missingId;
      }

      id = R.id.rl_customerLicense;
      RelativeLayout rlCustomerLicense = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerLicense == null) {
        break missingId;
      }

      id = R.id.rl_customerPhoneNum;
      RelativeLayout rlCustomerPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerPhoneNum == null) {
        break missingId;
      }

      id = R.id.rl_verificationLicense;
      RelativeLayout rlVerificationLicense = ViewBindings.findChildViewById(rootView, id);
      if (rlVerificationLicense == null) {
        break missingId;
      }

      id = R.id.rl_verificationPhoneNum;
      RelativeLayout rlVerificationPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (rlVerificationPhoneNum == null) {
        break missingId;
      }

      id = R.id.rl_verificationTime;
      RelativeLayout rlVerificationTime = ViewBindings.findChildViewById(rootView, id);
      if (rlVerificationTime == null) {
        break missingId;
      }

      // title is a TitleBar, the project's own view class; it is looked up the same way as the
      // standard widgets and is just as required.
      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The tv lookups run in the order tv1, tv10, tv11, tv2 and onward, following the sorted
      // names; when several views are missing, only the first in this order is reported.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_customerLicense;
      TextView tvCustomerLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLicense == null) {
        break missingId;
      }

      id = R.id.tv_customerPhoneNum;
      TextView tvCustomerPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_serviceCouponCode;
      TextView tvServiceCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_serviceEndTime;
      TextView tvServiceEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceEndTime == null) {
        break missingId;
      }

      id = R.id.tv_serviceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_serviceStartTime;
      TextView tvServiceStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStartTime == null) {
        break missingId;
      }

      id = R.id.tv_serviceStatus;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_verificationLicense;
      TextView tvVerificationLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationLicense == null) {
        break missingId;
      }

      id = R.id.tv_verificationPhoneNum;
      TextView tvVerificationPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationPhoneNum == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-one children were found.
      id = R.id.tv_verificationTime;
      TextView tvVerificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most of them share the
      // TextView type, so a swap would still compile and bind fields to the wrong views.
      return new ActivityVerificationDetailBinding((LinearLayout) rootView, btnVerification, etCode,
          llCode, llVerificationMust, rlCustomerLicense, rlCustomerPhoneNum, rlVerificationLicense,
          rlVerificationPhoneNum, rlVerificationTime, title, tv1, tv10, tv11, tv2, tv3, tv4, tv5,
          tv6, tv8, tv9, tvCustomerLicense, tvCustomerPhoneNum, tvGetCode, tvServiceCouponCode,
          tvServiceEndTime, tvServiceName, tvServiceStartTime, tvServiceStatus, tvVerificationLicense,
          tvVerificationPhoneNum, tvVerificationTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so a missing et_code yields a name ending in id/et_code and the failing layout entry
    // is readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding, since nothing was constructed before this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
