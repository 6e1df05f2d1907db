/*
 * Binds the activity_sy_aboutsd layout: a TitleBar and two TextViews beneath a LinearLayout root.
 * inflate creates the tree and hands it to bind, which finds the three children by id. bind either
 * returns a binding with all of them set or throws naming the first one it could not find.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySyAboutsdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleSyAboutSd;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvText;

  public ActivitySyAboutsdBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleSyAboutSd,
      @NonNull TextView tvStatusBar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.titleSyAboutSd = titleSyAboutSd;
    this.tvStatusBar = tvStatusBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyAboutsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyAboutsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind casts; adding to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.activity_sy_aboutsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyAboutsdBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block means a lookup failed; the code after it turns the id
    // reached into a readable error.
    missingId: {
      id = R.id.title_sy_aboutSd;
      TitleBar titleSyAboutSd = ViewBindings.findChildViewById(rootView, id);
      if (titleSyAboutSd == null) {
        break missingId;
      }

      id = R.id.tv_statusBar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivitySyAboutsdBinding((LinearLayout) rootView, titleSyAboutSd, tvStatusBar,
          tvText);
    }
    // Example: if title_sy_aboutSd is found but tv_statusBar is not, tv_text is never looked up
    // and the message names tv_statusBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
