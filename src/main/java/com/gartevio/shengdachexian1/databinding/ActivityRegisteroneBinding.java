/*
 * Gives typed access to the ten views of the activity_registerone layout, three of them
 * MaterialEditText from the com.rengwuxian.materialedittext package and one a TitleBar from the
 * app's view package. Both inflate overloads build the layout and pass its root to bind, which
 * also works on a tree that already exists. bind finds each view in a fixed order and constructs
 * the binding only when none is missing, so all public fields are non-null afterwards; a missing
 * view ends in a NullPointerException that names its resource.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRegisteroneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbShowOrHide;

  @NonNull
  public final MaterialEditText etPassword;

  @NonNull
  public final MaterialEditText etUsername;

  @NonNull
  public final MaterialEditText etYzm;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TitleBar titleRegisterOne;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvText;

  /**
   * Reachable only from bind, after every argument has been checked for null; it just stores the
   * references.
   */
  private ActivityRegisteroneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbShowOrHide, @NonNull MaterialEditText etPassword,
      @NonNull MaterialEditText etUsername, @NonNull MaterialEditText etYzm,
      @NonNull LinearLayout llStatus, @NonNull TitleBar titleRegisterOne, @NonNull TextView tvCity,
      @NonNull TextView tvGetCheckCode, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbShowOrHide = cbShowOrHide;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etYzm = etYzm;
    this.llStatus = llStatus;
    this.titleRegisterOne = titleRegisterOne;
    this.tvCity = tvCity;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteroneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached; use the three-argument form to attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registerone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteroneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_showOrHide;
      CheckBox cbShowOrHide = rootView.findViewById(id);
      if (cbShowOrHide == null) {
        break missingId;
      }

      id = R.id.et_password;
      // findViewById is generic, so the assignment decides the type: a view with this id that is
      // not a MaterialEditText throws ClassCastException here instead of taking the missing-view
      // path.
      MaterialEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      MaterialEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      MaterialEditText etYzm = rootView.findViewById(id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.title_registerOne;
      TitleBar titleRegisterOne = rootView.findViewById(id);
      if (titleRegisterOne == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = rootView.findViewById(id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivityRegisteroneBinding((LinearLayout) rootView, btnNext, cbShowOrHide,
          etPassword, etUsername, etYzm, llStatus, titleRegisterOne, tvCity, tvGetCheckCode,
          tvText);
    }
    // Reached only by a break, e.g. id is R.id.et_yzm when btn_next through et_username were found
    // and et_yzm was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
