/*
 * Gives typed access to the activity_insurancemart layout: an EmptyView, a RelativeLayout, two
 * RecyclerViews and a TitleBar under a LinearLayout root. Inflation always leads to bind, which
 * finds the five children by id in a fixed order and only then creates the binding. If any id is
 * absent, binding fails with a NullPointerException naming the first one not found.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 投保超市
 */
public final class ActivityInsurancemartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final RelativeLayout rlListContainer;

  @NonNull
  public final RecyclerView ryMart;

  @NonNull
  public final RecyclerView ryTags;

  @NonNull
  public final TitleBar titleMart;

  /**
   * Takes ryMart and ryTags as two distinct RecyclerViews by position, so swapping the argument
   * order would swap the lists.
   */
  public ActivityInsurancemartBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView llEmpty, @NonNull RelativeLayout rlListContainer,
      @NonNull RecyclerView ryMart, @NonNull RecyclerView ryTags, @NonNull TitleBar titleMart) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rlListContainer = rlListContainer;
    this.ryMart = ryMart;
    this.ryTags = ryTags;
    this.titleMart = titleMart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsurancemartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurancemartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach disabled hands bind the layout root; parent, when given, only shapes
    // layout params until the explicit addView, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_insurancemart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurancemartBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is ll_empty, rl_listContainer, ry_mart, ry_tags, title_mart, and the earliest
      // missing one is reported.
      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_listContainer;
      RelativeLayout rlListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListContainer == null) {
        break missingId;
      }

      id = R.id.ry_mart;
      RecyclerView ryMart = ViewBindings.findChildViewById(rootView, id);
      if (ryMart == null) {
        break missingId;
      }

      id = R.id.ry_tags;
      RecyclerView ryTags = ViewBindings.findChildViewById(rootView, id);
      if (ryTags == null) {
        break missingId;
      }

      id = R.id.title_mart;
      TitleBar titleMart = ViewBindings.findChildViewById(rootView, id);
      if (titleMart == null) {
        break missingId;
      }

      // Runs only with all five views found; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new ActivityInsurancemartBinding((LinearLayout) rootView, llEmpty, rlListContainer,
          ryMart, ryTags, titleMart);
    }
    // Converts the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
