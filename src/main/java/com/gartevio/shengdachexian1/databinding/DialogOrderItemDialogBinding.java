/*
 * Binds the dialog_order_item_dialog layout, exposing an OK button, a RobotoTextView title, and
 * two LinearLayout rows, ll_content and ll_remark, together with the TextViews tv_content and
 * tv_remark. inflate builds the tree and passes its root to bind, which checks all six children in
 * a fixed order before the private constructor stores them. Callers get both the row containers
 * and their TextViews as separate references, so they can work on a whole row or only on its text.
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
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class DialogOrderItemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * The row containers are bound as their own fields, apart from the TextViews looked up next to
   * them, so a caller can change a row without going through its text.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final RobotoTextView tvTitle;

  private DialogOrderItemDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRemark, @NonNull TextView tvContent,
      @NonNull TextView tvRemark, @NonNull RobotoTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llContent = llContent;
    this.llRemark = llRemark;
    this.tvContent = tvContent;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching stays under the caller's attachToParent
    // flag; a null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.dialog_order_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderItemDialogBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run from btn_ok to tv_title; whichever comes back null first ends the block, and
    // the rest are never looked up.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RobotoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views have been found by this point; the root must also be a LinearLayout for the
      // cast to succeed.
      return new DialogOrderItemDialogBinding((LinearLayout) rootView, btnOk, llContent, llRemark,
          tvContent, tvRemark, tvTitle);
    }
    // The failing ID's resource name, such as a package:id/ll_remark style name when ll_remark is
    // missing, is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
