/*
 * Binds the activity_productinformation layout: a LinearLayout root with an image, a nested
 * LinearLayout, a ListView, a TitleBar and five text views. The inflate overloads create the
 * layout and call bind. bind finds the nine child ids in a fixed order and passes them to the
 * private constructor; any missing id stops binding with a NullPointerException that names it.
 * Callers reach the views through the public fields and the root through getRoot.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityProductinformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final ListView lvProduct;

  @NonNull
  public final TitleBar titleProduct;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and llInformation are both LinearLayouts, and the last five parameters are all
   * TextViews, so swapped arguments in bind would still compile; keep bind's call in this order.
   */
  private ActivityProductinformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llInformation, @NonNull ListView lvProduct,
      @NonNull TitleBar titleProduct, @NonNull TextView tvCompanyName, @NonNull TextView tvDes,
      @NonNull TextView tvPrice, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llInformation = llInformation;
    this.lvProduct = lvProduct;
    this.titleProduct = titleProduct;
    this.tvCompanyName = tvCompanyName;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductinformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout root. When attachToParent is true, the
    // root is added to parent below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_productinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductinformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayout llInformation = rootView.findViewById(id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.lv_product;
      // The ListView is bound as found; no adapter is attached here, so it shows no rows until a
      // caller sets one.
      ListView lvProduct = rootView.findViewById(id);
      if (lvProduct == null) {
        break missingId;
      }

      id = R.id.title_product;
      TitleBar titleProduct = rootView.findViewById(id);
      if (titleProduct == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast requires the root itself to
      // be a LinearLayout.
      return new ActivityProductinformationBinding((LinearLayout) rootView, ivLogo, llInformation,
          lvProduct, titleProduct, tvCompanyName, tvDes, tvPrice, tvTip, tvTitle);
    }
    // id names the first lookup that failed. For example, with tv_des absent, the message ends in
    // "com.gartevio.shengdachexian1:id/tv_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
