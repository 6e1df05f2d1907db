/*
 * Gives typed access to the root LinearLayout and seven child views of the activity_restore_pwd
 * layout: one Button, four EditTexts, a TitleBar and a TextView. inflate builds the tree and
 * passes it to bind, which looks up each id in turn. bind either returns a binding with every
 * field set or throws, naming the first id it could not find.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRestorePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestore;

  /**
   * The ed prefix follows its id ed_confirmNewPwd, while the other three inputs use et; the field
   * must still match that id exactly.
   */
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
   * Called only from bind, after all seven views were found, so no argument is null.
   */
  private ActivityRestorePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnRestore,
      @NonNull EditText edConfirmNewPwd, @NonNull EditText etCheckCode, @NonNull EditText etNewPwd,
      @NonNull EditText etUser, @NonNull TitleBar restoreTitle, @NonNull TextView tvGetCheckCode) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestorePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's LayoutParams; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_restore_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestorePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order shown; if both et_checkCode and et_user are missing, the message
    // names only et_checkCode, the earlier one.
    missingId: {
      id = R.id.btn_restore;
      Button btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.ed_confirmNewPwd;
      EditText edConfirmNewPwd = rootView.findViewById(id);
      if (edConfirmNewPwd == null) {
        break missingId;
      }

      id = R.id.et_checkCode;
      EditText etCheckCode = rootView.findViewById(id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.et_newPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_user;
      EditText etUser = rootView.findViewById(id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.restore_title;
      TitleBar restoreTitle = rootView.findViewById(id);
      if (restoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_getCheckCode;
      TextView tvGetCheckCode = rootView.findViewById(id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout, or ClassCastException is
      // thrown after all lookups have passed.
      return new ActivityRestorePwdBinding((LinearLayout) rootView, btnRestore, edConfirmNewPwd,
          etCheckCode, etNewPwd, etUser, restoreTitle, tvGetCheckCode);
    }
    // Converts the id left by the break into its resource name for the message, so the failure
    // points at the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
