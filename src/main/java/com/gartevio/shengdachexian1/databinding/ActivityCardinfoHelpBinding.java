/*
 * Binds the activity_cardinfo_help layout: a list, two radio buttons, a radio group and a title
 * bar. Callers obtain an instance through inflate or bind. bind searches the root's subtree for
 * the five IDs in a fixed order and builds the binding only when all are present. Otherwise it
 * throws, naming the first absent ID.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCardinfoHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvShow;

  @NonNull
  public final RadioButton rbCreditCard;

  @NonNull
  public final RadioButton rbDebitCard;

  @NonNull
  public final RadioGroup rgCardType;

  @NonNull
  public final TitleBar titleCardInfo;

  /**
   * Every argument has already been checked non-null by bind, its only caller.
   */
  private ActivityCardinfoHelpBinding(@NonNull LinearLayout rootView, @NonNull ListView lvShow,
      @NonNull RadioButton rbCreditCard, @NonNull RadioButton rbDebitCard,
      @NonNull RadioGroup rgCardType, @NonNull TitleBar titleCardInfo) {
    this.rootView = rootView;
    this.lvShow = lvShow;
    this.rbCreditCard = rbCreditCard;
    this.rbDebitCard = rbDebitCard;
    this.rgCardType = rgCardType;
    this.titleCardInfo = titleCardInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added by hand below, which
    // needs a non-null parent, and the binding's root is therefore the inflated view rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_cardinfo_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardinfoHelpBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.lv_show;
      ListView lvShow = rootView.findViewById(id);
      if (lvShow == null) {
        break missingId;
      }

      id = R.id.rb_CreditCard;
      RadioButton rbCreditCard = rootView.findViewById(id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rb_DebitCard;
      RadioButton rbDebitCard = rootView.findViewById(id);
      if (rbDebitCard == null) {
        break missingId;
      }

      id = R.id.rg_cardType;
      RadioGroup rgCardType = rootView.findViewById(id);
      if (rgCardType == null) {
        break missingId;
      }

      id = R.id.title_cardInfo;
      TitleBar titleCardInfo = rootView.findViewById(id);
      if (titleCardInfo == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The LinearLayout cast fails with
      // ClassCastException if the root is another view type.
      return new ActivityCardinfoHelpBinding((LinearLayout) rootView, lvShow, rbCreditCard,
          rbDebitCard, rgCardType, titleCardInfo);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before
    // calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
