/*
 * Binds layout_tou_issue: inflate builds the view tree and passes it to bind, which looks up each
 * required TextView by id under the root and stops at the first one that is absent with a
 * NullPointerException naming it. The root and llTouIssueInfo are one LinearLayout, so both fields
 * point to the same object.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

/**
 * Holds the views of layout_tou_issue, each looked up once in bind, so callers never repeat
 * findViewById. Every field is non-null once the binding is built through bind.
 */
public final class LayoutTouIssueBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as llTouIssueInfo.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTouIssueInfo;

  @NonNull
  public final TextView tvToubaorenCertificateValidity;

  @NonNull
  public final TextView tvToubaorenCertificateValidityHint;

  @NonNull
  public final TextView tvToubaorenDateIssue;

  @NonNull
  public final TextView tvToubaorenDateIssueHint;

  public LayoutTouIssueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTouIssueInfo, @NonNull TextView tvToubaorenCertificateValidity,
      @NonNull TextView tvToubaorenCertificateValidityHint, @NonNull TextView tvToubaorenDateIssue,
      @NonNull TextView tvToubaorenDateIssueHint) {
    this.rootView = rootView;
    this.llTouIssueInfo = llTouIssueInfo;
    this.tvToubaorenCertificateValidity = tvToubaorenCertificateValidity;
    this.tvToubaorenCertificateValidityHint = tvToubaorenCertificateValidityHint;
    this.tvToubaorenDateIssue = tvToubaorenDateIssue;
    this.tvToubaorenDateIssueHint = tvToubaorenDateIssueHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTouIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTouIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // while a given parent still supplies LayoutParams; attachToParent true therefore needs a
    // non-null parent, which is added to by hand below.
    View root = inflater.inflate(R.layout.layout_tou_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTouIssueBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; when a lookup fails the labeled block is left with
    // id still naming that view, and the error below reports it.
    int id;
    missingId: {
      // The root carries the llTouIssueInfo id, so it is taken by cast rather than by child
      // lookup. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTouIssueInfo = (LinearLayout) rootView;

      // Lookups run in a fixed order and only the first missing view is reported; e.g. with both
      // hint views absent, the error names tv_toubaorenCertificateValidityHint.
      id = R.id.tv_toubaorenCertificateValidity;
      // findChildViewById searches the root's descendants; a view found under this id that is not
      // a TextView fails the assignment with ClassCastException rather than the missing-view
      // error.
      TextView tvToubaorenCertificateValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenCertificateValidityHint;
      TextView tvToubaorenCertificateValidityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenCertificateValidityHint == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenDateIssue;
      TextView tvToubaorenDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenDateIssue == null) {
        break missingId;
      }

      id = R.id.tv_toubaorenDateIssueHint;
      TextView tvToubaorenDateIssueHint = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaorenDateIssueHint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast again for the rootView field.
      return new LayoutTouIssueBinding((LinearLayout) rootView, llTouIssueInfo,
          tvToubaorenCertificateValidity, tvToubaorenCertificateValidityHint, tvToubaorenDateIssue,
          tvToubaorenDateIssueHint);
    }
    // getResourceName gives the full package:id/name form, so the message ends with something like
    // <package>:id/tv_toubaorenDateIssue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
