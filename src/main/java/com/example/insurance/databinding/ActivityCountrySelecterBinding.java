/*
 * Holds typed references to the four views of the activity_country_selecter layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds each view by id
 * and builds the binding only when all four are present. Otherwise it throws NullPointerException
 * naming the first missing id.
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

public final class ActivityCountrySelecterBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final PinnedSectionListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TitleBar titleShelectCountry;

  public ActivityCountrySelecterBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityCountrySelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, never attaching there. Root is
    // then added by hand, so bind receives the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_country_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelecterBinding bind(@NonNull View rootView) {
    int id;
    // Each null check leaves the labelled block with id still set to that lookup. For example, a
    // missing sidrbar leaves id equal to R.id.sidrbar, and the message names it.
    missingId: {
      id = R.id.country_lvcountry;
      PinnedSectionListView countryLvcountry = ViewBindings.findChildViewById(rootView, id);
      if (countryLvcountry == null) {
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

      id = R.id.title_shelectCountry;
      TitleBar titleShelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (titleShelectCountry == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four views are found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityCountrySelecterBinding((LinearLayout) rootView, countryLvcountry, dialog,
          sidrbar, titleShelectCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
