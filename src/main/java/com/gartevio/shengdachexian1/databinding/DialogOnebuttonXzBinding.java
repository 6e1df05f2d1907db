/*
 * Binds the dialog_onebutton_xz layout, whose LinearLayout root holds two TextViews, tv_confirm
 * and tv_msg, the first standing in for a button. inflate builds the view tree and calls bind on
 * its root; bind looks up both children in turn and either constructs the binding or throws with
 * the name of the missing ID.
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

public final class DialogOnebuttonXzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  private DialogOnebuttonXzBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnebuttonXzBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnebuttonXzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params here; the addView call below does the
    // actual attaching.
    View root = inflater.inflate(R.layout.dialog_onebutton_xz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnebuttonXzBinding bind(@NonNull View rootView) {
    int id;
    // tv_confirm is checked before tv_msg, so a layout lacking both reports tv_confirm.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // tvConfirm is typed as a TextView, so any click handling is set on a plain TextView, not a
      // Button.
      return new DialogOnebuttonXzBinding((LinearLayout) rootView, tvConfirm, tvMsg);
    }
    // The message carries the resource name, not the raw integer ID, which makes the missing view
    // easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
