/*
 * Binds layout_accountinfo_item, giving direct access to an icon view and two text views,
 * tvAccount and tvName. Construction goes through bind only, which resolves iv_selectIcon,
 * tv_account and tv_name in that order and stops at the first that cannot be found, so a partially
 * filled binding is never returned.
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

public final class LayoutAccountinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.iv_selectIcon; LayoutAllitemselectadapterItemBinding binds the same id,
   * each against its own layout root.
   */
  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  private LayoutAccountinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectIcon, @NonNull TextView tvAccount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_accountinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static LayoutAccountinfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for reporting: with both tv_account and tv_name absent, the exception names
      // tv_account only.
      ImageView ivSelectIcon = rootView.findViewById(R.id.iv_selectIcon);
      if (ivSelectIcon == null) {
        id = R.id.iv_selectIcon;
        break missingId;
      }

      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        id = R.id.tv_account;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new LayoutAccountinfoItemBinding((LinearLayout) rootView, ivSelectIcon, tvAccount,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
