/*
 * Gives typed access to the popup_window_order layout: a LinearLayout root holding a RecyclerView
 * named rlvShow and a TextView named tvExtral. inflate creates the view tree and passes it on to
 * bind. bind looks up both ids, throws on the first one missing, and otherwise returns an object
 * holding final references to all three views.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class PopupWindowOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvShow;

  @NonNull
  public final TextView tvExtral;

  /**
   * Only bind calls this, once both child views have been found.
   */
  private PopupWindowOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvShow,
      @NonNull TextView tvExtral) {
    this.rootView = rootView;
    this.rlvShow = rlvShow;
    this.tvExtral = tvExtral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the LinearLayout root itself; attaching is
    // a separate step.
    View root = inflater.inflate(R.layout.popup_window_order, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves with its id.
    int id;
    missingId: {
      id = R.id.rlv_show;
      RecyclerView rlvShow = rootView.findViewById(id);
      if (rlvShow == null) {
        break missingId;
      }

      id = R.id.tv_extral;
      TextView tvExtral = rootView.findViewById(id);
      if (tvExtral == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new PopupWindowOrderBinding((LinearLayout) rootView, rlvShow, tvExtral);
    }
    // If rlv_show is present but tv_extral is not, id is R.id.tv_extral, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
