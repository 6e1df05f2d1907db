/*
 * Binds the activity_classify layout to typed fields for a confirm button, two list views and a
 * title bar. Callers either inflate the layout or pass an existing root to bind. bind resolves the
 * four IDs in order and returns a binding only when none is absent.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ListView lvBig;

  @NonNull
  public final ListView lvSmall;

  @NonNull
  public final TitleBar titleClassify;

  /**
   * Only bind calls this, after each of the four views has passed its null check.
   */
  private ActivityClassifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ListView lvBig, @NonNull ListView lvSmall, @NonNull TitleBar titleClassify) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.lvBig = lvBig;
    this.lvSmall = lvSmall;
    this.titleClassify = titleClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that. It throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lv_big;
      ListView lvBig = rootView.findViewById(id);
      if (lvBig == null) {
        break missingId;
      }

      id = R.id.lv_small;
      ListView lvSmall = rootView.findViewById(id);
      if (lvSmall == null) {
        break missingId;
      }

      id = R.id.title_classify;
      TitleBar titleClassify = rootView.findViewById(id);
      if (titleClassify == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when all four
      // children are present.
      return new ActivityClassifyBinding((LinearLayout) rootView, btnConfirm, lvBig, lvSmall,
          titleClassify);
    }
    // With btn_confirm and lv_big found but lv_small absent, id holds R.id.lv_small here, so that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
