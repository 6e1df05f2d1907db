/*
 * Binds the dialog_onestep_ci layout, whose root is a RelativeLayout holding cancel and OK buttons
 * and three TextViews for title, text and tv_JQTime. inflate produces the view tree and passes its
 * root to bind, which resolves each of the five children by ID in a fixed order. Only when every
 * lookup succeeds does the private constructor store them, so dialog code can use each field
 * without null checks.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogOnestepCiBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns the layout's real root type with no cast by the
   * caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvJQTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogOnestepCiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView tvJQTime, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvJQTime = tvJQTime;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnestepCiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnestepCiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching it to the inflater's root is left to
    // the check below so both inflate paths share bind.
    View root = inflater.inflate(R.layout.dialog_onestep_ci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnestepCiBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order btn_cancel, btn_ok, tv_JQTime, tv_text, tv_title; the first
    // null one jumps past the constructor call with id still set to it.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_JQTime;
      TextView tvJQTime = rootView.findViewById(id);
      if (tvJQTime == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a LinearLayout root, for
      // instance, would throw ClassCastException here even though all five views were found.
      return new DialogOnestepCiBinding((RelativeLayout) rootView, btnCancel, btnOk, tvJQTime,
          tvText, tvTitle);
    }
    // For example, if tv_JQTime were missing, id still holds R.id.tv_JQTime and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
