/*
 * Binds the layout_showremark_list_item layout: a LinearLayout root holding a delete icon and
 * three TextViews, kept in final fields. Both inflate overloads end in bind, which looks the four
 * children up by ID and is the sole caller of the private constructor, so a returned binding has
 * every reference set.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutShowremarkListItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivDeleteMemo;

@NonNull
public final TextView tvInDate;

@NonNull
public final TextView tvMask;

@NonNull
public final TextView tvMemoDate;

private LayoutShowremarkListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteMemo, @NonNull TextView tvInDate, @NonNull TextView tvMask,
      @NonNull TextView tvMemoDate) {
    this.rootView = rootView;
    this.ivDeleteMemo = ivDeleteMemo;
    this.tvInDate = tvInDate;
    this.tvMask = tvMask;
    this.tvMemoDate = tvMemoDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent-less overload gives a root that is attached to nothing, and layout attributes on
   * the root are not applied against a container.
   */
  @NonNull
  public static LayoutShowremarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowremarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The addView below does so when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_showremark_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static LayoutShowremarkListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_deleteMemo;
      ImageView ivDeleteMemo = rootView.findViewById(id);
      if (ivDeleteMemo == null) {
        break missingId;
      }

      id = R.id.tv_inDate;
      TextView tvInDate = rootView.findViewById(id);
      if (tvInDate == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_memoDate;
      TextView tvMemoDate = rootView.findViewById(id);
      if (tvMemoDate == null) {
        break missingId;
      }

      return new LayoutShowremarkListItemBinding((LinearLayout) rootView, ivDeleteMemo, tvInDate,
          tvMask, tvMemoDate);
    }
    // Example: with iv_deleteMemo and tv_inDate present but tv_mask absent, the third check breaks
    // out with id equal to R.id.tv_mask, and the exception names that resource. tv_memoDate is
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
