/*
 * Wraps the head_city_list layout, whose only required child is a DiyGridView. inflate builds the
 * tree, and bind either returns the holder or throws naming id_gv_remen when that view is absent.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyGridView;

public final class HeadCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiyGridView idGvRemen;

  /**
   * Private; bind is the only caller.
   */
  private HeadCityListBinding(@NonNull LinearLayout rootView, @NonNull DiyGridView idGvRemen) {
    this.rootView = rootView;
    this.idGvRemen = idGvRemen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCityListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.id_gv_remen;
      // The assignment casts implicitly, so a view of another class under this id throws
      // ClassCastException instead of the message below.
      DiyGridView idGvRemen = rootView.findViewById(id);
      if (idGvRemen == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast.
      return new HeadCityListBinding((LinearLayout) rootView, idGvRemen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
