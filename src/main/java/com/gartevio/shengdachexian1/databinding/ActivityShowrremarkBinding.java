/*
 * Binds the activity_showrremark layout, a LinearLayout root holding an EmptyView, a ListView, a
 * TitleBar and a SmartRefreshLayout, each exposed as a final field. Callers either inflate through
 * one of the overloads or bind an existing tree. Both routes end in bind, which returns a binding
 * only when all four views are found under the root.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityShowrremarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final TitleBar showRemarkTitle;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private ActivityShowrremarkBinding(@NonNull LinearLayout rootView, @NonNull EmptyView llEmpty,
      @NonNull ListView lvOrder, @NonNull TitleBar showRemarkTitle,
      @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.lvOrder = lvOrder;
    this.showRemarkTitle = showRemarkTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowrremarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowrremarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView makes the returned root the layout's own
    // LinearLayout. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_showrremark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowrremarkBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ll_empty, lv_order, showRemark_title, swipe_refresh. The first missing one
    // breaks out with id still set to its ID, so if only swipe_refresh is absent, the message
    // names swipe_refresh.
    missingId: {
      id = R.id.ll_empty;
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = rootView.findViewById(id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.showRemark_title;
      TitleBar showRemarkTitle = rootView.findViewById(id);
      if (showRemarkTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four views were found.
      return new ActivityShowrremarkBinding((LinearLayout) rootView, llEmpty, lvOrder,
          showRemarkTitle, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
