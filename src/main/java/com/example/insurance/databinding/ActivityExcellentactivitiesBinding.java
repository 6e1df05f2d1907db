/*
 * Binds the activity_excellentactivities layout, a LinearLayout root holding a ListView and a
 * TitleBar. inflate creates the tree and passes it to bind, which finds both children by id and
 * builds the instance, or throws a NullPointerException naming the id it could not find.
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

public final class ActivityExcellentactivitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView lvExcellent;

  @NonNull
  public final TitleBar titleExcellent;

  public ActivityExcellentactivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvExcellent, @NonNull TitleBar titleExcellent) {
    this.rootView = rootView;
    this.lvExcellent = lvExcellent;
    this.titleExcellent = titleExcellent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcellentactivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcellentactivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation so the returned view is this layout's root, which bind
    // requires; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_excellentactivities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcellentactivitiesBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // lv_excellent is checked before title_excellent, so when both are missing the error reports
      // lv_excellent.
      id = R.id.lv_excellent;
      ListView lvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (lvExcellent == null) {
        break missingId;
      }

      id = R.id.title_excellent;
      TitleBar titleExcellent = ViewBindings.findChildViewById(rootView, id);
      if (titleExcellent == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root, and getRoot later returns that same
      // object.
      return new ActivityExcellentactivitiesBinding((LinearLayout) rootView, lvExcellent,
          titleExcellent);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
