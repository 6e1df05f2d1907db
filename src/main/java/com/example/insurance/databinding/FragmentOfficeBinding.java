/*
 * Holds typed references to the fragment_office layout's TitleBar and WebView under a LinearLayout
 * root. bind builds them after either inflate method produces the tree, and throws if either child
 * is missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentOfficeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleFileReader;

  @NonNull
  public final WebView webView;

  public FragmentOfficeBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleFileReader,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleFileReader = titleFileReader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added to it below only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_fileReader;
      TitleBar titleFileReader = ViewBindings.findChildViewById(rootView, id);
      if (titleFileReader == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only located here; no settings or content are applied, so callers configure
      // it after binding.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentOfficeBinding((LinearLayout) rootView, titleFileReader, webView);
    }
    // If title_fileReader is found but webView is not, id holds R.id.webView, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
