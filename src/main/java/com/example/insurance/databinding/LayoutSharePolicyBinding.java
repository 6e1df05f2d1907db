/*
 * Binds the layout_share_policy layout into one holder: a LinearLayout root with a logo ImageView,
 * several TextViews, two LinearLayoutCompat containers, a RecyclerView and three included item
 * layouts. ll_bi and ll_ci are bound with LayoutShareInsureItemBinding and ll_non with
 * LayoutShareNonInsureItemBinding, so their inner views are reached through nested holders rather
 * than directly. bind works through the ids in field order and binds each included layout as soon
 * as it is found. It throws a NullPointerException naming the first missing id, at either the
 * outer or the nested level.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class LayoutSharePolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompanyLogo;

  /**
   * This is the nested holder for ll_bi; its titles are read as llBi.tvTitle1 and so on, not from
   * this class.
   */
  @NonNull
  public final LayoutShareInsureItemBinding llBi;

  /**
   * It has the same binding type as llBi but is bound on a separate subtree, so the two hold
   * distinct views even though both contain tv_title1.
   */
  @NonNull
  public final LayoutShareInsureItemBinding llCi;

  @NonNull
  public final LinearLayoutCompat llItemContent;

  @NonNull
  public final LinearLayoutCompat llItemTitle;

  /**
   * This nested holder for ll_non brings its own RecyclerView, ryNonins, separate from ryShow
   * here.
   */
  @NonNull
  public final LayoutShareNonInsureItemBinding llNon;

  @NonNull
  public final RecyclerView ryShow;

  @NonNull
  public final TextView tvBiTime;

  @NonNull
  public final TextView tvBiType;

  @NonNull
  public final TextView tvCiTime;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvFv;

  @NonNull
  public final TextView tvQuoteTime;

  /**
   * The constructor takes the nested bindings rather than their root views, so getRoot on llBi,
   * llCi or llNon returns the root of that included subtree.
   */
  public LayoutSharePolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCompanyLogo, @NonNull LayoutShareInsureItemBinding llBi,
      @NonNull LayoutShareInsureItemBinding llCi, @NonNull LinearLayoutCompat llItemContent,
      @NonNull LinearLayoutCompat llItemTitle, @NonNull LayoutShareNonInsureItemBinding llNon,
      @NonNull RecyclerView ryShow, @NonNull TextView tvBiTime, @NonNull TextView tvBiType,
      @NonNull TextView tvCiTime, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCustomerName, @NonNull TextView tvFv, @NonNull TextView tvQuoteTime) {
    this.rootView = rootView;
    this.ivCompanyLogo = ivCompanyLogo;
    this.llBi = llBi;
    this.llCi = llCi;
    this.llItemContent = llItemContent;
    this.llItemTitle = llItemTitle;
    this.llNon = llNon;
    this.ryShow = ryShow;
    this.tvBiTime = tvBiTime;
    this.tvBiType = tvBiType;
    this.tvCiTime = tvCiTime;
    this.tvCompanyName = tvCompanyName;
    this.tvCustomerName = tvCustomerName;
    this.tvFv = tvFv;
    this.tvQuoteTime = tvQuoteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePolicyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_companyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_bi;
      View llBi = ViewBindings.findChildViewById(rootView, id);
      if (llBi == null) {
        break missingId;
      }
      // The nested bind runs before the later outer ids are checked. So a tv_title1 missing inside
      // ll_bi throws naming tv_title1, even if tv_quoteTime is also absent from the outer layout.
      LayoutShareInsureItemBinding binding_llBi = LayoutShareInsureItemBinding.bind(llBi);

      id = R.id.ll_ci;
      // Each nested bind searches only below its own root, which keeps the tv_title1 of ll_ci
      // apart from the one in ll_bi.
      View llCi = ViewBindings.findChildViewById(rootView, id);
      if (llCi == null) {
        break missingId;
      }
      LayoutShareInsureItemBinding binding_llCi = LayoutShareInsureItemBinding.bind(llCi);

      id = R.id.ll_itemContent;
      LinearLayoutCompat llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.ll_itemTitle;
      LinearLayoutCompat llItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.ll_non;
      View llNon = ViewBindings.findChildViewById(rootView, id);
      if (llNon == null) {
        break missingId;
      }
      // A failure inside ll_non reports an inner id such as ry_nonins, not ll_non itself.
      LayoutShareNonInsureItemBinding binding_llNon = LayoutShareNonInsureItemBinding.bind(llNon);

      id = R.id.ry_show;
      RecyclerView ryShow = ViewBindings.findChildViewById(rootView, id);
      if (ryShow == null) {
        break missingId;
      }

      id = R.id.tv_biTime;
      TextView tvBiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBiTime == null) {
        break missingId;
      }

      id = R.id.tv_biType;
      TextView tvBiType = ViewBindings.findChildViewById(rootView, id);
      if (tvBiType == null) {
        break missingId;
      }

      id = R.id.tv_ciTime;
      TextView tvCiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCiTime == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_customerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_fv;
      TextView tvFv = ViewBindings.findChildViewById(rootView, id);
      if (tvFv == null) {
        break missingId;
      }

      id = R.id.tv_quoteTime;
      TextView tvQuoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTime == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children and the nested bindings have succeeded;
      // a root that is not a LinearLayout throws ClassCastException.
      return new LayoutSharePolicyBinding((LinearLayout) rootView, ivCompanyLogo, binding_llBi,
          binding_llCi, llItemContent, llItemTitle, binding_llNon, ryShow, tvBiTime, tvBiType,
          tvCiTime, tvCompanyName, tvCustomerName, tvFv, tvQuoteTime);
    }
    // Here id holds the outer id last assigned, because a failure inside an included layout throws
    // from the nested bind and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
