/*
 * Gives typed access to the dialog_yssenderror layout: two ClickImageView views and a
 * RobotoTextView title under a LinearLayout root. Callers inflate through either inflate method or
 * pass an existing view to bind. bind finds the three views or throws, so every field of a built
 * instance is non-null.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.ClickImageView;
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class DialogYssenderrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickImageView ivShareqq;

  @NonNull
  public final ClickImageView ivSharewx;

  @NonNull
  public final RobotoTextView tvTitle;

  private DialogYssenderrorBinding(@NonNull LinearLayout rootView,
      @NonNull ClickImageView ivShareqq, @NonNull ClickImageView ivSharewx,
      @NonNull RobotoTextView tvTitle) {
    this.rootView = rootView;
    this.ivShareqq = ivShareqq;
    this.ivSharewx = ivSharewx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYssenderrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYssenderrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, because attachToRoot is false. With attachToParent true,
    // a non-null parent is required, since the root is then added to it by hand.
    View root = inflater.inflate(R.layout.dialog_yssenderror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYssenderrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The project's own view classes are looked up like platform ones. The result is cast to the
      // declared local type, so a layout element of another class fails here with
      // ClassCastException.
      id = R.id.iv_shareqq;
      ClickImageView ivShareqq = rootView.findViewById(id);
      if (ivShareqq == null) {
        break missingId;
      }

      id = R.id.iv_sharewx;
      ClickImageView ivSharewx = rootView.findViewById(id);
      if (ivSharewx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views. The root must be a LinearLayout for
      // the cast to succeed.
      return new DialogYssenderrorBinding((LinearLayout) rootView, ivShareqq, ivSharewx, tvTitle);
    }
    // The message carries the resource name of the first id that was not found, not its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
