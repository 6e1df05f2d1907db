/*
 * Binds layout_carusetype, exposing a DiyListView and a title TextView under a LinearLayout root.
 * Inflated and externally supplied views both pass through bind, which looks up
 * lv_showCarUseTypeItem and then tv_title and returns a binding only when both are present.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyListView;

public final class LayoutCarusetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as DiyListView, so the view with this id must be of that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final DiyListView lvShowCarUseTypeItem;

  @NonNull
  public final TextView tvTitle;

  private LayoutCarusetypeBinding(@NonNull LinearLayout rootView,
      @NonNull DiyListView lvShowCarUseTypeItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvShowCarUseTypeItem = lvShowCarUseTypeItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarusetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarusetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the returned view the layout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.layout_carusetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarusetypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // If this list view is missing, tv_title is never searched and the exception names
      // lv_showCarUseTypeItem.
      DiyListView lvShowCarUseTypeItem = rootView.findViewById(R.id.lv_showCarUseTypeItem);
      if (lvShowCarUseTypeItem == null) {
        id = R.id.lv_showCarUseTypeItem;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutCarusetypeBinding((LinearLayout) rootView, lvShowCarUseTypeItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
