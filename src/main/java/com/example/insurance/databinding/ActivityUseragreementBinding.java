/*
 * Binds the activity_useragreement layout: a button, a CheckBox, a TitleBar, a TextView and a
 * WebView under a LinearLayout root. Callers inflate the layout or bind an existing tree, and both
 * paths meet in bind. bind fetches each of the five children by id in turn and returns a binding
 * only if none is missing, otherwise it throws naming the missing id.
 */
package com.example.insurance.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityUseragreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ActivityUseragreementBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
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
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_useragreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseragreementBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; on a break it keeps the id of the view that was just not
    // found.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_xieyi;
      CheckBox cbXieyi = ViewBindings.findChildViewById(rootView, id);
      if (cbXieyi == null) {
        break missingId;
      }

      id = R.id.title_userAgreeMent;
      TitleBar titleUserAgreeMent = ViewBindings.findChildViewById(rootView, id);
      if (titleUserAgreeMent == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityUseragreementBinding((LinearLayout) rootView, btnRegister, cbXieyi,
          titleUserAgreeMent, tvXieyi, webView);
    }
    // Example: when btn_register, cb_xieyi and title_userAgreeMent are found but tv_xieyi is not,
    // id equals R.id.tv_xieyi, webView is never looked up, and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
