/*
 * Holds typed references to the views of the activity_sharebitmap layout, whose root is a
 * FrameLayout. A caller gets an instance from inflate, which builds the view tree and hands it to
 * bind, or calls bind directly on a tree that already exists. bind looks up seven child ids in a
 * fixed order and returns a filled holder only when all seven are found. Otherwise it throws on
 * the first id it cannot find. The fields are final and set only in the constructor, so each
 * reference stays fixed for the holder's lifetime.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySharebitmapBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TitleBar shareBitmapTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Stores each argument without checking it for null. The non-null promise rests on bind, which
   * reaches this constructor only after all seven lookups have succeeded.
   */
  public ActivitySharebitmapBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSend, @NonNull FrameLayout flBg, @NonNull ImageView ivQr,
      @NonNull LinearLayout llTwo, @NonNull TitleBar shareBitmapTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSend = btnSend;
    this.flBg = flBg;
    this.ivQr = ivQr;
    this.llTwo = llTwo;
    this.shareBitmapTitle = shareBitmapTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharebitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharebitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the parent only supplies layout parameters.
    // Attaching is done separately below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sharebitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharebitmapBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path while id still holds
    // the failing id. For example, if btn_save is found but btn_send is not, id equals
    // R.id.btn_send when control leaves the block.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.shareBitmap_title;
      TitleBar shareBitmapTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareBitmapTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a tree with any other root type fails here with a
      // ClassCastException even when every child was found.
      return new ActivitySharebitmapBinding((FrameLayout) rootView, btnSave, btnSend, flBg, ivQr,
          llTwo, shareBitmapTitle, tvName);
    }
    // Converts the numeric id into its resource name, of the form package:id/btn_send, so the
    // exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
