/*
 * Binds dialog_download, a LinearLayout root holding a DownLoadProgressbar and three text views.
 * Both inflate overloads end in bind, which requires all four views to be present under the root.
 * If one is missing, bind throws a NullPointerException naming the first missing id; otherwise the
 * returned object gives direct typed access to each view.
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
import com.gartevio.shengdachexian1.view.DownLoadProgressbar;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as DownLoadProgressbar, so its own methods can be called without a cast; if the view
   * with this id were of another class, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final DownLoadProgressbar progressBarDownload;

  @NonNull
  public final TextView textPopwindowsContent;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotal;

  public DialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull DownLoadProgressbar progressBarDownload,
      @NonNull TextView textPopwindowsContent, @NonNull TextView tvSpeed,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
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
    // Convenience overload with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument informs layout params only; attachment is a separate addView guarded by
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go progressBar_download, text_popwindows_content, tv_speed, tv_total, with id set
    // before each one, so a failed id is still held after the break.
    missingId: {
      id = R.id.progressBar_download;
      DownLoadProgressbar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.text_popwindows_content;
      TextView textPopwindowsContent = ViewBindings.findChildViewById(rootView, id);
      if (textPopwindowsContent == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new DialogDownloadBinding((LinearLayout) rootView, progressBarDownload,
          textPopwindowsContent, tvSpeed, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
