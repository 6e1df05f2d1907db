/*
 * Holds typed references to the views of the due-order list layout, so callers reach the back
 * button, empty view, order list, search field and refresh container without repeated lookups.
 * Both inflate overloads build the view tree from R.layout.fragment_dueorder and pass the root to
 * bind, which finds each required child by ID. bind returns an instance only when all seven
 * children exist; otherwise it throws, naming the first missing ID. The fields are final, so an
 * instance always refers to the same views.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.SearchEditText;

public final class FragmentDueorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final LinearLayout llViewFocus;

  @NonNull
  public final ListView lvOrder;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private FragmentDueorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull EmptyView llEmpty, @NonNull LinearLayout llViewFocus, @NonNull ListView lvOrder,
      @NonNull RelativeLayout rlBack, @NonNull SearchEditText searchView,
      @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.llViewFocus = llViewFocus;
    this.lvOrder = lvOrder;
    this.rlBack = rlBack;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDueorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout parameters have nothing to resolve against, so
    // the caller must supply them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDueorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself rather than
    // the parent, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_dueorder, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDueorderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's ID, so
    // lookup order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = (EmptyView) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_viewFocus;
      LinearLayout llViewFocus = (LinearLayout) rootView.findViewById(id);
      if (llViewFocus == null) {
        break missingId;
      }

      id = R.id.lv_order;
      ListView lvOrder = (ListView) rootView.findViewById(id);
      if (lvOrder == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchEditText searchView = (SearchEditText) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails with
      // ClassCastException even when every child is found.
      return new FragmentDueorderBinding((LinearLayout) rootView, ivBack, llEmpty, llViewFocus,
          lvOrder, rlBack, searchView, swipeRefresh);
    }
    // getResourceName turns the integer ID into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
