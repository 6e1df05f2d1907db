/*
 * Binds the dialog_item_select layout: a RecyclerView, a cancel image and a title text beneath a
 * RelativeLayout root. inflate builds the tree, and bind confirms that cyItem, iv_cancel and
 * tv_title exist and stores them. Otherwise it throws with the name of the first missing ID.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogItemSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by the ID cyItem, which, unlike the other IDs, has no underscore; the binding
   * supplies no adapter or layout manager for it.
   */
  @NonNull
  public final RecyclerView cyItem;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvTitle;

  public DialogItemSelectBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView cyItem,
      @NonNull ImageView ivCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cyItem = cyItem;
    this.ivCancel = ivCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the following addView call dereferences null, so
    // callers that attach must pass a container.
    View root = inflater.inflate(R.layout.dialog_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A missing cyItem is reported before the other two are searched, because the block exits at
      // the first null.
      id = R.id.cyItem;
      RecyclerView cyItem = ViewBindings.findChildViewById(rootView, id);
      if (cyItem == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all three children were found; a root of any class other than
      // RelativeLayout still fails on this cast.
      return new DialogItemSelectBinding((RelativeLayout) rootView, cyItem, ivCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
