/*
 * Binds the fragment_newslist layout, whose LinearLayout root contains an EmptyView, a ListView, a
 * SmartRefreshLayout and a TitleBar, each found by id. The inflate overloads create the tree and
 * delegate to bind. bind checks the four ids in a fixed order and throws on the first missing one,
 * so any instance it builds has all four references set.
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

public final class FragmentNewslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvShow;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleMessage;

  private FragmentNewslistBinding(@NonNull LinearLayout rootView, @NonNull EmptyView llEmpty,
      @NonNull ListView lvShow, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TitleBar titleMessage) {
    // Stores the references that bind has already checked for null; no other state is kept.
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.lvShow = lvShow;
    this.swipeRefresh = swipeRefresh;
    this.titleMessage = titleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewslistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_newslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewslistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_empty;
      EmptyView llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_show;
      ListView lvShow = rootView.findViewById(id);
      if (lvShow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The view under swipe_refresh must be a SmartRefreshLayout from the com.scwang.smartrefresh
      // library, or this assignment throws ClassCastException.
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_message;
      TitleBar titleMessage = rootView.findViewById(id);
      if (titleMessage == null) {
        break missingId;
      }

      return new FragmentNewslistBinding((LinearLayout) rootView, llEmpty, lvShow, swipeRefresh,
          titleMessage);
    }
    // ll_empty is checked first, so a layout missing both it and lv_show reports only ll_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
