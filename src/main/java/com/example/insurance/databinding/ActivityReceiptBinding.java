/*
 * Binds the activity_receipt layout to typed fields. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and pass it to bind. bind resolves fifteen
 * child IDs in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Each public final field is assigned once by the constructor, so one instance always refers to
 * the tree it was bound from.
 */
public final class ActivityReceiptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFpAddress;

  @NonNull
  public final EditText etFpBankNum;

  @NonNull
  public final EditText etFpKHbank;

  @NonNull
  public final EditText etFpMobile;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbSpecial;

  @NonNull
  public final RadioGroup rgGorup;

  @NonNull
  public final TitleBar titleReceipt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFpNSRName;

  @NonNull
  public final TextView tvFpNSRNum;

  /**
   * Stores its arguments unchecked; the six EditText parameters in a row would compile in any
   * order, so their positions must match the call in bind to keep each field on its own view.
   */
  public ActivityReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etEmail, @NonNull EditText etFpAddress, @NonNull EditText etFpBankNum,
      @NonNull EditText etFpKHbank, @NonNull EditText etFpMobile, @NonNull EditText etPhone,
      @NonNull LinearLayout llInput, @NonNull RadioButton rbNormal, @NonNull RadioButton rbSpecial,
      @NonNull RadioGroup rgGorup, @NonNull TitleBar titleReceipt, @NonNull TextView tvDesc,
      @NonNull TextView tvFpNSRName, @NonNull TextView tvFpNSRNum) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etEmail = etEmail;
    this.etFpAddress = etFpAddress;
    this.etFpBankNum = etFpBankNum;
    this.etFpKHbank = etFpKHbank;
    this.etFpMobile = etFpMobile;
    this.etPhone = etPhone;
    this.llInput = llInput;
    this.rbNormal = rbNormal;
    this.rbSpecial = rbSpecial;
    this.rgGorup = rgGorup;
    this.titleReceipt = titleReceipt;
    this.tvDesc = tvDesc;
    this.tvFpNSRName = tvFpNSRName;
    this.tvFpNSRNum = tvFpNSRNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false skips the addView branch, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, if any, only
    // supplies layout params, and attaching happens afterwards in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so the error path after the block knows which ID was missing; a
   * successful run returns from inside the block and never reaches that path.
   */
  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // btn_ok is checked first, so if it and later IDs are all absent, only btn_ok is reported.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fpAddress;
      EditText etFpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etFpAddress == null) {
        break missingId;
      }

      id = R.id.et_fpBankNum;
      EditText etFpBankNum = ViewBindings.findChildViewById(rootView, id);
      if (etFpBankNum == null) {
        break missingId;
      }

      id = R.id.et_fpKHbank;
      EditText etFpKHbank = ViewBindings.findChildViewById(rootView, id);
      if (etFpKHbank == null) {
        break missingId;
      }

      id = R.id.et_fpMobile;
      EditText etFpMobile = ViewBindings.findChildViewById(rootView, id);
      if (etFpMobile == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_special;
      RadioButton rbSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecial == null) {
        break missingId;
      }

      id = R.id.rg_gorup;
      RadioGroup rgGorup = ViewBindings.findChildViewById(rootView, id);
      if (rgGorup == null) {
        break missingId;
      }

      id = R.id.title_receipt;
      TitleBar titleReceipt = ViewBindings.findChildViewById(rootView, id);
      if (titleReceipt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fpNSRName;
      TextView tvFpNSRName = ViewBindings.findChildViewById(rootView, id);
      if (tvFpNSRName == null) {
        break missingId;
      }

      id = R.id.tv_fpNSRNum;
      TextView tvFpNSRNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFpNSRNum == null) {
        break missingId;
      }

      // Casting assumes the root is a LinearLayout; otherwise a ClassCastException follows even
      // though every child was found.
      return new ActivityReceiptBinding((LinearLayout) rootView, btnOk, etEmail, etFpAddress,
          etFpBankNum, etFpKHbank, etFpMobile, etPhone, llInput, rbNormal, rbSpecial, rgGorup,
          titleReceipt, tvDesc, tvFpNSRName, tvFpNSRNum);
    }
    // Reached only via a break; with btn_ok missing the message reads Missing required view with
    // ID: com.example.insurance:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
