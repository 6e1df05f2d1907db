/*
 * Holds the two TextViews of layout_share_non_insure_item2 beneath a LinearLayoutCompat root.
 * inflate builds the tree and calls bind, which returns a holder only when tv_item1 and tv_item2
 * are both found. If either is missing, it throws instead.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutShareNonInsureItem2Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  public LayoutShareNonInsureItem2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2) {
    this.rootView = rootView;
    this.tvItem1 = tvItem1;
    // The fields are final and set once, so a holder always refers to the views of the tree it was
    // bound from.
    this.tvItem2 = tvItem2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareNonInsureItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareNonInsureItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_non_insure_item2, parent, false);
    if (attachToParent) {
      // parent is used only on this branch, so a null parent is accepted whenever attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareNonInsureItem2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      return new LayoutShareNonInsureItem2Binding((LinearLayoutCompat) rootView, tvItem1, tvItem2);
    }
    // If tv_item1 was found but tv_item2 was not, id still holds tv_item2 here and its resource
    // name goes into the message. If tv_item1 was missing, the lookup for tv_item2 never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
