/*
 * Binds the layout_showremark_item layout, exposing its LinearLayout root, a custom DiyListView
 * and a date TextView as final fields. inflate builds the tree and always finishes in bind, which
 * finds both children or throws, and only then builds the instance.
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

public final class LayoutShowremarkItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Typed as the custom DiyListView; a view with this ID of another class fails the assignment in
 * bind with ClassCastException.
 */
@NonNull
public final DiyListView lvRemarkItem;

@NonNull
public final TextView tvDate;

private LayoutShowremarkItemBinding(@NonNull LinearLayout rootView,
      @NonNull DiyListView lvRemarkItem, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.lvRemarkItem = lvRemarkItem;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowremarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowremarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, if asked for, is done by addView, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_showremark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowremarkItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lv_remarkItem;
      DiyListView lvRemarkItem = rootView.findViewById(id);
      if (lvRemarkItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutShowremarkItemBinding((LinearLayout) rootView, lvRemarkItem, tvDate);
    }
    // Reached only from a break, so id holds the failed lookup: lv_remarkItem if the list is
    // missing, otherwise tv_date. The message carries the resource name for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
