/*
 * Binds layout_previewbitmap, whose LinearLayout root holds a PhotoView with id iv_show. inflate
 * builds the tree and bind looks up iv_show, returning a binding only if that view exists.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutPreviewbitmapBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final PhotoView ivShow;

  public LayoutPreviewbitmapBinding(@NonNull LinearLayout rootView, @NonNull PhotoView ivShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout stored at construction; the PhotoView is reached through
    // ivShow.
    return rootView;
  }

  @NonNull
  public static LayoutPreviewbitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewbitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_previewbitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewbitmapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.iv_show;
      // findChildViewById is generic, so if the view with id iv_show is not a PhotoView, the
      // implicit cast at this assignment throws ClassCastException rather than returning null.
      PhotoView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      return new LayoutPreviewbitmapBinding((LinearLayout) rootView, ivShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
