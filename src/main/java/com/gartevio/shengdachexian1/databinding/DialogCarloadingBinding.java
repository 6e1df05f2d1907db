/*
 * Binds the dialog_carloading layout, a RelativeLayout root with one image view and one text view.
 * inflate builds the view tree and passes it to bind, which checks iv_fd before text and throws on
 * the first that is absent, so both fields are set on any returned binding.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogCarloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFd;

  @NonNull
  public final TextView text;

  private DialogCarloadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFd,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ivFd = ivFd;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a new binding per call and caches nothing, so each call yields separate views.
   */
  @NonNull
  public static DialogCarloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_carloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarloadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is declared outside the block so the error path after it can still read the last id
    // tried.
    missingId: {
      id = R.id.iv_fd;
      ImageView ivFd = rootView.findViewById(id);
      if (ivFd == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new DialogCarloadingBinding((RelativeLayout) rootView, ivFd, text);
    }
    // getResourceName gives the package-qualified name in package:type/entry form, which makes the
    // message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
