/*
 * Binds layout_chargingpile_item, a row with edit and delete containers, a title and six text
 * views for a charging pile's code, type, model, address, address type and years of use. inflate
 * builds the row and delegates to bind, which looks up the nine children in field order. bind
 * returns a binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first absent id. The binding keeps final references and no other state.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * Binding for R.layout.layout_chargingpile_item. All nine child views are required, and the root
 * is cast to LinearLayout without a check.
 */
public final class LayoutChargingpileItemBinding implements ViewBinding {
  /**
   * Always the object passed to the constructor; bind passes the inflated root cast to
   * LinearLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvChargingPileAddress;

  @NonNull
  public final TextView tvChargingPileAddressType;

  @NonNull
  public final TextView tvChargingPileCode;

  @NonNull
  public final TextView tvChargingPileModel;

  @NonNull
  public final TextView tvChargingPileType;

  @NonNull
  public final TextView tvChargingPileUseYears;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns arguments positionally with no null checks. Seven TextView parameters sit side by
   * side, so swapping two still compiles and binds the wrong text views.
   */
  public LayoutChargingpileItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull TextView tvChargingPileAddress, @NonNull TextView tvChargingPileAddressType,
      @NonNull TextView tvChargingPileCode, @NonNull TextView tvChargingPileModel,
      @NonNull TextView tvChargingPileType, @NonNull TextView tvChargingPileUseYears,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.tvChargingPileAddress = tvChargingPileAddress;
    this.tvChargingPileAddressType = tvChargingPileAddressType;
    this.tvChargingPileCode = tvChargingPileCode;
    this.tvChargingPileModel = tvChargingPileModel;
    this.tvChargingPileType = tvChargingPileType;
    this.tvChargingPileUseYears = tvChargingPileUseYears;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingpileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, so a caller adding this
    // row to a container later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingpileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the row root; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_chargingpile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingpileItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is ll_delete, ll_edit, the six tv_chargingPile ids in alphabetical order, then
    // tv_title. Example: a layout lacking only tv_title passes eight lookups and then throws
    // naming tv_title.
    missingId: {
      id = R.id.ll_delete;
      // The typed local fixes the expected class: a view of another type under ll_delete fails
      // with ClassCastException rather than the missing-view message.
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_chargingPileAddress;
      TextView tvChargingPileAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPileAddress == null) {
        break missingId;
      }

      id = R.id.tv_chargingPileAddressType;
      TextView tvChargingPileAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPileAddressType == null) {
        break missingId;
      }

      id = R.id.tv_chargingPileCode;
      TextView tvChargingPileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPileCode == null) {
        break missingId;
      }

      id = R.id.tv_chargingPileModel;
      TextView tvChargingPileModel = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPileModel == null) {
        break missingId;
      }

      id = R.id.tv_chargingPileType;
      TextView tvChargingPileType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPileType == null) {
        break missingId;
      }

      id = R.id.tv_chargingPileUseYears;
      TextView tvChargingPileUseYears = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPileUseYears == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is unchecked and runs only after all nine lookups succeed, so a
      // non-LinearLayout root fails here with ClassCastException.
      return new LayoutChargingpileItemBinding((LinearLayout) rootView, llDelete, llEdit,
          tvChargingPileAddress, tvChargingPileAddressType, tvChargingPileCode,
          tvChargingPileModel, tvChargingPileType, tvChargingPileUseYears, tvTitle);
    }
    // Turns the integer id left at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
