/*
 * Binds the activity_classify layout, exposing a confirm button, two list views and a title bar as
 * final fields beside the LinearLayout root. inflate creates the layout detached, attaches it only
 * on request, and passes the root to bind. bind resolves the children by ID in a fixed order and
 * throws on the first one absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityClassifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * lvBig and lvSmall share a type, so only their IDs, lv_big and lv_small, decide which list
   * lands in which field.
   */
  @NonNull
  public final ListView lvBig;

  @NonNull
  public final ListView lvSmall;

  @NonNull
  public final TitleBar titleClassify;

  public ActivityClassifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is btn_confirm, lv_big, lv_small, title_classify; with lv_small missing, the first two
    // lookups succeed and the error names lv_small.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lv_big;
      ListView lvBig = ViewBindings.findChildViewById(rootView, id);
      if (lvBig == null) {
        break missingId;
      }

      id = R.id.lv_small;
      ListView lvSmall = ViewBindings.findChildViewById(rootView, id);
      if (lvSmall == null) {
        break missingId;
      }

      id = R.id.title_classify;
      TitleBar titleClassify = ViewBindings.findChildViewById(rootView, id);
      if (titleClassify == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with a ClassCastException.
      return new ActivityClassifyBinding((LinearLayout) rootView, btnConfirm, lvBig, lvSmall,
          titleClassify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
