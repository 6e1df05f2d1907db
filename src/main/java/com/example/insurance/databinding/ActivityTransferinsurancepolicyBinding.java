/*
 * Binds the activity_transferinsurancepolicy layout: three buttons, a ListView and a TitleBar
 * under a LinearLayout root. Both inflate overloads funnel into bind, which checks the children in
 * the order btn_addInfo, btn_underWrite, btn_verification, lv_list, title. The binding exists only
 * once all five are found, so callers can use every field without null checks.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityTransferinsurancepolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddInfo;

  @NonNull
  public final Button btnUnderWrite;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TitleBar title;

  public ActivityTransferinsurancepolicyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddInfo, @NonNull Button btnUnderWrite, @NonNull Button btnVerification,
      @NonNull ListView lvList, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.btnAddInfo = btnAddInfo;
    this.btnUnderWrite = btnUnderWrite;
    this.btnVerification = btnVerification;
    this.lvList = lvList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferinsurancepolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferinsurancepolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent; attaching is done below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_transferinsurancepolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferinsurancepolicyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it pointing at the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_addInfo;
      Button btnAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInfo == null) {
        break missingId;
      }

      id = R.id.btn_underWrite;
      Button btnUnderWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderWrite == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      Button btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityTransferinsurancepolicyBinding((LinearLayout) rootView, btnAddInfo,
          btnUnderWrite, btnVerification, lvList, title);
    }
    // Example: if all three buttons exist but lv_list does not, id is R.id.lv_list, title is
    // skipped, and the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
