/*
 * Binds the views of the activity_customerimage_select layout into one object with a field for
 * each required child view. Callers get an instance either from inflate, which builds the view
 * tree and hands its root to bind, or from bind on a tree that already exists. bind checks every
 * required child before the constructor runs, so an object returned by bind never holds a null
 * field.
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
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * ViewBinding for {@code R.layout.activity_customerimage_select}.
 */
public final class ActivityCustomerimageSelectBinding implements ViewBinding {

  public ActivityCustomerimageSelectBinding(
      @NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TitleBar customerImageSelectTitle, @NonNull EmptyView llEmpty,
      @NonNull ListView lvCustomerImages) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.customerImageSelectTitle = customerImageSelectTitle;
    this.llEmpty = llEmpty;
    this.lvCustomerImages = lvCustomerImages;
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TitleBar customerImageSelectTitle;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final ListView lvCustomerImages;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerimageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerimageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is passed only so the root's layout parameters
    // can be built from it, and the addView below does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customerimage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerimageSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.customerImageSelect_title;
      TitleBar customerImageSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerImageSelectTitle == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      EmptyView llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_customerImages;
      ListView lvCustomerImages = ViewBindings.findChildViewById(rootView, id);
      if (lvCustomerImages == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here even when all four children were found.
      return new ActivityCustomerimageSelectBinding((LinearLayout) rootView, btnSubmit,
          customerImageSelectTitle, llEmpty, lvCustomerImages);
    }
    // Runs only after a break, with id holding the failed lookup: if btn_submit is found but
    // customerImageSelect_title is not, the message names customerImageSelect_title, and
    // lv_customerImages is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
