/*
 * Wraps the activity_news layout and binds its root LinearLayout and the FrameLayout with id
 * fl_container_news. Both inflate overloads pass into bind, which looks up the frame once and
 * throws straight away if the layout does not have it.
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

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainerNews;

  private ActivityNewsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainerNews) {
    this.rootView = rootView;
    this.flContainerNews = flContainerNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with parent used only for layout params, then adds the view to
    // parent itself if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container_news;
      FrameLayout flContainerNews = rootView.findViewById(id);
      if (flContainerNews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; the frame lookup has
      // already succeeded by this point.
      return new ActivityNewsBinding((LinearLayout) rootView, flContainerNews);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
