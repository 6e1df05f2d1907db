/*
 * Binds the easy_capture_activity layout: a SurfaceView, a TitleBar and a ViewfinderView from the
 * com.king.zxing library, under a FrameLayout root. bind resolves the three views by id and throws
 * with the resource name of the first one not found. The inflate methods are thin wrappers that
 * create the view tree and then call bind.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class EasyCaptureActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TitleBar titleQr;

  @NonNull
  public final ViewfinderView viewfinderView;

  private EasyCaptureActivityBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull TitleBar titleQr,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.titleQr = titleQr;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation itself. When attachToParent is true, it is added
    // to parent afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.easy_capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyCaptureActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups go surfaceView, title_qr, viewfinderView. If both surfaceView and viewfinderView
      // are absent, only surfaceView is reported, because the block is left at the first null.
      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title_qr;
      TitleBar titleQr = rootView.findViewById(id);
      if (titleQr == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // All three views exist at this point. The cast fails with ClassCastException if the root is
      // not a FrameLayout.
      return new EasyCaptureActivityBinding((FrameLayout) rootView, surfaceView, titleQr,
          viewfinderView);
    }
    // Resolves the int id held in id to its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
