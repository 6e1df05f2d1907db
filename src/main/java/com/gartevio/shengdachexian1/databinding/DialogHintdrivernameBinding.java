/*
 * Binds two buttons and a RobotoTextView from the dialog_hintdrivername layout under a
 * LinearLayout root. Both inflate overloads end in bind, which can also be used on its own for a
 * view inflated elsewhere. bind resolves each id in a fixed order and throws when one is absent,
 * so no field of a returned instance is null.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class DialogHintdrivernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnAgreeNo;

  @NonNull
  public final RobotoTextView tvName;

  private DialogHintdrivernameBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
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
    // Inflating against the parent without attaching gives the root layout params sized for that
    // parent while still returning the root itself for binding.
    View root = inflater.inflate(R.layout.dialog_hintdrivername, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintdrivernameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_agreeNo;
      Button btnAgreeNo = rootView.findViewById(id);
      if (btnAgreeNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The id tv_name must map to a RobotoTextView or a subtype; a plain TextView under that id
      // fails the assignment with ClassCastException instead of the missing-view error.
      RobotoTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogHintdrivernameBinding((LinearLayout) rootView, btnAgree, btnAgreeNo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
