/*
 * Binds the activity_verification_service layout to typed fields, including a nested binding for
 * the included tip layout under ll_tip. inflate always inflates without attaching, then optionally
 * adds the root to parent before calling bind. bind checks the five required children in order and
 * throws, naming the first one that is absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityVerificationServiceBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Held as a LayoutTipBinding rather than a View, so callers reach the tip layout's own children
   * through it.
   */
  @NonNull
  public final LayoutTipBinding llTip;

  @NonNull
  public final RelativeLayout rlVerification;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvOk;

  public ActivityVerificationServiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull LayoutTipBinding llTip,
      @NonNull RelativeLayout rlVerification, @NonNull TitleBar title, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llTip = llTip;
    this.rlVerification = rlVerification;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind needs; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verification_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      // Looked up as a plain View because only LayoutTipBinding knows its inner structure; this
      // null check covers only the outer view.
      View llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }
      // The nested bind runs before rl_verification, title and tv_ok are looked up, so anything it
      // throws surfaces ahead of those checks.
      LayoutTipBinding binding_llTip = LayoutTipBinding.bind(llTip);

      id = R.id.rl_verification;
      RelativeLayout rlVerification = ViewBindings.findChildViewById(rootView, id);
      if (rlVerification == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityVerificationServiceBinding((LinearLayout) rootView, etInput, binding_llTip,
          rlVerification, title, tvOk);
    }
    // id still holds the ID of the failed lookup, for example R.id.tv_ok when only that view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
