/*
 * Binds the five child views of the dialog_download layout to public final fields under a
 * LinearLayout root. Each inflate overload hands the new root to bind. bind walks the ids in a
 * fixed order and either returns a complete instance or throws, so callers never see a partly
 * filled binding. The fields are set once, and the root is reached only through getRoot.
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
import com.gartevio.shengdachexian1.view.DownLoadProgressbar;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDownLoad;

  @NonNull
  public final DownLoadProgressbar progressBarDownload;

  @NonNull
  public final TextView textPopwindowsContent;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotal;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDownLoad,
      @NonNull DownLoadProgressbar progressBarDownload,
      @NonNull TextView textPopwindowsContent, @NonNull TextView tvSpeed,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.progressBarDownload = progressBarDownload;
    this.textPopwindowsContent = textPopwindowsContent;
    this.tvSpeed = tvSpeed;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root can take its layout params. Attaching is kept separate
    // so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_downLoad;
      TextView btnDownLoad = rootView.findViewById(id);
      if (btnDownLoad == null) {
        break missingId;
      }

      id = R.id.progressBar_download;
      // findViewById returns whatever type the id resolves to. If the view under
      // progressBar_download is not a DownLoadProgressbar, the assignment throws
      // ClassCastException before the null check is reached.
      DownLoadProgressbar progressBarDownload = rootView.findViewById(id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.text_popwindows_content;
      TextView textPopwindowsContent = rootView.findViewById(id);
      if (textPopwindowsContent == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new DialogDownloadBinding((LinearLayout) rootView, btnDownLoad, progressBarDownload,
          textPopwindowsContent, tvSpeed, tvTotal);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view; for example, a missing tv_speed is reported with tv_speed in its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
