/*
 * Wraps layout_company_item, giving typed access to an image view, three nested LinearLayouts,
 * three text views and an ExpandTextView under a LinearLayout root. inflate creates the tree and
 * hands it to bind. bind checks each of the eight views in a fixed order and either builds the
 * binding or throws for the first one missing. The fields are final, so a binding keeps referring
 * to the views found when it was built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.kt.ExpandTextView;

public final class LayoutCompanyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llAccountItem;

  @NonNull
  public final LinearLayout llClickRepair;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final TextView tvChuDanNum;

  @NonNull
  public final TextView tvSongxiuMa;

  @NonNull
  public final ExpandTextView tvUseRule;

  @NonNull
  public final TextView tvXiuliChang;

  /**
   * Views are stored as given; no lookups or null checks happen here.
   */
  public LayoutCompanyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull LinearLayout llAccountItem,
      @NonNull LinearLayout llClickRepair, @NonNull LinearLayout llRepair,
      @NonNull TextView tvChuDanNum, @NonNull TextView tvSongxiuMa,
      @NonNull ExpandTextView tvUseRule, @NonNull TextView tvXiuliChang) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.llAccountItem = llAccountItem;
    this.llClickRepair = llClickRepair;
    this.llRepair = llRepair;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the root as the return value, which bind needs. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. For example, if only
    // ll_repair is absent, the lookups from iv_selectIcon through ll_clickRepair succeed and the
    // message names ll_repair.
    missingId: {
      id = R.id.iv_selectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_accountItem;
      LinearLayout llAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (llAccountItem == null) {
        break missingId;
      }

      id = R.id.ll_clickRepair;
      LinearLayout llClickRepair = ViewBindings.findChildViewById(rootView, id);
      if (llClickRepair == null) {
        break missingId;
      }

      id = R.id.ll_repair;
      LinearLayout llRepair = ViewBindings.findChildViewById(rootView, id);
      if (llRepair == null) {
        break missingId;
      }

      id = R.id.tv_chuDanNum;
      TextView tvChuDanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChuDanNum == null) {
        break missingId;
      }

      id = R.id.tv_songxiuMa;
      TextView tvSongxiuMa = ViewBindings.findChildViewById(rootView, id);
      if (tvSongxiuMa == null) {
        break missingId;
      }

      // The result is cast to ExpandTextView at this assignment. If the view with tv_useRule is
      // another class, a ClassCastException is thrown here instead of the missing-view error.
      id = R.id.tv_useRule;
      ExpandTextView tvUseRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRule == null) {
        break missingId;
      }

      id = R.id.tv_xiuliChang;
      TextView tvXiuliChang = ViewBindings.findChildViewById(rootView, id);
      if (tvXiuliChang == null) {
        break missingId;
      }

      return new LayoutCompanyItemBinding((LinearLayout) rootView, ivSelectIcon, llAccountItem,
          llClickRepair, llRepair, tvChuDanNum, tvSongxiuMa, tvUseRule, tvXiuliChang);
    }
    // getResourceName gives the full package:type/entry name for the message. The exception thrown
    // is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
