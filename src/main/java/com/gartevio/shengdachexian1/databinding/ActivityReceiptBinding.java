/*
 * Gives typed access to the fifteen views of the activity_receipt layout so callers reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind,
 * and bind can also be called on a view tree that already exists. bind looks up every view in a
 * fixed order and calls the private constructor only when all are found; otherwise it throws and
 * no binding is created. The root must be a LinearLayout, since bind casts it to that type.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind, the top of the
   * tree the fields below were found in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor; since bind throws on
   * any null lookup before constructing, none of them can be null.
   */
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
   * Private so bind is the only way to create a binding, which is what upholds the non-null
   * fields; it stores the references without checking them.
   */
  private ActivityReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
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

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
   * root as a layout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and LayoutInflater drops its
    // top-level layout_* attributes, having no container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so if a view is missing the exception comes with the root
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // error path; the label and the later String share a name, which Java allows because labels
    // have their own namespace.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_fpAddress;
      EditText etFpAddress = rootView.findViewById(id);
      if (etFpAddress == null) {
        break missingId;
      }

      id = R.id.et_fpBankNum;
      EditText etFpBankNum = rootView.findViewById(id);
      if (etFpBankNum == null) {
        break missingId;
      }

      id = R.id.et_fpKHbank;
      EditText etFpKHbank = rootView.findViewById(id);
      if (etFpKHbank == null) {
        break missingId;
      }

      id = R.id.et_fpMobile;
      EditText etFpMobile = rootView.findViewById(id);
      if (etFpMobile == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_special;
      RadioButton rbSpecial = rootView.findViewById(id);
      if (rbSpecial == null) {
        break missingId;
      }

      id = R.id.rg_gorup;
      RadioGroup rgGorup = rootView.findViewById(id);
      if (rgGorup == null) {
        break missingId;
      }

      id = R.id.title_receipt;
      TitleBar titleReceipt = rootView.findViewById(id);
      if (titleReceipt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fpNSRName;
      TextView tvFpNSRName = rootView.findViewById(id);
      if (tvFpNSRName == null) {
        break missingId;
      }

      id = R.id.tv_fpNSRNum;
      TextView tvFpNSRNum = rootView.findViewById(id);
      if (tvFpNSRNum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast can still throw ClassCastException
      // if rootView is some other type even though every child was found.
      return new ActivityReceiptBinding((LinearLayout) rootView, btnOk, etEmail, etFpAddress,
          etFpBankNum, etFpKHbank, etFpMobile, etPhone, llInput, rbNormal, rbSpecial, rgGorup,
          titleReceipt, tvDesc, tvFpNSRName, tvFpNSRNum);
    }
    // id keeps the value set just before the break, the first missing view in lookup order, so
    // when several are absent only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, e.g.
    // "com.gartevio.shengdachexian1:id/btn_ok" when btn_ok is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
