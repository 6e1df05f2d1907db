/*
 * Binds the fragment_dueorder layout. bind finds an ImageView, an EmptyView, a LinearLayout, a
 * ListView, a RelativeLayout and a SearchEditText under the LinearLayout root and returns them in
 * one holder, and both inflate methods end in bind. Failing to find any of them raises
 * NullPointerException with the view's resource name instead of returning a partial holder.
 */
package com.example.insurance.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.SearchEditText;

public final class FragmentDueorderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * Field order here matches the order of the lookups in bind.
   */
  public FragmentDueorderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull EmptyView llEmpty, @NonNull LinearLayout llViewFocus, @NonNull ListView lvOrder,
      @NonNull RelativeLayout rlBack, @NonNull SearchEditText searchView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.llViewFocus = llViewFocus;
    this.lvOrder = lvOrder;
    this.rlBack = rlBack;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentDueorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDueorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root here is always the layout's top view, which bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dueorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDueorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_back is absent, the block exits on the first check and the message names iv_back even
    // when later views are also absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      // R.id.searchView is also used by the company code binding, but each binding searches only
      // under its own root.
      id = R.id.searchView;
      SearchEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentDueorderBinding((LinearLayout) rootView, ivBack, llEmpty, llViewFocus,
          lvOrder, rlBack, searchView);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
