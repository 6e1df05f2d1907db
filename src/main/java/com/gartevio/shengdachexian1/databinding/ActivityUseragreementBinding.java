/*
 * Binds an inflated activity_useragreement tree to typed fields for its register button, check
 * box, title bar, text view and web view. The inflate overloads create the tree from that layout
 * and hand it to bind. bind checks each child by id and fails fast on the first one that is
 * absent. A caller reaches all five views through this object and reaches the top LinearLayout
 * through getRoot.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityUseragreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbXieyi;

  @NonNull
  public final TitleBar titleUserAgreeMent;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final WebView webView;

  private ActivityUseragreementBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbXieyi, @NonNull TitleBar titleUserAgreeMent, @NonNull TextView tvXieyi,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbXieyi = cbXieyi;
    this.titleUserAgreeMent = titleUserAgreeMent;
    this.tvXieyi = tvXieyi;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate never attaches by itself; the
    // explicit addView makes a null parent with attachToParent true fail there.
    View root = inflater.inflate(R.layout.activity_useragreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseragreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Five lookups run in a fixed order, btn_register first and webView last, and the first null
    // ends the block, so the later ids are never searched.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_xieyi;
      CheckBox cbXieyi = rootView.findViewById(id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.title_userAgreeMent;
      TitleBar titleUserAgreeMent = rootView.findViewById(id);
      if (titleUserAgreeMent == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is found like any other child; this binding does no setup on it, so
      // configuring and loading content is left to the caller.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityUseragreementBinding((LinearLayout) rootView, btnRegister, cbXieyi,
          titleUserAgreeMent, tvXieyi, webView);
    }
    // Only reached after a break, so id holds the resource that findViewById returned null for;
    // its full resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
