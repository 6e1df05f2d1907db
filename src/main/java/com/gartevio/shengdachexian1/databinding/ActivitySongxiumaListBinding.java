/*
 * Binds the activity_songxiuma_list layout, exposing its ListView and TitleBar as final fields on
 * a LinearLayout root. Both inflate overloads finish in bind, so every instance holds both views
 * non-null.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySongxiumaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvRepair;

  @NonNull
  public final TitleBar titleRepair;

  private ActivitySongxiumaListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvRepair,
      @NonNull TitleBar titleRepair) {
    this.rootView = rootView;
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
    // The parent is used only for layout parameters here. Attaching happens separately, so bind
    // receives the inflated root itself.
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
      // lv_repair is checked before title_repair, so when both are missing the error names
      // lv_repair.
      id = R.id.lv_repair;
      ListView lvRepair = rootView.findViewById(id);
      if (lvRepair == null) {
        break missingId;
      }

      id = R.id.title_repair;
      TitleBar titleRepair = rootView.findViewById(id);
      if (titleRepair == null) {
        break missingId;
      }

      return new ActivitySongxiumaListBinding((LinearLayout) rootView, lvRepair, titleRepair);
    }
    // Reached only by a break above. The resource name of the missing ID is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
