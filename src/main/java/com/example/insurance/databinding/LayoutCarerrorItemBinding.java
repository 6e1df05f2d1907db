/*
 * Gives typed access to the views of the layout_carerror_item layout: a FrameLayout, an ImageView
 * and four TextViews. inflate builds the view tree and passes it to bind, which can also be called
 * on a tree inflated elsewhere. bind looks up the six ids in a fixed order and throws, naming the
 * first one it cannot find. If all six are found, it stores them in a new binding. The root must
 * be a LinearLayout.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutCarerrorItemBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it.
   */
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frBg;
  @NonNull
  public final ImageView ivJiao;
  @NonNull
  public final TextView tvPl;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvYears;

  /**
   * Assigns the views unchecked; only bind ensures they were found.
   */
  public LayoutCarerrorItemBinding(LinearLayout rootView, @NonNull FrameLayout frBg,
      @NonNull ImageView ivJiao, @NonNull TextView tvPl, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvYears) {
    this.rootLayout = rootView;
    this.frBg = frBg;
    this.ivJiao = ivJiao;
    this.tvPl = tvPl;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvYears = tvYears;
  }

  @NonNull
  public static LayoutCarerrorItemBinding bind(@NonNull View rootView) {
            // Each lookup records its id so the error names the first missing view.
            int id;
            // A break from this block skips the return and reaches the throw with id set to the
            // failed lookup.
            missingId: {
                id = R.id.fr_bg;
                // A null result passes the explicit cast and is caught by the check below. A view
                // of another class under fr_bg makes the cast throw ClassCastException instead.
                FrameLayout frBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frBg == null) {
                    break missingId;
                }

                id = R.id.iv_jiao;
                ImageView ivJiao = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivJiao == null) {
                    break missingId;
                }

                id = R.id.tv_pl;
                TextView tvPl = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPl == null) {
                    break missingId;
                }

                id = R.id.tv_price;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPrice == null) {
                    break missingId;
                }

                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle == null) {
                    break missingId;
                }

                id = R.id.tv_years;
                TextView tvYears = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvYears == null) {
                    break missingId;
                }

                // Casting rootView here is the only check on the root's type, and it runs after
                // all six lookups succeed.
                return new LayoutCarerrorItemBinding((LinearLayout) rootView, frBg, ivJiao, tvPl, tvPrice,
                        tvTitle, tvYears);
            }
            // Example: if fr_bg is present but iv_jiao is not, id is R.id.iv_jiao and the message
            // ends with id/iv_jiao; the later four ids are never looked up.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

  @NonNull
  public static LayoutCarerrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarerrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here; parent only provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.layout_carerror_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // The view is added before bind runs, so a missing view throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
