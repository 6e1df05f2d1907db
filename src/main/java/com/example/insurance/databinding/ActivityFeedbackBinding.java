/*
 * Holds typed references to the activity_feedback layout: a Button, a MyEditText, a TitleBar and a
 * TextView under a LinearLayout root. inflate produces the tree and hands it to bind, which
 * resolves four ids in order and constructs the binding only if all are present. The first absent
 * id ends the search with a NullPointerException that names it.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final MyEditText etQuestion;

  @NonNull
  public final TitleBar feedbackTitle;

  @NonNull
  public final TextView tvNum;

  /**
   * Assigns the arguments directly; callers other than bind must supply non-null views themselves,
   * since nothing here checks them.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull MyEditText etQuestion, @NonNull TitleBar feedbackTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etQuestion = etQuestion;
    this.feedbackTitle = feedbackTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root
    // rather than parent; the optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with btn_send and tv_num both absent, the message names
      // btn_send.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_question;
      MyEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TitleBar feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSend, etQuestion,
          feedbackTitle, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
