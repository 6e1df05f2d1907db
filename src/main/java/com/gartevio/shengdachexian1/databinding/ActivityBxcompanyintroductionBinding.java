/*
 * Binds the activity_bxcompanyintroduction layout, exposing its list and title bar as typed fields
 * once both are confirmed to exist under the root. inflate builds the view tree and hands it to
 * bind. Only bind constructs instances, so code holding a binding can use either field without a
 * null check.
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

public final class ActivityBxcompanyintroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvShowCompanyIntroduction;

  @NonNull
  public final TitleBar titleCompanyIntroduction;

  private ActivityBxcompanyintroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvShowCompanyIntroduction,
      @NonNull TitleBar titleCompanyIntroduction) {
    this.rootView = rootView;
    this.lvShowCompanyIntroduction = lvShowCompanyIntroduction;
    this.titleCompanyIntroduction = titleCompanyIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBxcompanyintroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the layout's root element produce no layout
    // params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBxcompanyintroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bxcompanyintroduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBxcompanyintroductionBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.lv_showCompanyIntroduction;
      ListView lvShowCompanyIntroduction = rootView.findViewById(id);
      if (lvShowCompanyIntroduction == null) {
        break missingId;
      }

      id = R.id.title_companyIntroduction;
      TitleBar titleCompanyIntroduction = rootView.findViewById(id);
      if (titleCompanyIntroduction == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise, even
      // after both children were found.
      return new ActivityBxcompanyintroductionBinding((LinearLayout) rootView,
          lvShowCompanyIntroduction, titleCompanyIntroduction);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
