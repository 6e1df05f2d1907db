/*
 * Binds the fragment_selectinstance layout, the largest of these bindings, with sixteen required
 * child views. They include three CheckBoxes, three LinearLayout sections, two RecyclerViews, a
 * NestedScrollView, three TextViews, and the ll_taxPayment include, which is wrapped in a
 * LayoutTaxpaymentBinding. Both inflate overloads build the tree and call bind on its root. bind
 * looks up each id in field order and passes all the results to the private constructor only when
 * every one is non-null. If any id is absent, it stops at the first and throws a
 * NullPointerException carrying that id's resource name.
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

public final class FragmentSelectinstanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to LinearLayout, so this layout's root
   * must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInstanceSubmit;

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
  public final LinearLayout llJQInstance;

  @NonNull
  public final LinearLayout llTax;

  /**
   * A nested binding, not a View: bind looks up ll_taxPayment as a plain View and passes it to
   * LayoutTaxpaymentBinding.bind, and callers reach that part's views through this object.
   */
  @NonNull
  public final LayoutTaxpaymentBinding llTaxPayment;

  @NonNull
  public final RecyclerView recyInsurance;

  @NonNull
  public final RecyclerView recyNoninsale;

  /**
   * Typed as the AndroidX NestedScrollView; a view with this id of another scrolling class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvJQTime;

  @NonNull
  public final TextView tvSYTime;

  @NonNull
  public final TextView tvTitleCi;

  /**
   * Private, with sixteen arguments in the same order bind resolves them; adding a view to the
   * layout means adding a field, a parameter, an assignment and a lookup in matching positions.
   */
  private FragmentSelectinstanceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInstanceSubmit, @NonNull CheckBox cbJQtoubao, @NonNull CheckBox cbSYToubao,
      @NonNull CheckBox cbTax, @NonNull TitleBar instanceTitle,
      @NonNull LinearLayout llBusinessInstance, @NonNull LinearLayout llJQInstance,
      @NonNull LinearLayout llTax, @NonNull LayoutTaxpaymentBinding llTaxPayment,
      @NonNull RecyclerView recyInsurance, @NonNull RecyclerView recyNoninsale,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvJQTime, @NonNull TextView tvSYTime,
      @NonNull TextView tvTitleCi) {
    this.rootView = rootView;
    this.btnInstanceSubmit = btnInstanceSubmit;
    this.cbJQtoubao = cbJQtoubao;
    this.cbSYToubao = cbSYToubao;
    this.cbTax = cbTax;
    this.instanceTitle = instanceTitle;
    this.llBusinessInstance = llBusinessInstance;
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

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and its own
   * layout_ attributes get no container to apply to.
   */
  @NonNull
  public static FragmentSelectinstanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectinstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned View is the layout root that bind expects; returning
    // parent instead would make every lookup search the wrong tree. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_selectinstance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectinstanceBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // Checked first, so when several views are missing the error always names
      // btn_instance_submit if it is among them.
      id = R.id.btn_instance_submit;
      Button btnInstanceSubmit = rootView.findViewById(id);
      if (btnInstanceSubmit == null) {
        break missingId;
      }

      // Each lookup assigns id before calling findViewById, so that at any break, id names exactly
      // the view that was not found.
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
      // Looked up as a plain View because only its child binding, not the container itself, is
      // stored.
      View llTaxPayment = rootView.findViewById(id);
      if (llTaxPayment == null) {
        break missingId;
      }
      // Wrapped right after its own null check; if it were moved after the later lookups, a
      // missing recy_insurance would be reported before a failure inside this nested bind.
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

      // Runs only when all sixteen lookups and the nested bind have completed; the LinearLayout
      // cast on the root throws ClassCastException if the layout's root is another class.
      return new FragmentSelectinstanceBinding((LinearLayout) rootView, btnInstanceSubmit,
          cbJQtoubao, cbSYToubao, cbTax, instanceTitle, llBusinessInstance, llJQInstance, llTax,
          binding_llTaxPayment, recyInsurance, recyNoninsale, scrollView, tvJQTime, tvSYTime,
          tvTitleCi);
    }
    // For example, if every view through ll_tax exists but ll_taxPayment does not, id still holds
    // ll_taxPayment's id and the message ends with its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
