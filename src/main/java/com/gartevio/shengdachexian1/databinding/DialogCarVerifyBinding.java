/*
 * Binds the dialog_car_verify layout, a LinearLayout with a title, a car text view and an OK
 * button, to typed fields. The inflate overloads inflate the layout and hand the root to bind, and
 * bind can also be called on a root inflated elsewhere. An instance exists only if all three child
 * lookups succeed; otherwise bind throws a NullPointerException naming the missing id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogCarVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvTitle;

  private DialogCarVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvCar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvCar = tvCar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is told not to attach, it returns the layout root itself, which is what
   * bind expects; with attach set to true it would return the parent instead. A null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static DialogCarVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_car_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_car and tv_title must be TextViews or subclasses in the layout, and btn_ok a Button, for
   * the typed assignments to hold.
   */
  @NonNull
  public static DialogCarVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCarVerifyBinding((LinearLayout) rootView, btnOk, tvCar, tvTitle);
    }
    // With btn_ok present but tv_car absent, id was last set to R.id.tv_car, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
