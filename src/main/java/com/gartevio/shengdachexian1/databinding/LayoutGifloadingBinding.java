/*
 * Binds layout_gifloading, a LinearLayout root holding an ImageView and a TextView. inflate builds
 * the tree and bind finds both children by id, then constructs the binding. If a child is missing,
 * bind throws NullPointerException with the resource name of the first one. The binding only
 * exposes the views; it does not load images or set text.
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

public final class LayoutGifloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is loadingImageView, unlike the snake_case ids used for the other views in these
   * layouts.
   */
  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final TextView tvLoadingMsg;

  private LayoutGifloadingBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGifloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater cannot create layout params from the root's layout
    // attributes. Use the three-argument overload when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGifloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gifloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGifloadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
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

      // Both lookups must succeed to reach here, and the cast of rootView needs the layout's top
      // view to be a LinearLayout.
      return new LayoutGifloadingBinding((LinearLayout) rootView, loadingImageView, tvLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
