/*
 * Wraps the dialog_guohutip layout, exposing its Switch, ImageView and TextView as final fields on
 * a LinearLayout root. inflate creates the views, and bind checks that ck_isGuohu, iv_11 and tv_ee
 * exist before constructing. A layout change that drops or renames one of them therefore fails
 * here rather than later, when a field is used.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogGuohutipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as android.widget.Switch; the generic lookup casts at assignment, so a view with this ID
   * of a different class throws ClassCastException in bind.
   */
  @NonNull
  public final Switch ckIsGuohu;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final TextView tvEe;

  public DialogGuohutipBinding(@NonNull LinearLayout rootView, @NonNull Switch ckIsGuohu,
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
    // Requires a non-null parent when true, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuohutipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ck_isGuohu;
      Switch ckIsGuohu = ViewBindings.findChildViewById(rootView, id);
      if (ckIsGuohu == null) {
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.tv_ee;
      TextView tvEe = ViewBindings.findChildViewById(rootView, id);
      if (tvEe == null) {
        break missingId;
      }

      return new DialogGuohutipBinding((LinearLayout) rootView, ckIsGuohu, iv11, tvEe);
    }
    // Reached only by a break, which leaves id at the first ID not found; getResourceName turns
    // that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
