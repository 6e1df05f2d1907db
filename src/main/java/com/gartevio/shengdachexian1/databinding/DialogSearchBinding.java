/*
 * Binds the dialog_search layout to typed fields so callers skip repeated findViewById calls. Both
 * inflate methods end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up five child views in a fixed order and throws a NullPointerException naming the first
 * one it cannot find, so a returned instance always has every field set.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchPpxh;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvQuxiao;

  private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchPpxh,
      @NonNull ImageView ivClose, @NonNull LinearLayout llClose, @NonNull LinearLayout llInput,
      @NonNull TextView tvQuxiao) {
    this.rootView = rootView;
    this.etSearchPpxh = etSearchPpxh;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.llInput = llInput;
    this.tvQuxiao = tvQuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters against, so the
    // layout parameters declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below so that
    // bind receives the inflated root rather than the parent, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_searchPpxh;
      EditText etSearchPpxh = rootView.findViewById(id);
      if (etSearchPpxh == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = rootView.findViewById(id);
      if (tvQuxiao == null) {
        break missingId;
      }

      return new DialogSearchBinding((LinearLayout) rootView, etSearchPpxh, ivClose, llClose,
          llInput, tvQuxiao);
    }
    // Example: with et_searchPpxh present and iv_close absent, the break leaves id at
    // R.id.iv_close. The message then names iv_close, and ll_close, ll_input and tv_quxiao are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
