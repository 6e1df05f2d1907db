/*
 * Binds the activity_service_provider layout to a button, a ListView and a TitleBar under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds the three children
 * by ID and constructs the binding, or throws naming the first one absent.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityServiceProviderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnProvider;

  @NonNull
  public final ListView lvProvider;

  @NonNull
  public final TitleBar title;

  /**
   * Plain field assignment. Use bind or inflate to get the guarantee that each view exists in the
   * layout.
   */
  public ActivityServiceProviderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProvider, @NonNull ListView lvProvider, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.btnProvider = btnProvider;
    this.lvProvider = lvProvider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching happens below when attachToParent
    // is true, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceProviderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Lookups go btn_provider, lv_provider, title. With btn_provider missing, the first check
    // breaks immediately and id holds R.id.btn_provider, so the later two are not searched.
    missingId: {
      id = R.id.btn_provider;
      Button btnProvider = ViewBindings.findChildViewById(rootView, id);
      if (btnProvider == null) {
        break missingId;
      }

      id = R.id.lv_provider;
      ListView lvProvider = ViewBindings.findChildViewById(rootView, id);
      if (lvProvider == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three found. The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityServiceProviderBinding((LinearLayout) rootView, btnProvider, lvProvider,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
