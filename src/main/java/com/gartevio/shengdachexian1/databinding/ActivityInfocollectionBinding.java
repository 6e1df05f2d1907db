/*
 * Holds typed references to the views of the activity_infocollection layout: two Buttons, a
 * TitleBar, a nested LinearLayout and a DiyListView. inflate builds the layout and passes it to
 * bind. bind looks up each of the five ids in a fixed order. A binding is created only if all five
 * exist; otherwise bind throws, naming the first missing one.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityInfocollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TitleBar infoCollectionTitle;

  @NonNull
  public final LinearLayout llShowItem;

  /**
   * Typed as DiyListView, so the layout must place that class, or a subclass of it, at lv_upload.
   */
  @NonNull
  public final DiyListView lvUpload;

  private ActivityInfocollectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnUpload, @NonNull TitleBar infoCollectionTitle,
      @NonNull LinearLayout llShowItem, @NonNull DiyListView lvUpload) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnUpload = btnUpload;
    this.infoCollectionTitle = infoCollectionTitle;
    this.llShowItem = llShowItem;
    this.lvUpload = lvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfocollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfocollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; the parent serves only for layout params
    // unless the addView below runs.
    View root = inflater.inflate(R.layout.activity_infocollection, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, or a true attachToParent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfocollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.infoCollection_title;
      TitleBar infoCollectionTitle = rootView.findViewById(id);
      if (infoCollectionTitle == null) {
        break missingId;
      }

      id = R.id.ll_showItem;
      LinearLayout llShowItem = rootView.findViewById(id);
      if (llShowItem == null) {
        break missingId;
      }

      id = R.id.lv_upload;
      // The assignment target fixes the type, so a plain view of another class at lv_upload throws
      // ClassCastException here.
      DiyListView lvUpload = rootView.findViewById(id);
      if (lvUpload == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityInfocollectionBinding((LinearLayout) rootView, btnAdd, btnUpload,
          infoCollectionTitle, llShowItem, lvUpload);
    }
    // id holds the failed lookup; for example, with btn_add and btn_upload present but
    // infoCollection_title absent, the message names infoCollection_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
