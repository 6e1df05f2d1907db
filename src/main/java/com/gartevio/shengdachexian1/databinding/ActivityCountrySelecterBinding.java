/*
 * Gives typed access to four views of the activity_country_selecter layout: a
 * PinnedSectionListView, a TextView named dialog, a SideBar and a TitleBar. inflate builds the
 * tree and passes its root to bind. bind either constructs the binding or throws, naming the first
 * id it could not find, and getRoot returns the LinearLayout root.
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

public final class ActivityCountrySelecterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinnedSectionListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TitleBar titleShelectCountry;

  private ActivityCountrySelecterBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedSectionListView countryLvcountry, @NonNull TextView dialog,
      @NonNull SideBar sidrbar, @NonNull TitleBar titleShelectCountry) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.sidrbar = sidrbar;
    this.titleShelectCountry = titleShelectCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the attaching is done with addView on
   * it after inflation.
   */
  @NonNull
  public static ActivityCountrySelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order country_lvcountry, dialog, sidrbar, title_shelectCountry. If dialog
   * and sidrbar are both absent, id stays at R.id.dialog and only that name is reported.
   */
  @NonNull
  public static ActivityCountrySelecterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_lvcountry;
      PinnedSectionListView countryLvcountry = rootView.findViewById(id);
      if (countryLvcountry == null) {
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

      id = R.id.title_shelectCountry;
      TitleBar titleShelectCountry = rootView.findViewById(id);
      if (titleShelectCountry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityCountrySelecterBinding((LinearLayout) rootView, countryLvcountry, dialog,
          sidrbar, titleShelectCountry);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
