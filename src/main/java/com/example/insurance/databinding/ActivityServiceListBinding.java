/*
 * Binds the activity_service_list layout to typed fields: a button, an EmptyView, a ListView
 * inside a SmartRefreshLayout, and a TitleBar. inflate creates the tree from the layout and hands
 * the root to bind. bind resolves each required child by ID and returns a binding only when all
 * five exist. Otherwise it throws naming the first one missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityServiceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnProvide;

  /**
   * Typed as the EmptyView class, so the view at ll_empty must be that type for the typed lookup
   * to succeed.
   */
  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvShow;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar title;

  public ActivityServiceListBinding(@NonNull LinearLayout rootView, @NonNull Button btnProvide,
      @NonNull EmptyView llEmpty, @NonNull ListView lvShow,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.btnProvide = btnProvide;
    this.llEmpty = llEmpty;
    this.lvShow = lvShow;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can contribute layout params. Attaching, if requested,
    // is a separate step after inflation.
    View root = inflater.inflate(R.layout.activity_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Search order is btn_provide, ll_empty, lv_show, swipe_refresh, title. Suppose btn_provide
    // and ll_empty exist but lv_show does not: the break fires with id equal to R.id.lv_show,
    // which the exception then reports.
    missingId: {
      id = R.id.btn_provide;
      Button btnProvide = ViewBindings.findChildViewById(rootView, id);
      if (btnProvide == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_show;
      ListView lvShow = ViewBindings.findChildViewById(rootView, id);
      if (lvShow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all five lookups; the root must be a LinearLayout for the cast to pass.
      return new ActivityServiceListBinding((LinearLayout) rootView, btnProvide, llEmpty, lvShow,
          swipeRefresh, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
