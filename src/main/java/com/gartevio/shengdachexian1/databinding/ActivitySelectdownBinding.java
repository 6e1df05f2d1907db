/*
 * Binds the activity_selectdown layout to typed fields. inflate builds the view tree and passes
 * its root to bind, and bind can also be called on a tree that already exists. bind finds each
 * required view by id and creates the holder only when every lookup succeeds. If a view is
 * missing, it throws an exception that names that id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TitleBar titleInsurancePolicy;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvReceiptTip;

  private ActivitySelectdownBinding(@NonNull LinearLayout rootView, @NonNull ListView lvList,
      @NonNull TitleBar titleInsurancePolicy, @NonNull TextView tvReceiptInfo,
      @NonNull TextView tvReceiptTip) {
    this.rootView = rootView;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent is still used to build the layout params, and the code below
    // attaches the view itself.
    View root = inflater.inflate(R.layout.activity_selectdown, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. If lv_list is found but title_insurancePolicy is not, id
      // still holds R.id.title_insurancePolicy at the break, so the message names that view.
      id = R.id.lv_list;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.title_insurancePolicy;
      TitleBar titleInsurancePolicy = rootView.findViewById(id);
      if (titleInsurancePolicy == null) {
        break missingId;
      }

      id = R.id.tv_receiptInfo;
      TextView tvReceiptInfo = rootView.findViewById(id);
      if (tvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.tv_receiptTip;
      TextView tvReceiptTip = rootView.findViewById(id);
      if (tvReceiptTip == null) {
        break missingId;
      }

      // Every local here is non-null, so the @NonNull fields hold. The cast throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ActivitySelectdownBinding((LinearLayout) rootView, lvList, titleInsurancePolicy,
          tvReceiptInfo, tvReceiptTip);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
