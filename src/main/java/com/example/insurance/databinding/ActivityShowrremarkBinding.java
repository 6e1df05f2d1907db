/*
 * Holds typed references for the activity_showrremark layout: an EmptyView, a ListView, a TitleBar
 * and a SmartRefreshLayout beneath a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind resolves the four ids in order and throws on the first one that is absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityShowrremarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final TitleBar showRemarkTitle;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Stores the four views without null checks. Only bind guarantees they are present, so callers
   * who build the holder by hand carry that duty themselves.
   */
  public ActivityShowrremarkBinding(@NonNull LinearLayout rootView, @NonNull EmptyView llEmpty,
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
    // The parent is used only for layout parameters during inflation. Attaching happens
    // separately, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_showrremark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowrremarkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set. For example, if ll_empty and lv_order
    // exist but showRemark_title does not, the error reports showRemark_title.
    missingId: {
      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = ViewBindings.findChildViewById(rootView, id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.showRemark_title;
      TitleBar showRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (showRemarkTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here, after all four lookups
      // have passed.
      return new ActivityShowrremarkBinding((LinearLayout) rootView, llEmpty, lvOrder,
          showRemarkTitle, swipeRefresh);
    }
    // Builds the message from the resource name of the last id tried, which is the first one found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
