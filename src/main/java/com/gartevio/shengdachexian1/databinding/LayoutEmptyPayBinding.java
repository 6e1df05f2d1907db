/*
 * Binds layout_empty_pay, whose only exposed view is its LinearLayout root, so the binding does no
 * child lookups. inflate builds the tree and bind wraps the root directly.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

/**
 * @Attribute 付款空视图
 */
public final class LayoutEmptyPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyPayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPayBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null succeeds. Without this check, a null root
    // would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root must still be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutEmptyPayBinding((LinearLayout) rootView);
  }
}
