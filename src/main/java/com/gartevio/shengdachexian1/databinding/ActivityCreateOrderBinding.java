/*
 * Wraps the activity_create_order layout, whose only id-bound child is the FrameLayout
 * fragmentContent. bind finds it under the root and throws NullPointerException naming its id if
 * it is absent. Otherwise bind casts the root to LinearLayout and returns both in a binding.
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

public final class ActivityCreateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  private ActivityCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, inflation never attaches; addView does it, so a true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      // With only one lookup, any failure here comes from the cast: a root that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityCreateOrderBinding((LinearLayout) rootView, fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
