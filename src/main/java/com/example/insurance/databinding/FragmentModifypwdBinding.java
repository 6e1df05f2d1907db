/*
 * Holds typed references to the views of the fragment_modifypwd layout: a button, three EditText
 * fields and a TitleBar under a LinearLayout root. Both inflate methods end in bind, which can
 * also wrap a view tree inflated elsewhere. bind finds each child by ID and builds the instance.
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

public final class FragmentModifypwdBinding implements ViewBinding {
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

  public FragmentModifypwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnModify,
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
  public static FragmentModifypwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout parameters for it, but never attaches here.
    // Attaching happens below only on request, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_modifypwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifypwdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking on the first missing view leaves
    // id naming that view for the error below.
    missingId: {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentModifypwdBinding((LinearLayout) rootView, btnModify, edConfirmNewPwd,
          etNewPwd, etOldPwd, modifyPwdTitle);
    }
    // Example: if btn_modify is found but ed_confirmNewPwd is not, id still holds
    // R.id.ed_confirmNewPwd, and the message ends with that ID's full resource name in
    // package:id/ed_confirmNewPwd form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
