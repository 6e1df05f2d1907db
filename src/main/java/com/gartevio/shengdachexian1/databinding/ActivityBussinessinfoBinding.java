/*
 * Binds the activity_bussinessinfo layout to typed fields for its search box, close icon, list,
 * title bar and search text. Both inflate overloads lead into bind, which looks up each child by
 * ID under the given root. An instance exists only when all five are found and the root is a
 * LinearLayout.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityBussinessinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TitleBar titleBussiness;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityBussinessinfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ListView lvList, @NonNull TitleBar titleBussiness,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lvList = lvList;
    this.titleBussiness = titleBussiness;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBussinessinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBussinessinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params, and attaching
    // happens through the explicit addView. With attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bussinessinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBussinessinfoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = rootView.findViewById(id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.title_bussiness;
      TitleBar titleBussiness = rootView.findViewById(id);
      if (titleBussiness == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityBussinessinfoBinding((LinearLayout) rootView, etSearch, ivClose, lvList,
          titleBussiness, tvSearch);
    }
    // Reached only through a break, with id still holding the last ID tried. If et_search is found
    // but iv_close is not, the message names iv_close and the remaining three views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
