/*
 * Holds typed references to the views of one inflated activity_transferinsurancepolicy tree: two
 * buttons, a list view and a title bar. Either inflate overload builds the tree and passes it to
 * bind. bind looks up each required child by id, then returns a binding that holds all of them or
 * throws an exception naming the first id it could not find. Every field is final and set once, so
 * a binding stays tied to the tree it was built from.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityTransferinsurancepolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddInfo;

  @NonNull
  public final Button btnUnderWrite;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TitleBar title;

  private ActivityTransferinsurancepolicyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddInfo, @NonNull Button btnUnderWrite, @NonNull ListView lvList,
      @NonNull TitleBar title) {
    this.rootView = rootView;
    this.btnAddInfo = btnAddInfo;
    this.btnUnderWrite = btnUnderWrite;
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
    // Passes no parent, so the root gets no layout params from a container until someone adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferinsurancepolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transferinsurancepolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferinsurancepolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the
    // earliest one.
    missingId: {
      id = R.id.btn_addInfo;
      Button btnAddInfo = rootView.findViewById(id);
      if (btnAddInfo == null) {
        break missingId;
      }

      id = R.id.btn_underWrite;
      Button btnUnderWrite = rootView.findViewById(id);
      if (btnUnderWrite == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityTransferinsurancepolicyBinding((LinearLayout) rootView, btnAddInfo,
          btnUnderWrite, lvList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
