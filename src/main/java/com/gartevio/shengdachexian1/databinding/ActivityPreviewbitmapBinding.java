/*
 * Binds the activity_previewbitmap layout, whose FrameLayout root holds a TitleBar and a
 * ViewPagerFixed. inflate builds the layout and calls bind, which checks both ids in order and
 * either returns a binding with non-null fields or throws naming the first missing id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.gartevio.shengdachexian1.view.ViewPagerFixed;

public final class ActivityPreviewbitmapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleBar previewTitle;

  @NonNull
  public final ViewPagerFixed vpPreview;

  private ActivityPreviewbitmapBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBar previewTitle, @NonNull ViewPagerFixed vpPreview) {
    this.rootView = rootView;
    this.previewTitle = previewTitle;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewbitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewbitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so bind gets the layout root even when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_previewbitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewbitmapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.preview_title;
      TitleBar previewTitle = rootView.findViewById(id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.vp_preview;
      ViewPagerFixed vpPreview = rootView.findViewById(id);
      if (vpPreview == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException; both
      // children were found, so neither field is null.
      return new ActivityPreviewbitmapBinding((FrameLayout) rootView, previewTitle, vpPreview);
    }
    // id holds preview_title's id if the title bar was missing, or vp_preview's id if only the
    // pager was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
