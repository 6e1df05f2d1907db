/*
 * Binds the dialog_onebutton_error_two layout, using the same four view IDs and widget types as
 * DialogOnebuttonErrorBinding but inflating a different layout resource. inflate creates the tree
 * and hands its root to bind, which resolves each child by ID and fails with a named error if any
 * one is absent. The finished binding exposes the OK button, the ScrollView and both TextViews as
 * fixed references for dialog code to fill in and wire up.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogOnebuttonErrorTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogOnebuttonErrorTwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ScrollView scrollView, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.scrollView = scrollView;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnebuttonErrorTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnebuttonErrorTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, so adding it to a parent happens only through the addView
    // call below.
    View root = inflater.inflate(R.layout.dialog_onebutton_error_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnebuttonErrorTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each step first overwrites id, then looks it up; breaking out on a null keeps the most
    // recent ID for the error path after the block.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null views, which is what
      // lets the fields carry @NonNull.
      return new DialogOnebuttonErrorTwoBinding((LinearLayout) rootView, btnOk, scrollView, tvText,
          tvTitle);
    }
    // getResourceName resolves the failing ID to its resource name so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
