/*
 * Binds the activity_sharebitmap layout to typed fields. Unlike the other layouts here, its root
 * is a FrameLayout, and it holds save and send buttons, an image, a title bar, a name label and
 * nested containers. inflate creates the tree and hands the root to bind, and bind also works on a
 * tree that already exists. bind resolves each required id in turn and builds the holder only if
 * all are found. Otherwise it throws with the resource name of the first id that failed.
 */
package com.gartevio.shengdachexian1.databinding;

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

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySharebitmapBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSend;

  /**
   * A FrameLayout inside the root, separate from rootView itself.
   */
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

  private ActivitySharebitmapBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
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
    // Passing false returns the layout's own FrameLayout root, which bind casts. The parent only
    // contributes layout params until the explicit addView.
    View root = inflater.inflate(R.layout.activity_sharebitmap, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharebitmapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. If btn_save, btn_send and fl_bg are found but iv_qr is not, id
      // equals R.id.iv_qr at the break, and the later ids are not searched.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.shareBitmap_title;
      TitleBar shareBitmapTitle = rootView.findViewById(id);
      if (shareBitmapTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All seven views were found. The cast throws ClassCastException if the root passed to bind
      // is not a FrameLayout.
      return new ActivitySharebitmapBinding((FrameLayout) rootView, btnSave, btnSend, flBg, ivQr,
          llTwo, shareBitmapTitle, tvName);
    }
    // Resolves the id that stopped the lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
