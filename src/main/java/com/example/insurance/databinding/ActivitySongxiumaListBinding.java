/*
 * Holds typed references for the activity_songxiuma_list layout: a LinearLayout root, a ListView,
 * a TitleBar and an included section wrapped in its own LayoutTipBinding. bind finds the included
 * section as a plain View and hands it to LayoutTipBinding.bind. That class, not this one,
 * resolves the inner views. Remaining ids are then checked in order, and the first one that is
 * absent is reported.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySongxiumaListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View. Reach the included section's root through
   * llTips.getRoot(), which the ViewBinding interface provides.
   */
  @NonNull
  public final LayoutTipBinding llTips;

  @NonNull
  public final ListView lvRepair;

  @NonNull
  public final TitleBar titleRepair;

  public ActivitySongxiumaListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTipBinding llTips, @NonNull ListView lvRepair,
      @NonNull TitleBar titleRepair) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.lvRepair = lvRepair;
    this.titleRepair = titleRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongxiumaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongxiumaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_songxiuma_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongxiumaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tips;
      // The result is kept as a plain View because the typed wrapping happens in the next step.
      View llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }
      // Runs the nested bind before lv_repair and title_repair are searched. Anything it throws
      // surfaces before those two ids are checked.
      LayoutTipBinding binding_llTips = LayoutTipBinding.bind(llTips);

      id = R.id.lv_repair;
      ListView lvRepair = ViewBindings.findChildViewById(rootView, id);
      if (lvRepair == null) {
        break missingId;
      }

      id = R.id.title_repair;
      TitleBar titleRepair = ViewBindings.findChildViewById(rootView, id);
      if (titleRepair == null) {
        break missingId;
      }

      // The nested binding is passed in place of a view. A root that is not a LinearLayout fails
      // this cast after all lookups have passed.
      return new ActivitySongxiumaListBinding((LinearLayout) rootView, binding_llTips, lvRepair,
          titleRepair);
    }
    // Names the first id found absent in the order ll_tips, lv_repair, title_repair.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
