/*
 * Binds the activity_selectinstance layout to typed references for its LinearLayout root and
 * twenty-six child fields. Twenty-four of these fields are plain views; the other two are nested
 * bindings built from included sub-layouts. Both inflate overloads inflate the layout and delegate
 * to bind. bind resolves every child by ID in a fixed order, wrapping the two included roots in
 * their own binding types as it goes. The first ID that cannot be found stops the search and is
 * reported in a NullPointerException.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.DotLineView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectinstanceBinding implements ViewBinding {
  /**
   * The view passed to bind is cast to LinearLayout before being stored here, so a differently
   * rooted layout fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DotLineView biDot;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Switch cbInstant;

  @NonNull
  public final Switch cbJQtoubao;

  @NonNull
  public final Switch cbSYToubao;

  @NonNull
  public final Switch cbTax;

  @NonNull
  public final DotLineView ciDot;

  @NonNull
  public final FrameLayout flAddGuide;

  @NonNull
  public final TitleBar instanceTitle;

  @NonNull
  public final LinearLayout llBiTimeContainer;

  @NonNull
  public final LinearLayout llBusinessInstance;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llJQInstance;

  /**
   * Holds a LayoutTaxPaytaxesBinding rather than a raw view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutTaxPaytaxesBinding llPayTaxRootView;

  @NonNull
  public final LinearLayout llTax;

  /**
   * Like llPayTaxRootView, this holds a binding of the included layout, built from the view found
   * under ll_taxPaymentRootView.
   */
  @NonNull
  public final LayoutTaxpaymentBinding llTaxPaymentRootView;

  @NonNull
  public final RecyclerView recyInsurance;

  @NonNull
  public final RecyclerView recyNoninsale;

  @NonNull
  public final RelativeLayout rlInstant;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvInstant;

  @NonNull
  public final TextView tvJQTime;

  @NonNull
  public final TextView tvSYTime;

  @NonNull
  public final TextView tvSYTimeEnd;

  @NonNull
  public final TextView tvTitleCi;

  /**
   * Stores every argument as given; bind calls this only after each of the twenty-four view
   * lookups has returned non-null and both nested bindings have been built.
   */
  public ActivitySelectinstanceBinding(@NonNull LinearLayout rootView, @NonNull DotLineView biDot,
      @NonNull Button btnModify, @NonNull Button btnPay, @NonNull Switch cbInstant,
      @NonNull Switch cbJQtoubao, @NonNull Switch cbSYToubao, @NonNull Switch cbTax,
      @NonNull DotLineView ciDot, @NonNull FrameLayout flAddGuide,
      @NonNull TitleBar instanceTitle, @NonNull LinearLayout llBiTimeContainer,
      @NonNull LinearLayout llBusinessInstance, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llJQInstance, @NonNull LayoutTaxPaytaxesBinding llPayTaxRootView,
      @NonNull LinearLayout llTax, @NonNull LayoutTaxpaymentBinding llTaxPaymentRootView,
      @NonNull RecyclerView recyInsurance, @NonNull RecyclerView recyNoninsale,
      @NonNull RelativeLayout rlInstant, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvInstant, @NonNull TextView tvJQTime, @NonNull TextView tvSYTime,
      @NonNull TextView tvSYTimeEnd, @NonNull TextView tvTitleCi) {
    this.rootView = rootView;
    this.biDot = biDot;
    this.btnModify = btnModify;
    this.btnPay = btnPay;
    this.cbInstant = cbInstant;
    this.cbJQtoubao = cbJQtoubao;
    this.cbSYToubao = cbSYToubao;
    this.cbTax = cbTax;
    this.ciDot = ciDot;
    this.flAddGuide = flAddGuide;
    this.instanceTitle = instanceTitle;
    this.llBiTimeContainer = llBiTimeContainer;
    this.llBusinessInstance = llBusinessInstance;
    this.llButton = llButton;
    this.llJQInstance = llJQInstance;
    this.llPayTaxRootView = llPayTaxRootView;
    this.llTax = llTax;
    this.llTaxPaymentRootView = llTaxPaymentRootView;
    this.recyInsurance = recyInsurance;
    this.recyNoninsale = recyNoninsale;
    this.rlInstant = rlInstant;
    this.scrollView = scrollView;
    this.tvInstant = tvInstant;
    this.tvJQTime = tvJQTime;
    this.tvSYTime = tvSYTime;
    this.tvSYTimeEnd = tvSYTimeEnd;
    this.tvTitleCi = tvTitleCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectinstanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the XML root are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectinstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, so attachToParent takes effect only through addView
    // below, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_selectinstance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectinstanceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so it identifies the failing view once control
    // leaves the labelled block.
    int id;
    // Breaking out of this block skips the constructor call at its end and goes to the error path;
    // lookups stop at the first absent view, so later IDs are never checked.
    missingId: {
      id = R.id.bi_dot;
      DotLineView biDot = ViewBindings.findChildViewById(rootView, id);
      if (biDot == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_instant;
      Switch cbInstant = ViewBindings.findChildViewById(rootView, id);
      if (cbInstant == null) {
        break missingId;
      }

      id = R.id.cb_JQtoubao;
      Switch cbJQtoubao = ViewBindings.findChildViewById(rootView, id);
      if (cbJQtoubao == null) {
        break missingId;
      }

      id = R.id.cb_SYToubao;
      Switch cbSYToubao = ViewBindings.findChildViewById(rootView, id);
      if (cbSYToubao == null) {
        break missingId;
      }

      id = R.id.cb_Tax;
      Switch cbTax = ViewBindings.findChildViewById(rootView, id);
      if (cbTax == null) {
        break missingId;
      }

      id = R.id.ci_dot;
      DotLineView ciDot = ViewBindings.findChildViewById(rootView, id);
      if (ciDot == null) {
        break missingId;
      }

      id = R.id.fl_addGuide;
      FrameLayout flAddGuide = ViewBindings.findChildViewById(rootView, id);
      if (flAddGuide == null) {
        break missingId;
      }

      id = R.id.instance_title;
      TitleBar instanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (instanceTitle == null) {
        break missingId;
      }

      id = R.id.ll_biTimeContainer;
      LinearLayout llBiTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBiTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_business_instance;
      LinearLayout llBusinessInstance = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessInstance == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_JQ_instance;
      LinearLayout llJQInstance = ViewBindings.findChildViewById(rootView, id);
      if (llJQInstance == null) {
        break missingId;
      }

      id = R.id.ll_payTaxRootView;
      // This lookup is typed as View, not as a layout class, because the view is handed to the
      // nested binding below rather than stored directly.
      View llPayTaxRootView = ViewBindings.findChildViewById(rootView, id);
      if (llPayTaxRootView == null) {
        break missingId;
      }
      // The nested bind runs immediately after its root is found, so any exception it throws
      // propagates out of this method uncaught, without the missing-view message built at the end.
      LayoutTaxPaytaxesBinding binding1 = LayoutTaxPaytaxesBinding.bind(llPayTaxRootView);

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.ll_taxPaymentRootView;
      // As with ll_payTaxRootView, the view is fetched untyped and then wrapped; a null result
      // breaks out before LayoutTaxpaymentBinding.bind is ever called.
      View llTaxPaymentRootView = ViewBindings.findChildViewById(rootView, id);
      if (llTaxPaymentRootView == null) {
        break missingId;
      }
      LayoutTaxpaymentBinding binding2 = LayoutTaxpaymentBinding.bind(llTaxPaymentRootView);

      id = R.id.recy_insurance;
      RecyclerView recyInsurance = ViewBindings.findChildViewById(rootView, id);
      if (recyInsurance == null) {
        break missingId;
      }

      id = R.id.recy_noninsale;
      RecyclerView recyNoninsale = ViewBindings.findChildViewById(rootView, id);
      if (recyNoninsale == null) {
        break missingId;
      }

      id = R.id.rl_instant;
      RelativeLayout rlInstant = ViewBindings.findChildViewById(rootView, id);
      if (rlInstant == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_instant;
      TextView tvInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvInstant == null) {
        break missingId;
      }

      id = R.id.tv_JQTime;
      TextView tvJQTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJQTime == null) {
        break missingId;
      }

      id = R.id.tv_SYTime;
      TextView tvSYTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSYTime == null) {
        break missingId;
      }

      id = R.id.tv_SYTimeEnd;
      TextView tvSYTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSYTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_titleCi;
      TextView tvTitleCi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCi == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with binding1 and binding2 placed
      // where the two nested-binding fields sit.
      return new ActivitySelectinstanceBinding((LinearLayout) rootView, biDot, btnModify, btnPay,
          cbInstant, cbJQtoubao, cbSYToubao, cbTax, ciDot, flAddGuide, instanceTitle,
          llBiTimeContainer, llBusinessInstance, llButton, llJQInstance, binding1, llTax,
          binding2, recyInsurance, recyNoninsale, rlInstant, scrollView, tvInstant, tvJQTime,
          tvSYTime, tvSYTimeEnd, tvTitleCi);
    }
    // If ll_tax were absent, id would equal R.id.ll_tax here, and the message would end in its
    // resource name, id/ll_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
