/*
 * Binds the activity_selectinstance_company layout to typed fields: two buttons, a title bar, a
 * button row and a RecyclerView. inflate creates the tree and passes its root to bind, and bind
 * can also wrap a tree that already exists. Each required view is looked up by id in turn. An
 * instance is returned only when all lookups succeed, and the first missing id instead produces an
 * exception carrying its resource name.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectinstanceCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TitleBar instanceCompanyTitle;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RecyclerView recyCompany;

  private ActivitySelectinstanceCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPay,
      @NonNull TitleBar instanceCompanyTitle, @NonNull LinearLayout llButton,
      @NonNull RecyclerView recyCompany) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPay = btnPay;
    this.instanceCompanyTitle = instanceCompanyTitle;
    this.llButton = llButton;
    this.recyCompany = recyCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectinstanceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectinstanceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root view, which bind needs. The parent, if
    // given, only provides layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_selectinstance_company, parent, false);
    // parent is dereferenced here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectinstanceCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order. If btn_next and btn_pay resolve but instanceCompany_title does
      // not, id holds R.id.instanceCompany_title when the block is left.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.instanceCompany_title;
      TitleBar instanceCompanyTitle = rootView.findViewById(id);
      if (instanceCompanyTitle == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.recy_company;
      RecyclerView recyCompany = rootView.findViewById(id);
      if (recyCompany == null) {
        break missingId;
      }

      // All five lookups have succeeded here. The root must really be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivitySelectinstanceCompanyBinding((LinearLayout) rootView, btnNext, btnPay,
          instanceCompanyTitle, llButton, recyCompany);
    }
    // Converts the id that ended the lookup into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
