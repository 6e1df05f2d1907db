/*
 * Holds typed references to the views of the layout_bei_issue layout so callers can reach them
 * without repeated lookups. Callers either use an inflate method, which always ends in bind, or
 * call bind directly on a view that was already inflated. bind looks up four TextView ids one
 * after another and builds the binding only when all of them are found. Otherwise it throws,
 * naming the first id it could not find. The root must be a LinearLayout, and it is stored both as
 * rootLayout and as llBeiIssueInfo.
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

public final class LayoutBeiIssueBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot hands it back, so this is the view callers add to a
   * hierarchy or set as content.
   */
  public final LinearLayout rootLayout;

  /**
   * Not looked up by id: bind passes the root itself here, so this field and rootLayout are the
   * same object.
   */
  @NonNull
  public final LinearLayout llBeiIssueInfo;
  @NonNull
  public final TextView tvBeibaorenCertificateValidity;
  @NonNull
  public final TextView tvBeibaorenCertificateValidityHint;
  @NonNull
  public final TextView tvBeibaorenDateIssue;
  @NonNull
  public final TextView tvBeibaorenDateIssueHint;

  public LayoutBeiIssueBinding(LinearLayout rootView,
                                @NonNull LinearLayout llBeiIssueInfo,
      @NonNull TextView tvBeibaorenCertificateValidity,
      @NonNull TextView tvBeibaorenCertificateValidityHint,
      @NonNull TextView tvBeibaorenDateIssue,
      @NonNull TextView tvBeibaorenDateIssueHint) {
    this.rootLayout = rootView;
    this.llBeiIssueInfo = llBeiIssueInfo;
    this.tvBeibaorenCertificateValidity = tvBeibaorenCertificateValidity;
    this.tvBeibaorenCertificateValidityHint = tvBeibaorenCertificateValidityHint;
    this.tvBeibaorenDateIssue = tvBeibaorenDateIssue;
    this.tvBeibaorenDateIssueHint = tvBeibaorenDateIssueHint;
  }

  @NonNull
  public static LayoutBeiIssueBinding bind(@NonNull View rootView) {
            // Each lookup records its id so the error names the first missing view.
            int id;
            // Breaking out of this labeled block skips the return and falls through to the throw
            // below, with id still holding the lookup that failed.
            missingId: {
                // Casting the root throws ClassCastException before any lookup if the layout root
                // is not a LinearLayout.
                LinearLayout llBeiIssueInfo = (LinearLayout) rootView;
                id = R.id.tv_beibaorenCertificateValidity;
                // findChildViewById searches beneath rootView, not rootView itself. The result
                // type is inferred from the variable, so a view of another class under this id
                // fails with ClassCastException.
                TextView tvBeibaorenCertificateValidity = ViewBindings.findChildViewById(rootView, id);
                if (tvBeibaorenCertificateValidity == null) {
                    break missingId;
                }

                id = R.id.tv_beibaorenCertificateValidityHint;
                TextView tvBeibaorenCertificateValidityHint = ViewBindings.findChildViewById(rootView, id);
                if (tvBeibaorenCertificateValidityHint == null) {
                    break missingId;
                }

                id = R.id.tv_beibaorenDateIssue;
                TextView tvBeibaorenDateIssue = ViewBindings.findChildViewById(rootView, id);
                if (tvBeibaorenDateIssue == null) {
                    break missingId;
                }

                id = R.id.tv_beibaorenDateIssueHint;
                TextView tvBeibaorenDateIssueHint = ViewBindings.findChildViewById(rootView, id);
                if (tvBeibaorenDateIssueHint == null) {
                    break missingId;
                }

                // Reached only when all four lookups succeeded, so every field receives a found
                // view.
                return new LayoutBeiIssueBinding((LinearLayout) rootView,
                                                 llBeiIssueInfo,
                        tvBeibaorenCertificateValidity, tvBeibaorenCertificateValidityHint,
                        tvBeibaorenDateIssue, tvBeibaorenDateIssueHint);
            }
            // Turns the numeric id into its full resource name, for example one ending in
            // id/tv_beibaorenDateIssue when that is the first view absent, so the message is
            // readable.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

  @NonNull
  public static LayoutBeiIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the root tag are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeiIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only so the root gets layout params that match
    // it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_bei_issue, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
