/*
 * Wraps the inflated dialog_vehicle layout and hands out typed references to its two divider views
 * and three list views. inflate builds the view tree and passes it to bind. bind resolves each
 * child by id in a fixed order, then either returns a binding holding all of them or throws naming
 * the first id it could not find. The binding holds only final references set once in the
 * constructor, so it never queries the tree again after construction.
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

/**
 * Binding for R.layout.dialog_vehicle. All five child views are required, and the root is cast to
 * LinearLayout without a check.
 */
public final class DialogVehicleBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ListView lvThreelevelClassification;

  @NonNull
  public final ListView lvTopCategory;

  @NonNull
  public final ListView lvTwolevelClassification;

  public DialogVehicleBinding(@NonNull LinearLayout rootView, @NonNull View line1, @NonNull View line2, @NonNull ListView lvThreelevelClassification, @NonNull ListView lvTopCategory, @NonNull ListView lvTwolevelClassification) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.lvThreelevelClassification = lvThreelevelClassification;
    this.lvTopCategory = lvTopCategory;
    this.lvTwolevelClassification = lvTwolevelClassification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the layout root, so the root's
    // layout_ attributes from the XML are not applied until some parent later supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so this call returns the layout's own
    // root and not the parent; the parent, when given, only supplies LayoutParams. The manual
    // addView below then attaches it, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing.
    // Lookups run line1, line2, lv_ThreelevelClassification, lv_topCategory,
    // lv_TwolevelClassification; for example, if both lv_topCategory and lv_TwolevelClassification
    // were absent, the message names lv_topCategory because it is tried first.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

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

      // The unchecked cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogVehicleBinding((LinearLayout) rootView, line1, line2, lvThreelevelClassification, lvTopCategory, lvTwolevelClassification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
