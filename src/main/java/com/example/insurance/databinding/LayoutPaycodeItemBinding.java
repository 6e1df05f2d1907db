/*
 * Gives typed access to a pay-code item layout, a LinearLayout root holding a LinearLayout and two
 * TextViews. inflate creates the views detached, optionally adds them to a parent, and passes the
 * root to bind. bind resolves the three children by id in order and throws on the first one
 * missing.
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

public final class LayoutPaycodeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llContaioner;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayNum;

  public final LinearLayout rootView;

  public LayoutPaycodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContaioner, @NonNull TextView tvPayName, @NonNull TextView tvPayNum) {
    this.rootView = rootView;
    this.llContaioner = llContaioner;
    this.tvPayName = tvPayName;
    this.tvPayNum = tvPayNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaycodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaycodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root instead of the parent. The later
    // addView attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_paycode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaycodeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block before the return and leaves id at the failing
    // value. A layout without tv_payName stops at the second lookup, and tv_payNum is never tried.
    missingId: {
      id = R.id.ll_contaioner;
      LinearLayout llContaioner = ViewBindings.findChildViewById(rootView, id);
      if (llContaioner == null) {
        break missingId;
      }

      id = R.id.tv_payName;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_payNum;
      TextView tvPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNum == null) {
        break missingId;
      }

      return new LayoutPaycodeItemBinding((LinearLayout) rootView, llContaioner, tvPayName,
          tvPayNum);
    }
    // getResourceName turns the failing id into a package:type/entry name. For a missing
    // tv_payName, the message shows that id entry instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
