/*
 * Binds the dialog_paic_pay layout, whose RelativeLayout root holds an upload button, two
 * ImageViews for close and picture, and TextViews for type and content. inflate builds the tree
 * and passes its root to bind, which confirms each of the five children exists before the private
 * constructor stores them. A child that cannot be found stops binding with a NullPointerException
 * naming that view's ID.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogPaicPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound as a plain ImageView, so whatever image fills it is set by the code holding this
   * binding.
   */
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  private DialogPaicPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpload,
      @NonNull ImageView ivClose, @NonNull ImageView ivPicture, @NonNull TextView tvContent,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaicPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaicPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given here affects only layout params; the root is added to it by addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_paic_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaicPayBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_upload, iv_close, iv_picture, tv_content, tv_type; if iv_picture and tv_type
    // were both absent, iv_picture is reported.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Construction happens only after all five lookups returned views; the cast also requires
      // the root to be a RelativeLayout.
      return new DialogPaicPayBinding((RelativeLayout) rootView, btnUpload, ivClose, ivPicture,
          tvContent, tvType);
    }
    // Reached only by breaking out of the block, so id is always the ID of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
