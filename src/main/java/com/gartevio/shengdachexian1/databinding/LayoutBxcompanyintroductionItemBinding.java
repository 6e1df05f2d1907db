/*
 * Binds layout_bxcompanyintroduction_item, exposing eleven child views: two ImageViews, a
 * LinearLayout, a RelativeLayout and seven TextViews. inflate creates the tree and defers to bind,
 * which looks up each child in field-name order, matching the constructor's parameters, and stops
 * at the first miss. Because the constructor is private and only bind calls it, every field of a
 * returned binding refers to a view found under this root.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutBxcompanyintroductionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivZhankai;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout rlZhankai;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFugai;

  @NonNull
  public final TextView tvGoumai;

  @NonNull
  public final TextView tvShili;

  @NonNull
  public final TextView tvShouhou;

  @NonNull
  public final TextView tvTese;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the order used in bind's return statement; swapping two TextView
   * arguments would still compile but bind the wrong views.
   */
  private LayoutBxcompanyintroductionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivZhankai, @NonNull LinearLayout llDesc,
      @NonNull RelativeLayout rlZhankai, @NonNull TextView tvContent, @NonNull TextView tvFugai,
      @NonNull TextView tvGoumai, @NonNull TextView tvShili, @NonNull TextView tvShouhou,
      @NonNull TextView tvTese, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivZhankai = ivZhankai;
    this.llDesc = llDesc;
    this.rlZhankai = rlZhankai;
    this.tvContent = tvContent;
    this.tvFugai = tvFugai;
    this.tvGoumai = tvGoumai;
    this.tvShili = tvShili;
    this.tvShouhou = tvShouhou;
    this.tvTese = tvTese;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBxcompanyintroductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBxcompanyintroductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bxcompanyintroduction_item, parent, false);
    if (attachToParent) {
      // Added after inflation so the binding keeps the layout's own root; a true flag with a null
      // parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBxcompanyintroductionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // With eleven sequential checks the first absent id wins: if iv_logo is present but
      // iv_zhankai and tv_title are both missing, the exception names iv_zhankai.
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }

      ImageView ivZhankai = rootView.findViewById(R.id.iv_zhankai);
      if (ivZhankai == null) {
        id = R.id.iv_zhankai;
        break missingId;
      }

      LinearLayout llDesc = rootView.findViewById(R.id.ll_desc);
      if (llDesc == null) {
        id = R.id.ll_desc;
        break missingId;
      }

      // Typed as RelativeLayout; a view with this id of another type would fail the cast on
      // assignment.
      RelativeLayout rlZhankai = rootView.findViewById(R.id.rl_zhankai);
      if (rlZhankai == null) {
        id = R.id.rl_zhankai;
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvFugai = rootView.findViewById(R.id.tv_fugai);
      if (tvFugai == null) {
        id = R.id.tv_fugai;
        break missingId;
      }

      TextView tvGoumai = rootView.findViewById(R.id.tv_goumai);
      if (tvGoumai == null) {
        id = R.id.tv_goumai;
        break missingId;
      }

      TextView tvShili = rootView.findViewById(R.id.tv_shili);
      if (tvShili == null) {
        id = R.id.tv_shili;
        break missingId;
      }

      TextView tvShouhou = rootView.findViewById(R.id.tv_shouhou);
      if (tvShouhou == null) {
        id = R.id.tv_shouhou;
        break missingId;
      }

      TextView tvTese = rootView.findViewById(R.id.tv_tese);
      if (tvTese == null) {
        id = R.id.tv_tese;
        break missingId;
      }

      // Last check; passing it means all eleven views were found and the constructor can run.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutBxcompanyintroductionItemBinding((LinearLayout) rootView, ivLogo, ivZhankai,
          llDesc, rlZhankai, tvContent, tvFugai, tvGoumai, tvShili, tvShouhou, tvTese, tvTitle);
    }
    // The resource name is that of whichever id the break carried out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
