/*
 * Gives typed access to the four TextViews of the layout_cardinfo_help layout: oneDay, oneMonth,
 * onePay and title. The inflate methods inflate the layout and hand the result to bind; bind can
 * also wrap a view inflated elsewhere. bind looks up the ids in that order and, if one is missing,
 * throws with its name before building anything. The root must be a LinearLayout.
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

public final class LayoutCardinfoHelpBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView oneDay;
  @NonNull
  public final TextView oneMonth;
  @NonNull
  public final TextView onePay;
  @NonNull
  public final TextView title;

  public LayoutCardinfoHelpBinding(LinearLayout rootView,
      @NonNull TextView oneDay, @NonNull TextView oneMonth,
      @NonNull TextView onePay, @NonNull TextView title) {
    this.rootLayout = rootView;
    this.oneDay = oneDay;
    this.oneMonth = oneMonth;
    this.onePay = onePay;
    this.title = title;
  }

  @NonNull
  public static LayoutCardinfoHelpBinding bind(@NonNull View rootView) {
            // Each lookup records its id so the error names the first missing view.
            int id;
            // Any failed lookup breaks out of this block to the throw, leaving id set to that
            // lookup.
            missingId: {
                id = R.id.oneDay;
                TextView oneDay = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (oneDay == null) {
                    break missingId;
                }

                id = R.id.oneMonth;
                TextView oneMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (oneMonth == null) {
                    break missingId;
                }

                id = R.id.onePay;
                TextView onePay = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (onePay == null) {
                    break missingId;
                }

                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title == null) {
                    break missingId;
                }

                // Reached only when all four views were found. The root cast here throws
                // ClassCastException if the root is not a LinearLayout.
                return new LayoutCardinfoHelpBinding((LinearLayout) rootView, oneDay, oneMonth, onePay,
                        title);
            }
            // Example: if oneDay and oneMonth are found but onePay is not, id is R.id.onePay and
            // the message ends with id/onePay.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

  @NonNull
  public static LayoutCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardinfoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_cardinfo_help, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
