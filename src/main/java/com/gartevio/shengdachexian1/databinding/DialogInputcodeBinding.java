/*
 * Binds the seventeen child views of the dialog_inputcode layout under a RelativeLayout root: two
 * buttons, two edit fields, two images, two linear layouts, two progress bars and seven text
 * views. Most come in pairs named first and second, plus tvLast and tvNext. inflate builds the
 * tree and forwards the root to bind, which checks every id in sequence and returns a fully
 * populated instance or throws. The binding keeps the views for its whole life and holds no other
 * state.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;

public final class DialogInputcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * The field name matches the tv_companyScond id used in bind; both must change together.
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
   * Takes the root and the views in the same order as the fields, and bind passes them
   * positionally. Adding a view means updating the field list, this parameter list and the call in
   * bind together.
   */
  private DialogInputcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFirst,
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
    // No parent and no attach: the root is returned detached, without the layout params a
    // container would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. When attachToParent is
    // true the root is appended to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_inputcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Seventeen lookups follow, each checked before the next, so a layout missing several ids
      // reports only the first in this order; for instance, lacking both et_second and tv_next,
      // the message names et_second.
      id = R.id.btn_first;
      Button btnFirst = rootView.findViewById(id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_second;
      Button btnSecond = rootView.findViewById(id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.et_first;
      EditText etFirst = rootView.findViewById(id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText etSecond = rootView.findViewById(id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.pb_progressFirst;
      // A ProgressBar subtype under pb_progressFirst is accepted; a view of another type fails the
      // assignment with ClassCastException rather than breaking out.
      ProgressBar pbProgressFirst = rootView.findViewById(id);
      if (pbProgressFirst == null) {
        break missingId;
      }

      id = R.id.pb_progressSecond;
      ProgressBar pbProgressSecond = rootView.findViewById(id);
      if (pbProgressSecond == null) {
        break missingId;
      }

      id = R.id.tv_companyFirst;
      TextView tvCompanyFirst = rootView.findViewById(id);
      if (tvCompanyFirst == null) {
        break missingId;
      }

      id = R.id.tv_companyScond;
      TextView tvCompanyScond = rootView.findViewById(id);
      if (tvCompanyScond == null) {
        break missingId;
      }

      id = R.id.tv_errorFirst;
      TextView tvErrorFirst = rootView.findViewById(id);
      if (tvErrorFirst == null) {
        break missingId;
      }

      id = R.id.tv_errorSecond;
      TextView tvErrorSecond = rootView.findViewById(id);
      if (tvErrorSecond == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // All seventeen views have been found by this point; the cast also requires the layout root
      // to be a RelativeLayout.
      return new DialogInputcodeBinding((RelativeLayout) rootView, btnFirst, btnSecond, etFirst,
          etSecond, ivFirst, ivSecond, llFirst, llSecond, pbProgressFirst, pbProgressSecond,
          tvCompanyFirst, tvCompanyScond, tvErrorFirst, tvErrorSecond, tvFirst, tvLast, tvNext);
    }
    // getResourceName gives the full package:id/entry name of the first id that was not found, so
    // the exception text identifies the view, for example with one ending in id/tv_last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
