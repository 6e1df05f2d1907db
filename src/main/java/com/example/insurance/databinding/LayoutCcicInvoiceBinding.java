/*
 * Binds layout_ccic_invoice to typed handles for six invoice input fields, two LinearLayout
 * containers and a style label. bind resolves eight children by id and takes the ninth handle,
 * llCcicFpInfoContainer, straight from the root, so that field and rootView always reference the
 * same LinearLayout. inflate feeds bind a freshly inflated root. A missing child id ends in a
 * NullPointerException naming it, and a root that is not a LinearLayout ends in a
 * ClassCastException.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * Holds the views of layout_ccic_invoice, each looked up once in bind.
 */
public final class LayoutCcicInvoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edBankAccountCcic;

  @NonNull
  public final EditText edBankNameCcic;

  @NonNull
  public final EditText edCompanyNameCcic;

  @NonNull
  public final EditText edInvoiceAddressCcic;

  @NonNull
  public final EditText edInvoicePhoneCcic;

  @NonNull
  public final EditText edInvoiceTaxNoCcic;

  /**
   * Found by id under the root, so it is a different view from llCcicFpInfoContainer and from
   * rootView.
   */
  @NonNull
  public final LinearLayout llCcicFp;

  /**
   * Same object as rootView: visibility, padding or child changes made through either field act on
   * the whole layout.
   */
  @NonNull
  public final LinearLayout llCcicFpInfoContainer;

  @NonNull
  public final TextView tvFpStyleCcic;

  /**
   * Takes rootView and llCcicFpInfoContainer as separate parameters even though bind passes the
   * same view for both; direct callers could pass two different views.
   */
  public LayoutCcicInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edBankAccountCcic, @NonNull EditText edBankNameCcic,
      @NonNull EditText edCompanyNameCcic, @NonNull EditText edInvoiceAddressCcic,
      @NonNull EditText edInvoicePhoneCcic, @NonNull EditText edInvoiceTaxNoCcic,
      @NonNull LinearLayout llCcicFp, @NonNull LinearLayout llCcicFpInfoContainer,
      @NonNull TextView tvFpStyleCcic) {
    this.rootView = rootView;
    this.edBankAccountCcic = edBankAccountCcic;
    this.edBankNameCcic = edBankNameCcic;
    this.edCompanyNameCcic = edCompanyNameCcic;
    this.edInvoiceAddressCcic = edInvoiceAddressCcic;
    this.edInvoicePhoneCcic = edInvoicePhoneCcic;
    this.edInvoiceTaxNoCcic = edInvoiceTaxNoCcic;
    this.llCcicFp = llCcicFp;
    this.llCcicFpInfoContainer = llCcicFpInfoContainer;
    this.tvFpStyleCcic = tvFpStyleCcic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCcicInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCcicInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; attaching
    // then goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ccic_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCcicInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through the six ed_ fields, then ll_ccicFp, then tv_fpStyleCcic. At the
    // container step id still holds ll_ccicFp, but no break can happen there, so the reported id
    // is never wrong for it.
    missingId: {
      id = R.id.ed_bankAccountCcic;
      EditText edBankAccountCcic = ViewBindings.findChildViewById(rootView, id);
      if (edBankAccountCcic == null) {
        break missingId;
      }

      id = R.id.ed_bankNameCcic;
      EditText edBankNameCcic = ViewBindings.findChildViewById(rootView, id);
      if (edBankNameCcic == null) {
        break missingId;
      }

      id = R.id.ed_companyNameCcic;
      EditText edCompanyNameCcic = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyNameCcic == null) {
        break missingId;
      }

      id = R.id.ed_invoiceAddressCcic;
      EditText edInvoiceAddressCcic = ViewBindings.findChildViewById(rootView, id);
      if (edInvoiceAddressCcic == null) {
        break missingId;
      }

      id = R.id.ed_invoicePhoneCcic;
      EditText edInvoicePhoneCcic = ViewBindings.findChildViewById(rootView, id);
      if (edInvoicePhoneCcic == null) {
        break missingId;
      }

      id = R.id.ed_invoiceTaxNoCcic;
      EditText edInvoiceTaxNoCcic = ViewBindings.findChildViewById(rootView, id);
      if (edInvoiceTaxNoCcic == null) {
        break missingId;
      }

      id = R.id.ll_ccicFp;
      LinearLayout llCcicFp = ViewBindings.findChildViewById(rootView, id);
      if (llCcicFp == null) {
        break missingId;
      }

      // The root carries the ll_ccicFpInfoContainer id, so it is taken by cast.
      LinearLayout llCcicFpInfoContainer = (LinearLayout) rootView;

      // tv_fpStyleCcic is the last lookup, so a missing label is reported only after all seven
      // earlier lookups pass.
      id = R.id.tv_fpStyleCcic;
      TextView tvFpStyleCcic = ViewBindings.findChildViewById(rootView, id);
      if (tvFpStyleCcic == null) {
        break missingId;
      }

      // The root is cast here and at the container step. If it is not a LinearLayout,
      // ClassCastException arises at the earlier container cast, before tv_fpStyleCcic is looked
      // up.
      return new LayoutCcicInvoiceBinding((LinearLayout) rootView, edBankAccountCcic,
          edBankNameCcic, edCompanyNameCcic, edInvoiceAddressCcic, edInvoicePhoneCcic,
          edInvoiceTaxNoCcic, llCcicFp, llCcicFpInfoContainer, tvFpStyleCcic);
    }
    // The id left in id at the break is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
