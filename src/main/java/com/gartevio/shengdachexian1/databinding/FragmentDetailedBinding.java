/*
 * Binds the fragment_detailed layout, rooted at a LinearLayout, to seven typed views. These
 * include a SmartRefreshLayout from the com.scwang.smartrefresh library, a ListView, an EmptyView
 * and two DrawableCenterTextView fields. The inflate overloads build the tree and pass its root to
 * bind. bind looks up each id in turn, builds the binding only when all seven are found, and
 * otherwise reports the first missing id by name. Fields are final, so they keep referring to the
 * views found at bind time.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DrawableCenterTextView;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentDetailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar detailTitle;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final DrawableCenterTextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final DrawableCenterTextView tvUsedType;

  /**
   * Private constructor. Its argument order matches the field order and the lookup order in bind.
   */
  private FragmentDetailedBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar detailTitle, @NonNull EmptyView llEmpty, @NonNull ListView lvView,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull DrawableCenterTextView tvDate,
      @NonNull TextView tvTime, @NonNull DrawableCenterTextView tvUsedType) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.llEmpty = llEmpty;
    this.lvView = lvView;
    this.swipeRefresh = swipeRefresh;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvUsedType = tvUsedType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout's root with params from parent.
    // Attaching is done afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before every lookup, so leaving the block on a null result keeps the failing id.
      // For example, if tv_date is absent, id holds R.id.tv_date and tv_time is never searched.
      id = R.id.detail_title;
      TitleBar detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_view;
      ListView lvView = rootView.findViewById(id);
      if (lvView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The library view is found like any other. If the element with this id is a different
      // class, the assignment throws ClassCastException rather than yielding null.
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DrawableCenterTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usedType;
      DrawableCenterTextView tvUsedType = rootView.findViewById(id);
      if (tvUsedType == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root passed to bind must be a LinearLayout
      // for the cast.
      return new FragmentDetailedBinding((LinearLayout) rootView, detailTitle, llEmpty, lvView,
          swipeRefresh, tvDate, tvTime, tvUsedType);
    }
    // Converts the int id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
