/*
 * Binds the activity_usetype layout: a confirm button, a LinearLayout, a ListView and a TitleBar
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up
 * btnConfirm, ll_button, lv_showCarUseType and title_useType in that order. All four must be
 * present, or bind throws naming the first one missing.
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

public final class ActivityUsetypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ListView lvShowCarUseType;

  @NonNull
  public final TitleBar titleUseType;

  public ActivityUsetypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull LinearLayout llButton, @NonNull ListView lvShowCarUseType,
      @NonNull TitleBar titleUseType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llButton = llButton;
    this.lvShowCarUseType = lvShowCarUseType;
    this.titleUseType = titleUseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_usetype, parent, false);
    // A true flag requires a non-null parent, which receives the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsetypeBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failed lookup, skipping the constructor and
    // reaching the throw below.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.lv_showCarUseType;
      ListView lvShowCarUseType = ViewBindings.findChildViewById(rootView, id);
      if (lvShowCarUseType == null) {
        break missingId;
      }

      id = R.id.title_useType;
      TitleBar titleUseType = ViewBindings.findChildViewById(rootView, id);
      if (titleUseType == null) {
        break missingId;
      }

      return new ActivityUsetypeBinding((LinearLayout) rootView, btnConfirm, llButton,
          lvShowCarUseType, titleUseType);
    }
    // Example: if btnConfirm and ll_button exist but lv_showCarUseType does not, title_useType is
    // never checked and the message ends with lv_showCarUseType's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
