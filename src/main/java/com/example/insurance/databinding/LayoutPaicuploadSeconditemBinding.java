/*
 * Gives typed access to the second upload item layout, a LinearLayout root holding an ImageView,
 * three LinearLayouts, a RecyclerView and four TextViews. inflate creates the tree detached,
 * optionally adds it to a parent, and hands the root to bind. bind resolves all nine children in
 * field order and builds the binding only when every one is present. Otherwise the first missing
 * id ends the search and is reported by resource name in a NullPointerException.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutPaicuploadSeconditemBinding implements ViewBinding {
  @NonNull
  public final ImageView ivIsLong;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llIsLong;

  @NonNull
  public final RecyclerView ryItem;

  @NonNull
  public final TextView tvDataType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelect;

  /**
   * This is the object getRoot returns. bind sets it to the view passed in, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public LayoutPaicuploadSeconditemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIsLong, @NonNull LinearLayout llContainer, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llIsLong, @NonNull RecyclerView ryItem, @NonNull TextView tvDataType,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivIsLong = ivIsLong;
    this.llContainer = llContainer;
    this.llDate = llDate;
    this.llIsLong = llIsLong;
    this.ryItem = ryItem;
    this.tvDataType = tvDataType;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaicuploadSeconditemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be resolved against
    // when the layout is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaicuploadSeconditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the item root that bind needs. Any
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_paicupload_seconditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaicuploadSeconditemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields. A layout missing both ll_date and tv_delete
    // reports only ll_date, because the third lookup breaks out before the eighth is tried.
    missingId: {
      id = R.id.iv_isLong;
      ImageView ivIsLong = ViewBindings.findChildViewById(rootView, id);
      if (ivIsLong == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_isLong;
      LinearLayout llIsLong = ViewBindings.findChildViewById(rootView, id);
      if (llIsLong == null) {
        break missingId;
      }

      id = R.id.ry_item;
      // ry_item is bound as a RecyclerView, so the layout must use that class or a subclass for
      // this id. The binding only exposes the view; an adapter and layout manager have to be set
      // elsewhere.
      RecyclerView ryItem = ViewBindings.findChildViewById(rootView, id);
      if (ryItem == null) {
        break missingId;
      }

      id = R.id.tv_dataType;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all nine lookups have succeeded. A
      // root of another type throws ClassCastException here.
      return new LayoutPaicuploadSeconditemBinding((LinearLayout) rootView, ivIsLong, llContainer,
          llDate, llIsLong, ryItem, tvDataType, tvDate, tvDelete, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
