/*
 * Holds typed references to the views of the dialog_confirmdriverinfo layout: two buttons, two
 * text entry fields and a RobotoTextView. inflate creates the layout and passes its root to bind,
 * which finds each view by id under that root. bind fails with an exception naming the first
 * missing view, so a returned binding never holds a view that was not found.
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
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class DialogConfirmdriverinfoBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so binding a view of another type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnAgreeNo;

  @NonNull
  public final EditText edCardId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final RobotoTextView tvXieyi;

  public DialogConfirmdriverinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnAgreeNo, @NonNull EditText edCardId, @NonNull EditText edName,
      @NonNull RobotoTextView tvXieyi) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAgreeNo = btnAgreeNo;
    this.edCardId = edCardId;
    this.edName = edName;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmdriverinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmdriverinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root itself is returned rather than the parent;
    // the parent is still used to build the root's layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirmdriverinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmdriverinfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it holds the id that failed and the code
    // after the block can report it; with both buttons missing, btn_agree is reported because it
    // is checked first.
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

      id = R.id.ed_cardId;
      EditText edCardId = ViewBindings.findChildViewById(rootView, id);
      if (edCardId == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      RobotoTextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      return new DialogConfirmdriverinfoBinding((LinearLayout) rootView, btnAgree, btnAgreeNo,
          edCardId, edName, tvXieyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
