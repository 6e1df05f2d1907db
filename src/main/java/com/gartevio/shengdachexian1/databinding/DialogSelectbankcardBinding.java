/*
 * Binds the dialog_selectbankcard layout and exposes a close image, a ListView and two TextViews
 * as final fields. Callers either use inflate, which then calls bind, or call bind on an existing
 * root. bind checks four IDs in order, stops at the first absent one and reports it through a
 * NullPointerException.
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

public final class DialogSelectbankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvBankCardInfo;

  @NonNull
  public final TextView tvAddNewBankCard;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private DialogSelectbankcardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ListView lvBankCardInfo, @NonNull TextView tvAddNewBankCard,
      @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lvBankCardInfo = lvBankCardInfo;
    this.tvAddNewBankCard = tvAddNewBankCard;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectbankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // layout's own root view, which bind and its LinearLayout cast depend on.
    View root = inflater.inflate(R.layout.dialog_selectbankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectbankcardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_bankCardInfo;
      ListView lvBankCardInfo = rootView.findViewById(id);
      if (lvBankCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_addNewBankCard;
      TextView tvAddNewBankCard = rootView.findViewById(id);
      if (tvAddNewBankCard == null) {
        break missingId;
      }

      id = R.id.tv_payTitle;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      return new DialogSelectbankcardBinding((LinearLayout) rootView, ivClose, lvBankCardInfo,
          tvAddNewBankCard, tvPayTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a root
    // lacking tv_payTitle, with the other three present, yields a message ending in
    // id/tv_payTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
