/*
 * Binds the image and two text views of the layout_customer_dialog_item row to final fields, so a
 * caller can fill a row without repeated lookups. Both inflate overloads create the view tree and
 * hand its root to bind. bind finds the children by id and stops at the first one that is absent.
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

public final class LayoutCustomerDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDuihao;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  private LayoutCustomerDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDuihao, @NonNull TextView tvCount, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivDuihao = ivDuihao;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here, and attaching happens below. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_customer_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_duihao;
      ImageView ivDuihao = (ImageView) rootView.findViewById(id);
      if (ivDuihao == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only once all three lookups have found a view. The cast throws a
      // ClassCastException unless the layout's root element is a LinearLayout.
      return new LayoutCustomerDialogItemBinding((LinearLayout) rootView, ivDuihao, tvCount,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
