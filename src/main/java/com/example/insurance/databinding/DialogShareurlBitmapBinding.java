/*
 * Inflates or wraps the dialog_shareurl_bitmap layout and holds its LinearLayout root, one
 * ImageView and four LinearLayout children as final fields. Both inflate overloads pass the root
 * to bind. bind finds iv_close, ll_QQ, ll_tupian, ll_WX and ll_WXmoment in that order and returns
 * a binding only if every one of them is present.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogShareurlBitmapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llTupian;

  @NonNull
  public final LinearLayout llWX;

  @NonNull
  public final LinearLayout llWXmoment;

  public DialogShareurlBitmapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llQQ, @NonNull LinearLayout llTupian, @NonNull LinearLayout llWX,
      @NonNull LinearLayout llWXmoment) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llQQ = llQQ;
    this.llTupian = llTupian;
    this.llWX = llWX;
    this.llWXmoment = llWXmoment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareurlBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareurlBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView below rather than by the inflater. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_shareurl_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareurlBitmapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If ll_WX is missing, the break leaves id on ll_WX, the message
    // names it, and ll_WXmoment is skipped. The children are searched below the root and are not
    // matched against the root itself.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_QQ;
      LinearLayout llQQ = ViewBindings.findChildViewById(rootView, id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.ll_tupian;
      LinearLayout llTupian = ViewBindings.findChildViewById(rootView, id);
      if (llTupian == null) {
        break missingId;
      }

      id = R.id.ll_WX;
      LinearLayout llWX = ViewBindings.findChildViewById(rootView, id);
      if (llWX == null) {
        break missingId;
      }

      id = R.id.ll_WXmoment;
      LinearLayout llWXmoment = ViewBindings.findChildViewById(rootView, id);
      if (llWXmoment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogShareurlBitmapBinding((LinearLayout) rootView, ivClose, llQQ, llTupian,
          llWX, llWXmoment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
