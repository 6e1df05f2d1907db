/*
 * Holds typed references to the views of activity_web_xwft. inflate builds the view tree and hands
 * it to bind. bind looks up every required id under the root and throws if any is absent. The only
 * way to get an instance is through bind, so every field is non-null once built.
 */
package com.elvotix.yhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvotix.yhb.R;
import com.elvotix.yhb.jsbridge.BridgeWebView;
import com.elvotix.yhb.widget.DragFloatMediaButton;

/**
 * References into activity_web_xwft: the page, the audio button, the video layer and the camera
 * layer.
 */
public final class ActivityWebXwftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BridgeWebView xwftWebView;

  @NonNull
  public final DragFloatMediaButton mediaButton;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final VideoView xwftVideoView;

  @NonNull
  public final ImageView xwftIvLoading;

  @NonNull
  public final ImageView xwftIvCloseVideo;

  @NonNull
  public final FrameLayout xwftCameraLayout;

  @NonNull
  public final FrameLayout xwftCameraViewContent;

  /**
   * The camera page's web view; RecordSuccessConsumer calls its handleFaceVideoResult handler.
   */
  @NonNull
  public final BridgeWebView xwftCameraWebView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityWebXwftBinding(@NonNull FrameLayout rootView, @NonNull BridgeWebView xwftWebView,
      @NonNull DragFloatMediaButton mediaButton, @NonNull FrameLayout flVideo,
      @NonNull VideoView xwftVideoView, @NonNull ImageView xwftIvLoading,
      @NonNull ImageView xwftIvCloseVideo, @NonNull FrameLayout xwftCameraLayout,
      @NonNull FrameLayout xwftCameraViewContent, @NonNull BridgeWebView xwftCameraWebView) {
    this.rootView = rootView;
    this.xwftWebView = xwftWebView;
    this.mediaButton = mediaButton;
    this.flVideo = flVideo;
    this.xwftVideoView = xwftVideoView;
    this.xwftIvLoading = xwftIvLoading;
    this.xwftIvCloseVideo = xwftIvCloseVideo;
    this.xwftCameraLayout = xwftCameraLayout;
    this.xwftCameraViewContent = xwftCameraViewContent;
    this.xwftCameraWebView = xwftCameraWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebXwftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebXwftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent is used only for layout params; it is added
    // afterwards. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_web_xwft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebXwftBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this block; reaching the code after it means a required view
    // is missing.
    missingId: {
      id = R.id.xwft_web_view;
      // Searches the root's descendants for the id.
      BridgeWebView xwftWebView = ViewBindings.findChildViewById(rootView, id);
      if (xwftWebView == null) {
        break missingId;
      }

      id = R.id.media_button;
      DragFloatMediaButton mediaButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.xwft_video_view;
      VideoView xwftVideoView = ViewBindings.findChildViewById(rootView, id);
      if (xwftVideoView == null) {
        break missingId;
      }

      id = R.id.xwft_iv_loading;
      ImageView xwftIvLoading = ViewBindings.findChildViewById(rootView, id);
      if (xwftIvLoading == null) {
        break missingId;
      }

      id = R.id.xwft_iv_close_video;
      ImageView xwftIvCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (xwftIvCloseVideo == null) {
        break missingId;
      }

      id = R.id.xwft_camera_layout;
      FrameLayout xwftCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (xwftCameraLayout == null) {
        break missingId;
      }

      id = R.id.xwft_camera_view_content;
      FrameLayout xwftCameraViewContent = ViewBindings.findChildViewById(rootView, id);
      if (xwftCameraViewContent == null) {
        break missingId;
      }

      id = R.id.xwft_camera_web_view;
      BridgeWebView xwftCameraWebView = ViewBindings.findChildViewById(rootView, id);
      if (xwftCameraWebView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityWebXwftBinding((FrameLayout) rootView, xwftWebView, mediaButton, flVideo,
          xwftVideoView, xwftIvLoading, xwftIvCloseVideo, xwftCameraLayout, xwftCameraViewContent,
          xwftCameraWebView);
    }
    // getResourceName gives the "package:type/name" form, so the message names the missing view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
