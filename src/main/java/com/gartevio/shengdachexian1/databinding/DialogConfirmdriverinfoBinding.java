/*
 * Binds the dialog_confirmdriverinfo layout, a LinearLayout with agree and decline buttons, two
 * EditText fields and a RobotoTextView, to typed fields. Callers reach bind either directly or
 * through the inflate overloads, which inflate the layout without attaching and optionally add it
 * to a parent. bind looks up the five children in order and builds the binding only if every
 * lookup succeeds.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class DialogConfirmdriverinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnAgreeNo;

  /**
   * edCardId and edName are both EditTexts, so a swap between them in the constructor call would
   * not be caught by the type checker.
   */
  @NonNull
  public final EditText edCardId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final RobotoTextView tvXieyi;

  private DialogConfirmdriverinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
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

  /**
   * With attachToParent false, parent only supplies layout params and may be null; with it true, a
   * null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static DialogConfirmdriverinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirmdriverinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast to one for the binding's root.
   */
  @NonNull
  public static DialogConfirmdriverinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      id = R.id.ed_cardId;
      EditText edCardId = rootView.findViewById(id);
      if (edCardId == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      // tv_xieyi must be a RobotoTextView or subclass in the layout, since the lookup result is
      // assigned to that type.
      id = R.id.tv_xieyi;
      RobotoTextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      return new DialogConfirmdriverinfoBinding((LinearLayout) rootView, btnAgree, btnAgreeNo,
          edCardId, edName, tvXieyi);
    }
    // id holds the value set just before the failed lookup, for example R.id.ed_cardId when
    // btn_agree and btn_agreeNo exist but ed_cardId does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
