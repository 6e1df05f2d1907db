/*
 * Binds the six child views of the dialog_fpadd layout, two buttons and four text views, under a
 * RelativeLayout root. Callers either use inflate, which creates the tree and forwards its root to
 * bind, or call bind on an already inflated root. bind checks the ids in declaration order and
 * stops at the first one not found, so an instance exists only when every field is non-null.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogFpaddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private DialogFpaddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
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
    View root = inflater.inflate(R.layout.dialog_fpadd, parent, false);
    if (attachToParent) {
      // Adding the root after inflation, rather than letting the inflater attach it, keeps bind
      // working on the layout root. With attachToParent true the parent must not be null, or
      // addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFpaddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, which decides the reported id when more
      // than one view is missing: if both btn_ok and tv_title are absent, the exception names
      // btn_ok.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_fpHeader;
      TextView tvFpHeader = rootView.findViewById(id);
      if (tvFpHeader == null) {
        break missingId;
      }

      id = R.id.tv_fpStyle;
      TextView tvFpStyle = rootView.findViewById(id);
      if (tvFpStyle == null) {
        break missingId;
      }

      id = R.id.tv_specialTicketTip;
      TextView tvSpecialTicketTip = rootView.findViewById(id);
      if (tvSpecialTicketTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFpaddBinding((RelativeLayout) rootView, btnCancel, btnOk, tvFpHeader,
          tvFpStyle, tvSpecialTicketTip, tvTitle);
    }
    // Only reached through a break, because the one successful path returns inside the block; id
    // then holds the first id whose lookup gave null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
