/*
 * Binds the activity_restore_password layout to typed fields. inflate builds the tree from that
 * layout and passes its root to bind, which looks up each required child by id and returns a
 * binding only if all were found. Otherwise bind throws a NullPointerException naming the first
 * missing id's resource; the binding holds no state beyond these view references.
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

public final class ActivityRestorePasswordBinding implements ViewBinding {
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

  /**
   * Returned by getRoot; bind sets it to the view it was given, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public ActivityRestorePasswordBinding(LinearLayout rootView, Button btnRestore,
      EditText edConfirmNewPwd, EditText etCheckCode, EditText etNewPwd, EditText etUser,
      TitleBar restoreTitle, TextView tvGetCheckCode) {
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
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit layout params to parent while returning the
    // layout's own root. The add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestorePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_restore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.ed_confirmNewPwd;
      // The generic lookup casts to EditText here. A view with this id but of another class throws
      // ClassCastException instead of leading to the missing-view error.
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

      // Reached only when all lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityRestorePasswordBinding((LinearLayout) rootView, btnRestore,
          edConfirmNewPwd, etCheckCode, etNewPwd, etUser, restoreTitle, tvGetCheckCode);
    }
    // Example: with et_checkCode absent but btn_restore and ed_confirmNewPwd present, the block
    // breaks at the third lookup and id is R.id.et_checkCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
