/*
 * Wraps the layout_repair_item layout, a LinearLayout root with an ImageView, two nested
 * LinearLayouts and three TextViews, exposing each as a final field. The inflate methods produce
 * the tree and hand it to bind. bind resolves all six IDs in order and builds the instance only
 * when every lookup returns a view, so callers can use any field without a null check.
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

public final class LayoutRepairItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llXiuliChang;

  @NonNull
  public final LinearLayout llXongxiuma;

  @NonNull
  public final TextView tvNoUse;

  @NonNull
  public final TextView tvReapirCode;

  @NonNull
  public final TextView tvReapirName;

  /**
   * Parameters arrive in the same order bind passes them. llXiuliChang and llXongxiuma share a
   * type, as do the three TextViews, so the compiler would not catch a reorder in either place.
   */
  public LayoutRepairItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectIcon,
      @NonNull LinearLayout llXiuliChang, @NonNull LinearLayout llXongxiuma,
      @NonNull TextView tvNoUse, @NonNull TextView tvReapirCode, @NonNull TextView tvReapirName) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.llXiuliChang = llXiuliChang;
    this.llXongxiuma = llXongxiuma;
    this.tvNoUse = tvNoUse;
    this.tvReapirCode = tvReapirCode;
    this.tvReapirName = tvReapirName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepairItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_repair_item, parent, false);
    // With attachToParent true, the root is added as the last child of parent, and parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepairItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_selectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_xiuliChang;
      LinearLayout llXiuliChang = ViewBindings.findChildViewById(rootView, id);
      if (llXiuliChang == null) {
        break missingId;
      }

      id = R.id.ll_xongxiuma;
      LinearLayout llXongxiuma = ViewBindings.findChildViewById(rootView, id);
      if (llXongxiuma == null) {
        break missingId;
      }

      id = R.id.tv_NoUse;
      TextView tvNoUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUse == null) {
        break missingId;
      }

      id = R.id.tv_reapirCode;
      TextView tvReapirCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReapirCode == null) {
        break missingId;
      }

      id = R.id.tv_reapirName;
      TextView tvReapirName = ViewBindings.findChildViewById(rootView, id);
      if (tvReapirName == null) {
        break missingId;
      }

      return new LayoutRepairItemBinding((LinearLayout) rootView, ivSelectIcon, llXiuliChang,
          llXongxiuma, tvNoUse, tvReapirCode, tvReapirName);
    }
    // id holds the value set just before the failing lookup. For example, if only tv_reapirCode is
    // missing, the four earlier checks pass and this line resolves R.id.tv_reapirCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
