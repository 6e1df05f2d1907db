/*
 * Binds an inflated activity_usetype tree to a list view and a title bar. Both inflate overloads
 * produce the tree and defer to bind, which looks up the two children in turn. bind returns a
 * binding only when both are present and otherwise throws an exception naming the missing id. The
 * root LinearLayout stays reachable through getRoot.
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

public final class ActivityUsetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvShowCarUseType;

  @NonNull
  public final TitleBar titleUseType;

  private ActivityUsetypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvShowCarUseType, @NonNull TitleBar titleUseType) {
    this.rootView = rootView;
    this.lvShowCarUseType = lvShowCarUseType;
    this.titleUseType = titleUseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root matching layout params,
    // while the decision to attach stays with the flag below.
    View root = inflater.inflate(R.layout.activity_usetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsetypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Searched first, so if both views are absent the error names lv_showCarUseType.
      id = R.id.lv_showCarUseType;
      ListView lvShowCarUseType = rootView.findViewById(id);
      if (lvShowCarUseType == null) {
        break missingId;
      }

      id = R.id.title_useType;
      TitleBar titleUseType = rootView.findViewById(id);
      if (titleUseType == null) {
        break missingId;
      }

      // Both lookups succeeded here, so every field of the new binding is non-null; the cast still
      // requires a LinearLayout root.
      return new ActivityUsetypeBinding((LinearLayout) rootView, lvShowCarUseType, titleUseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
