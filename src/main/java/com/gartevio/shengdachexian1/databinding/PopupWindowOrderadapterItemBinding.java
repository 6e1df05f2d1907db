/*
 * Gives typed access to the popup_window_orderadapter_item layout: a RelativeLayout root with an
 * ImageView named ivPicture and a TextView named tvWenzi. The inflate overloads create the tree
 * and pass its root to bind. bind finds both children by id and either returns the object or
 * throws with the name of the first id it could not find.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class PopupWindowOrderadapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvWenzi;

  /**
   * Private, so the only way to get an instance is through bind or inflate, both of which check
   * every view.
   */
  private PopupWindowOrderadapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull TextView tvWenzi) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvWenzi = tvWenzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowOrderadapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOrderadapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root; when a
    // parent is given, it is used for LayoutParams only.
    View root = inflater.inflate(R.layout.popup_window_orderadapter_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOrderadapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves with its id.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_wenzi;
      TextView tvWenzi = rootView.findViewById(id);
      if (tvWenzi == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopupWindowOrderadapterItemBinding((RelativeLayout) rootView, ivPicture, tvWenzi);
    }
    // The lookup order is iv_picture, then tv_wenzi, so if both are missing, only iv_picture is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
