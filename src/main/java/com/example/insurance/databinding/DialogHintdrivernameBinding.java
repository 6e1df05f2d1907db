/*
 * Binds the dialog_hintdrivername layout: two buttons and a RobotoTextView inside a LinearLayout
 * root. inflate produces the view tree, and bind fetches btn_agree, btn_agreeNo and tv_name in
 * that order. It constructs the holder only when all three are present and otherwise throws
 * NullPointerException with the missing ID's name.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class DialogHintdrivernameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnAgreeNo;

  /**
   * Uses the RobotoTextView class, so the view found under tv_name must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RobotoTextView tvName;

  public DialogHintdrivernameBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnAgreeNo, @NonNull RobotoTextView tvName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAgreeNo = btnAgreeNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintdrivernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintdrivernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hintdrivername, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintdrivernameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup share the single error path below instead of
    // repeating the throw three times.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_agreeNo;
      Button btnAgreeNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      RobotoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the cast of rootView to LinearLayout is the
      // last step that can still fail.
      return new DialogHintdrivernameBinding((LinearLayout) rootView, btnAgree, btnAgreeNo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
