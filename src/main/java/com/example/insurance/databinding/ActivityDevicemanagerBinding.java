/*
 * Gives typed access to the views of the activity_devicemanager layout: two buttons, a TitleBar
 * and a ListView under a LinearLayout root. Objects are meant to come from bind, which inflate
 * calls after building the tree. bind searches for the four children in the order
 * btn_addNewDevice, btn_back, deviceManager_title, lv_showDeviceManager and stops at the first one
 * that is absent.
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

/**
 * ViewBinding for {@code R.layout.activity_devicemanager}.
 */
public final class ActivityDevicemanagerBinding implements ViewBinding {

  /**
   * Public and unchecked: arguments are stored as passed, so the non-null promise on the fields
   * holds only for objects made by bind.
   */
  public ActivityDevicemanagerBinding(
      @NonNull LinearLayout rootView, @NonNull Button btnAddNewDevice, @NonNull Button btnBack,
      @NonNull TitleBar deviceManagerTitle, @NonNull ListView lvShowDeviceManager) {
    this.rootView = rootView;
    this.btnAddNewDevice = btnAddNewDevice;
    this.btnBack = btnBack;
    this.deviceManagerTitle = deviceManagerTitle;
    this.lvShowDeviceManager = lvShowDeviceManager;
  }

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddNewDevice;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TitleBar deviceManagerTitle;

  @NonNull
  public final ListView lvShowDeviceManager;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicemanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; when attachToParent is true the root
    // is added afterwards with parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_devicemanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicemanagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break jumps past the return to the throw below; the label shares its name with the String
    // declared after the block, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.btn_addNewDevice;
      Button btnAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewDevice == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.deviceManager_title;
      TitleBar deviceManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceManagerTitle == null) {
        break missingId;
      }

      id = R.id.lv_showDeviceManager;
      ListView lvShowDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (lvShowDeviceManager == null) {
        break missingId;
      }

      return new ActivityDevicemanagerBinding((LinearLayout) rootView, btnAddNewDevice, btnBack,
          deviceManagerTitle, lvShowDeviceManager);
    }
    // id keeps the value of the last assignment made before the break, so if btn_back is absent
    // the exception names btn_back, not btn_addNewDevice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
