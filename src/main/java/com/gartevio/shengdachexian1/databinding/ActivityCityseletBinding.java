/*
 * Binds the activity_cityselet layout, which holds a PinnedSectionListView, a TextView named
 * dialog, a SideBar and a TitleBar. inflate and bind both end in the private constructor. They
 * reach it only after bind has found all four views beneath the supplied root.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.cityselect.SideBar;
import com.gartevio.shengdachexian1.view.PinnedSectionListView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCityseletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinnedSectionListView countryLvcity;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TitleBar titleShelectCity;

  /**
   * Takes views already resolved by bind and does no lookup of its own.
   */
  private ActivityCityseletBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedSectionListView countryLvcity, @NonNull TextView dialog,
      @NonNull SideBar sidrbar, @NonNull TitleBar titleShelectCity) {
    this.rootView = rootView;
    this.countryLvcity = countryLvcity;
    this.dialog = dialog;
    this.sidrbar = sidrbar;
    this.titleShelectCity = titleShelectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityseletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and must still be added to a
    // view hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityseletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the layout's
    // own root. Here the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_cityselet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityseletBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.country_lvcity;
      PinnedSectionListView countryLvcity = rootView.findViewById(id);
      if (countryLvcity == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.title_shelectCity;
      TitleBar titleShelectCity = rootView.findViewById(id);
      if (titleShelectCity == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityCityseletBinding((LinearLayout) rootView, countryLvcity, dialog, sidrbar,
          titleShelectCity);
    }
    // id was set just before the failing lookup. A root with country_lvcity and dialog but no
    // sidrbar yields a message naming sidrbar, and title_shelectCity is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
