/*
 * Wraps the dialog_select layout, a LinearLayout root holding a ListView and a TextView, in a
 * binding object. inflate produces the root and bind resolves lv_select and then tv_cancal, either
 * returning a fully populated instance or throwing with the missing ID.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSelect;

  @NonNull
  public final TextView tvCancal;

  private DialogSelectBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSelect,
      @NonNull TextView tvCancal) {
    this.rootView = rootView;
    this.lvSelect = lvSelect;
    this.tvCancal = tvCancal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to LinearLayout, which matches the cast
    // made in bind.
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_select;
      ListView lvSelect = rootView.findViewById(id);
      if (lvSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancal;
      TextView tvCancal = rootView.findViewById(id);
      if (tvCancal == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so an ID on the root would match too. The cast
      // requires the layout's root element to be a LinearLayout, or ClassCastException is thrown.
      return new DialogSelectBinding((LinearLayout) rootView, lvSelect, tvCancal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
