/*
 * Exposes the views of dialog_discount: an edit field, an image and two text views under a
 * RelativeLayout root. bind resolves the four by id in declaration order and throws on the first
 * one not present, so the constructor is reached only when all of them are found. inflate produces
 * the layout and routes it through bind.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etNumYHPrice;

  @NonNull
  public final ImageView ivModifyPrice;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvWarm;

  /**
   * Assigns the five references unchanged; bind is where their presence is checked.
   */
  public DialogDiscountBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNumYHPrice,
      @NonNull ImageView ivModifyPrice, @NonNull TextView tvExtra, @NonNull TextView tvWarm) {
    this.rootView = rootView;
    this.etNumYHPrice = etNumYHPrice;
    this.ivModifyPrice = ivModifyPrice;
    this.tvExtra = tvExtra;
    this.tvWarm = tvWarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    // Only this addView attaches the view, because inflate was told not to; passing true with a
    // null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that, after a break, the code below the block can name the
    // view; for example, a missing tv_warm leaves id at R.id.tv_warm.
    missingId: {
      id = R.id.et_numYHPrice;
      EditText etNumYHPrice = ViewBindings.findChildViewById(rootView, id);
      if (etNumYHPrice == null) {
        break missingId;
      }

      id = R.id.iv_modifyPrice;
      ImageView ivModifyPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyPrice == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_warm;
      TextView tvWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvWarm == null) {
        break missingId;
      }

      return new DialogDiscountBinding((RelativeLayout) rootView, etNumYHPrice, ivModifyPrice,
          tvExtra, tvWarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
