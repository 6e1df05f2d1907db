/*
 * Binds layout_planitem, a LinearLayout root with a RecyclerView (ry_item) and a TextView
 * (tv_name). The inflate overloads create the tree and pass it to bind. bind resolves both
 * children in that order, then either returns a binding holding them or throws for the first one
 * missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutPlanitemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryItem;

  @NonNull
  public final TextView tvName;

  public LayoutPlanitemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ryItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ryItem = ryItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params have nothing to be built against, so the
    // container that later receives the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_planitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanitemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.ry_item;
      RecyclerView ryItem = ViewBindings.findChildViewById(rootView, id);
      if (ryItem == null) {
        break missingId;
      }

      // If ry_item is present but tv_name is not, id now holds R.id.tv_name, and the exception
      // below names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutPlanitemBinding((LinearLayout) rootView, ryItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
