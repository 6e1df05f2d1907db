/*
 * Gives typed access to the views of the dialog_fpadd layout. Both inflate overloads end in bind,
 * which finds the two buttons and four text views under the root and hands them to the
 * constructor. Because bind throws before constructing whenever any of the six IDs is absent,
 * every field of a returned instance is non-null and fixed for its lifetime.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogFpaddBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvFpHeader;

  @NonNull
  public final TextView tvFpStyle;

  @NonNull
  public final TextView tvSpecialTicketTip;

  @NonNull
  public final TextView tvTitle;

  public DialogFpaddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView tvFpHeader, @NonNull TextView tvFpStyle,
      @NonNull TextView tvSpecialTicketTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvFpHeader = tvFpHeader;
    this.tvFpStyle = tvFpStyle;
    this.tvSpecialTicketTip = tvSpecialTicketTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFpaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFpaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply LayoutParams for the root,
    // and the explicit addView below does the attaching; attachToParent true with a null parent
    // reaches addView on null.
    View root = inflater.inflate(R.layout.dialog_fpadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFpaddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id holding the first
    // view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_fpHeader;
      TextView tvFpHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFpHeader == null) {
        break missingId;
      }

      id = R.id.tv_fpStyle;
      TextView tvFpStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvFpStyle == null) {
        break missingId;
      }

      id = R.id.tv_specialTicketTip;
      TextView tvSpecialTicketTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a RelativeLayout, even if
      // all six children were found.
      return new DialogFpaddBinding((RelativeLayout) rootView, btnCancel, btnOk, tvFpHeader,
          tvFpStyle, tvSpecialTicketTip, tvTitle);
    }
    // Only reached by a break. For example, with tv_fpStyle absent, the button and header lookups
    // pass and the message carries the resource name of tv_fpStyle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
