/*
 * Wraps the layout_empty_pay layout, whose LinearLayout root has no id-bound children, so the
 * binding carries only the root.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.insurance.R;

public final class LayoutEmptyPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutEmptyPayBinding(@NonNull LinearLayout rootView) {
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
    // Passing the parent lets the root's layout params match it, while attaching is done by the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_empty_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPayBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only checks are this null test and the cast below. The
    // null test throws with the message rootView; the cast fails with ClassCastException if the
    // root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyPayBinding((LinearLayout) rootView);
  }
}
