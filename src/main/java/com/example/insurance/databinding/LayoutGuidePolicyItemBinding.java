/*
 * Holds typed references to a policy guide item whose ConstraintLayout root contains title,
 * content and copy texts. The inflate overloads create the tree and delegate to bind, which
 * resolves the three texts by id in a fixed order and throws naming the first id it cannot find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutGuidePolicyItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  public LayoutGuidePolicyItemBinding(ConstraintLayout rootView,
      ConstraintLayout linearLayout, TextView tvContent, TextView tvCopy,
      TextView tvTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind receives the item root, not the parent that
    // inflating with attachment would return; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_guide_policy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePolicyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // linearLayout is not looked up by id: it is the root itself, so it and rootView always
      // refer to the same ConstraintLayout, and a root of another type throws ClassCastException
      // here before any lookup.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutGuidePolicyItemBinding((ConstraintLayout) rootView, linearLayout, tvContent,
          tvCopy, tvTitle);
    }
    // id still holds the lookup that returned null, for example tv_copy when tv_content was found
    // but tv_copy was not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
