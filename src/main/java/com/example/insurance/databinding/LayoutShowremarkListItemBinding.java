/*
 * Binds layout_showremark_list_item: the root LinearLayout, five TextViews and an XCFlowLayout
 * from another package are kept as final fields after one lookup each. Both inflate overloads
 * build the tree and pass it to bind, and bind either returns a holder with all six children set
 * or throws naming the first one it could not find. The XCFlowLayout is located the same way as
 * the TextViews, through a typed lookup by id, so a view of a different class under xf_tag fails
 * at assignment.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.XCFlowLayout;

public final class LayoutShowremarkListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInDate;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final TextView tvMemoDate;

  @NonNull
  public final XCFlowLayout xfTag;

  /**
   * Takes the views as given; the non-null guarantee comes from bind, not from this constructor.
   */
  public LayoutShowremarkListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvInDate,
      @NonNull TextView tvMask, @NonNull TextView tvMemoDate, @NonNull XCFlowLayout xfTag) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvInDate = tvInDate;
    this.tvMask = tvMask;
    this.tvMemoDate = tvMemoDate;
    this.xfTag = xfTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowremarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowremarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_showremark_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowremarkListItemBinding bind(@NonNull View rootView) {
    // On a missing child, 'id' still holds its resource id for the error message.
    int id;
    // Stops at the first null; for example, if tv_inDate is absent, tv_mask, tv_memoDate and
    // xf_tag are not looked up and the message names tv_inDate.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_inDate;
      TextView tvInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInDate == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_memoDate;
      TextView tvMemoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoDate == null) {
        break missingId;
      }

      id = R.id.xf_tag;
      XCFlowLayout xfTag = ViewBindings.findChildViewById(rootView, id);
      if (xfTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after the six
      // lookups succeed.
      return new LayoutShowremarkListItemBinding((LinearLayout) rootView, tvDelete, tvEdit,
          tvInDate, tvMask, tvMemoDate, xfTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
