/*
 * Binds layout_feedback_item: two ImageViews, two LinearLayouts and four TextViews, whose ids fall
 * into an sd group and a user group. inflate builds the tree and always ends in bind. bind checks
 * all eight ids in order and constructs the binding only if every view exists. The fields are
 * final, so callers change what is shown through the views themselves, such as the visibility of
 * llSd or llUser.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutFeedbackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSd;

  @NonNull
  public final ImageView ivUser;

  /**
   * findViewById searches the whole subtree, so this view and the others need not be direct
   * children of the root.
   */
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

  private LayoutFeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSd,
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
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the item is added as the parent's last child through addView
   * before the binding is returned.
   */
  @NonNull
  public static LayoutFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order follows the field order: iv_sd, iv_user, ll_sd, ll_user, then the four text
    // views. The first absent id ends the search.
    missingId: {
      id = R.id.iv_sd;
      ImageView ivSd = rootView.findViewById(id);
      if (ivSd == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_sd;
      LinearLayout llSd = rootView.findViewById(id);
      if (llSd == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_sd_answer;
      TextView tvSdAnswer = rootView.findViewById(id);
      if (tvSdAnswer == null) {
        break missingId;
      }

      id = R.id.tv_sd_date;
      TextView tvSdDate = rootView.findViewById(id);
      if (tvSdDate == null) {
        break missingId;
      }

      id = R.id.tv_user_date;
      TextView tvUserDate = rootView.findViewById(id);
      if (tvUserDate == null) {
        break missingId;
      }

      id = R.id.tv_user_question;
      TextView tvUserQuestion = rootView.findViewById(id);
      if (tvUserQuestion == null) {
        break missingId;
      }

      // All eight views are non-null here. The root is cast, so a layout whose top view is not a
      // LinearLayout throws ClassCastException at this point, after every lookup has passed.
      return new LayoutFeedbackItemBinding((LinearLayout) rootView, ivSd, ivUser, llSd, llUser,
          tvSdAnswer, tvSdDate, tvUserDate, tvUserQuestion);
    }
    // For example, if only tv_user_question is missing, the first seven lookups succeed and this
    // throws NullPointerException whose message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
