/*
 * Binds the activity_cityselet layout, exposing a PinnedSectionListView, a TextView, a SideBar and
 * a TitleBar as final fields beside the root. inflate builds the layout detached, attaches it to
 * the parent only on request, and hands the root to bind. bind resolves each child by ID and
 * throws on the first missing one.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.cityselect.SideBar;
import com.gartevio.shengdachexian1.view.PinnedSectionListView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityCityseletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PinnedSectionListView countryLvcity;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TitleBar titleShelectCity;

  public ActivityCityseletBinding(@NonNull LinearLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityseletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root rather than parent, which bind needs;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cityselet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityseletBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is country_lvcity, dialog, sidrbar, title_shelectCity; if dialog and sidrbar
    // are both absent, the block exits at dialog and only that ID is reported.
    missingId: {
      id = R.id.country_lvcity;
      PinnedSectionListView countryLvcity = ViewBindings.findChildViewById(rootView, id);
      if (countryLvcity == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.title_shelectCity;
      TitleBar titleShelectCity = ViewBindings.findChildViewById(rootView, id);
      if (titleShelectCity == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or a ClassCastException is thrown
      // after all lookups succeed.
      return new ActivityCityseletBinding((LinearLayout) rootView, countryLvcity, dialog, sidrbar,
          titleShelectCity);
    }
    // Turns the failed ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
