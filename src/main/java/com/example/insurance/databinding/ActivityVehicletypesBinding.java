/*
 * Binds the activity_vehicletypes layout: three ListViews and a TitleBar under a LinearLayout
 * root. Either inflate overload hands the new tree to bind, which can also be called on a tree
 * already inflated. bind resolves lv_ThreelevelClassification, lv_topCategory,
 * lv_TwolevelClassification and title_vehicle in that order, and returns a binding only when all
 * four were found.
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

public final class ActivityVehicletypesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvThreelevelClassification;

  @NonNull
  public final ListView lvTopCategory;

  @NonNull
  public final ListView lvTwolevelClassification;

  @NonNull
  public final TitleBar titleVehicle;

  public ActivityVehicletypesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvThreelevelClassification, @NonNull ListView lvTopCategory,
      @NonNull ListView lvTwolevelClassification, @NonNull TitleBar titleVehicle) {
    this.rootView = rootView;
    this.lvThreelevelClassification = lvThreelevelClassification;
    this.lvTopCategory = lvTopCategory;
    this.lvTwolevelClassification = lvTwolevelClassification;
    this.titleVehicle = titleVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicletypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicletypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root rather than parent; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicletypes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicletypesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error below can name exactly which view is absent.
    int id;
    missingId: {
      id = R.id.lv_ThreelevelClassification;
      ListView lvThreelevelClassification = ViewBindings.findChildViewById(rootView, id);
      if (lvThreelevelClassification == null) {
        break missingId;
      }

      id = R.id.lv_topCategory;
      ListView lvTopCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvTopCategory == null) {
        break missingId;
      }

      id = R.id.lv_TwolevelClassification;
      ListView lvTwolevelClassification = ViewBindings.findChildViewById(rootView, id);
      if (lvTwolevelClassification == null) {
        break missingId;
      }

      id = R.id.title_vehicle;
      TitleBar titleVehicle = ViewBindings.findChildViewById(rootView, id);
      if (titleVehicle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before any binding is
      // created.
      return new ActivityVehicletypesBinding((LinearLayout) rootView, lvThreelevelClassification,
          lvTopCategory, lvTwolevelClassification, titleVehicle);
    }
    // Example: with lv_ThreelevelClassification present and lv_topCategory absent, id is
    // R.id.lv_topCategory and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
