/*
 * Binds two buttons, a FrameLayout and a title text view from the dialog_insuranceagreement layout
 * under a LinearLayout root. inflate forwards the root to bind, which resolves the four ids in
 * order and either returns a complete instance or throws, naming the first missing one. getRoot is
 * the only access to the root, and the public fields never change after construction.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;

public final class DialogInsuranceagreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Bound only as a FrameLayout; views inside it, if any, are not looked up here and must be found
   * or added by callers.
   */
  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final TextView tvTitle;

  private DialogInsuranceagreementBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull FrameLayout flContain, @NonNull TextView tvTitle) {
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
    View root = inflater.inflate(R.layout.dialog_insuranceagreement, parent, false);
    if (attachToParent) {
      // Appending after inflation keeps the returned view the layout root; a true attachToParent
      // with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceagreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.fl_contain;
      FrameLayout flContain = rootView.findViewById(id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new DialogInsuranceagreementBinding((LinearLayout) rootView, btnCancel, btnOk,
          flContain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
