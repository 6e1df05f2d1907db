/*
 * Holds typed references to the views of the activity_insurancemart layout, fifteen children
 * beneath a LinearLayout root. They include three row groups, each made of a LinearLayout, an
 * ImageView and a TextView, plus a list area with a SmartRefreshLayout, a ListView, a
 * RelativeLayout container and an EmptyView. inflate builds the layout and calls bind. bind
 * resolves all fifteen ids in the fixed order of the lookups and returns a binding only when each
 * one is present. Otherwise it throws, naming the first id it did not find.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityInsurancemartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ImageView, LinearLayout and TextView whose name ends in Age, Company or Status is bound
   * from the matching snake-case id, such as iv_age, ll_age and tv_age.
   */
  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llCompany;

  /**
   * Named with the ll prefix but typed EmptyView, so the view at ll_empty must be an EmptyView
   * rather than a LinearLayout.
   */
  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final LinearLayout llMart;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final ListView lvMart;

  @NonNull
  public final RelativeLayout rlListContainer;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library, so that library must be on
   * the classpath for this type to load.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleMart;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvStatus;

  private ActivityInsurancemartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAge,
      @NonNull ImageView ivCompany, @NonNull ImageView ivStatus, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llCompany, @NonNull EmptyView llEmpty, @NonNull LinearLayout llMart,
      @NonNull LinearLayout llStatus, @NonNull ListView lvMart,
      @NonNull RelativeLayout rlListContainer, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TitleBar titleMart, @NonNull TextView tvAge, @NonNull TextView tvCompany,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAge = ivAge;
    this.ivCompany = ivCompany;
    this.ivStatus = ivStatus;
    this.llAge = llAge;
    this.llCompany = llCompany;
    this.llEmpty = llEmpty;
    this.llMart = llMart;
    this.llStatus = llStatus;
    this.lvMart = lvMart;
    this.rlListContainer = rlListContainer;
    this.swipeRefresh = swipeRefresh;
    this.titleMart = titleMart;
    this.tvAge = tvAge;
    this.tvCompany = tvCompany;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsurancemartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancemartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment, if wanted, is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_insurancemart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancemartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_age;
      ImageView ivAge = rootView.findViewById(id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = rootView.findViewById(id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // The type is fixed by the assignment, so a LinearLayout placed at ll_empty would throw
      // ClassCastException here instead of ending the block.
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_mart;
      LinearLayout llMart = rootView.findViewById(id);
      if (llMart == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.lv_mart;
      ListView lvMart = rootView.findViewById(id);
      if (lvMart == null) {
        break missingId;
      }

      id = R.id.rl_listContainer;
      RelativeLayout rlListContainer = rootView.findViewById(id);
      if (rlListContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // A view at swipe_refresh that is not a SmartRefreshLayout throws ClassCastException on
      // assignment.
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_mart;
      TitleBar titleMart = rootView.findViewById(id);
      if (titleMart == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityInsurancemartBinding((LinearLayout) rootView, ivAge, ivCompany, ivStatus,
          llAge, llCompany, llEmpty, llMart, llStatus, lvMart, rlListContainer, swipeRefresh,
          titleMart, tvAge, tvCompany, tvStatus);
    }
    // id holds the first failing lookup; for example, if ll_mart and tv_status are both absent,
    // the checks stop at ll_mart, the seventh lookup, and only ll_mart appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
