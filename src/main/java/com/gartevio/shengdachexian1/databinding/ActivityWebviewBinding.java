/*
 * Binds an inflated activity_webview tree, exposing its top LinearLayout as container and a title
 * bar found by id. bind performs only one lookup, so a tree fails only when title_web is absent.
 * The inflate overloads create the tree and pass it to bind.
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

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBar titleWeb;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TitleBar titleWeb) {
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
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attaching waits for the flag check.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Assigned from the root before any lookup, so it cannot be missing; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // The sole lookup in this binding.
      id = R.id.title_web;
      TitleBar titleWeb = rootView.findViewById(id);
      if (titleWeb == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, container, titleWeb);
    }
    // Only title_web can be reported here, since it is the one id that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
