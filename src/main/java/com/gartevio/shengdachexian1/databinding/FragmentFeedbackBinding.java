/*
 * Holds typed references to the feedback layout's send button, question input, title bar and count
 * label. The inflate overloads build the tree from R.layout.fragment_feedback and delegate to
 * bind, which looks up the four children by ID in a fixed order. It either wraps them with the
 * LinearLayout root in a new instance or throws naming the first ID not found.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final MyEditText etQuestion;

  @NonNull
  public final TitleBar feedbackTitle;

  @NonNull
  public final TextView tvNum;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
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
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; adding it to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the ID whose lookup returned null; for example,
    // a layout lacking tv_num reports tv_num after the first three lookups succeed.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_question;
      MyEditText etQuestion = (MyEditText) rootView.findViewById(id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TitleBar feedbackTitle = (TitleBar) rootView.findViewById(id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnSend, etQuestion, feedbackTitle,
          tvNum);
    }
    // The resource name can only be built if the ID is defined in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
