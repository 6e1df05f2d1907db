/*
 * Binds the dialog_guide_policy_download layout to typed fields: a close image, a RecyclerView and
 * a title text under a LinearLayout root. Inflation goes through bind, which builds the instance
 * only when all three children are found and otherwise throws with the missing ID's name.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogGuidePolicyDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held exactly as found; nothing here gives it an adapter or layout manager, so the caller must
   * set both before any rows appear.
   */
  @NonNull
  public final RecyclerView ryShow;

  @NonNull
  public final TextView tvTitle;

  public DialogGuidePolicyDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView ryShow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ryShow = ryShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidePolicyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into LayoutParams at this
    // point, and placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidePolicyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_policy_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidePolicyDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run close, list, title; if ry_show is missing, for example, the title search is
    // skipped and the exception names ry_show.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ry_show;
      RecyclerView ryShow = ViewBindings.findChildViewById(rootView, id);
      if (ryShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogGuidePolicyDownloadBinding((LinearLayout) rootView, ivClose, ryShow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
