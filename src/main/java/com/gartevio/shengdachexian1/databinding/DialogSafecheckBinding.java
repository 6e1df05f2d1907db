/*
 * Collects the thirteen required views of the dialog_safecheck layout, including a nested
 * LinearLayout and a ProgressBar, into final fields under a LinearLayout root. Both inflate
 * overloads produce the view tree from that layout and delegate to bind, the single place that
 * resolves ids; bind checks them in declaration order and throws a NullPointerException with the
 * resource name of the first one not found. Callers therefore either get a binding where every
 * field is non-null or an exception, never a partial object.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogSafecheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edCheckCode;

  @NonNull
  public final ImageView ivCloseSafe;

  @NonNull
  public final ImageView ivLogoIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  /**
   * A container view inside the layout, bound like the leaf views; it is a child, not the root
   * held in rootView.
   */
  @NonNull
  public final LinearLayout llCardInfo;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvPayMoeney;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPhone;

  private DialogSafecheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edCheckCode, @NonNull ImageView ivCloseSafe, @NonNull ImageView ivLogoIcon,
      @NonNull ImageView ivSelectIcon, @NonNull LinearLayout llCardInfo,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvBankInfo,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvPayMoeney,
      @NonNull TextView tvPayTitle, @NonNull TextView tvPersonName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edCheckCode = edCheckCode;
    this.ivCloseSafe = ivCloseSafe;
    this.ivLogoIcon = ivLogoIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.llCardInfo = llCardInfo;
    this.pbProgress = pbProgress;
    this.tvBankInfo = tvBankInfo;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvPayMoeney = tvPayMoeney;
    this.tvPayTitle = tvPayTitle;
    this.tvPersonName = tvPersonName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafecheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafecheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added at most once, by the addView below; a null
    // parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.dialog_safecheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafecheckBinding bind(@NonNull View rootView) {
    // Shared across the lookups; after a break it still holds the id that failed.
    int id;
    // Thirteen lookups in a row, each exiting this block on null; with iv_logoIcon and tv_phone
    // both absent, the check for iv_logoIcon fails first and is the one reported.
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

      id = R.id.iv_logoIcon;
      ImageView ivLogoIcon = rootView.findViewById(id);
      if (ivLogoIcon == null) {
        break missingId;
      }

      id = R.id.iv_selectIcon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_cardInfo;
      LinearLayout llCardInfo = rootView.findViewById(id);
      if (llCardInfo == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_bankInfo;
      TextView tvBankInfo = rootView.findViewById(id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = rootView.findViewById(id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_payMoeney;
      TextView tvPayMoeney = rootView.findViewById(id);
      if (tvPayMoeney == null) {
        break missingId;
      }

      id = R.id.tv_payTitle;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_personName;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast throws ClassCastException if the supplied
      // root is not a LinearLayout.
      return new DialogSafecheckBinding((LinearLayout) rootView, btnSubmit, edCheckCode,
          ivCloseSafe, ivLogoIcon, ivSelectIcon, llCardInfo, pbProgress, tvBankInfo, tvGetCheckCode,
          tvPayMoeney, tvPayTitle, tvPersonName, tvPhone);
    }
    // The failing id is turned into its resource name for the message, so a missing tv_payMoeney
    // shows that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
