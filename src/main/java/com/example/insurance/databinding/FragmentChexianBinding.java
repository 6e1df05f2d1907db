/*
 * Binds the fragment_chexian layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds an ImageView, a RecyclerView and a TextView by id and stores them, with
 * the FrameLayout root, in one holder whose fields never change after construction.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class FragmentChexianBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTishi;

  @NonNull
  public final RecyclerView ryProduct;

  @NonNull
  public final TextView tvTitle;

  public FragmentChexianBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTishi,
      @NonNull RecyclerView ryProduct, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTishi = ivTishi;
    this.ryProduct = ryProduct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChexianBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container layout params and the caller
    // must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChexianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent only supplies layout params, and the addView
    // below attaches when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chexian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChexianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view id in this order
    // that was not found.
    missingId: {
      id = R.id.iv_tishi;
      ImageView ivTishi = ViewBindings.findChildViewById(rootView, id);
      if (ivTishi == null) {
        break missingId;
      }

      id = R.id.ry_product;
      RecyclerView ryProduct = ViewBindings.findChildViewById(rootView, id);
      if (ryProduct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentChexianBinding((FrameLayout) rootView, ivTishi, ryProduct, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
