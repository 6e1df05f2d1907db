/*
 * Binds a CheckBox, an ImageView and a TextView from the dialog_guohutip layout under a
 * LinearLayout root. inflate creates the tree and passes its root to bind, which resolves the
 * three ids in turn and either builds the instance or throws with the name of the first missing
 * id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogGuohutipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckIsGuohu;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final TextView tvEe;

  private DialogGuohutipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckIsGuohu,
      @NonNull ImageView iv11, @NonNull TextView tvEe) {
    this.rootView = rootView;
    this.ckIsGuohu = ckIsGuohu;
    this.iv11 = iv11;
    this.tvEe = tvEe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuohutipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuohutipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guohutip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuohutipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ck_isGuohu;
      // findViewById searches the root and its descendants, so the checkbox may sit at any depth
      // in the layout.
      CheckBox ckIsGuohu = rootView.findViewById(id);
      if (ckIsGuohu == null) {
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = rootView.findViewById(id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.tv_ee;
      TextView tvEe = rootView.findViewById(id);
      if (tvEe == null) {
        break missingId;
      }

      // The constructor stores the views as given; each public field then stays bound to this one
      // view tree for the life of the instance.
      return new DialogGuohutipBinding((LinearLayout) rootView, ckIsGuohu, iv11, tvEe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
