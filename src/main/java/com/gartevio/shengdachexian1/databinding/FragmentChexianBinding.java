/*
 * Holds the views of the fragment_chexian layout for a FrameLayout root: two images, a
 * LinearLayout, a ScrollListView and a title TextView. bind is the single place that looks them
 * up. Both inflate methods delegate to it after creating the tree, and the private constructor
 * only stores what bind found. A binding built here therefore has all five fields set and never
 * queries the hierarchy again.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.ScrollListView;

public final class FragmentChexianBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final ImageView ivTishi;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScrollListView lvListview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every argument has been checked as non-null.
   */
  private FragmentChexianBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScanner,
      @NonNull ImageView ivTishi, @NonNull LinearLayout llTitle,
      @NonNull ScrollListView lvListview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivScanner = ivScanner;
    this.ivTishi = ivTishi;
    this.llTitle = llTitle;
    this.lvListview = lvListview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChexianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChexianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. With
    // attachToParent true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_chexian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChexianBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored in id just before its lookup. If ivScanner is found but ivTishi is not,
      // id still holds R.id.iv_tishi when the block is left, and that name goes into the
      // exception.
      id = R.id.iv_scanner;
      ImageView ivScanner = rootView.findViewById(id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.iv_tishi;
      ImageView ivTishi = rootView.findViewById(id);
      if (ivTishi == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_listview;
      ScrollListView lvListview = rootView.findViewById(id);
      if (lvListview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root view must itself be a FrameLayout
      // for this cast.
      return new FragmentChexianBinding((FrameLayout) rootView, ivScanner, ivTishi, llTitle,
          lvListview, tvTitle);
    }
    // Turns the failing id into its resource name so the message identifies the absent element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
