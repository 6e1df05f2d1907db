/*
 * Binds the views of the order-list layout, R.layout.fragment_order, to typed final fields so
 * callers can reach them without repeated id lookups. Both inflate overloads inflate that layout
 * and hand its root to bind, and a caller that already holds the inflated view can call bind
 * directly. bind looks up ten child views in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws, naming the first id that was missing. The layout root must
 * be a LinearLayout, because bind casts it and stores it twice.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.SearchEditText;

public final class FragmentOrderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the same object is also stored as llContainer.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivScreen;

  /**
   * This is the same object as rootView: bind takes it from the cast root instead of from an id
   * lookup, so no missing-id error can ever name it.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final LinearLayout llViewFocus;

  @NonNull
  public final RelativeLayout rlLvContainer;

  @NonNull
  public final RecyclerView ryOrder;

  @NonNull
  public final RecyclerView ryTags;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only stores references and performs no checks, so the non-null guarantee on every field rests
   * on bind.
   */
  public FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScreen,
      @NonNull LinearLayout llContainer, @NonNull EmptyView llEmpty,
      @NonNull LinearLayout llViewFocus, @NonNull RelativeLayout rlLvContainer,
      @NonNull RecyclerView ryOrder, @NonNull RecyclerView ryTags,
      @NonNull SearchEditText searchView,
      @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvNum, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivScreen = ivScreen;
    this.llContainer = llContainer;
    this.llEmpty = llEmpty;
    this.llViewFocus = llViewFocus;
    this.rlLvContainer = rlLvContainer;
    this.ryOrder = ryOrder;
    this.ryTags = ryTags;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.tvNum = tvNum;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's own root; with true it would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with that lookup's
    // id still in id; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.iv_screen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      // No lookup happens here; this cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      // Order decides the message: if both ll_empty and tv_num are absent, bind stops at ll_empty,
      // and tv_num is never searched.
      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_viewFocus;
      LinearLayout llViewFocus = ViewBindings.findChildViewById(rootView, id);
      if (llViewFocus == null) {
        break missingId;
      }

      id = R.id.rl_lvContainer;
      RelativeLayout rlLvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLvContainer == null) {
        break missingId;
      }

      id = R.id.ry_order;
      RecyclerView ryOrder = ViewBindings.findChildViewById(rootView, id);
      if (ryOrder == null) {
        break missingId;
      }

      id = R.id.ry_tags;
      RecyclerView ryTags = ViewBindings.findChildViewById(rootView, id);
      if (ryTags == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_statusBar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The second cast of the same root that was already cast for llContainer.
      return new FragmentOrderBinding((LinearLayout) rootView, ivScreen, llContainer, llEmpty,
          llViewFocus, rlLvContainer, ryOrder, ryTags, searchView, swipeRefresh, tvNum,
          tvStatusBar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // for example ending in id/ll_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception rather than a partly filled object, so a built
    // binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
