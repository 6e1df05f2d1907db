/*
 * Holds typed references to the root LinearLayout of layout_stickview, a PhotoView from the
 * PhotoView library, a nested LinearLayout and two TextViews. Inflate builds the tree and passes
 * it to bind, which resolves the four children by id and returns the holder only when every one is
 * found, otherwise throwing with the first absent id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutStickviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final LinearLayout llPhotoBg;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvNorInfo;

  /**
   * Stores the views as passed; only bind checks that they exist.
   */
  public LayoutStickviewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView image,
      @NonNull LinearLayout llPhotoBg, @NonNull TextView tvInput, @NonNull TextView tvNorInfo) {
    this.rootView = rootView;
    this.image = image;
    this.llPhotoBg = llPhotoBg;
    this.tvInput = tvInput;
    this.tvNorInfo = tvNorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it lacks container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given; attachment is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stickview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickviewBinding bind(@NonNull View rootView) {
    // On a missing child, 'id' still holds its resource id for the error message.
    int id;
    // Checks run image, ll_photoBg, tv_input, tv_norInfo; a missing image ends the lookup at once
    // and the message names image.
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_photoBg;
      // ll_photoBg must be a LinearLayout below the root, since the lookup searches the root's
      // children and never returns the root itself.
      LinearLayout llPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoBg == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_norInfo;
      TextView tvNorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNorInfo == null) {
        break missingId;
      }

      // Casting the root needs it to be a LinearLayout, or ClassCastException is thrown here.
      return new LayoutStickviewBinding((LinearLayout) rootView, image, llPhotoBg, tvInput,
          tvNorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
