/*
 * Binds the dialog_lisencetype layout: a grid, a close image and a "more" row, under a
 * LinearLayout root. Each inflate overload ends in bind. bind resolves the three ids in order and
 * yields a holder whose fields are all non-null.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogLisencetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llMore;

  private DialogLisencetypeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivClose = ivClose;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLisencetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLisencetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. It is added to the parent only when the caller
    // asks, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_lisencetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLisencetypeBinding bind(@NonNull View rootView) {
    int id;
    // Order is grid_view, iv_close, ll_more; id keeps the last attempted id, so a failure names
    // the first one absent.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = (GridView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      // ll_more is typed as LinearLayout, like the root, and both casts must hold for the holder
      // to be built.
      return new DialogLisencetypeBinding((LinearLayout) rootView, gridView, ivClose, llMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
