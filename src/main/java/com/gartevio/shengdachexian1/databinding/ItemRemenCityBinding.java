/*
 * Wraps the item_remen_city layout and exposes its single TextView, idTvCityname, bound to
 * R.id.id_tv_cityname. Whether the view is inflated here or passed in, bind performs the one
 * lookup and the LinearLayout cast that every instance depends on.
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

public final class ItemRemenCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvCityname;

  private ItemRemenCityBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvCityname) {
    this.rootView = rootView;
    this.idTvCityname = idTvCityname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemenCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemenCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here; the root is added as a
    // child below just when requested.
    View root = inflater.inflate(R.layout.item_remen_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemenCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so the id may sit at any depth below
      // it.
      TextView idTvCityname = rootView.findViewById(R.id.id_tv_cityname);
      if (idTvCityname == null) {
        id = R.id.id_tv_cityname;
        break missingId;
      }

      return new ItemRemenCityBinding((LinearLayout) rootView, idTvCityname);
    }
    // getResourceName reports the id in readable form for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
