/*
 * Binds the layout_smallclassify_item layout, giving final typed access to its LinearLayout root,
 * a selection icon, a RelativeLayout container and a TextView. inflate always ends in bind, which
 * resolves the three children by ID and is the only caller of the private constructor.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutSmallclassifyItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivSelectIcon;

@NonNull
public final RelativeLayout rlContainer;

@NonNull
public final TextView tvText;

private LayoutSmallclassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.rlContainer = rlContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmallclassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmallclassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call, so asking to attach with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.layout_smallclassify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the cast at construction rejects other types. A view
   * under rl_container that is not a RelativeLayout also fails, at its assignment.
   */
  @NonNull
  public static LayoutSmallclassifyItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_selectIcon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutSmallclassifyItemBinding((LinearLayout) rootView, ivSelectIcon, rlContainer,
          tvText);
    }
    // Example: if iv_selectIcon is present but rl_container is not, id stays R.id.rl_container,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
