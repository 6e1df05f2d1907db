/*
 * Binds R.layout.layout_company_item, whose LinearLayout root contains an ImageView, a
 * clickable-looking LinearLayout container and four TextViews, all found by id. Inflation through
 * either overload ends in bind, which resolves the six ids in declaration order. It constructs the
 * binding only when every lookup succeeds, so callers can use each public field without null
 * checks. Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class LayoutCompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llClickRepair;

  @NonNull
  public final TextView tvChuDanNum;

  @NonNull
  public final TextView tvSongxiuMa;

  @NonNull
  public final TextView tvUseRule;

  @NonNull
  public final TextView tvXiuliChang;

  /**
   * Private, so the only way to obtain an instance is through bind after all six views are found.
   */
  private LayoutCompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull LinearLayout llClickRepair,
      @NonNull TextView tvChuDanNum, @NonNull TextView tvSongxiuMa, @NonNull TextView tvUseRule,
      @NonNull TextView tvXiuliChang) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.llClickRepair = llClickRepair;
    this.tvChuDanNum = tvChuDanNum;
    this.tvSongxiuMa = tvSongxiuMa;
    this.tvUseRule = tvUseRule;
    this.tvXiuliChang = tvXiuliChang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. When attachToParent is true, addView below
    // does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id on the failing one. For example, a
      // layout without tv_useRule passes four lookups and breaks on the fifth with id equal to
      // R.id.tv_useRule.
      id = R.id.iv_selectIcon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_clickRepair;
      LinearLayout llClickRepair = rootView.findViewById(id);
      if (llClickRepair == null) {
        break missingId;
      }

      id = R.id.tv_chuDanNum;
      TextView tvChuDanNum = rootView.findViewById(id);
      if (tvChuDanNum == null) {
        break missingId;
      }

      id = R.id.tv_songxiuMa;
      TextView tvSongxiuMa = rootView.findViewById(id);
      if (tvSongxiuMa == null) {
        break missingId;
      }

      id = R.id.tv_useRule;
      TextView tvUseRule = rootView.findViewById(id);
      if (tvUseRule == null) {
        break missingId;
      }

      id = R.id.tv_xiuliChang;
      TextView tvXiuliChang = rootView.findViewById(id);
      if (tvXiuliChang == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, even after all six lookups
      // succeed.
      return new LayoutCompanyItemBinding((LinearLayout) rootView, ivSelectIcon, llClickRepair,
          tvChuDanNum, tvSongxiuMa, tvUseRule, tvXiuliChang);
    }
    // Only the first missing id is named; later ids are not checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
