/*
 * Binds the dialog_listselect layout: a list, a no-data panel and two texts, under a
 * RelativeLayout root. inflate produces the root and delegates to bind. bind checks the four ids
 * in a fixed order and returns the holder only when all are found.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogListselectBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot and the cast in bind both use that type, not
   * LinearLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ListView lvSelect;

  @NonNull
  public final TextView tvChanel;

  @NonNull
  public final TextView tvTitle;

  private DialogListselectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull ListView lvSelect, @NonNull TextView tvChanel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.lvSelect = lvSelect;
    this.tvChanel = tvChanel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_listselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListselectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_no_data, lv_select, tv_chanel, tv_title. A break at any step leaves id naming
    // that step's view for the error message.
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = (LinearLayout) rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.lv_select;
      ListView lvSelect = (ListView) rootView.findViewById(id);
      if (lvSelect == null) {
        break missingId;
      }

      id = R.id.tv_chanel;
      TextView tvChanel = (TextView) rootView.findViewById(id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout still
      // throws ClassCastException here.
      return new DialogListselectBinding((RelativeLayout) rootView, llNoData, lvSelect, tvChanel,
          tvTitle);
    }
    // The thrown NullPointerException carries the full resource name, such as the
    // package-qualified form of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
