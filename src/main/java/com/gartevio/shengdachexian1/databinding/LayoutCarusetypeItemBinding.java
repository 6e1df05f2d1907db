/*
 * Wraps a view tree inflated from R.layout.layout_carusetype_item and keeps typed references to
 * seven of its descendants, looked up by id. Both inflate overloads end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up every view before it calls the private
 * constructor, so a returned binding never holds a null field. The root view must be a
 * LinearLayout, because bind casts it.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutCarusetypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desOne;

  @NonNull
  public final TextView desTwo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private LayoutCarusetypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desOne,
      @NonNull TextView desTwo, @NonNull ImageView ivSelect, @NonNull LinearLayout llDes,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llSelect, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.desOne = desOne;
    this.desTwo = desTwo;
    this.ivSelect = ivSelect;
    this.llDes = llDes;
    this.llItem = llItem;
    this.llSelect = llSelect;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarusetypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent, and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarusetypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params, and
    // attaching is always false here. Attaching is done by addView below, so a call with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_carusetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarusetypeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both des_one
      // and tv_select are absent, the error names only des_one.
      id = R.id.des_one;
      TextView desOne = rootView.findViewById(id);
      if (desOne == null) {
        break missingId;
      }

      id = R.id.des_two;
      TextView desTwo = rootView.findViewById(id);
      if (desTwo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_des;
      LinearLayout llDes = rootView.findViewById(id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even when all seven
      // views were found.
      return new LayoutCarusetypeItemBinding((LinearLayout) rootView, desOne, desTwo, ivSelect,
          llDes, llItem, llSelect, tvSelect);
    }
    // Reached only through a break, when id holds the first id that findViewById could not
    // resolve. getResourceName turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
