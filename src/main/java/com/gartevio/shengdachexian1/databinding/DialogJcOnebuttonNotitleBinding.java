/*
 * Binds the views of the dialog_jc_onebutton_notitle layout to typed fields. Both inflate
 * overloads end in bind, which looks up the button and the content text by id and stores them with
 * the root in one immutable holder. Callers reach the views through the public fields and getRoot.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogJcOnebuttonNotitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOne;

  @NonNull
  public final TextView textPopwindowsContent;

  private DialogJcOnebuttonNotitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOne, @NonNull TextView textPopwindowsContent) {
    this.rootView = rootView;
    this.btnOne = btnOne;
    this.textPopwindowsContent = textPopwindowsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJcOnebuttonNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJcOnebuttonNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without the inflater attaching
    // the root. Attachment is done separately below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_jc_onebutton_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJcOnebuttonNotitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, so a break leaves it naming the first absent
    // view; with both views absent the message names btn_one.
    missingId: {
      id = R.id.btn_one;
      TextView btnOne = (TextView) rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.text_popwindows_content;
      TextView textPopwindowsContent = (TextView) rootView.findViewById(id);
      if (textPopwindowsContent == null) {
        break missingId;
      }

      return new DialogJcOnebuttonNotitleBinding((LinearLayout) rootView, btnOne,
          textPopwindowsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
