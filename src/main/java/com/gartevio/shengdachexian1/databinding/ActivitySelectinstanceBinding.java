/*
 * Binds the activity_selectinstance layout to typed fields so that screen code can work with its
 * buttons, checkboxes, lists and text without looking anything up itself. inflate builds the tree
 * from the layout resource and hands the root to bind, and bind also accepts an existing tree.
 * bind finds the required ids one by one in a fixed order and creates the holder only if all of
 * them are found, so each field of an instance is set. The first absent id stops the lookup with
 * an exception that names it. The ll_taxPayment subtree is wrapped in its own
 * LayoutTaxpaymentBinding instead of being stored as a bare view.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySelectinstanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to this type, so the layout's
   * top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cbJQtoubao;

  @NonNull
  public final CheckBox cbSYToubao;

  @NonNull
  public final CheckBox cbTax;

  @NonNull
  public final TitleBar instanceTitle;

  @NonNull
  public final LinearLayout llBusinessInstance;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llJQInstance;

  @NonNull
  public final LinearLayout llTax;

  /**
   * Unlike the other fields, this is a binding object, not a view. It wraps the view found under
   * ll_taxPayment.
   */
  @NonNull
  public final LayoutTaxpaymentBinding llTaxPayment;

  @NonNull
  public final RecyclerView recyInsurance;

  @NonNull
  public final RecyclerView recyNoninsale;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvJQTime;

  @NonNull
  public final TextView tvSYTime;

  @NonNull
  public final TextView tvTitleCi;

  private ActivitySelectinstanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnModify,
      @NonNull Button btnPay, @NonNull CheckBox cbJQtoubao, @NonNull CheckBox cbSYToubao,
      @NonNull CheckBox cbTax, @NonNull TitleBar instanceTitle,
      @NonNull LinearLayout llBusinessInstance, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llJQInstance, @NonNull LinearLayout llTax,
      @NonNull LayoutTaxpaymentBinding llTaxPayment, @NonNull RecyclerView recyInsurance,
      @NonNull RecyclerView recyNoninsale, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvJQTime, @NonNull TextView tvSYTime, @NonNull TextView tvTitleCi) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnPay = btnPay;
    this.cbJQtoubao = cbJQtoubao;
    this.cbSYToubao = cbSYToubao;
    this.cbTax = cbTax;
    this.instanceTitle = instanceTitle;
    this.llBusinessInstance = llBusinessInstance;
    this.llButton = llButton;
    this.llJQInstance = llJQInstance;
    this.llTax = llTax;
    this.llTaxPayment = llTaxPayment;
    this.recyInsurance = recyInsurance;
    this.recyNoninsale = recyNoninsale;
    this.scrollView = scrollView;
    this.tvJQTime = tvJQTime;
    this.tvSYTime = tvSYTime;
    this.tvTitleCi = tvTitleCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectinstanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectinstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout root itself, which is what bind
    // expects. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_selectinstance, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectinstanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if btn_modify and btn_pay exist but cb_JQtoubao
      // does not, the block exits with id equal to R.id.cb_JQtoubao and the later ids are never
      // checked.
      id = R.id.btn_modify;
      Button btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_JQtoubao;
      CheckBox cbJQtoubao = rootView.findViewById(id);
      if (cbJQtoubao == null) {
        break missingId;
      }

      id = R.id.cb_SYToubao;
      CheckBox cbSYToubao = rootView.findViewById(id);
      if (cbSYToubao == null) {
        break missingId;
      }

      id = R.id.cb_Tax;
      CheckBox cbTax = rootView.findViewById(id);
      if (cbTax == null) {
        break missingId;
      }

      id = R.id.instance_title;
      TitleBar instanceTitle = rootView.findViewById(id);
      if (instanceTitle == null) {
        break missingId;
      }

      id = R.id.ll_business_instance;
      LinearLayout llBusinessInstance = rootView.findViewById(id);
      if (llBusinessInstance == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_JQ_instance;
      LinearLayout llJQInstance = rootView.findViewById(id);
      if (llJQInstance == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = rootView.findViewById(id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.ll_taxPayment;
      // Fetched as a plain View because its concrete type only matters to
      // LayoutTaxpaymentBinding.bind, which receives it next.
      View llTaxPayment = rootView.findViewById(id);
      if (llTaxPayment == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so recy_insurance and the ids after it
      // are checked only once it has returned.
      LayoutTaxpaymentBinding binding_llTaxPayment = LayoutTaxpaymentBinding.bind(llTaxPayment);

      id = R.id.recy_insurance;
      RecyclerView recyInsurance = rootView.findViewById(id);
      if (recyInsurance == null) {
        break missingId;
      }

      id = R.id.recy_noninsale;
      RecyclerView recyNoninsale = rootView.findViewById(id);
      if (recyNoninsale == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_JQTime;
      TextView tvJQTime = rootView.findViewById(id);
      if (tvJQTime == null) {
        break missingId;
      }

      id = R.id.tv_SYTime;
      TextView tvSYTime = rootView.findViewById(id);
      if (tvSYTime == null) {
        break missingId;
      }

      id = R.id.tv_titleCi;
      TextView tvTitleCi = rootView.findViewById(id);
      if (tvTitleCi == null) {
        break missingId;
      }

      // Reaching this point means every local is non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySelectinstanceBinding((LinearLayout) rootView, btnModify, btnPay,
          cbJQtoubao, cbSYToubao, cbTax, instanceTitle, llBusinessInstance, llButton, llJQInstance,
          llTax, binding_llTaxPayment, recyInsurance, recyNoninsale, scrollView, tvJQTime, tvSYTime,
          tvTitleCi);
    }
    // The numeric id is turned back into its full resource name so the exception says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
