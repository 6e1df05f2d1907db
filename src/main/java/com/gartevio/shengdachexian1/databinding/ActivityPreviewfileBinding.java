/*
 * Binds the activity_previewfile layout, a LinearLayout root with one FrameLayout child,
 * fl_contain. bind makes a single lookup and either wraps both views or throws naming fl_contain.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class ActivityPreviewfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  private ActivityPreviewfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContain) {
    this.rootView = rootView;
    this.flContain = flContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_previewfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewfileBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, after the break, it names the view that was not found; with
    // one lookup it can only be R.id.fl_contain.
    int id;
    missingId: {
      id = R.id.fl_contain;
      FrameLayout flContain = rootView.findViewById(id);
      if (flContain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though
      // fl_contain was found.
      return new ActivityPreviewfileBinding((LinearLayout) rootView, flContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
