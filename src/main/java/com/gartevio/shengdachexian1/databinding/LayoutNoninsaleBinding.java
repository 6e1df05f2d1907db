/*
 * Binds the layout_noninsale tree. The inflate overloads build it and pass the root to bind, which
 * requires seven children by ID: a project ResizableImageView, an ImageView, a nested
 * LinearLayout, a RecyclerView and three TextViews. These are stored with the LinearLayout root in
 * final fields. bind only locates views and configures none of them, so anything the RecyclerView
 * shows is set up by whatever code holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.ResizableImageView;

public final class LayoutNoninsaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResizableImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView ryVertion;

  @NonNull
  public final TextView tvNoninsAmount;

  @NonNull
  public final TextView tvNoninsInsuranceName;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so the only way in is bind, which guarantees none of these arguments is null.
   */
  private LayoutNoninsaleBinding(@NonNull LinearLayout rootView,
      @NonNull ResizableImageView ivImage, @NonNull ImageView ivMore,
      @NonNull LinearLayout llItem, @NonNull RecyclerView ryVertion,
      @NonNull TextView tvNoninsAmount, @NonNull TextView tvNoninsInsuranceName,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.llItem = llItem;
    this.ryVertion = ryVertion;
    this.tvNoninsAmount = tvNoninsAmount;
    this.tvNoninsInsuranceName = tvNoninsInsuranceName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoninsaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams; pass the
    // container through the other overload when sizing depends on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoninsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root for bind; attaching is done
    // below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_noninsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoninsaleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups follow field order and stop at the first null. With ry_vertion missing, the first
    // three succeed, id holds R.id.ry_vertion, and the text views after it are never searched.
    missingId: {
      id = R.id.iv_image;
      // The result is cast to ResizableImageView on assignment, so a plain ImageView under
      // iv_image throws ClassCastException instead of the missing-ID report.
      ResizableImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ry_vertion;
      // bind only finds the RecyclerView and sets no adapter or layout manager on it.
      RecyclerView ryVertion = rootView.findViewById(id);
      if (ryVertion == null) {
        break missingId;
      }

      id = R.id.tv_noninsAmount;
      TextView tvNoninsAmount = rootView.findViewById(id);
      if (tvNoninsAmount == null) {
        break missingId;
      }

      id = R.id.tv_noninsInsuranceName;
      TextView tvNoninsInsuranceName = rootView.findViewById(id);
      if (tvNoninsInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // lookup has succeeded.
      return new LayoutNoninsaleBinding((LinearLayout) rootView, ivImage, ivMore, llItem, ryVertion,
          tvNoninsAmount, tvNoninsInsuranceName, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
