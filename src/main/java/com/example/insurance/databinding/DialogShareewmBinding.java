/*
 * Inflates or wraps the dialog_shareewm layout and holds its RelativeLayout root and three
 * LinearLayout children as final fields. Both inflate overloads pass the root to bind. bind finds
 * ll_more, ll_qq and ll_WeChat in that order and throws, naming the first one that is missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogShareewmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeChat;

  public DialogShareewmBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWeChat) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.llQq = llQq;
    this.llWeChat = llWeChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareewmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareewmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shareewm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareewmBinding bind(@NonNull View rootView) {
    int id;
    // If ll_qq is absent, id still holds ll_qq at the break, so the message names it and ll_WeChat
    // is skipped.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_WeChat;
      LinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogShareewmBinding((RelativeLayout) rootView, llMore, llQq, llWeChat);
    }
    // Only a break reaches this point, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
