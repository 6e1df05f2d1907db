/*
 * Binds the activity_searchppxhforvin layout: a LinearLayout root with a Button, a ListView, a
 * TitleBar and two TextViews. bind resolves each id in turn and returns a fully filled binding, or
 * throws a NullPointerException naming the first id not found.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySearchppxhforvinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchForPpxh;

  @NonNull
  public final ListView lvResult;

  @NonNull
  public final TitleBar searchPpxhForVinTitle;

  /**
   * The id name tv_error is also used by the searchppxh layout; bind searches only under its own
   * rootView, so each binding gets the view from its own tree.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvVinMsg;

  /**
   * Only bind calls this, after all five lookups succeeded.
   */
  private ActivitySearchppxhforvinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchForPpxh, @NonNull ListView lvResult,
      @NonNull TitleBar searchPpxhForVinTitle, @NonNull TextView tvError,
      @NonNull TextView tvVinMsg) {
    this.rootView = rootView;
    this.btnSearchForPpxh = btnSearchForPpxh;
    this.lvResult = lvResult;
    this.searchPpxhForVinTitle = searchPpxhForVinTitle;
    this.tvError = tvError;
    this.tvVinMsg = tvVinMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchppxhforvinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchppxhforvinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams without attaching; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_searchppxhforvin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchppxhforvinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if lv_result is missing, the block exits after two lookups with id =
    // R.id.lv_result, and title, error and message views are never searched.
    missingId: {
      id = R.id.btn_searchForPpxh;
      Button btnSearchForPpxh = rootView.findViewById(id);
      if (btnSearchForPpxh == null) {
        break missingId;
      }

      id = R.id.lv_result;
      ListView lvResult = rootView.findViewById(id);
      if (lvResult == null) {
        break missingId;
      }

      id = R.id.searchPpxhForVin_title;
      TitleBar searchPpxhForVinTitle = rootView.findViewById(id);
      if (searchPpxhForVinTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_vinMsg;
      TextView tvVinMsg = rootView.findViewById(id);
      if (tvVinMsg == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, or ClassCastException is thrown
      // here.
      return new ActivitySearchppxhforvinBinding((LinearLayout) rootView, btnSearchForPpxh,
          lvResult, searchPpxhForVinTitle, tvError, tvVinMsg);
    }
    // getResourceName gives the full package:id/name form of the id left by the break, which the
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
