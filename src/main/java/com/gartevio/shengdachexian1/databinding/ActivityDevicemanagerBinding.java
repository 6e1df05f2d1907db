/*
 * Holds typed references to the views of the activity_devicemanager layout: one Button, one
 * TitleBar and one ListView. Both inflate methods build the layout and hand the new tree to bind.
 * bind can also be called directly on a tree that is already inflated. bind finds each child by id
 * in a fixed order and either returns a binding with every field set or throws, so a returned
 * instance never holds a null view.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityDevicemanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddNewDevice;

  @NonNull
  public final TitleBar deviceManagerTitle;

  @NonNull
  public final ListView lvShowDeviceManager;

  private ActivityDevicemanagerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddNewDevice, @NonNull TitleBar deviceManagerTitle,
      @NonNull ListView lvShowDeviceManager) {
    this.rootView = rootView;
    this.btnAddNewDevice = btnAddNewDevice;
    this.deviceManagerTitle = deviceManagerTitle;
    this.lvShowDeviceManager = lvShowDeviceManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicemanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built against it; attachment is
    // never done by the inflater here but by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_devicemanager, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicemanagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_addNewDevice;
      Button btnAddNewDevice = rootView.findViewById(id);
      if (btnAddNewDevice == null) {
        break missingId;
      }

      id = R.id.deviceManager_title;
      TitleBar deviceManagerTitle = rootView.findViewById(id);
      if (deviceManagerTitle == null) {
        break missingId;
      }

      id = R.id.lv_showDeviceManager;
      ListView lvShowDeviceManager = rootView.findViewById(id);
      if (lvShowDeviceManager == null) {
        break missingId;
      }

      // The passed view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDevicemanagerBinding((LinearLayout) rootView, btnAddNewDevice,
          deviceManagerTitle, lvShowDeviceManager);
    }
    // id still holds the lookup that failed; for example, if only deviceManager_title is absent,
    // the message ends with a name of the form package:id/deviceManager_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
