/*
 * Gives typed access to the views of the layout_bingclassify_item layout: a RelativeLayout
 * container and two TextViews. Either inflate method ends in bind, which looks up the three ids in
 * order and throws if any lookup fails, naming the first missing id. The root must be a
 * LinearLayout.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutBingclassifyItemBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlContainer;
  @NonNull
  public final TextView tvLine;
  @NonNull
  public final TextView tvText;

  public LayoutBingclassifyItemBinding(LinearLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvLine,
      @NonNull TextView tvText) {
    this.rootLayout = rootView;
    this.rlContainer = rlContainer;
    this.tvLine = tvLine;
    this.tvText = tvText;
  }

  @NonNull
  public static LayoutBingclassifyItemBinding bind(@NonNull View rootView) {
            // Each lookup records its id so the error names the first missing view.
            int id;
            // Breaking out of this block leaves id at the failed lookup and goes straight to the
            // throw.
            missingId: {
                id = R.id.rl_container;
                // Searches beneath rootView only. A view of a different class under rl_container
                // makes this cast throw ClassCastException.
                RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (rlContainer == null) {
                    break missingId;
                }

                id = R.id.tv_line;
                TextView tvLine = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLine == null) {
                    break missingId;
                }

                id = R.id.tv_text;
                TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvText == null) {
                    break missingId;
                }

                // The cast of rootView throws ClassCastException if the layout root is not a
                // LinearLayout, and this happens only after all three lookups succeed.
                return new LayoutBingclassifyItemBinding((LinearLayout) rootView, rlContainer, tvLine,
                        tvText);
            }
            // Example: if rl_container is found but tv_line is not, id is R.id.tv_line and the
            // message ends with its resource name, id/tv_line.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

  @NonNull
  public static LayoutBingclassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBingclassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying the root's layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_bingclassify_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent true leads straight to addView on it.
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
