/*
 * Holds typed references to the views of the activity_editdevice layout: four EditText fields, a
 * TitleBar and two TextViews. inflate builds the layout with an optional parent and then calls
 * bind, which resolves all seven ids against the root in a fixed order. bind returns a binding
 * only when every lookup succeeds. Otherwise it throws on the first id it cannot find. Callers
 * read and write the form views through the public final fields and use getRoot as the top-level
 * view.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityEditdeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ed_BrandName, whose capital B differs from the other ed_ ids.
   */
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

  /**
   * tvChandi and tvDeviceDate are typed TextView rather than EditText, so the layout must declare
   * at least TextView at those ids.
   */
  @NonNull
  public final TextView tvChandi;

  @NonNull
  public final TextView tvDeviceDate;

  private ActivityEditdeviceBinding(@NonNull LinearLayout rootView, @NonNull EditText edBrandName,
      @NonNull EditText edDeviceName, @NonNull EditText edDeviceNum, @NonNull EditText edDeviceTotal,
      @NonNull TitleBar editDeviceTitle, @NonNull TextView tvChandi,
      @NonNull TextView tvDeviceDate) {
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
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added by hand
    // below and bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_editdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditdeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_BrandName;
      // The generic findViewById takes its type from the assignment, so a view of another class at
      // this id makes the assignment throw ClassCastException instead of ending the block.
      EditText edBrandName = rootView.findViewById(id);
      if (edBrandName == null) {
        break missingId;
      }

      id = R.id.ed_deviceName;
      EditText edDeviceName = rootView.findViewById(id);
      if (edDeviceName == null) {
        break missingId;
      }

      id = R.id.ed_deviceNum;
      EditText edDeviceNum = rootView.findViewById(id);
      if (edDeviceNum == null) {
        break missingId;
      }

      id = R.id.ed_deviceTotal;
      EditText edDeviceTotal = rootView.findViewById(id);
      if (edDeviceTotal == null) {
        break missingId;
      }

      id = R.id.editDevice_title;
      TitleBar editDeviceTitle = rootView.findViewById(id);
      if (editDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_chandi;
      TextView tvChandi = rootView.findViewById(id);
      if (tvChandi == null) {
        break missingId;
      }

      id = R.id.tv_deviceDate;
      TextView tvDeviceDate = rootView.findViewById(id);
      if (tvDeviceDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind rejects a tree whose top view is any other type.
      return new ActivityEditdeviceBinding((LinearLayout) rootView, edBrandName, edDeviceName,
          edDeviceNum, edDeviceTotal, editDeviceTitle, tvChandi, tvDeviceDate);
    }
    // Only the first missing id is reported; for example, if both ed_deviceNum and tv_chandi are
    // absent, the lookups stop at ed_deviceNum and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
