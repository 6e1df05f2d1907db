/*
 * Gives typed, final access to the root and six child views of the layout_showfl_dialog layout,
 * among them two buttons, an input field and a close icon. The single-argument inflate delegates
 * to the three-argument one, which inflates and then calls bind. bind resolves each child by ID
 * and is the only caller of the private constructor, so every instance has all six references set.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class LayoutShowflDialogBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnDefault;

@NonNull
public final Button btnQuote;

@NonNull
public final EditText etFl;

@NonNull
public final ImageView ivClose;

@NonNull
public final LinearLayout llItem;

@NonNull
public final TextView tvFlDesc;

private LayoutShowflDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDefault,
      @NonNull Button btnQuote, @NonNull EditText etFl, @NonNull ImageView ivClose,
      @NonNull LinearLayout llItem, @NonNull TextView tvFlDesc) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnQuote = btnQuote;
    this.etFl = etFl;
    this.ivClose = ivClose;
    this.llItem = llItem;
    this.tvFlDesc = tvFlDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved against a container and
   * nothing is attached; the caller places the returned root itself.
   */
  @NonNull
  public static LayoutShowflDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowflDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps inflating and attaching as separate
    // steps; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_showfl_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided its root is a LinearLayout, since the
   * constructor call casts it.
   */
  @NonNull
  public static LayoutShowflDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_default;
      Button btnDefault = rootView.findViewById(id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_quote;
      Button btnQuote = rootView.findViewById(id);
      if (btnQuote == null) {
        break missingId;
      }

      id = R.id.et_fl;
      EditText etFl = rootView.findViewById(id);
      if (etFl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_flDesc;
      TextView tvFlDesc = rootView.findViewById(id);
      if (tvFlDesc == null) {
        break missingId;
      }

      return new LayoutShowflDialogBinding((LinearLayout) rootView, btnDefault, btnQuote, etFl,
          ivClose, llItem, tvFlDesc);
    }
    // getResourceName turns the failed numeric ID into a readable package:id/name string. For
    // example, the name ends in id/et_fl when the third lookup finds nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
