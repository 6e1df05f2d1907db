/*
 * Gives typed access to the order-detail special-insurance item layout, whose LinearLayout root
 * holds a LinearLayout and a TextView. Both inflate overloads end in bind, which finds each child
 * by id and either builds the binding or throws naming the first id it could not find.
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

public final class LayoutOrderdetailspecialinsuranceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView title;

  /**
   * Holds the view passed to bind, cast to LinearLayout. getRoot hands back this object so callers
   * can attach or show the whole item.
   */
  public final LinearLayout rootView;

  public LayoutOrderdetailspecialinsuranceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderdetailspecialinsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderdetailspecialinsuranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated layout rather than the parent, so
    // bind always receives the item's own root. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_orderdetailspecialinsurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderdetailspecialinsuranceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // only through a break. If ll_item resolves but title does not, id still equals R.id.title
    // when the message is built.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutOrderdetailspecialinsuranceItemBinding((LinearLayout) rootView, llItem,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
