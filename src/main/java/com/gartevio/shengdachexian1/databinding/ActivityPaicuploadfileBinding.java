/*
 * Binds the activity_paicuploadfile layout, which has two buttons, a LinearLayout, a DiyListView,
 * a TitleBar and two TextViews under a root LinearLayout. inflate builds the view tree and passes
 * it to bind. bind checks each required id in a fixed order and creates the binding only when
 * every one is present. The fields are final, so a binding stays tied to one view tree, and each
 * new tree needs its own inflate or bind call.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityPaicuploadfileBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns it typed as LinearLayout rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final LinearLayout llShowItem;

  @NonNull
  public final DiyListView lvUpload;

  @NonNull
  public final TitleBar titlePaicUpload;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOpenOrClose;

  private ActivityPaicuploadfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnUpload, @NonNull LinearLayout llShowItem, @NonNull DiyListView lvUpload,
      @NonNull TitleBar titlePaicUpload, @NonNull TextView tvDesc, @NonNull TextView tvOpenOrClose) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnUpload = btnUpload;
    this.llShowItem = llShowItem;
    this.lvUpload = lvUpload;
    this.titlePaicUpload = titlePaicUpload;
    this.tvDesc = tvDesc;
    this.tvOpenOrClose = tvOpenOrClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaicuploadfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form with no parent: the layout gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaicuploadfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paicuploadfile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaicuploadfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from btn_add to tv_openOrClose, and the first one that is
    // missing ends the block. For example, if btn_add and tv_desc are both absent, the error
    // reports btn_add.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ll_showItem;
      LinearLayout llShowItem = rootView.findViewById(id);
      if (llShowItem == null) {
        break missingId;
      }

      id = R.id.lv_upload;
      // findViewById is generic, so its result goes straight into a DiyListView variable. A view
      // with this id but of another type fails here with ClassCastException.
      DiyListView lvUpload = rootView.findViewById(id);
      if (lvUpload == null) {
        break missingId;
      }

      id = R.id.title_paicUpload;
      TitleBar titlePaicUpload = rootView.findViewById(id);
      if (titlePaicUpload == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_openOrClose;
      TextView tvOpenOrClose = rootView.findViewById(id);
      if (tvOpenOrClose == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views, which is what makes the
      // @NonNull fields hold.
      return new ActivityPaicuploadfileBinding((LinearLayout) rootView, btnAdd, btnUpload,
          llShowItem, lvUpload, titlePaicUpload, tvDesc, tvOpenOrClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
