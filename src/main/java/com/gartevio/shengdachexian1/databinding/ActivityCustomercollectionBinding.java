/*
 * Binds the activity_customercollection layout: a submit Button, a TitleBar and a DiyListView, all
 * under a LinearLayout root. inflate creates the tree, and bind looks up the three views by id in
 * that order. bind throws NullPointerException naming the first missing one, or returns an
 * immutable binding whose getRoot hands back the root.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCustomercollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInfoCollectionSubmit;

  @NonNull
  public final TitleBar infoCollectionTitle;

  @NonNull
  public final DiyListView lvAddInfo;

  private ActivityCustomercollectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInfoCollectionSubmit, @NonNull TitleBar infoCollectionTitle,
      @NonNull DiyListView lvAddInfo) {
    this.rootView = rootView;
    this.btnInfoCollectionSubmit = btnInfoCollectionSubmit;
    this.infoCollectionTitle = infoCollectionTitle;
    this.lvAddInfo = lvAddInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomercollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to parent, so the layout's root is what bind receives; when
   * attachToParent is true, addView on parent does the attaching.
   */
  @NonNull
  public static ActivityCustomercollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customercollection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_infoCollection_submit, then infoCollection_title, then lv_addInfo. A layout lacking
   * both the title and the list reports only infoCollection_title.
   */
  @NonNull
  public static ActivityCustomercollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_infoCollection_submit;
      Button btnInfoCollectionSubmit = rootView.findViewById(id);
      if (btnInfoCollectionSubmit == null) {
        break missingId;
      }

      id = R.id.infoCollection_title;
      TitleBar infoCollectionTitle = rootView.findViewById(id);
      if (infoCollectionTitle == null) {
        break missingId;
      }

      id = R.id.lv_addInfo;
      DiyListView lvAddInfo = rootView.findViewById(id);
      if (lvAddInfo == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout happens only after all three views were found.
      return new ActivityCustomercollectionBinding((LinearLayout) rootView, btnInfoCollectionSubmit,
          infoCollectionTitle, lvAddInfo);
    }
    // Maps the failed id to its full resource name, which the message appends after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
