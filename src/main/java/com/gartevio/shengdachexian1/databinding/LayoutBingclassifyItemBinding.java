/*
 * Wraps layout_bingclassify_item, holding a RelativeLayout container and two TextViews, tvLine and
 * tvText, under a LinearLayout root. inflate produces the view tree and bind resolves
 * rl_container, tv_line and tv_text in turn; an instance exists only when all three were found.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutBingclassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, so the view with id rl_container must be one; the generic result of
   * findViewById is cast on assignment in bind.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvText;

  private LayoutBingclassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvLine, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvLine = tvLine;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBingclassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the result is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBingclassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bingclassify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the returned binding wraps root, not parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBingclassifyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        id = R.id.rl_container;
        break missingId;
      }

      // Reached only when rl_container exists; a missing tv_line here reports its id even if
      // tv_text is also absent.
      TextView tvLine = rootView.findViewById(R.id.tv_line);
      if (tvLine == null) {
        id = R.id.tv_line;
        break missingId;
      }

      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }

      return new LayoutBingclassifyItemBinding((LinearLayout) rootView, rlContainer, tvLine, tvText);
    }
    // Resolves the integer id to its resource name, for example the tv_line entry when the second
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
