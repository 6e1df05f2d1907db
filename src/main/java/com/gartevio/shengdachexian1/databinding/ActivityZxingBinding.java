/*
 * Binds an inflated activity_zxing tree to two buttons, an image view, a title bar and two text
 * views. The inflate overloads create the tree and defer to bind, which searches six ids in turn.
 * bind returns a binding only when all six are found and otherwise throws an exception naming the
 * first missing one. Fields are final, so a binding always points at the views of the tree passed
 * to bind.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityZxingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TitleBar titleScanInfo;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  private ActivityZxingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnRefuse, @NonNull ImageView ivShow, @NonNull TitleBar titleScanInfo,
      @NonNull TextView tvHint, @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.ivShow = ivShow;
    this.titleScanInfo = titleScanInfo;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout params match the
    // parent, while attaching stays under the flag.
    View root = inflater.inflate(R.layout.activity_zxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Order of lookup: btn_accept, btn_refuse, iv_show, title_scanInfo, tv_hint, tv_hint1; the
    // first null ends the block and skips the rest.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.title_scanInfo;
      TitleBar titleScanInfo = rootView.findViewById(id);
      if (titleScanInfo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      // Six non-null children reach the constructor; the cast still needs a LinearLayout root.
      return new ActivityZxingBinding((LinearLayout) rootView, btnAccept, btnRefuse, ivShow,
          titleScanInfo, tvHint, tvHint1);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
