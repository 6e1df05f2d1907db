/*
 * Gives typed access to twenty child views of the fragment_order layout, rooted at a LinearLayout.
 * The inflate overloads create that tree and pass the root to bind. bind checks the ids one after
 * another and throws a NullPointerException naming the first id it cannot find; only a full set of
 * lookups reaches the private constructor. An instance therefore never holds a null field, and it
 * keeps nothing besides these references and the root returned by getRoot.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.SearchEditText;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInsuranceType;

  @NonNull
  public final ImageView ivOrderCompany;

  @NonNull
  public final ImageView ivOrderDate;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * Although its name starts with ll, this field is an EmptyView, not a LinearLayout, and bind
   * looks it up with that type.
   */
  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final LinearLayout llInsuranceType;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderCompany;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llViewFocus;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final RelativeLayout rlLvContainer;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvInsuranceType;

  @NonNull
  public final TextView tvOrderCompany;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private and only reached from bind after all twenty lookups succeed; it just copies each
   * argument into its final field.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInsuranceType,
      @NonNull ImageView ivOrderCompany, @NonNull ImageView ivOrderDate,
      @NonNull ImageView ivOrderStatus, @NonNull EmptyView llEmpty,
      @NonNull LinearLayout llInsuranceType, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderCompany, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llViewFocus,
      @NonNull ListView lvOrder, @NonNull RelativeLayout rlLvContainer,
      @NonNull SearchEditText searchView, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvInsuranceType, @NonNull TextView tvOrderCompany,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivInsuranceType = ivInsuranceType;
    this.ivOrderCompany = ivOrderCompany;
    this.ivOrderDate = ivOrderDate;
    this.ivOrderStatus = ivOrderStatus;
    this.llEmpty = llEmpty;
    this.llInsuranceType = llInsuranceType;
    this.llOrder = llOrder;
    this.llOrderCompany = llOrderCompany;
    this.llOrderDate = llOrderDate;
    this.llOrderStatus = llOrderStatus;
    this.llViewFocus = llViewFocus;
    this.lvOrder = lvOrder;
    this.rlLvContainer = rlLvContainer;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.tvInsuranceType = tvInsuranceType;
    this.tvOrderCompany = tvOrderCompany;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which returns a detached root that has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the value returned is the inflated root and not
    // parent; a non-null parent contributes only layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // Attachment is done by this explicit addView instead, which throws if attachToParent is true
    // while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id at the failing view. For example, if the
    // four ImageViews are found but ll_empty is not, id holds ll_empty's value and the remaining
    // fifteen lookups never run.
    missingId: {
      id = R.id.iv_insuranceType;
      ImageView ivInsuranceType = rootView.findViewById(id);
      if (ivInsuranceType == null) {
        break missingId;
      }

      id = R.id.iv_orderCompany;
      ImageView ivOrderCompany = rootView.findViewById(id);
      if (ivOrderCompany == null) {
        break missingId;
      }

      id = R.id.iv_orderDate;
      ImageView ivOrderDate = rootView.findViewById(id);
      if (ivOrderDate == null) {
        break missingId;
      }

      id = R.id.iv_orderStatus;
      ImageView ivOrderStatus = rootView.findViewById(id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // The view under ll_empty must be an EmptyView; a view of another type there throws
      // ClassCastException on this assignment rather than the missing-view exception.
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_insuranceType;
      LinearLayout llInsuranceType = rootView.findViewById(id);
      if (llInsuranceType == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_orderCompany;
      LinearLayout llOrderCompany = rootView.findViewById(id);
      if (llOrderCompany == null) {
        break missingId;
      }

      id = R.id.ll_orderDate;
      LinearLayout llOrderDate = rootView.findViewById(id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_orderStatus;
      LinearLayout llOrderStatus = rootView.findViewById(id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_viewFocus;
      LinearLayout llViewFocus = rootView.findViewById(id);
      if (llViewFocus == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = rootView.findViewById(id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.rl_lvContainer;
      RelativeLayout rlLvContainer = rootView.findViewById(id);
      if (rlLvContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      // searchView must resolve to a SearchEditText, so any other view type under that id fails
      // with ClassCastException here.
      SearchEditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_insuranceType;
      TextView tvInsuranceType = rootView.findViewById(id);
      if (tvInsuranceType == null) {
        break missingId;
      }

      id = R.id.tv_orderCompany;
      TextView tvOrderCompany = rootView.findViewById(id);
      if (tvOrderCompany == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_statusBar;
      TextView tvStatusBar = rootView.findViewById(id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout itself; it is applied only
      // after every child was found, so a wrong root type surfaces last.
      return new FragmentOrderBinding((LinearLayout) rootView, ivInsuranceType, ivOrderCompany,
          ivOrderDate, ivOrderStatus, llEmpty, llInsuranceType, llOrder, llOrderCompany,
          llOrderDate, llOrderStatus, llViewFocus, lvOrder, rlLvContainer, searchView, swipeRefresh,
          tvInsuranceType, tvOrderCompany, tvOrderDate, tvOrderStatus, tvStatusBar);
    }
    // Turns the failing id into its package:type/entry resource name, so the exception message
    // names the missing view; when several are absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
