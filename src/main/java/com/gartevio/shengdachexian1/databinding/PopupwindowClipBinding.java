/*
 * Gives typed access to the popupwindow_clip layout, whose LinearLayout root holds a single
 * TextView named tvCopy. inflate creates the tree and hands it to bind. bind either returns an
 * object holding both views or throws with the resource name of tv_copy.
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

public final class PopupwindowClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  /**
   * Only bind calls this, with a tvCopy it has already found.
   */
  private PopupwindowClipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the LinearLayout root that bind casts; a
    // given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.popupwindow_clip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowClipBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, leaves with its id.
    int id;
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new PopupwindowClipBinding((LinearLayout) rootView, tvCopy);
    }
    // With only one lookup, id here can only be R.id.tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
