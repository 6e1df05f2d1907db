/*
 * Binds layout_allitemselectadapter_two, a LinearLayout root holding one title TextView reached by
 * R.id.tv_title. bind verifies that lookup and builds the immutable binding; both inflate
 * overloads route through it.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutAllitemselectadapterTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once, so the reference stays fixed for the binding's life.
   */
  @NonNull
  public final TextView tvTitle;

  private LayoutAllitemselectadapterTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllitemselectadapterTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllitemselectadapterTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's root rather than the parent, so
    // the LinearLayout cast in bind holds.
    View root = inflater.inflate(R.layout.layout_allitemselectadapter_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllitemselectadapterTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Searching from rootView means a tv_title elsewhere in the window is not matched.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutAllitemselectadapterTwoBinding((LinearLayout) rootView, tvTitle);
    }
    // Reached only after the break; id then holds R.id.tv_title, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
