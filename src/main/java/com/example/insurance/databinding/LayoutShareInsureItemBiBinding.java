/*
 * Holds typed references to the views of the layout_share_insure_item_bi layout: a LinearLayout
 * root holding a LinearLayoutCompat and a TextView, each found by id. Both inflate overloads end
 * in bind, which looks up every required child in a fixed order. It then either builds the holder
 * or throws a NullPointerException naming the first id it could not find. Callers read the public
 * final fields once inflate or bind returns, and the class never looks the views up again.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutShareInsureItemBiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llItemInfo;

  @NonNull
  public final TextView tvItemName;

  public LayoutShareInsureItemBiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llItemInfo, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.llItemInfo = llItemInfo;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareInsureItemBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareInsureItemBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and addView
    // below attaches on request. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_share_insure_item_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareInsureItemBiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ll_itemInfo;
      LinearLayoutCompat llItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (llItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new LayoutShareInsureItemBiBinding((LinearLayout) rootView, llItemInfo, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
