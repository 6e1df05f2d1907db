/*
 * Wraps the layout_showcardinfo_item layout so callers reach its root and nine child views through
 * final typed fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * every child by ID and passes them to the private constructor, so bind is the only way an
 * instance is made. A binding never changes after construction. A tree lacking any of the nine IDs
 * yields an exception rather than a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutShowcardinfoItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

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

private LayoutShowcardinfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBg, @NonNull ImageView delete,
            @NonNull ImageView ivBankLogo, @NonNull ImageView ivCardType,
            @NonNull TextView textView6, @NonNull TextView tvBankCardLastNo,
            @NonNull TextView tvBankName, @NonNull TextView tvCardType,
            @NonNull TextView tvPersonName) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcardinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies the context for resolving the
    // root's layout attributes, and attaching happens in the explicit addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_showcardinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must itself be a LinearLayout, because it is cast to one after every lookup
   * succeeds; any other root type throws ClassCastException there.
   */
  @NonNull
  public static LayoutShowcardinfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor while id still holds the failed
    // lookup, so the single throw below serves all nine checks. The String of the same name below
    // is legal because labels have their own namespace.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_bankLogo;
      ImageView ivBankLogo = rootView.findViewById(id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_cardType;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_BankCardLastNo;
      TextView tvBankCardLastNo = rootView.findViewById(id);
      if (tvBankCardLastNo == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_personName;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      return new LayoutShowcardinfoItemBinding((LinearLayout) rootView, clBg, delete, ivBankLogo,
          ivCardType, textView6, tvBankCardLastNo, tvBankName, tvCardType, tvPersonName);
    }
    // Example: if the tree has cl_bg but no delete view, the second check breaks out with id equal
    // to R.id.delete, and the message ends in a name of the form package:id/delete. With several
    // views absent, only the earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
