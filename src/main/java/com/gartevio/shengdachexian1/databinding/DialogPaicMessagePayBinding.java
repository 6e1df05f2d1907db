/*
 * Binds the dialog_paic_message_pay layout, whose RelativeLayout root holds a submit button, a
 * close ImageView, an EditText for a phone number and three TextViews for the pay title, a hint
 * and a name. inflate builds the view tree and hands its root to bind, which checks each of the
 * six children by ID in a fixed order. The resulting binding exposes fixed references that dialog
 * code can fill and wire up without null checks.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogPaicMessagePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The one editable field in this layout; its text is read straight from this reference, since
   * the binding keeps no copy of it.
   */
  @NonNull
  public final EditText etTbrPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvTbrName;

  private DialogPaicMessagePayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etTbrPhone, @NonNull ImageView ivClose,
      @NonNull TextView tvHint, @NonNull TextView tvPayTitle, @NonNull TextView tvTbrName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etTbrPhone = etTbrPhone;
    this.ivClose = ivClose;
    this.tvHint = tvHint;
    this.tvPayTitle = tvPayTitle;
    this.tvTbrName = tvTbrName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaicMessagePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaicMessagePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, then adding the root by hand, means a caller who passes a
    // parent but false for attachToParent gets the parent's layout params and still a detached
    // root.
    View root = inflater.inflate(R.layout.dialog_paic_message_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaicMessagePayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_submit, et_tbrPhone, iv_close, tv_hint, tv_payTitle, tv_tbrName; after a
    // break, id names the first one missing.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_tbrPhone;
      EditText etTbrPhone = rootView.findViewById(id);
      if (etTbrPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_payTitle;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_tbrName;
      TextView tvTbrName = rootView.findViewById(id);
      if (tvTbrName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field type, so a layout with a different
      // root element fails here rather than later.
      return new DialogPaicMessagePayBinding((RelativeLayout) rootView, btnSubmit, etTbrPhone,
          ivClose, tvHint, tvPayTitle, tvTbrName);
    }
    // getResources comes from the root view itself, so the name is resolved against the same
    // resources the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
