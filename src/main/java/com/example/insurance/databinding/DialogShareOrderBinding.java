/*
 * Inflates or wraps the dialog_share_order layout and holds its LinearLayout root and thirteen
 * child views as final fields: two CheckBoxes, ten LinearLayouts and one TextView. Either inflate
 * overload hands the inflated root to bind. bind searches for each child by id in the order the
 * fields are declared and returns a binding only when all thirteen are found. A single missing
 * view stops the search and ends in a NullPointerException carrying that view's resource name, so
 * bind never returns a partly filled binding.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogShareOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDiscount;

  @NonNull
  public final CheckBox cbScore;

  @NonNull
  public final LinearLayout llInsurancePolicy;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llMoreCrop;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQqCrop;

  @NonNull
  public final LinearLayout llSMS;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final LinearLayout llWeChatCrop;

  @NonNull
  public final LinearLayout llWenzhi;

  @NonNull
  public final TextView tvShare;

  /**
   * Stores the given views as they are, without checking them. Only bind ensures that each one is
   * non-null and comes from the same inflated tree.
   */
  public DialogShareOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDiscount,
      @NonNull CheckBox cbScore, @NonNull LinearLayout llInsurancePolicy,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llMoreCrop, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llQqCrop, @NonNull LinearLayout llSMS, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llWeChat, @NonNull LinearLayout llWeChatCrop,
      @NonNull LinearLayout llWenzhi, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.cbDiscount = cbDiscount;
    this.cbScore = cbScore;
    this.llInsurancePolicy = llInsurancePolicy;
    this.llMore = llMore;
    this.llMoreCrop = llMoreCrop;
    this.llQq = llQq;
    this.llQqCrop = llQqCrop;
    this.llSMS = llSMS;
    this.llShare = llShare;
    this.llWeChat = llWeChat;
    this.llWeChatCrop = llWeChatCrop;
    this.llWenzhi = llWenzhi;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is always left to the addView below, but the parent is still passed so the
    // inflater can derive layout params from it. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.dialog_share_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so on a break it names the missing view. For example,
    // if ll_SMS is absent after seven successful lookups, the message reports ll_SMS and ll_share
    // through tv_share are skipped.
    missingId: {
      id = R.id.cb_discount;
      CheckBox cbDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cbDiscount == null) {
        break missingId;
      }

      id = R.id.cb_score;
      CheckBox cbScore = ViewBindings.findChildViewById(rootView, id);
      if (cbScore == null) {
        break missingId;
      }

      id = R.id.ll_InsurancePolicy;
      LinearLayout llInsurancePolicy = ViewBindings.findChildViewById(rootView, id);
      if (llInsurancePolicy == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_moreCrop;
      LinearLayout llMoreCrop = ViewBindings.findChildViewById(rootView, id);
      if (llMoreCrop == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qqCrop;
      LinearLayout llQqCrop = ViewBindings.findChildViewById(rootView, id);
      if (llQqCrop == null) {
        break missingId;
      }

      id = R.id.ll_SMS;
      LinearLayout llSMS = ViewBindings.findChildViewById(rootView, id);
      if (llSMS == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_WeChat;
      LinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.ll_WeChatCrop;
      LinearLayout llWeChatCrop = ViewBindings.findChildViewById(rootView, id);
      if (llWeChatCrop == null) {
        break missingId;
      }

      id = R.id.ll_wenzhi;
      LinearLayout llWenzhi = ViewBindings.findChildViewById(rootView, id);
      if (llWenzhi == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // every child lookup has already succeeded.
      return new DialogShareOrderBinding((LinearLayout) rootView, cbDiscount, cbScore,
          llInsurancePolicy, llMore, llMoreCrop, llQq, llQqCrop, llSMS, llShare, llWeChat,
          llWeChatCrop, llWenzhi, tvShare);
    }
    // Only a break reaches this point, because the block's last statement returns. The message
    // joins the fixed prefix with the full resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
