/*
 * Binds the activity_selectdown layout to typed references for its LinearLayout root and five
 * child views: a Button, a ListView, a TitleBar and two TextViews. Either inflate overload
 * inflates the layout and hands the root to bind, which resolves the children by ID in a fixed
 * order. If a view is absent, bind throws a NullPointerException carrying that view's resource
 * name.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectdownBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the inflated layout must have a LinearLayout at
   * its root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TitleBar titleInsurancePolicy;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvReceiptTip;

  public ActivitySelectdownBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull ListView lvList, @NonNull TitleBar titleInsurancePolicy,
      @NonNull TextView tvReceiptInfo, @NonNull TextView tvReceiptTip) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.lvList = lvList;
    this.titleInsurancePolicy = titleInsurancePolicy;
    this.tvReceiptInfo = tvReceiptInfo;
    this.tvReceiptTip = tvReceiptTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the new root is not added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView call below is the only attachment, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_selectdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectdownBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from btn_all to tv_receiptTip, so if both lv_list and tv_receiptTip are
    // missing, the message names lv_list.
    missingId: {
      id = R.id.btn_all;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.title_insurancePolicy;
      TitleBar titleInsurancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (titleInsurancePolicy == null) {
        break missingId;
      }

      id = R.id.tv_receiptInfo;
      TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.tv_receiptTip;
      TextView tvReceiptTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptTip == null) {
        break missingId;
      }

      return new ActivitySelectdownBinding((LinearLayout) rootView, btnAll, lvList,
          titleInsurancePolicy, tvReceiptInfo, tvReceiptTip);
    }
    // This is reached only through a break, so id here always holds the ID of the first lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
