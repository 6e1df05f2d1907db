/*
 * Binds an inflated customprogressdialog tree to an image view and a text view, with the root
 * LinearLayout exposed through getRoot. The inflate overloads build the tree and pass it to bind.
 * bind checks both ids in turn and throws an exception naming the first one absent. The caller
 * sets the image and message through these two fields.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class CustomprogressdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final TextView tvLoadingMsg;

  private CustomprogressdialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingImageView, @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.loadingImageView = loadingImageView;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is handled by the flag below.
    View root = inflater.inflate(R.layout.customprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomprogressdialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Looked up first, so when both views are absent the message names loadingImageView.
      id = R.id.loadingImageView;
      ImageView loadingImageView = rootView.findViewById(id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = rootView.findViewById(id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      // Both lookups succeeded here, so the new binding's fields are non-null; the root must be a
      // LinearLayout for the cast.
      return new CustomprogressdialogBinding((LinearLayout) rootView, loadingImageView,
          tvLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
