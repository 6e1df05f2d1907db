/*
 * Binds the activity_chargingpilemanager layout: two buttons, a title bar, an EmptyView, a list
 * and the RelativeLayout holding the list become final fields of one object. Creation runs
 * inflate, then bind, then the constructor. bind looks up all six children by ID and builds the
 * object only once every one is present; otherwise it throws, naming the first one it could not
 * find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityChargingpilemanagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddChargingPile;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TitleBar chargingPileManagerTitle;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvChargingPile;

  @NonNull
  public final RelativeLayout rlLvContainer;

  public ActivityChargingpilemanagerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddChargingPile, @NonNull Button btnBack,
      @NonNull TitleBar chargingPileManagerTitle, @NonNull EmptyView llEmpty,
      @NonNull ListView lvChargingPile, @NonNull RelativeLayout rlLvContainer) {
    this.rootView = rootView;
    this.btnAddChargingPile = btnAddChargingPile;
    this.btnBack = btnBack;
    this.chargingPileManagerTitle = chargingPileManagerTitle;
    this.llEmpty = llEmpty;
    this.lvChargingPile = lvChargingPile;
    this.rlLvContainer = rlLvContainer;
  }

  /**
   * Returns the same root view that bind received and cast, not a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is built without a parent and left
   * detached.
   */
  @NonNull
  public static ActivityChargingpilemanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingpilemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root even when a parent is given, so bind always
    // receives the root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chargingpilemanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingpilemanagerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks to the throw
    // below; a layout missing only ll_empty passes the first three checks and fails on ll_empty.
    missingId: {
      id = R.id.btn_addChargingPile;
      Button btnAddChargingPile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddChargingPile == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chargingPileManager_title;
      TitleBar chargingPileManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingPileManagerTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_chargingPile;
      ListView lvChargingPile = ViewBindings.findChildViewById(rootView, id);
      if (lvChargingPile == null) {
        break missingId;
      }

      id = R.id.rl_lvContainer;
      RelativeLayout rlLvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLvContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, not the
      // missing-view error.
      return new ActivityChargingpilemanagerBinding((LinearLayout) rootView, btnAddChargingPile,
          btnBack, chargingPileManagerTitle, llEmpty, lvChargingPile, rlLvContainer);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message;
    // the failure is an unchecked NullPointerException, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
