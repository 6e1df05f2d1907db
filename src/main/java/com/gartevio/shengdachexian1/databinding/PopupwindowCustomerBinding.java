/*
 * Gives typed access to the popupwindow_customer layout, whose LinearLayout root holds one
 * ListViewAdaptWidth named lvPopup. Both inflate overloads lead to bind. bind finds lv_popup by id
 * and either returns an object holding the root and the list, or throws with the resource name of
 * that id.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.ListViewAdaptWidth;

public final class PopupwindowCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ListViewAdaptWidth, so the view under lv_popup must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ListViewAdaptWidth lvPopup;

  private PopupwindowCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewAdaptWidth lvPopup) {
    this.rootView = rootView;
    this.lvPopup = lvPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; attaching to
    // parent is a separate step below.
    View root = inflater.inflate(R.layout.popupwindow_customer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCustomerBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, leaves with its id.
    int id;
    missingId: {
      id = R.id.lv_popup;
      ListViewAdaptWidth lvPopup = rootView.findViewById(id);
      if (lvPopup == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PopupwindowCustomerBinding((LinearLayout) rootView, lvPopup);
    }
    // Only one id is looked up, so the message can name only lv_popup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
