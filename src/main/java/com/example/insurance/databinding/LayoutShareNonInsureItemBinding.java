/*
 * Binds layout_share_non_insure_item, a LinearLayout root with a RecyclerView and three title
 * TextViews, to final fields. LayoutSharePolicyBinding calls bind on its ll_non child, so a
 * failure here shows up while the policy layout is being bound. Lookups run in the order
 * ry_nonins, tv_title1, tv_title2, tv_title3, and the first absent one ends binding with a
 * NullPointerException.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutShareNonInsureItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class only locates the list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView ryNonins;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  public LayoutShareNonInsureItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryNonins, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ryNonins = ryNonins;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareNonInsureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareNonInsureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_non_insure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareNonInsureItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each failed lookup jumps past the return, so a holder with a null field is never created.
      id = R.id.ry_nonins;
      RecyclerView ryNonins = ViewBindings.findChildViewById(rootView, id);
      if (ryNonins == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      return new LayoutShareNonInsureItemBinding((LinearLayout) rootView, ryNonins, tvTitle1,
          tvTitle2, tvTitle3);
    }
    // For a missing tv_title3, the message is the fixed prefix followed by a name of the form
    // <package>:id/tv_title3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
