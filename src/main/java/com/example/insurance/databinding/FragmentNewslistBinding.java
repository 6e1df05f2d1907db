/*
 * Holds typed references to the fragment_newslist layout's EmptyView, ListView, SmartRefreshLayout
 * and TitleBar under a LinearLayout root. Inflation goes through bind, which finds each child by
 * ID in a fixed order and throws on the first one absent, so a returned binding has every field
 * set.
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

public final class FragmentNewslistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvShow;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleMessage;

  public FragmentNewslistBinding(@NonNull LinearLayout rootView, @NonNull EmptyView llEmpty,
      @NonNull ListView lvShow, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TitleBar titleMessage) {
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
    // Inflates with no parent, so the root's layout_ attributes are dropped and the view is
    // returned unattached.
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
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found
    // for the message after the block.
    missingId: {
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
      // A view of another class under swipe_refresh is not reported as missing; the generic lookup
      // fails with ClassCastException at this assignment.
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_message;
      TitleBar titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root element; any other root throws
      // ClassCastException after all four lookups succeed.
      return new FragmentNewslistBinding((LinearLayout) rootView, llEmpty, lvShow, swipeRefresh,
          titleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
