/*
 * Binds the views of the layout_cpic_invoice layout to typed final fields, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, and bind can also take a root
 * that is already inflated. bind looks up each required child in a fixed order and builds the
 * binding only when all of them are present. Otherwise it throws and names the first missing id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;

public final class LayoutCpicInvoiceBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final Switch cbCpicFp;

  @NonNull
  public final EditText edCpicFpCardId;

  @NonNull
  public final MyEditText edCpicFpName;

  @NonNull
  public final LinearLayout llCpicFp;

  @NonNull
  public final LinearLayout llCpicFpInfoContainer;

  @NonNull
  public final TextView tvCpicFpStyle;

  public LayoutCpicInvoiceBinding(@NonNull LinearLayout rootView, @NonNull Switch cbCpicFp,
      @NonNull EditText edCpicFpCardId, @NonNull MyEditText edCpicFpName,
      @NonNull LinearLayout llCpicFp, @NonNull LinearLayout llCpicFpInfoContainer,
      @NonNull TextView tvCpicFpStyle) {
    this.rootView = rootView;
    this.cbCpicFp = cbCpicFp;
    this.edCpicFpCardId = edCpicFpCardId;
    this.edCpicFpName = edCpicFpName;
    this.llCpicFp = llCpicFp;
    this.llCpicFpInfoContainer = llCpicFpInfoContainer;
    this.tvCpicFpStyle = tvCpicFpStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpicInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCpicInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // view detached so that attaching happens only below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_cpic_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpicInvoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found: if cb_cpicFp exists but ed_cpicFpCardId does not, the exception names ed_cpicFpCardId
    // and later ids are never checked.
    missingId: {
      id = R.id.cb_cpicFp;
      Switch cbCpicFp = ViewBindings.findChildViewById(rootView, id);
      if (cbCpicFp == null) {
        break missingId;
      }

      id = R.id.ed_cpicFpCardId;
      EditText edCpicFpCardId = ViewBindings.findChildViewById(rootView, id);
      if (edCpicFpCardId == null) {
        break missingId;
      }

      id = R.id.ed_cpicFpName;
      MyEditText edCpicFpName = ViewBindings.findChildViewById(rootView, id);
      if (edCpicFpName == null) {
        break missingId;
      }

      id = R.id.ll_cpicFp;
      LinearLayout llCpicFp = ViewBindings.findChildViewById(rootView, id);
      if (llCpicFp == null) {
        break missingId;
      }

      // llCpicFpInfoContainer is the root itself rather than a child, so it needs no lookup and
      // can never take the missing-view path; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout llCpicFpInfoContainer = (LinearLayout) rootView;

      id = R.id.tv_cpicFpStyle;
      TextView tvCpicFpStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpicFpStyle == null) {
        break missingId;
      }

      return new LayoutCpicInvoiceBinding((LinearLayout) rootView, cbCpicFp, edCpicFpCardId,
          edCpicFpName, llCpicFp, llCpicFpInfoContainer, tvCpicFpStyle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
