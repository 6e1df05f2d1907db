/*
 * Binds the activity_searchppxh layout to typed references for its root and nine named child
 * views, held in public final fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by resource ID in a fixed order and stops at the first one
 * that is absent. Callers that already hold an inflated view can call bind directly and skip
 * inflation.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.SearchEditText;

public final class ActivitySearchppxhBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so a layout with any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView vinTip;

  public ActivitySearchppxhBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNoData, @NonNull ListView lvOrder, @NonNull RelativeLayout rlBack,
      @NonNull SearchEditText searchView, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvError, @NonNull TextView tvSearch, @NonNull TextView vinTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNoData = llNoData;
    this.lvOrder = lvOrder;
    this.rlBack = rlBack;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.tvError = tvError;
    this.tvSearch = tvSearch;
    this.vinTip = vinTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchppxhBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the XML root are not turned into layout
    // parameters, because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchppxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so attaching happens only through the addView call
    // below; passing attachToParent as true with a null parent makes that call throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_searchppxh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchppxhBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when the block is left early it still holds the ID
    // of the view that was not found.
    int id;
    // Leaving this labelled block skips the return and falls through to the error path; because
    // the lookups stop at the first absent view, the error names only that view even when several
    // are missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vin_tip;
      TextView vinTip = ViewBindings.findChildViewById(rootView, id);
      if (vinTip == null) {
        break missingId;
      }

      return new ActivitySearchppxhBinding((LinearLayout) rootView, ivBack, llNoData, lvOrder,
          rlBack, searchView, swipeRefresh, tvError, tvSearch, vinTip);
    }
    // getResourceName returns the package:type/entry form, so a missing ll_no_data produces a
    // message ending in id/ll_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
