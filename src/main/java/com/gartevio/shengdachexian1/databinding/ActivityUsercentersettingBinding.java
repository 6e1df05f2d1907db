/*
 * Binds an inflated activity_usercentersetting tree, exposing a FrameLayout found by id and the
 * top LinearLayout. bind searches for only one child; the second field is the root view itself, so
 * a tree can fail only for lack of fl_container_setting. The inflate overloads create the tree and
 * then call bind.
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

public final class ActivityUsercentersettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerSetting;

  @NonNull
  public final LinearLayout llDoctor;

  private ActivityUsercentersettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerSetting, @NonNull LinearLayout llDoctor) {
    this.rootView = rootView;
    this.flContainerSetting = flContainerSetting;
    this.llDoctor = llDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsercentersettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsercentersettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; attaching happens below and only when asked.
    View root = inflater.inflate(R.layout.activity_usercentersetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsercentersettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The one id lookup here; a layout without fl_container_setting ends the block at the break
      // below.
      id = R.id.fl_container_setting;
      FrameLayout flContainerSetting = rootView.findViewById(id);
      if (flContainerSetting == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be missing, but the cast fails if
      // the root is not a LinearLayout.
      LinearLayout llDoctor = (LinearLayout) rootView;

      return new ActivityUsercentersettingBinding((LinearLayout) rootView,
          flContainerSetting, llDoctor);
    }
    // Reached only when fl_container_setting is absent, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
