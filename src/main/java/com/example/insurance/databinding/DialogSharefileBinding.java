/*
 * Inflates or wraps the dialog_sharefile layout and holds its RelativeLayout root, four
 * LinearLayout children and one TextView as final fields. Each inflate overload hands the root to
 * bind. bind searches for the five children by id in declaration order and builds the binding when
 * all of them exist. Otherwise it throws a NullPointerException naming the first id it did not
 * find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogSharefileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSaveFile;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final TextView tvChancel;

  public DialogSharefileBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llSaveFile, @NonNull LinearLayout llWeChat,
      @NonNull TextView tvChancel) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.llQq = llQq;
    this.llSaveFile = llSaveFile;
    this.llWeChat = llWeChat;
    this.tvChancel = tvChancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharefileBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharefileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets the inflater derive layout params, while addView
    // does the attach. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_sharefile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharefileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. With ll_saveFile absent, id holds ll_saveFile at the break,
    // and ll_WeChat and tv_chancel are never searched.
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

      id = R.id.ll_saveFile;
      LinearLayout llSaveFile = ViewBindings.findChildViewById(rootView, id);
      if (llSaveFile == null) {
        break missingId;
      }

      id = R.id.ll_WeChat;
      LinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.tv_chancel;
      TextView tvChancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChancel == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogSharefileBinding((RelativeLayout) rootView, llMore, llQq, llSaveFile,
          llWeChat, tvChancel);
    }
    // The resource name comes from id as the break left it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
