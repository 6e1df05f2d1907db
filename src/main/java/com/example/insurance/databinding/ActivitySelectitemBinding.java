/*
 * Binds the activity_selectitem layout, a ListView under a TitleBar, to two typed fields. inflate
 * builds the tree and defers to bind, which finds both children by ID or throws naming the first
 * one absent.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectitemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvInfo;

  @NonNull
  public final TitleBar titleAllitem;

  public ActivitySelectitemBinding(@NonNull LinearLayout rootView, @NonNull ListView lvInfo,
      @NonNull TitleBar titleAllitem) {
    this.rootView = rootView;
    this.lvInfo = lvInfo;
    this.titleAllitem = titleAllitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to parent below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_selectitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectitemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in order lv_info, then title_allitem. If both are missing, id is still
    // R.id.lv_info at the break, so only lv_info is named.
    missingId: {
      id = R.id.lv_info;
      ListView lvInfo = ViewBindings.findChildViewById(rootView, id);
      if (lvInfo == null) {
        break missingId;
      }

      id = R.id.title_allitem;
      TitleBar titleAllitem = ViewBindings.findChildViewById(rootView, id);
      if (titleAllitem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivitySelectitemBinding((LinearLayout) rootView, lvInfo, titleAllitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
