/*
 * Binds the activity_selectinstance_company layout to typed final fields. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up five required
 * descendants by ID and hands them, with the root, to the constructor. Callers that already hold
 * an inflated tree call bind directly, so every path goes through the same missing-view check.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectinstanceCompanyBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns. Each other field is a descendant found beneath
   * it by bind.
   */
  @NonNull
  public final LinearLayout rootView;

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

  public ActivitySelectinstanceCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPay, @NonNull TitleBar instanceCompanyTitle,
      @NonNull LinearLayout llButton, @NonNull RecyclerView recyCompany) {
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
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it without adding the view. Adding then happens only below. With a null parent, as from the
    // one-argument overload, the root gets no params from its parent.
    View root = inflater.inflate(R.layout.activity_selectinstance_company, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectinstanceCompanyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id still holding that view's ID. For example, if
    // btn_next is found but btn_pay is not, id equals R.id.btn_pay and the exception names
    // btn_pay.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.instanceCompany_title;
      TitleBar instanceCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (instanceCompanyTitle == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.recy_company;
      RecyclerView recyCompany = ViewBindings.findChildViewById(rootView, id);
      if (recyCompany == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySelectinstanceCompanyBinding((LinearLayout) rootView, btnNext, btnPay,
          instanceCompanyTitle, llButton, recyCompany);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
