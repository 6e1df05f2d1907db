/*
 * Gives typed access to the views of the activity_editdevice layout. Both inflate overloads build
 * the view tree, optionally attach it to a parent, and end in bind, which looks up seven child ids
 * in a fixed order. bind calls the constructor only after every lookup returns a view, so no field
 * holds null. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityEditdeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edBrandName;

  @NonNull
  public final EditText edDeviceName;

  @NonNull
  public final EditText edDeviceNum;

  @NonNull
  public final EditText edDeviceTotal;

  @NonNull
  public final TitleBar editDeviceTitle;

  @NonNull
  public final TextView tvChandi;

  @NonNull
  public final TextView tvDeviceDate;

  /**
   * Stores the views without checks; the NonNull promises hold because bind passes only views it
   * has already found.
   */
  public ActivityEditdeviceBinding(@NonNull LinearLayout rootView, @NonNull EditText edBrandName,
      @NonNull EditText edDeviceName, @NonNull EditText edDeviceNum,
      @NonNull EditText edDeviceTotal, @NonNull TitleBar editDeviceTitle,
      @NonNull TextView tvChandi, @NonNull TextView tvDeviceDate) {
    this.rootView = rootView;
    this.edBrandName = edBrandName;
    this.edDeviceName = edDeviceName;
    this.edDeviceNum = edDeviceNum;
    this.edDeviceTotal = edDeviceTotal;
    this.editDeviceTitle = editDeviceTitle;
    this.tvChandi = tvChandi;
    this.tvDeviceDate = tvDeviceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back, not the parent; parent
    // only lends its layout params, and the attach is done below instead.
    View root = inflater.inflate(R.layout.activity_editdevice, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditdeviceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // If both ed_BrandName and tv_chandi were absent, only ed_BrandName would appear in the
      // error, since the block breaks at the first null.
      id = R.id.ed_BrandName;
      EditText edBrandName = ViewBindings.findChildViewById(rootView, id);
      if (edBrandName == null) {
        break missingId;
      }

      id = R.id.ed_deviceName;
      EditText edDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (edDeviceName == null) {
        break missingId;
      }

      id = R.id.ed_deviceNum;
      EditText edDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (edDeviceNum == null) {
        break missingId;
      }

      id = R.id.ed_deviceTotal;
      EditText edDeviceTotal = ViewBindings.findChildViewById(rootView, id);
      if (edDeviceTotal == null) {
        break missingId;
      }

      id = R.id.editDevice_title;
      TitleBar editDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_chandi;
      TextView tvChandi = ViewBindings.findChildViewById(rootView, id);
      if (tvChandi == null) {
        break missingId;
      }

      id = R.id.tv_deviceDate;
      TextView tvDeviceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDate == null) {
        break missingId;
      }

      // Needs the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityEditdeviceBinding((LinearLayout) rootView, edBrandName, edDeviceName,
          edDeviceNum, edDeviceTotal, editDeviceTitle, tvChandi, tvDeviceDate);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
