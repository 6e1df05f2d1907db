/*
 * Binds the layout_insurance_two view tree to typed fields. Both inflate overloads build the tree
 * and pass its root to bind, which finds ten child views by ID and keeps them, with the
 * LinearLayout root, in final fields. Code that already holds a tree from this layout can call
 * bind directly. Either way, a tree missing any of the ten IDs fails when the binding is made, not
 * later when a field is used.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutInsuranceTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuTb;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvModifyCS;

  @NonNull
  public final TextView tvTb;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutInsuranceTwoBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llTwo, @NonNull TextView tvAmount,
      @NonNull TextView tvBuTb, @NonNull TextView tvEmpty, @NonNull TextView tvHint,
      @NonNull TextView tvInsuranceName, @NonNull TextView tvModifyCS, @NonNull TextView tvTb) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llInput = llInput;
    this.llTwo = llTwo;
    this.tvAmount = tvAmount;
    this.tvBuTb = tvBuTb;
    this.tvEmpty = tvEmpty;
    this.tvHint = tvHint;
    this.tvInsuranceName = tvInsuranceName;
    this.tvModifyCS = tvModifyCS;
    this.tvTb = tvTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsuranceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater turns none of the root's layout_ attributes into
    // LayoutParams; use the three-argument form when the root's size must follow a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsuranceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the new root, and bind would then search the wrong tree. The parent is still
    // passed so the root gets LayoutParams from it. An attachToParent of true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_insurance_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsuranceTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null lookup leaves the block with id still naming that view. If tv_amount is absent, the
    // first three lookups succeed, id holds R.id.tv_amount, and the message reads "Missing
    // required view with ID: <package>:id/tv_amount".
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buTb;
      TextView tvBuTb = rootView.findViewById(id);
      if (tvBuTb == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_insuranceName;
      TextView tvInsuranceName = rootView.findViewById(id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_modifyCS;
      TextView tvModifyCS = rootView.findViewById(id);
      if (tvModifyCS == null) {
        break missingId;
      }

      id = R.id.tv_Tb;
      TextView tvTb = rootView.findViewById(id);
      if (tvTb == null) {
        break missingId;
      }

      // The bound view itself must be a LinearLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new LayoutInsuranceTwoBinding((LinearLayout) rootView, etInput, llInput, llTwo,
          tvAmount, tvBuTb, tvEmpty, tvHint, tvInsuranceName, tvModifyCS, tvTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
