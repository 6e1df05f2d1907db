/*
 * Binds the activity_usercentersetting layout, checking by id for the FrameLayout
 * fl_container_setting and reusing the LinearLayout root as llDoctor. Both inflate overloads end
 * in bind, which throws naming fl_container_setting if it is missing. When built by bind, rootView
 * and llDoctor are the same view.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class ActivityUsercentersettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerSetting;

  @NonNull
  public final LinearLayout llDoctor;

  public ActivityUsercentersettingBinding(@NonNull LinearLayout rootView,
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
    // attachToRoot stays false so the returned view is this layout's root; parent, if given, only
    // supplies layout params and is added to below, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_usercentersetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsercentersettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container_setting;
      FrameLayout flContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (flContainerSetting == null) {
        break missingId;
      }

      // The root layout itself carries the ll_doctor id
      LinearLayout llDoctor = (LinearLayout) rootView;

      // llDoctor is not looked up because ViewBindings.findChildViewById searches only the root's
      // children, so it could never return the root itself.
      return new ActivityUsercentersettingBinding((LinearLayout) rootView, flContainerSetting,
          llDoctor);
    }
    // Only fl_container_setting is looked up, so this message can name no other view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
