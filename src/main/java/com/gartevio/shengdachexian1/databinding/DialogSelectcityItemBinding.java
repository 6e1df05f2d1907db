/*
 * Binds the dialog_selectcity_item layout, a LinearLayout root with one TextView,
 * tv_selectCity_item. inflate builds the tree and calls bind, which looks up that single ID and
 * either returns the binding or throws a NullPointerException carrying the resource name.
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

public final class DialogSelectcityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectCityItem;

  private DialogSelectcityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectCityItem) {
    this.rootView = rootView;
    this.tvSelectCityItem = tvSelectCityItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectcityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectcityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root itself. When a parent is given, only
    // its layout parameters are applied.
    View root = inflater.inflate(R.layout.dialog_selectcity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectcityItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the code after the labelled block can report it. With one
    // lookup, the only possible value is R.id.tv_selectCity_item.
    int id;
    missingId: {
      id = R.id.tv_selectCity_item;
      TextView tvSelectCityItem = rootView.findViewById(id);
      if (tvSelectCityItem == null) {
        break missingId;
      }

      return new DialogSelectcityItemBinding((LinearLayout) rootView, tvSelectCityItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
