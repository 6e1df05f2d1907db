/*
 * Holds typed references for the activity_modify_password layout: a Button, three EditText fields
 * and a TitleBar under a LinearLayout root. The inflate overloads build the tree and always return
 * through bind, which finds each of the five ids in turn. The constructor runs only after all are
 * found. The first missing id instead produces a NullPointerException naming it.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * 修改密码
 */
public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final EditText edConfirmNewPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final TitleBar modifyPwdTitle;

  /**
   * Parameters are stored in order without checks; edConfirmNewPwd, etNewPwd and etOldPwd share a
   * type, so a caller mixing up their positions would not be stopped by the compiler.
   */
  public ActivityModifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnModify,
      @NonNull EditText edConfirmNewPwd, @NonNull EditText etNewPwd, @NonNull EditText etOldPwd,
      @NonNull TitleBar modifyPwdTitle) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.edConfirmNewPwd = edConfirmNewPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.modifyPwdTitle = modifyPwdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects; when
    // attachToParent is true the following addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // btn_modify is checked first, so it is the id reported whenever it is absent, whatever else
      // is missing.
      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.ed_confirmNewPwd;
      EditText edConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.et_newPwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_oldPwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.modifyPwd_title;
      TitleBar modifyPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwdTitle == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityModifyPasswordBinding((LinearLayout) rootView, btnModify, edConfirmNewPwd,
          etNewPwd, etOldPwd, modifyPwdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
