/*
 * Binds the dialog_selectcity layout, whose root is a RelativeLayout rather than a LinearLayout,
 * to a GridView and three TextViews. inflate creates the view tree and hands its root to bind.
 * bind resolves gv_selectCity, tv_selectCity_chanel, tv_title and tv_zhuyi in that order and
 * throws on the first one that is missing.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class DialogSelectcityBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot and the cast in bind both require the layout's root
   * element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gvSelectCity;

  @NonNull
  public final TextView tvSelectCityChanel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZhuyi;

  private DialogSelectcityBinding(@NonNull RelativeLayout rootView, @NonNull GridView gvSelectCity,
      @NonNull TextView tvSelectCityChanel, @NonNull TextView tvTitle, @NonNull TextView tvZhuyi) {
    this.rootView = rootView;
    this.gvSelectCity = gvSelectCity;
    this.tvSelectCityChanel = tvSelectCityChanel;
    this.tvTitle = tvTitle;
    this.tvZhuyi = tvZhuyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectcityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attaching is impossible, so this overload always passes false and returns a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectcityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selectcity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectcityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gv_selectCity;
      GridView gvSelectCity = rootView.findViewById(id);
      if (gvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_selectCity_chanel;
      TextView tvSelectCityChanel = rootView.findViewById(id);
      if (tvSelectCityChanel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhuyi;
      TextView tvZhuyi = rootView.findViewById(id);
      if (tvZhuyi == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. If rootView is not a RelativeLayout, the cast
      // throws ClassCastException instead of the NullPointerException used for missing views.
      return new DialogSelectcityBinding((RelativeLayout) rootView, gvSelectCity,
          tvSelectCityChanel, tvTitle, tvZhuyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
