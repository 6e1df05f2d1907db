/*
 * Holds typed references to the views of the layout_driver_issue layout, so callers reach its two
 * value-and-hint text pairs without repeated lookups. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated root to bind. Both paths end in
 * bind, which finds each child by id and builds a holder whose fields cannot be reassigned. The
 * root LinearLayout is stored twice, as rootView and as llDriverIssueInfo, because the layout's
 * id-bearing container is the root itself.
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

public final class LayoutDriverIssueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDriverIssueInfo;

  @NonNull
  public final TextView tvDriverCertificateValidity;

  @NonNull
  public final TextView tvDriverCertificateValidityHint;

  @NonNull
  public final TextView tvDriverDateIssue;

  @NonNull
  public final TextView tvDriverDateIssueHint;

  public LayoutDriverIssueBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDriverIssueInfo, @NonNull TextView tvDriverCertificateValidity,
      @NonNull TextView tvDriverCertificateValidityHint, @NonNull TextView tvDriverDateIssue,
      @NonNull TextView tvDriverDateIssueHint) {
    this.rootView = rootView;
    this.llDriverIssueInfo = llDriverIssueInfo;
    this.tvDriverCertificateValidity = tvDriverCertificateValidity;
    this.tvDriverCertificateValidityHint = tvDriverCertificateValidityHint;
    this.tvDriverDateIssue = tvDriverDateIssue;
    this.tvDriverDateIssueHint = tvDriverDateIssueHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and the view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching is left to the explicit addView below, and when attachToParent is true a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_driver_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverIssueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before its result is checked, so leaving this block by break
    // keeps id naming the first missing view. For example, if tv_driverDateIssue is absent, the
    // error reports that name and tv_driverDateIssueHint is never searched.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout llDriverIssueInfo = (LinearLayout) rootView;

      id = R.id.tv_driverCertificateValidity;
      TextView tvDriverCertificateValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCertificateValidity == null) {
        break missingId;
      }

      id = R.id.tv_driverCertificateValidityHint;
      TextView tvDriverCertificateValidityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCertificateValidityHint == null) {
        break missingId;
      }

      id = R.id.tv_driverDateIssue;
      TextView tvDriverDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDateIssue == null) {
        break missingId;
      }

      id = R.id.tv_driverDateIssueHint;
      TextView tvDriverDateIssueHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverDateIssueHint == null) {
        break missingId;
      }

      return new LayoutDriverIssueBinding((LinearLayout) rootView, llDriverIssueInfo,
          tvDriverCertificateValidity, tvDriverCertificateValidityHint, tvDriverDateIssue,
          tvDriverDateIssueHint);
    }
    // getResourceName turns the numeric id into its package:type/name string, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
