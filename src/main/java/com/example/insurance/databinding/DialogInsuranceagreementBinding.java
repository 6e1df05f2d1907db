/*
 * Wraps the dialog_insuranceagreement layout, exposing cancel and OK buttons, a FrameLayout and a
 * title under a LinearLayout root. bind checks that btn_cancel, btn_ok, fl_contain and tv_title
 * are all present before constructing, so code using an instance can reach each view without null
 * checks.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogInsuranceagreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Bound only as a FrameLayout; nothing here puts children into it, so any content it shows comes
   * from the caller or the layout itself.
   */
  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final TextView tvTitle;

  public DialogInsuranceagreementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull FrameLayout flContain,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.flContain = flContain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceagreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching happens below, so the same
    // path also serves attachToParent false.
    View root = inflater.inflate(R.layout.dialog_insuranceagreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceagreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_cancel, btn_ok and tv_title also appear in dialog_fpadd, but the lookups search only
    // beneath rootView, so identical IDs in another tree cannot be picked up.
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

      id = R.id.fl_contain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInsuranceagreementBinding((LinearLayout) rootView, btnCancel, btnOk,
          flContain, tvTitle);
    }
    // Reached only through a break. For example, if fl_contain is missing, both button lookups
    // pass, the title is never searched, and the message names fl_contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
