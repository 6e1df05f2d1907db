/*
 * Binds the activity_searchppxh layout: a LinearLayout root with eleven child views, among them a
 * SmartRefreshLayout from the SmartRefresh library and the app's own DiyListView. inflate creates
 * the tree and hands it to bind, which fetches every id in a fixed order. The first absent id
 * stops the whole binding with a NullPointerException that names it. The binding keeps no state
 * beyond these final references.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyListView;

public final class ActivitySearchppxhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * DiyListView and SmartRefreshLayout are not platform widgets, so the views at lv_order and
   * swipe_refresh must be those classes or subclasses, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DiyListView lvOrder;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSearch;

  /**
   * vinTip has no type prefix because its id vin_tip has none; the field name follows the id, not
   * the view type.
   */
  @NonNull
  public final TextView vinTip;

  /**
   * Private; only bind calls it, with all eleven views already found.
   */
  private ActivitySearchppxhBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llNoData, @NonNull DiyListView lvOrder, @NonNull RelativeLayout rlBack,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvError,
      @NonNull TextView tvSearch, @NonNull TextView vinTip) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.llNoData = llNoData;
    this.lvOrder = lvOrder;
    this.rlBack = rlBack;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchppxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams here; attaching waits for the check
    // below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_searchppxh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchppxhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order follows the fields, et_search first and vin_tip last; a layout missing only
    // vin_tip still runs the ten earlier lookups before throwing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.lv_order;
      DiyListView lvOrder = rootView.findViewById(id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The inferred type from the local variable makes this lookup fail with ClassCastException,
      // not null, if swipe_refresh names a view of another class.
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vin_tip;
      TextView vinTip = rootView.findViewById(id);
      if (vinTip == null) {
        break missingId;
      }

      // The cast needs the root of the tree to be a LinearLayout.
      return new ActivitySearchppxhBinding((LinearLayout) rootView, etSearch, ivBack, ivClose,
          llClose, llNoData, lvOrder, rlBack, swipeRefresh, tvError, tvSearch, vinTip);
    }
    // Builds the message from the id left by the break, giving its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
