/*
 * Inflates or wraps the dialog_share_twobutton layout and holds its LinearLayout root, one
 * EditText and two TextViews as final fields. Both inflate overloads end in bind. bind looks up
 * the three children by id in order and returns a binding only when all of them are present.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogShareTwobuttonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  public DialogShareTwobuttonBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTwobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTwobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true with a null parent, the call fails in addView.
    View root = inflater.inflate(R.layout.dialog_share_twobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTwobuttonBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a missing tv_cancel makes the message name tv_cancel,
    // and tv_ok is not searched. A missing et_content stops the search at once.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogShareTwobuttonBinding((LinearLayout) rootView, etContent, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
