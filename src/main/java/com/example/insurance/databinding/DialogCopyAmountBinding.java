/*
 * Binds the dialog_copy_amount layout, whose root is a RelativeLayout, to fields for its two
 * buttons, a close image and three text views. Either inflate overload ends in bind. bind resolves
 * all six children by id before constructing the object and throws on the first absent one, so it
 * never returns a partly filled binding.
 */
package com.example.insurance.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogCopyAmountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCurrentAmount;

  @NonNull
  public final TextView tvSourceAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that are already resolved; nothing here checks them, unlike bind.
   */
  public DialogCopyAmountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ImageView ivClose, @NonNull TextView tvCurrentAmount,
      @NonNull TextView tvSourceAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvSourceAmount = tvSourceAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_copy_amount, parent, false);
    // Attachment happens after inflation rather than through the inflater; a true flag with a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyAmountBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order, and each first stores its id, so leaving the block early keeps
    // the id of the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_currentAmount;
      TextView tvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAmount == null) {
        break missingId;
      }

      id = R.id.tv_sourceAmount;
      TextView tvSourceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCopyAmountBinding((RelativeLayout) rootView, btnCancel, btnOk, ivClose,
          tvCurrentAmount, tvSourceAmount, tvTitle);
    }
    // The id is converted to its resource name so the exception text identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
