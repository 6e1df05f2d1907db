/*
 * Gives typed access to a second photo-upload item layout, a ConstraintLayout root holding one
 * ImageView and two TextViews. inflate creates the views detached, optionally adds them to a
 * parent, and passes the root to bind. bind resolves the three children in order and throws on the
 * first one missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutPaicPhotouploadItemTwoBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView rlAddInfo;

  @NonNull
  public final TextView tvMsg;

  public final ConstraintLayout rootView;

  public LayoutPaicPhotouploadItemTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull TextView rlAddInfo, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rlAddInfo = rlAddInfo;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaicPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaicPhotouploadItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the item root, which bind needs; with attach
    // true it would return the parent instead. attachToParent true therefore needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.layout_paic_photoupload_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaicPhotouploadItemTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // rl_addInfo is assigned to a TextView. Whatever view the layout gives that id must be a
      // TextView or a subclass, or this assignment throws ClassCastException.
      id = R.id.rl_addInfo;
      TextView rlAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAddInfo == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout. None of the lookups above
      // check the root itself.
      return new LayoutPaicPhotouploadItemTwoBinding((ConstraintLayout) rootView, ivBg, rlAddInfo,
          tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
