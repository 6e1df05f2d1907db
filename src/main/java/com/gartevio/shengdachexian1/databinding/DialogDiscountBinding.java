/*
 * Holds typed references to the views of the dialog_discount layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which finds one edit field, one image and two text views and wraps them with the
 * RelativeLayout root. bind also works on a tree inflated elsewhere. All references are fixed at
 * construction, and a missing view stops creation with an exception rather than leaving a field
 * null.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;

public final class DialogDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNumYHPrice;

  @NonNull
  public final ImageView ivModifyPrice;

  @NonNull
  public final TextView tvExtra;
  
  @NonNull
  public final TextView tvWarm;

  private DialogDiscountBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNumYHPrice,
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
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_numYHPrice;
      EditText etNumYHPrice = rootView.findViewById(id);
      if (etNumYHPrice == null) {
        break missingId;
      }

      id = R.id.iv_modifyPrice;
      ImageView ivModifyPrice = rootView.findViewById(id);
      if (ivModifyPrice == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_warm;
      TextView tvWarm = rootView.findViewById(id);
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
