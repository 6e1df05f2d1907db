/*
 * Wraps the activity_mainwebview layout and exposes its root LinearLayout and its TitleBar as
 * typed fields. Both inflate overloads end in bind, and callers can also call bind directly on a
 * root that is already inflated. bind looks the views up once, so later code reads the fields
 * without searching again.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityMainwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBar titleWeb;

  private ActivityMainwebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TitleBar titleWeb) {
    this.rootView = rootView;
    this.container = container;
    this.titleWeb = titleWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, while false keeps the
    // view detached; attaching happens below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_mainwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainwebviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means a required view was not found. id still holds the id that
    // failed, so the exception names that view.
    missingId: {
      // The root view itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_web;
      TitleBar titleWeb = rootView.findViewById(id);
      if (titleWeb == null) {
        break missingId;
      }

      // Only title_web is looked up, so that is the only lookup that can fail here; a root that is
      // not a LinearLayout fails earlier, at the cast.
      return new ActivityMainwebviewBinding(container, container, titleWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
