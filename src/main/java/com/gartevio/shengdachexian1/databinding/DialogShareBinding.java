/*
 * Binds the dialog_share layout, a LinearLayout root holding six LinearLayout children exposed as
 * fields. inflate creates the tree and passes its root to bind. bind resolves ll_qq, ll_qqCrop,
 * ll_SMS, ll_WeChat, ll_WeChatCrop and ll_wenzhi in that order, and the first one not found ends
 * binding with a NullPointerException naming it.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field here is typed LinearLayout, so each matching element in the layout must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQqCrop;

  @NonNull
  public final LinearLayout llSMS;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final LinearLayout llWeChatCrop;

  @NonNull
  public final LinearLayout llWenzhi;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llQqCrop, @NonNull LinearLayout llSMS, @NonNull LinearLayout llWeChat,
      @NonNull LinearLayout llWeChatCrop, @NonNull LinearLayout llWenzhi) {
    this.rootView = rootView;
    this.llQq = llQq;
    this.llQqCrop = llQqCrop;
    this.llSMS = llSMS;
    this.llWeChat = llWeChat;
    this.llWeChatCrop = llWeChatCrop;
    this.llWenzhi = llWenzhi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place into a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // Only this branch attaches, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qqCrop;
      LinearLayout llQqCrop = rootView.findViewById(id);
      if (llQqCrop == null) {
        break missingId;
      }

      id = R.id.ll_SMS;
      LinearLayout llSMS = rootView.findViewById(id);
      if (llSMS == null) {
        break missingId;
      }

      id = R.id.ll_WeChat;
      LinearLayout llWeChat = rootView.findViewById(id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.ll_WeChatCrop;
      LinearLayout llWeChatCrop = rootView.findViewById(id);
      if (llWeChatCrop == null) {
        break missingId;
      }

      id = R.id.ll_wenzhi;
      LinearLayout llWenzhi = rootView.findViewById(id);
      if (llWenzhi == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, llQq, llQqCrop, llSMS, llWeChat,
          llWeChatCrop, llWenzhi);
    }
    // Example: if ll_WeChat is missing, three lookups succeed and id stays R.id.ll_WeChat after
    // the break, so the message names it. ll_WeChatCrop and ll_wenzhi are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
