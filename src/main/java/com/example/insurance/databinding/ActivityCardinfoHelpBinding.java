/*
 * Wraps the views of the activity_cardinfo_help layout in one object, so callers reach the list,
 * the two radio buttons, their group and the title bar through typed fields. Either inflate
 * overload creates the layout and passes its root to bind. bind finds each child by ID and then
 * either builds the binding or throws, and it can also be called directly on a root that already
 * exists.
 */
package com.example.insurance.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCardinfoHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ActivityCardinfoHelpBinding(@NonNull LinearLayout rootView, @NonNull ListView lvShow,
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

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand next, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cardinfo_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardinfoHelpBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Children are checked in a fixed order and the first missing one ends the block, so if both
    // lv_show and rb_CreditCard are absent, only lv_show is named in the error.
    missingId: {
      id = R.id.lv_show;
      ListView lvShow = ViewBindings.findChildViewById(rootView, id);
      if (lvShow == null) {
        break missingId;
      }

      id = R.id.rb_CreditCard;
      RadioButton rbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rb_DebitCard;
      RadioButton rbDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (rbDebitCard == null) {
        break missingId;
      }

      id = R.id.rg_cardType;
      RadioGroup rgCardType = ViewBindings.findChildViewById(rootView, id);
      if (rgCardType == null) {
        break missingId;
      }

      id = R.id.title_cardInfo;
      TitleBar titleCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleCardInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException even after every child was found.
      return new ActivityCardinfoHelpBinding((LinearLayout) rootView, lvShow, rbCreditCard,
          rbDebitCard, rgCardType, titleCardInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
