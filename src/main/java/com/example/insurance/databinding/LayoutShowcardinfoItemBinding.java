/*
 * Holds direct references to the root LinearLayout of layout_showcardinfo_item and the nine views
 * inside it found by id: a ConstraintLayout, three ImageViews and five TextViews. Callers get an
 * instance from either inflate overload or by passing an existing tree to bind, and both inflate
 * paths end in bind, which resolves all nine children before building the object. A failed lookup
 * aborts with an exception naming the first absent id, so a holder returned by bind has no null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutShowcardinfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvBankCardLastNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Stores each argument as given with no lookup or null check, so only a holder built through
   * bind is sure to match the layout's views.
   */
  public LayoutShowcardinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView delete, @NonNull ImageView ivBankLogo,
      @NonNull ImageView ivCardType, @NonNull TextView textView6,
      @NonNull TextView tvBankCardLastNo, @NonNull TextView tvBankName,
      @NonNull TextView tvCardType, @NonNull TextView tvPersonName) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.delete = delete;
    this.ivBankLogo = ivBankLogo;
    this.ivCardType = ivCardType;
    this.textView6 = textView6;
    this.tvBankCardLastNo = tvBankCardLastNo;
    this.tvBankName = tvBankName;
    this.tvCardType = tvCardType;
    this.tvPersonName = tvPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcardinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcardinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; it is attached separately below, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_showcardinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcardinfoItemBinding bind(@NonNull View rootView) {
    // On a missing child, 'id' still holds its resource id for the error message.
    int id;
    // Checks follow the constructor's parameter order; with cl_bg present but delete absent, the
    // block exits at the second check and the message names delete, whatever else is missing after
    // it.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_bankLogo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_cardType;
      ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_BankCardLastNo;
      TextView tvBankCardLastNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardLastNo == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_personName;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; another root type throws
      // ClassCastException even after all nine lookups succeed.
      return new LayoutShowcardinfoItemBinding((LinearLayout) rootView, clBg, delete, ivBankLogo,
          ivCardType, textView6, tvBankCardLastNo, tvBankName, tvCardType, tvPersonName);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so a missing tv_bankName is reported by that entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
