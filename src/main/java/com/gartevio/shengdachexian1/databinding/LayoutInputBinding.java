/*
 * Binds the layout_input layout: a LinearLayout root holding a Button (btn_fill_blank) and an
 * EditText (et_answer). Both inflate overloads route to bind, which looks the two views up in that
 * order. It builds the binding only when both are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class LayoutInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFillBlank;

  @NonNull
  public final EditText etAnswer;

  private LayoutInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnFillBlank,
      @NonNull EditText etAnswer) {
    this.rootView = rootView;
    this.btnFillBlank = btnFillBlank;
    this.etAnswer = etAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; addView attaches afterwards when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // If btn_fill_blank is absent, the break leaves id at that ID, so et_answer is never searched
    // and the message names btn_fill_blank.
    missingId: {
      id = R.id.btn_fill_blank;
      Button btnFillBlank = rootView.findViewById(id);
      if (btnFillBlank == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = rootView.findViewById(id);
      if (etAnswer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutInputBinding((LinearLayout) rootView, btnFillBlank, etAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
