/*
 * Holds typed references to the activity_registerone layout's root LinearLayout and ten of its
 * child views, so callers can reach them without looking them up again. Both inflate methods end
 * in bind, and a caller that already has the inflated root can call bind directly. bind looks up
 * every id in a fixed order and builds the instance only when all are found; otherwise it throws
 * with the name of the first id it could not find. Each field is final and is set once in the
 * constructor.
 */
package com.example.insurance.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRegisteroneBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the top element of the layout must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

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
   * The constructor only stores the references and checks nothing, so the NonNull promise on the
   * fields depends on instances coming from bind.
   */
  public ActivityRegisteroneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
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
    // With no parent and no attaching, the root gets no layout params from a parent, and the
    // caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // LayoutInflater then returns the inflated root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_registerone, parent, false);
    // The root is attached by hand after inflation; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteroneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, for the error below.
    int id;
    // The order of the lookups decides which id is reported: if et_password and tv_city are both
    // absent, id still holds et_password when the block is left.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches the root's children and returns null for an absent id instead
      // of throwing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_showOrHide;
      CheckBox cbShowOrHide = ViewBindings.findChildViewById(rootView, id);
      if (cbShowOrHide == null) {
        break missingId;
      }

      id = R.id.et_password;
      MaterialEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      MaterialEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      MaterialEditText etYzm = ViewBindings.findChildViewById(rootView, id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.title_registerOne;
      TitleBar titleRegisterOne = ViewBindings.findChildViewById(rootView, id);
      if (titleRegisterOne == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This line runs only after all ten lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityRegisteroneBinding((LinearLayout) rootView, btnNext, cbShowOrHide,
          etPassword, etUsername, etYzm, llStatus, titleRegisterOne, tvCity, tvGetCheckCode,
          tvText);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
