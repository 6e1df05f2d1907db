/*
 * Binds a layout_feedback_item row made of two groups of views, one named user and one named sd.
 * Each group has an image, a LinearLayout container, and two text views. Inflating goes through
 * bind, which must find all eight children by id or throw. Callers then work through the public
 * final fields, which stay fixed once constructed. The root LinearLayout itself has no id-bound
 * field beyond rootView.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutFeedbackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSd;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llSd;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvSdAnswer;

  @NonNull
  public final TextView tvSdDate;

  @NonNull
  public final TextView tvUserDate;

  @NonNull
  public final TextView tvUserQuestion;

  public LayoutFeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSd,
      @NonNull ImageView ivUser, @NonNull LinearLayout llSd, @NonNull LinearLayout llUser,
      @NonNull TextView tvSdAnswer, @NonNull TextView tvSdDate, @NonNull TextView tvUserDate,
      @NonNull TextView tvUserQuestion) {
    this.rootView = rootView;
    this.ivSd = ivSd;
    this.ivUser = ivUser;
    this.llSd = llSd;
    this.llUser = llUser;
    this.tvSdAnswer = tvSdAnswer;
    this.tvSdDate = tvSdDate;
    this.tvUserDate = tvUserDate;
    this.tvUserQuestion = tvUserQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached from any parent. For list rows the three-argument form with the
    // list as parent gives the root matching layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params for it without attaching. The addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order: both images, both containers, then the four texts. The
    // first null ends the search while id still holds that view's resource id. For example, if
    // ll_user is missing, the texts are never searched and the error names ll_user.
    missingId: {
      id = R.id.iv_sd;
      ImageView ivSd = ViewBindings.findChildViewById(rootView, id);
      if (ivSd == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_sd;
      LinearLayout llSd = ViewBindings.findChildViewById(rootView, id);
      if (llSd == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_sd_answer;
      TextView tvSdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSdAnswer == null) {
        break missingId;
      }

      id = R.id.tv_sd_date;
      TextView tvSdDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSdDate == null) {
        break missingId;
      }

      id = R.id.tv_user_date;
      TextView tvUserDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDate == null) {
        break missingId;
      }

      id = R.id.tv_user_question;
      TextView tvUserQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserQuestion == null) {
        break missingId;
      }

      // All eight children are non-null at this point, which is what the NonNull annotations on
      // the fields rely on.
      return new LayoutFeedbackItemBinding((LinearLayout) rootView, ivSd, ivUser, llSd, llUser,
          tvSdAnswer, tvSdDate, tvUserDate, tvUserQuestion);
    }
    // getResourceName turns the id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
