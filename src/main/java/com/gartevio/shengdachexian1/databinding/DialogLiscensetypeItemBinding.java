/*
 * Binds the dialog_liscensetype_item layout: a background frame, two images and a text, under a
 * LinearLayout root. inflate creates the root and passes it to bind. bind checks the four ids in a
 * fixed order and returns a holder only when every one is present.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogLiscensetypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frBg;

  @NonNull
  public final ImageView ivBitmap;

  @NonNull
  public final ImageView ivJiao;

  @NonNull
  public final TextView tvText;

  private DialogLiscensetypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frBg, @NonNull ImageView ivBitmap, @NonNull ImageView ivJiao,
      @NonNull TextView tvText) {
    // All fields are final and set once here, so the holder always refers to the views of the one
    // tree it was built from.
    this.rootView = rootView;
    this.frBg = frBg;
    this.ivBitmap = ivBitmap;
    this.ivJiao = ivJiao;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiscensetypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiscensetypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the same bind call serve both attached
    // and detached use.
    View root = inflater.inflate(R.layout.dialog_liscensetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiscensetypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go fr_bg, iv_bitmap, iv_jiao, tv_text. A view carrying one of these ids but of
    // another type makes its cast throw ClassCastException rather than reach the missing-id path.
    missingId: {
      id = R.id.fr_bg;
      FrameLayout frBg = (FrameLayout) rootView.findViewById(id);
      if (frBg == null) {
        break missingId;
      }

      id = R.id.iv_bitmap;
      ImageView ivBitmap = (ImageView) rootView.findViewById(id);
      if (ivBitmap == null) {
        break missingId;
      }

      id = R.id.iv_jiao;
      ImageView ivJiao = (ImageView) rootView.findViewById(id);
      if (ivJiao == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogLiscensetypeItemBinding((LinearLayout) rootView, frBg, ivBitmap, ivJiao,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
