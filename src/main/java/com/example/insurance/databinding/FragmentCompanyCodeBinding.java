/*
 * Holds typed references to six views of the fragment_company_code layout under its LinearLayout
 * root: a Button, an EmptyView, a TitleBar, a RecyclerView, a SearchEditText and a
 * SmartRefreshLayout. inflate expands the layout and delegates to bind. bind resolves each id in
 * turn and either builds the holder or throws naming the missing view. The holder keeps no other
 * state, and its fields are final and set once in the constructor.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.SearchEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentCompanyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final TitleBar modifyPwdTitle;

  @NonNull
  public final RecyclerView ryShow;

  @NonNull
  public final SearchEditText searchView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Takes already-found views and stores them as they are. bind is the usual way to get one, since
   * it checks that each view exists first.
   */
  public FragmentCompanyCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
      @NonNull EmptyView llEmpty, @NonNull TitleBar modifyPwdTitle, @NonNull RecyclerView ryShow,
      @NonNull SearchEditText searchView, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.llEmpty = llEmpty;
    this.modifyPwdTitle = modifyPwdTitle;
    this.ryShow = ryShow;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root has no layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_code, parent, false);
    // Attaching here rather than inside the inflater keeps one path into bind, and parent must be
    // non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs six lookups in order. If, say, ll_empty and ry_show were both absent, the break after
    // ll_empty leaves id on ll_empty and only that one is reported.
    missingId: {
      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.modifyPwd_title;
      TitleBar modifyPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwdTitle == null) {
        break missingId;
      }

      id = R.id.ry_show;
      RecyclerView ryShow = ViewBindings.findChildViewById(rootView, id);
      if (ryShow == null) {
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

      // Reached only when all six lookups found a view, and the cast requires the root to be a
      // LinearLayout.
      return new FragmentCompanyCodeBinding((LinearLayout) rootView, btnRefresh, llEmpty,
          modifyPwdTitle, ryShow, searchView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
