/*
 * Binds the activity_editchargingpile layout: a confirm Button, three MyEditText fields, a
 * TitleBar and three TextViews below a LinearLayout root. inflate builds the tree and passes its
 * root to bind. bind resolves the eight children one by one by id and calls the constructor only
 * when all of them are present, so each field of an object made by bind is non-null.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * ViewBinding for {@code R.layout.activity_editchargingpile}.
 */
public final class ActivityEditchargingpileBinding implements ViewBinding {

  /**
   * Stores its nine arguments unchecked; the three MyEditText and three TextView parameters are
   * adjacent and share a type, so a swapped argument would compile unnoticed.
   */
  public ActivityEditchargingpileBinding(
      @NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull MyEditText edChargingPileAddress, @NonNull MyEditText edChargingPileCode,
      @NonNull MyEditText edChargingPileModel, @NonNull TitleBar editChargingPileTitle,
      @NonNull TextView tvChargingPileAddressType, @NonNull TextView tvChargingPileType,
      @NonNull TextView tvChargingPileUseYears) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edChargingPileAddress = edChargingPileAddress;
    this.edChargingPileCode = edChargingPileCode;
    this.edChargingPileModel = edChargingPileModel;
    this.editChargingPileTitle = editChargingPileTitle;
    this.tvChargingPileAddressType = tvChargingPileAddressType;
    this.tvChargingPileType = tvChargingPileType;
    this.tvChargingPileUseYears = tvChargingPileUseYears;
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The MyEditText type is enforced by the assignment in bind; a view with this id but of another
   * class throws ClassCastException there.
   */
  @NonNull
  public final MyEditText edChargingPileAddress;

  @NonNull
  public final MyEditText edChargingPileCode;

  @NonNull
  public final MyEditText edChargingPileModel;

  @NonNull
  public final TitleBar editChargingPileTitle;

  @NonNull
  public final TextView tvChargingPileAddressType;

  @NonNull
  public final TextView tvChargingPileType;

  @NonNull
  public final TextView tvChargingPileUseYears;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditchargingpileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditchargingpileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true the root is added by
    // parent.addView, so parent must then be non-null, while a null parent with false works.
    View root = inflater.inflate(R.layout.activity_editchargingpile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditchargingpileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // break missingId exits to the throw, skipping all later lookups and the constructor.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_chargingPileAddress;
      MyEditText edChargingPileAddress = ViewBindings.findChildViewById(rootView, id);
      if (edChargingPileAddress == null) {
        break missingId;
      }

      id = R.id.ed_chargingPileCode;
      MyEditText edChargingPileCode = ViewBindings.findChildViewById(rootView, id);
      if (edChargingPileCode == null) {
        break missingId;
      }

      id = R.id.ed_chargingPileModel;
      MyEditText edChargingPileModel = ViewBindings.findChildViewById(rootView, id);
      if (edChargingPileModel == null) {
        break missingId;
      }

      // The title lookup comes between the edit fields and the text views, so its absence is
      // reported only after the three ed_ ids were found.
      id = R.id.editChargingPile_title;
      TitleBar editChargingPileTitle = ViewBindings.findChildViewById(rootView, id);
      if (editChargingPileTitle == null) {
        break missingId;
      }

      id = R.id.tv_chargingPileAddressType;
      TextView tvChargingPileAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPileAddressType == null) {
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

      // Requires the root to be a LinearLayout; any other root type fails this cast even after all
      // eight lookups passed.
      return new ActivityEditchargingpileBinding((LinearLayout) rootView, btnConfirm,
          edChargingPileAddress, edChargingPileCode, edChargingPileModel, editChargingPileTitle,
          tvChargingPileAddressType, tvChargingPileType, tvChargingPileUseYears);
    }
    // Resolves the id of the failed step to its resource name: if only tv_chargingPileUseYears is
    // missing, the seven earlier lookups succeed and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
