/*
 * Turns the password-restore layout into one object holding typed references to its views. inflate
 * loads the layout and passes the root to bind, which looks up each required child by id and
 * either builds the binding or throws. Callers use getRoot as the screen's content view and reach
 * the button, the four text fields, the title bar and the check-code label through the public
 * final fields. Each call builds a new binding; nothing is cached.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRestorePwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final EditText edConfirmNewPwd;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final TitleBar restoreTitle;

  @NonNull
  public final TextView tvGetCheckCode;

  public ActivityRestorePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnRestore,
      @NonNull EditText edConfirmNewPwd, @NonNull EditText etCheckCode, @NonNull EditText etNewPwd,
      @NonNull EditText etUser, @NonNull TitleBar restoreTitle,
      @NonNull TextView tvGetCheckCode) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.edConfirmNewPwd = edConfirmNewPwd;
    this.etCheckCode = etCheckCode;
    this.etNewPwd = etNewPwd;
    this.etUser = etUser;
    this.restoreTitle = restoreTitle;
    this.tvGetCheckCode = tvGetCheckCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestorePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestorePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand means bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_restore_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestorePwdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, with id still holding the
    // missing view's id; for example, if et_user is absent, the first four lookups succeed and id
    // ends as R.id.et_user.
    missingId: {
      id = R.id.btn_restore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.ed_confirmNewPwd;
      EditText edConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.et_checkCode;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_newPwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.restore_title;
      TitleBar restoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (restoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityRestorePwdBinding((LinearLayout) rootView, btnRestore, edConfirmNewPwd,
          etCheckCode, etNewPwd, etUser, restoreTitle, tvGetCheckCode);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
