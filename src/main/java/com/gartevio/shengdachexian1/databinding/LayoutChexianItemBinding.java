/*
 * Binds R.layout.layout_chexian_item, a LinearLayout root holding an image, five text views and an
 * XCFlowLayout, each found by id. Inflation through either overload funnels into bind, which
 * checks the seven ids in turn and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. The public
 * final fields stay fixed for the binding's life, and the root is reached through getRoot.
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
import com.gartevio.shengdachexian1.view.XCFlowLayout;

public final class LayoutChexianItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductIntroduction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own XCFlowLayout. The lookup in bind assigns the generic findViewById
   * result to this type, so a view with id xf_tag of another class would fail with
   * ClassCastException.
   */
  @NonNull
  public final XCFlowLayout xfTag;

  private LayoutChexianItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDes, @NonNull TextView tvPrice,
      @NonNull TextView tvProductIntroduction, @NonNull TextView tvTitle,
      @NonNull XCFlowLayout xfTag) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvProductIntroduction = tvProductIntroduction;
    this.tvTitle = tvTitle;
    this.xfTag = xfTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChexianItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChexianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the layout params come from the parent but
    // adding happens only in the branch below. That branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_chexian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChexianItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so on a miss the break leaves id naming the
      // view that was not found. For example, a layout lacking tv_price breaks after three
      // successful lookups with id equal to R.id.tv_price.
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_productIntroduction;
      TextView tvProductIntroduction = rootView.findViewById(id);
      if (tvProductIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xf_tag;
      XCFlowLayout xfTag = rootView.findViewById(id);
      if (xfTag == null) {
        break missingId;
      }

      // The seven views are passed in the constructor's parameter order, which differs from no
      // lookup order here but must match the field assignments.
      return new LayoutChexianItemBinding((LinearLayout) rootView, ivLogo, tvCompanyName, tvDes,
          tvPrice, tvProductIntroduction, tvTitle, xfTag);
    }
    // Builds the message from the resource name rather than the raw int, so the log shows which id
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
