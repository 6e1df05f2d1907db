/*
 * Binds the fragment_office layout, which holds a FileReaderView, a TitleBar and a WebView under a
 * LinearLayout root. bind finds the three views by id in a fixed order and builds an instance only
 * when none is missing. The inflate overloads first create the tree and then hand its root to
 * bind.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.tbsreader.FileReaderView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FileReaderView filereader;

  @NonNull
  public final TitleBar titleFileReader;

  @NonNull
  public final WebView webView;

  private FragmentOfficeBinding(@NonNull LinearLayout rootView,
      @NonNull FileReaderView filereader, @NonNull TitleBar titleFileReader,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.filereader = filereader;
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
    View root = inflater.inflate(R.layout.fragment_office, parent, false);
    // Attaches only when asked, and parent must then be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.filereader;
      FileReaderView filereader = rootView.findViewById(id);
      if (filereader == null) {
        break missingId;
      }

      id = R.id.title_fileReader;
      TitleBar titleFileReader = rootView.findViewById(id);
      if (titleFileReader == null) {
        break missingId;
      }

      id = R.id.webView;
      // The lookup is typed as android.webkit.WebView. A view of another type under webView throws
      // ClassCastException here, while a missing one leads to the exception below.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentOfficeBinding((LinearLayout) rootView, filereader, titleFileReader,
          webView);
    }
    // getResourceName maps the failing id back to its name, so the message shows which of
    // filereader, title_fileReader or webView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
