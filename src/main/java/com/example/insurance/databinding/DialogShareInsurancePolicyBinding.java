/*
 * Inflates or wraps the dialog_share_insurance_policy layout and holds its RelativeLayout root and
 * five child views as final fields. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order. bind either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class DialogShareInsurancePolicyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnQq;

  @NonNull
  public final Button btnWx;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhotoView ivShow;

  public DialogShareInsurancePolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMore, @NonNull Button btnQq, @NonNull Button btnWx,
      @NonNull ImageView ivClose, @NonNull PhotoView ivShow) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnQq = btnQq;
    this.btnWx = btnWx;
    this.ivClose = ivClose;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInsurancePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInsurancePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attaching off so the inflater can build layout params for it, and
    // addView then does the attach. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_insurance_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInsurancePolicyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view. If btn_qq is
    // absent, the message names btn_qq and the later ids are never searched.
    missingId: {
      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      Button btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      Button btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_show;
      PhotoView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // five children were found.
      return new DialogShareInsurancePolicyBinding((RelativeLayout) rootView, btnMore, btnQq,
          btnWx, ivClose, ivShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
