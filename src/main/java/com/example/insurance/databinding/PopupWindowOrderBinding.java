/*
 * Holds typed references to the popup_window_order layout: a LinearLayout root with an OK button,
 * a NestedScrollView, four RecyclerViews (ryCompanys, ryStatus, ryTimes, ryTypes) and tvJianbian.
 * Both inflate overloads create the tree and pass its root to bind. bind looks up each child in a
 * set order, returns a binding holding all of them, or throws a NullPointerException naming the
 * first one absent. The same id names also appear in PopupWindowNoninBinding, which lacks only
 * ryTimes.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class PopupWindowOrderBinding implements ViewBinding {
  /**
   * Top view returned by getRoot, set from the view bind received.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView ryCompanys;

  @NonNull
  public final RecyclerView ryStatus;

  @NonNull
  public final RecyclerView ryTimes;

  @NonNull
  public final RecyclerView ryTypes;

  @NonNull
  public final TextView tvJianbian;

  /**
   * Stores the eight references unchecked; bind performs the existence checks before calling it.
   */
  public PopupWindowOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull NestedScrollView nestScrollView, @NonNull RecyclerView ryCompanys,
      @NonNull RecyclerView ryStatus, @NonNull RecyclerView ryTimes,
      @NonNull RecyclerView ryTypes, @NonNull TextView tvJianbian) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.nestScrollView = nestScrollView;
    this.ryCompanys = ryCompanys;
    this.ryStatus = ryStatus;
    this.ryTimes = ryTimes;
    this.ryTypes = ryTypes;
    this.tvJianbian = tvJianbian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false yields layout params of the parent's type while
    // still returning the layout root. A true attachToParent then calls addView on the parent,
    // which therefore must be non-null.
    View root = inflater.inflate(R.layout.popup_window_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowOrderBinding bind(@NonNull View rootView) {
    // Every required child must be found; otherwise the last looked-up id is reported.
    int id;
    missingId: {
      // The lookup order below fixes which missing view the error names. Each search covers all
      // descendants of the root but not the root.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      NestedScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.ryCompanys;
      RecyclerView ryCompanys = ViewBindings.findChildViewById(rootView, id);
      if (ryCompanys == null) {
        break missingId;
      }

      id = R.id.ryStatus;
      RecyclerView ryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ryStatus == null) {
        break missingId;
      }

      id = R.id.ryTimes;
      RecyclerView ryTimes = ViewBindings.findChildViewById(rootView, id);
      if (ryTimes == null) {
        break missingId;
      }

      id = R.id.ryTypes;
      RecyclerView ryTypes = ViewBindings.findChildViewById(rootView, id);
      if (ryTypes == null) {
        break missingId;
      }

      id = R.id.tvJianbian;
      TextView tvJianbian = ViewBindings.findChildViewById(rootView, id);
      if (tvJianbian == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children were found.
      return new PopupWindowOrderBinding((LinearLayout) rootView, btnOk, nestScrollView,
          ryCompanys, ryStatus, ryTimes, ryTypes, tvJianbian);
    }
    // Reached only via a break. For example, with ryStatus and ryTimes both absent, id is still
    // ryStatus because it is checked first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
