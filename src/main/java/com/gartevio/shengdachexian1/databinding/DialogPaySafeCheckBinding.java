/*
 * Gives typed access to the views of the dialog_pay_safe_check layout: the inflate methods create
 * the view tree from that layout and hand it to bind, which looks up each required child by id and
 * stores it in a final field, or fails on the first one that is absent. Instances are immutable
 * once built, so callers read the views through the public fields and the root through getRoot.
 * The root must be a LinearLayout, since bind casts it to one.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogPaySafeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edCheckCode;

  @NonNull
  public final ImageView ivCloseSafe;

  @NonNull
  public final TextView tvBbrName;

  @NonNull
  public final TextView tvBbrPhone;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPayTitle;

  private DialogPaySafeCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edCheckCode, @NonNull ImageView ivCloseSafe, @NonNull TextView tvBbrName,
      @NonNull TextView tvBbrPhone, @NonNull TextView tvGetCheckCode, @NonNull TextView tvHint,
      @NonNull TextView tvNameTip, @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edCheckCode = edCheckCode;
    this.ivCloseSafe = ivCloseSafe;
    this.tvBbrName = tvBbrName;
    this.tvBbrPhone = tvBbrPhone;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvHint = tvHint;
    this.tvNameTip = tvNameTip;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySafeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySafeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params for the root;
    // attaching is always left false here and done by the explicit addView below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay_safe_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySafeCheckBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the error below names exactly the view
    // that was missing.
    int id;
    // Lookups run in field order and stop at the first miss; if both tv_hint and tv_nameTip are
    // absent, only tv_hint is reported.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_checkCode;
      EditText edCheckCode = rootView.findViewById(id);
      if (edCheckCode == null) {
        break missingId;
      }

      id = R.id.iv_closeSafe;
      ImageView ivCloseSafe = rootView.findViewById(id);
      if (ivCloseSafe == null) {
        break missingId;
      }

      id = R.id.tv_bbrName;
      TextView tvBbrName = rootView.findViewById(id);
      if (tvBbrName == null) {
        break missingId;
      }

      id = R.id.tv_bbrPhone;
      TextView tvBbrPhone = rootView.findViewById(id);
      if (tvBbrPhone == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = rootView.findViewById(id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_nameTip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_payTitle;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a LinearLayout.
      return new DialogPaySafeCheckBinding((LinearLayout) rootView, btnSubmit, edCheckCode,
          ivCloseSafe, tvBbrName, tvBbrPhone, tvGetCheckCode, tvHint, tvNameTip, tvPayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
