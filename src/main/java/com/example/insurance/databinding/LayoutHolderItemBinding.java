/*
 * Gives typed access to the views of the layout_holder_item layout, whose root is a LinearLayout,
 * so callers can reach 39 child widgets without their own findViewById calls. The static inflate
 * methods build the view tree from R.layout.layout_holder_item and pass its root to bind. bind
 * fetches each child by its R.id and checks that it is present, and only then passes all of them
 * to the constructor. The resulting object is immutable: every reference is a public final field
 * set once, and getRoot returns the same LinearLayout that bind received. A layout that lacks any
 * expected ID makes bind throw instead of returning a partly filled binding.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.SpaceEditText;

public final class LayoutHolderItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a layout
   * whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Editable fields, declared as EditText or SpaceEditText. The layout's element with the matching
   * ID must be of that class or a subclass, because a mismatch surfaces as a ClassCastException at
   * the assignment in bind, not as a missing view.
   */
  @NonNull
  public final EditText edBeiBaoRenCardIdHolder;

  @NonNull
  public final SpaceEditText edBeiBaoRenNameHolder;

  @NonNull
  public final EditText edOperatorCardId;

  @NonNull
  public final EditText edOperatorCardIdHolder;

  @NonNull
  public final EditText edOperatorMobilePhoneNo;

  @NonNull
  public final SpaceEditText edOperatorName;

  @NonNull
  public final SpaceEditText edOperatorNameHolder;

  @NonNull
  public final EditText edTouBaoRenCardIdHolder;

  @NonNull
  public final SpaceEditText edTouBaoRenNameHolder;

  /**
   * The single ImageView child. Like every other child, it must exist in the layout for bind to
   * succeed at all.
   */
  @NonNull
  public final ImageView ivSelectPhoneOperator;

  /**
   * Container children, each typed as LinearLayout. The matching layout element must be a
   * LinearLayout or a subclass, even though only its presence is checked explicitly.
   */
  @NonNull
  public final LinearLayout llBeiBaoRenInfoHolder;

  @NonNull
  public final LinearLayout llBeiBaoRenInputHolder;

  @NonNull
  public final LinearLayout llBeiBaoRenSameHolder;

  @NonNull
  public final LinearLayout llOperatorInfo;

  @NonNull
  public final LinearLayout llOperatorInfoHolder;

  @NonNull
  public final LinearLayout llOperatorInput;

  @NonNull
  public final LinearLayout llOperatorInputHolder;

  @NonNull
  public final LinearLayout llOperatorSameHolder;

  @NonNull
  public final LinearLayout llOperatorViOrHi;

  @NonNull
  public final LinearLayout llTouBaoRenInfoHolder;

  @NonNull
  public final LinearLayout llTouBaoRenInputHolder;

  @NonNull
  public final LinearLayout llTouBaoRenSameHolder;

  /**
   * Text children. Any TextView subclass in the layout, such as a Button, also satisfies this
   * type.
   */
  @NonNull
  public final TextView tvBeiBaoRenHolder;

  @NonNull
  public final TextView tvBeiBaoRenIdHolderHint;

  @NonNull
  public final TextView tvBeiBaoRenNameHolderHint;

  @NonNull
  public final TextView tvOperatorIdHint;

  @NonNull
  public final TextView tvOperatorIdHolderHint;

  @NonNull
  public final TextView tvOperatorNameHint;

  @NonNull
  public final TextView tvOperatorNameHolderHint;

  @NonNull
  public final TextView tvOperatorOcr;

  @NonNull
  public final TextView tvOperatorOcrHolder;

  @NonNull
  public final TextView tvOperatorPhoneHint;

  @NonNull
  public final TextView tvOperatorSameWithDriver;

  @NonNull
  public final TextView tvSameWithBeiBaoRen;

  @NonNull
  public final TextView tvSameWithOperator;

  @NonNull
  public final TextView tvSameWithTouBaoRen;

  @NonNull
  public final TextView tvTouBaoRenHolder;

  @NonNull
  public final TextView tvTouBaoRenIdHolderHint;

  @NonNull
  public final TextView tvTouBaoRenNameHolderHint;

  public LayoutHolderItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edBeiBaoRenCardIdHolder,
      @NonNull SpaceEditText edBeiBaoRenNameHolder, @NonNull EditText edOperatorCardId,
      @NonNull EditText edOperatorCardIdHolder, @NonNull EditText edOperatorMobilePhoneNo,
      @NonNull SpaceEditText edOperatorName, @NonNull SpaceEditText edOperatorNameHolder,
      @NonNull EditText edTouBaoRenCardIdHolder, @NonNull SpaceEditText edTouBaoRenNameHolder,
      @NonNull ImageView ivSelectPhoneOperator, @NonNull LinearLayout llBeiBaoRenInfoHolder,
      @NonNull LinearLayout llBeiBaoRenInputHolder, @NonNull LinearLayout llBeiBaoRenSameHolder,
      @NonNull LinearLayout llOperatorInfo, @NonNull LinearLayout llOperatorInfoHolder,
      @NonNull LinearLayout llOperatorInput, @NonNull LinearLayout llOperatorInputHolder,
      @NonNull LinearLayout llOperatorSameHolder, @NonNull LinearLayout llOperatorViOrHi,
      @NonNull LinearLayout llTouBaoRenInfoHolder, @NonNull LinearLayout llTouBaoRenInputHolder,
      @NonNull LinearLayout llTouBaoRenSameHolder, @NonNull TextView tvBeiBaoRenHolder,
      @NonNull TextView tvBeiBaoRenIdHolderHint, @NonNull TextView tvBeiBaoRenNameHolderHint,
      @NonNull TextView tvOperatorIdHint, @NonNull TextView tvOperatorIdHolderHint,
      @NonNull TextView tvOperatorNameHint, @NonNull TextView tvOperatorNameHolderHint,
      @NonNull TextView tvOperatorOcr, @NonNull TextView tvOperatorOcrHolder,
      @NonNull TextView tvOperatorPhoneHint, @NonNull TextView tvOperatorSameWithDriver,
      @NonNull TextView tvSameWithBeiBaoRen, @NonNull TextView tvSameWithOperator,
      @NonNull TextView tvSameWithTouBaoRen, @NonNull TextView tvTouBaoRenHolder,
      @NonNull TextView tvTouBaoRenIdHolderHint, @NonNull TextView tvTouBaoRenNameHolderHint) {
    this.rootView = rootView;
    this.edBeiBaoRenCardIdHolder = edBeiBaoRenCardIdHolder;
    this.edBeiBaoRenNameHolder = edBeiBaoRenNameHolder;
    this.edOperatorCardId = edOperatorCardId;
    this.edOperatorCardIdHolder = edOperatorCardIdHolder;
    this.edOperatorMobilePhoneNo = edOperatorMobilePhoneNo;
    this.edOperatorName = edOperatorName;
    this.edOperatorNameHolder = edOperatorNameHolder;
    this.edTouBaoRenCardIdHolder = edTouBaoRenCardIdHolder;
    this.edTouBaoRenNameHolder = edTouBaoRenNameHolder;
    this.ivSelectPhoneOperator = ivSelectPhoneOperator;
    this.llBeiBaoRenInfoHolder = llBeiBaoRenInfoHolder;
    this.llBeiBaoRenInputHolder = llBeiBaoRenInputHolder;
    this.llBeiBaoRenSameHolder = llBeiBaoRenSameHolder;
    this.llOperatorInfo = llOperatorInfo;
    this.llOperatorInfoHolder = llOperatorInfoHolder;
    this.llOperatorInput = llOperatorInput;
    this.llOperatorInputHolder = llOperatorInputHolder;
    this.llOperatorSameHolder = llOperatorSameHolder;
    this.llOperatorViOrHi = llOperatorViOrHi;
    this.llTouBaoRenInfoHolder = llTouBaoRenInfoHolder;
    this.llTouBaoRenInputHolder = llTouBaoRenInputHolder;
    this.llTouBaoRenSameHolder = llTouBaoRenSameHolder;
    this.tvBeiBaoRenHolder = tvBeiBaoRenHolder;
    this.tvBeiBaoRenIdHolderHint = tvBeiBaoRenIdHolderHint;
    this.tvBeiBaoRenNameHolderHint = tvBeiBaoRenNameHolderHint;
    this.tvOperatorIdHint = tvOperatorIdHint;
    this.tvOperatorIdHolderHint = tvOperatorIdHolderHint;
    this.tvOperatorNameHint = tvOperatorNameHint;
    this.tvOperatorNameHolderHint = tvOperatorNameHolderHint;
    this.tvOperatorOcr = tvOperatorOcr;
    this.tvOperatorOcrHolder = tvOperatorOcrHolder;
    this.tvOperatorPhoneHint = tvOperatorPhoneHint;
    this.tvOperatorSameWithDriver = tvOperatorSameWithDriver;
    this.tvSameWithBeiBaoRen = tvSameWithBeiBaoRen;
    this.tvSameWithOperator = tvSameWithOperator;
    this.tvSameWithTouBaoRen = tvSameWithTouBaoRen;
    this.tvTouBaoRenHolder = tvTouBaoRenHolder;
    this.tvTouBaoRenIdHolderHint = tvTouBaoRenIdHolderHint;
    this.tvTouBaoRenNameHolderHint = tvTouBaoRenNameHolderHint;
  }

  /**
   * Implements the ViewBinding contract with a covariant LinearLayout return type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters have nothing to resolve against and the view
   * is not attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as the attach flag, so the returned View is this layout's own root
    // rather than parent, while parent, if given, still supplies the root's layout parameters. Had
    // true been passed, inflate would return parent, and bind would then search and cast parent
    // instead of the layout root.
    View root = inflater.inflate(R.layout.layout_holder_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required ID is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutHolderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the single error path after it,
    // with id still holding the ID that failed. Only a complete set of 39 views reaches the return
    // inside the block.
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if both
      // ed_operatorName and tv_operatorOcr are absent, the exception names ed_operatorName,
      // because it is tried six lookups earlier.
      id = R.id.ed_beiBaoRenCardId_holder;
      // findChildViewById yields null when no view under rootView carries the ID. Its result is
      // generic, so the actual cast to EditText happens at this assignment.
      EditText edBeiBaoRenCardIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (edBeiBaoRenCardIdHolder == null) {
        break missingId;
      }

      id = R.id.ed_beiBaoRenName_holder;
      // Declared as SpaceEditText rather than EditText, so a plain EditText with this ID in the
      // layout fails with a ClassCastException here.
      SpaceEditText edBeiBaoRenNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (edBeiBaoRenNameHolder == null) {
        break missingId;
      }

      id = R.id.ed_operatorCardId;
      EditText edOperatorCardId = ViewBindings.findChildViewById(rootView, id);
      if (edOperatorCardId == null) {
        break missingId;
      }

      id = R.id.ed_operatorCardId_holder;
      EditText edOperatorCardIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (edOperatorCardIdHolder == null) {
        break missingId;
      }

      id = R.id.ed_operatorMobilePhoneNo;
      EditText edOperatorMobilePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edOperatorMobilePhoneNo == null) {
        break missingId;
      }

      id = R.id.ed_operatorName;
      SpaceEditText edOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (edOperatorName == null) {
        break missingId;
      }

      id = R.id.ed_operatorName_holder;
      SpaceEditText edOperatorNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (edOperatorNameHolder == null) {
        break missingId;
      }

      id = R.id.ed_touBaoRenCardId_holder;
      EditText edTouBaoRenCardIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (edTouBaoRenCardIdHolder == null) {
        break missingId;
      }

      id = R.id.ed_touBaoRenName_holder;
      SpaceEditText edTouBaoRenNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (edTouBaoRenNameHolder == null) {
        break missingId;
      }

      // The ImageView lookup follows the same rule: any other widget class found under this ID
      // fails at the assignment, not at the null check.
      id = R.id.iv_selectPhone_operator;
      ImageView ivSelectPhoneOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPhoneOperator == null) {
        break missingId;
      }

      // The twelve container lookups start here. Each one adds another required ID, so removing
      // any of these containers from the layout makes every bind call throw.
      id = R.id.ll_beiBaoRenInfo_holder;
      LinearLayout llBeiBaoRenInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (llBeiBaoRenInfoHolder == null) {
        break missingId;
      }

      id = R.id.ll_beiBaoRenInput_holder;
      LinearLayout llBeiBaoRenInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (llBeiBaoRenInputHolder == null) {
        break missingId;
      }

      id = R.id.ll_beiBaoRen_same_holder;
      LinearLayout llBeiBaoRenSameHolder = ViewBindings.findChildViewById(rootView, id);
      if (llBeiBaoRenSameHolder == null) {
        break missingId;
      }

      id = R.id.ll_operatorInfo;
      LinearLayout llOperatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorInfo == null) {
        break missingId;
      }

      id = R.id.ll_operatorInfo_holder;
      LinearLayout llOperatorInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorInfoHolder == null) {
        break missingId;
      }

      id = R.id.ll_operatorInput;
      LinearLayout llOperatorInput = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorInput == null) {
        break missingId;
      }

      id = R.id.ll_operatorInput_holder;
      LinearLayout llOperatorInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorInputHolder == null) {
        break missingId;
      }

      id = R.id.ll_operator_same_holder;
      LinearLayout llOperatorSameHolder = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorSameHolder == null) {
        break missingId;
      }

      // ll_operatorViOrHi is checked like the rest. No lookup here is optional, and the block
      // gives no way to skip one.
      id = R.id.ll_operatorViOrHi;
      LinearLayout llOperatorViOrHi = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorViOrHi == null) {
        break missingId;
      }

      id = R.id.ll_touBaoRenInfo_holder;
      LinearLayout llTouBaoRenInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (llTouBaoRenInfoHolder == null) {
        break missingId;
      }

      id = R.id.ll_touBaoRenInput_holder;
      LinearLayout llTouBaoRenInputHolder = ViewBindings.findChildViewById(rootView, id);
      if (llTouBaoRenInputHolder == null) {
        break missingId;
      }

      id = R.id.ll_touBaoRen_same_holder;
      LinearLayout llTouBaoRenSameHolder = ViewBindings.findChildViewById(rootView, id);
      if (llTouBaoRenSameHolder == null) {
        break missingId;
      }

      // The seventeen TextView lookups begin here and run to the end of the block, in the same
      // order as the constructor parameters.
      id = R.id.tv_beiBaoRen_holder;
      TextView tvBeiBaoRenHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiBaoRenHolder == null) {
        break missingId;
      }

      id = R.id.tv_beiBaoRenIdHolderHint;
      TextView tvBeiBaoRenIdHolderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiBaoRenIdHolderHint == null) {
        break missingId;
      }

      id = R.id.tv_beiBaoRenNameHolderHint;
      TextView tvBeiBaoRenNameHolderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiBaoRenNameHolderHint == null) {
        break missingId;
      }

      id = R.id.tv_operatorIdHint;
      TextView tvOperatorIdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorIdHint == null) {
        break missingId;
      }

      id = R.id.tv_operatorIdHolderHint;
      TextView tvOperatorIdHolderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorIdHolderHint == null) {
        break missingId;
      }

      id = R.id.tv_operatorNameHint;
      TextView tvOperatorNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorNameHint == null) {
        break missingId;
      }

      id = R.id.tv_operatorNameHolderHint;
      TextView tvOperatorNameHolderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorNameHolderHint == null) {
        break missingId;
      }

      // tv_operatorOcr and tv_operatorOcr_holder are separate IDs with separate checks, so both
      // must be present in the layout.
      id = R.id.tv_operatorOcr;
      TextView tvOperatorOcr = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorOcr == null) {
        break missingId;
      }

      id = R.id.tv_operatorOcr_holder;
      TextView tvOperatorOcrHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorOcrHolder == null) {
        break missingId;
      }

      id = R.id.tv_operatorPhoneHint;
      TextView tvOperatorPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_operatorSameWithDriver;
      TextView tvOperatorSameWithDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorSameWithDriver == null) {
        break missingId;
      }

      id = R.id.tv_sameWithBeiBaoRen;
      TextView tvSameWithBeiBaoRen = ViewBindings.findChildViewById(rootView, id);
      if (tvSameWithBeiBaoRen == null) {
        break missingId;
      }

      id = R.id.tv_sameWithOperator;
      TextView tvSameWithOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSameWithOperator == null) {
        break missingId;
      }

      id = R.id.tv_sameWithTouBaoRen;
      TextView tvSameWithTouBaoRen = ViewBindings.findChildViewById(rootView, id);
      if (tvSameWithTouBaoRen == null) {
        break missingId;
      }

      id = R.id.tv_touBaoRen_holder;
      TextView tvTouBaoRenHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvTouBaoRenHolder == null) {
        break missingId;
      }

      id = R.id.tv_touBaoRenIdHolderHint;
      TextView tvTouBaoRenIdHolderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTouBaoRenIdHolderHint == null) {
        break missingId;
      }

      // Last lookup. If only this view is missing, all 38 earlier lookups have already run before
      // the exception is thrown.
      id = R.id.tv_touBaoRenNameHolderHint;
      TextView tvTouBaoRenNameHolderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTouBaoRenNameHolderHint == null) {
        break missingId;
      }

      // Reached only after all 39 lookups returned non-null. Arguments follow the constructor's
      // parameter order, and rootView is cast here, so a non-LinearLayout root that passes every
      // lookup still fails at this point.
      return new LayoutHolderItemBinding((LinearLayout) rootView, edBeiBaoRenCardIdHolder,
          edBeiBaoRenNameHolder, edOperatorCardId, edOperatorCardIdHolder,
          edOperatorMobilePhoneNo, edOperatorName, edOperatorNameHolder, edTouBaoRenCardIdHolder,
          edTouBaoRenNameHolder, ivSelectPhoneOperator, llBeiBaoRenInfoHolder,
          llBeiBaoRenInputHolder, llBeiBaoRenSameHolder, llOperatorInfo, llOperatorInfoHolder,
          llOperatorInput, llOperatorInputHolder, llOperatorSameHolder, llOperatorViOrHi,
          llTouBaoRenInfoHolder, llTouBaoRenInputHolder, llTouBaoRenSameHolder, tvBeiBaoRenHolder,
          tvBeiBaoRenIdHolderHint, tvBeiBaoRenNameHolderHint, tvOperatorIdHint,
          tvOperatorIdHolderHint, tvOperatorNameHint, tvOperatorNameHolderHint, tvOperatorOcr,
          tvOperatorOcrHolder, tvOperatorPhoneHint, tvOperatorSameWithDriver, tvSameWithBeiBaoRen,
          tvSameWithOperator, tvSameWithTouBaoRen, tvTouBaoRenHolder, tvTouBaoRenIdHolderHint,
          tvTouBaoRenNameHolderHint);
    }
    // getResourceName turns the int ID into its full name of the form package:type/entry, which is
    // easier to read in the message than the raw number. id is the value assigned just before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a caller catching only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
