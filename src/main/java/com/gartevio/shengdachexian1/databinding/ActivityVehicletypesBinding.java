/*
 * Binds an inflated activity_vehicletypes tree, holding three list views and a title bar. The
 * inflate overloads create the tree and call bind. bind searches the children by id in a fixed
 * sequence and stops at the first absent one, turning its id into a resource name for the
 * exception. On success the private constructor stores all four views plus the root, and none of
 * them can change afterwards.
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

public final class ActivityVehicletypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvThreelevelClassification;

  @NonNull
  public final ListView lvTopCategory;

  @NonNull
  public final ListView lvTwolevelClassification;

  @NonNull
  public final TitleBar titleVehicle;

  private ActivityVehicletypesBinding(@NonNull LinearLayout rootView,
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
    // Delegates with a null parent, so the attach branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicletypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by the inflater, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicletypes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicletypesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The order is lv_ThreelevelClassification, lv_topCategory, lv_TwolevelClassification,
    // title_vehicle; for example, if the second and fourth are both absent, only lv_topCategory
    // appears in the error.
    missingId: {
      id = R.id.lv_ThreelevelClassification;
      ListView lvThreelevelClassification = rootView.findViewById(id);
      if (lvThreelevelClassification == null) {
        break missingId;
      }

      id = R.id.lv_topCategory;
      ListView lvTopCategory = rootView.findViewById(id);
      if (lvTopCategory == null) {
        break missingId;
      }

      id = R.id.lv_TwolevelClassification;
      ListView lvTwolevelClassification = rootView.findViewById(id);
      if (lvTwolevelClassification == null) {
        break missingId;
      }

      id = R.id.title_vehicle;
      TitleBar titleVehicle = rootView.findViewById(id);
      if (titleVehicle == null) {
        break missingId;
      }

      // The three list views are passed in lookup order, which differs from nothing else in the
      // constructor signature, so the arguments line up with the parameters one to one.
      return new ActivityVehicletypesBinding((LinearLayout) rootView, lvThreelevelClassification,
          lvTopCategory, lvTwolevelClassification, titleVehicle);
    }
    // The resource name, not the raw integer, ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
