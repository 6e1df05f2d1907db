/*
 * Binds the activity_sy_aboutsd layout, exposing a TitleBar and two TextViews under a LinearLayout
 * root as final fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind checks the three IDs in turn and returns a binding only when all are present.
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
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySyAboutsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleSyAboutSd;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvText;

  /**
   * Both TextView parameters share a type, so tvStatusBar and tvText must keep this order in the
   * call from bind, or their fields would swap silently.
   */
  private ActivitySyAboutsdBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleSyAboutSd, @NonNull TextView tvStatusBar, @NonNull TextView tvText) {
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
    View root = inflater.inflate(R.layout.activity_sy_aboutsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyAboutsdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup. If title_sy_aboutSd is present but tv_statusBar is
      // missing, the break leaves id at R.id.tv_statusBar and the message names that entry.
      id = R.id.title_sy_aboutSd;
      TitleBar titleSyAboutSd = rootView.findViewById(id);
      if (titleSyAboutSd == null) {
        break missingId;
      }

      id = R.id.tv_statusBar;
      TextView tvStatusBar = rootView.findViewById(id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivitySyAboutsdBinding((LinearLayout) rootView, titleSyAboutSd, tvStatusBar,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
