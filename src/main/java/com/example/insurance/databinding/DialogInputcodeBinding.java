/*
 * Gives typed access to the seventeen child views of the dialog_inputcode layout under a
 * RelativeLayout root. Most fields come in First and Second sets of button, edit text, image,
 * linear layout, progress bar, company text and error text, plus tvFirst, tvLast and tvNext.
 * inflate builds the tree and passes the root to bind, which looks up every child and constructs
 * the holder only when none is missing. The constructor only stores references, so each field
 * stays tied to the views of one inflated tree.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogInputcodeBinding implements ViewBinding {
  /**
   * getRoot returns this view, so showing it displays every child referenced below.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final ProgressBar pbProgressFirst;

  @NonNull
  public final ProgressBar pbProgressSecond;

  @NonNull
  public final TextView tvCompanyFirst;

  /**
   * Named after the layout ID tv_companyScond, which bind looks up for it.
   */
  @NonNull
  public final TextView tvCompanyScond;

  @NonNull
  public final TextView tvErrorFirst;

  @NonNull
  public final TextView tvErrorSecond;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  /**
   * Takes the views in the same order bind finds them; the constructor performs no checks of its
   * own, so anyone passing views directly must keep the non-null contract themselves.
   */
  public DialogInputcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFirst,
      @NonNull Button btnSecond, @NonNull EditText etFirst, @NonNull EditText etSecond,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull ProgressBar pbProgressFirst,
      @NonNull ProgressBar pbProgressSecond, @NonNull TextView tvCompanyFirst,
      @NonNull TextView tvCompanyScond, @NonNull TextView tvErrorFirst,
      @NonNull TextView tvErrorSecond, @NonNull TextView tvFirst, @NonNull TextView tvLast,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.pbProgressFirst = pbProgressFirst;
    this.pbProgressSecond = pbProgressSecond;
    this.tvCompanyFirst = tvCompanyFirst;
    this.tvCompanyScond = tvCompanyScond;
    this.tvErrorFirst = tvErrorFirst;
    this.tvErrorSecond = tvErrorSecond;
    this.tvFirst = tvFirst;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller decides later where the RelativeLayout root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from the parent,
    // while the actual attach is left to addView below.
    View root = inflater.inflate(R.layout.dialog_inputcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs seventeen lookups in a fixed order and stops at the first one that comes back null;
   * views found before that point are dropped along with the exception.
   */
  @NonNull
  public static DialogInputcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_first;
      Button btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_second;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.et_first;
      EditText etFirst = ViewBindings.findChildViewById(rootView, id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText etSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      // Example: with only pb_progressSecond absent from the layout, this lookup and the eight
      // before it succeed, the next one returns null, and the thrown message names
      // pb_progressSecond.
      id = R.id.pb_progressFirst;
      ProgressBar pbProgressFirst = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressFirst == null) {
        break missingId;
      }

      id = R.id.pb_progressSecond;
      ProgressBar pbProgressSecond = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressSecond == null) {
        break missingId;
      }

      id = R.id.tv_companyFirst;
      TextView tvCompanyFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyFirst == null) {
        break missingId;
      }

      id = R.id.tv_companyScond;
      TextView tvCompanyScond = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyScond == null) {
        break missingId;
      }

      id = R.id.tv_errorFirst;
      TextView tvErrorFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFirst == null) {
        break missingId;
      }

      id = R.id.tv_errorSecond;
      TextView tvErrorSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSecond == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout, after all
      // seventeen lookups have already succeeded.
      return new DialogInputcodeBinding((RelativeLayout) rootView, btnFirst, btnSecond, etFirst,
          etSecond, ivFirst, ivSecond, llFirst, llSecond, pbProgressFirst, pbProgressSecond,
          tvCompanyFirst, tvCompanyScond, tvErrorFirst, tvErrorSecond, tvFirst, tvLast, tvNext);
    }
    // id still holds the ID from the failed step, and getResourceName converts it to
    // package:type/name so the message shows the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
