/*
 * Binds the activity_yhb layout's two Buttons, a TitleBar under title_fileReader and a WebView,
 * holding them in final fields next to the root LinearLayout. Inflation and binding follow the
 * same path as the other bindings above: inflate detached, optionally add to parent, then bind
 * checks each ID and throws, naming the first one missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityYhbBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TitleBar titleFileReader;

  /**
   * Refers to the WebView instance inside the inflated tree, so anything done through this field
   * acts on that view in the layout.
   */
  @NonNull
  public final WebView webView;

  public ActivityYhbBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnBack, @NonNull TitleBar titleFileReader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.titleFileReader = titleFileReader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yhb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agree;
      // btnAgree and btnBack share the Button type, so only their IDs, btn_agree and btn_back,
      // keep them apart; a layout with those IDs swapped would still bind without error.
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title_fileReader;
      TitleBar titleFileReader = ViewBindings.findChildViewById(rootView, id);
      if (titleFileReader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityYhbBinding((LinearLayout) rootView, btnAgree, btnBack, titleFileReader,
          webView);
    }
    // id is left at the ID of the lookup that broke out, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
