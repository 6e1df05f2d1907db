/*
 * Binds layout_team_header, a LinearLayout root containing an included block bound as
 * LayoutYjcommonBinding, an ImageView and two text views. bind locates common_header first and
 * hands that view to LayoutYjcommonBinding.bind, then resolves iv_share, tv_deal and tv_total. The
 * finished instance exposes the nested binding rather than the included view, so its inner views
 * are reached through commonHeader.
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

public final class LayoutTeamHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by binding the view found under common_header, not by inflating it separately.
   */
  @NonNull
  public final LayoutYjcommonBinding commonHeader;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvTotal;

  public LayoutTeamHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutYjcommonBinding commonHeader, @NonNull ImageView ivShare,
      @NonNull TextView tvDeal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.ivShare = ivShare;
    this.tvDeal = tvDeal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_header;
      // Kept as a plain View; LayoutYjcommonBinding.bind takes it as its root.
      View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }
      // This runs before iv_share is checked, so an exception from the nested bind surfaces ahead
      // of any missing-view error for the later ids.
      LayoutYjcommonBinding binding_commonHeader = LayoutYjcommonBinding.bind(commonHeader);

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; all four lookups have succeeded by this point.
      return new LayoutTeamHeaderBinding((LinearLayout) rootView, binding_commonHeader, ivShare,
          tvDeal, tvTotal);
    }
    // id names the first of common_header, iv_share, tv_deal and tv_total that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
