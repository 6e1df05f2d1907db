/*
 * Wraps the first upload item layout, a LinearLayout root holding a TextView and a RobotoTextView,
 * in typed fields. Both inflate overloads produce a detached root, optionally add it to a parent,
 * and end in bind. bind returns a binding only when both children are found by id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.RobotoTextView;

public final class LayoutPaicuploadFirstitemBinding implements ViewBinding {
  @NonNull
  public final TextView tvText;

  @NonNull
  public final RobotoTextView tvTitle;

  public final LinearLayout rootView;

  public LayoutPaicuploadFirstitemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull RobotoTextView tvTitle) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaicuploadFirstitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaicuploadFirstitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the item root. The optional addView
    // afterwards calls the parent directly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_paicupload_firstitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaicuploadFirstitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is assigned as a RobotoTextView, so the layout must declare that class, or a
      // subclass, for this id. Any other view type fails here with a ClassCastException.
      RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPaicuploadFirstitemBinding((LinearLayout) rootView, tvText, tvTitle);
    }
    // getResourceName turns the failing int id into a name of the form package:type/entry. If
    // tv_title were absent, the exception text would show an id/tv_title entry instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
