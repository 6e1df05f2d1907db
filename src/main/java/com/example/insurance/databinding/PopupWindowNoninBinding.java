/*
 * Holds typed references to the popup_window_nonin layout: a LinearLayout root with an OK button,
 * a NestedScrollView, three RecyclerViews and tvJianbian. inflate creates the view tree and
 * delegates to bind. bind resolves each child in a fixed order and builds the binding only if none
 * is missing; otherwise it throws a NullPointerException.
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

public final class PopupWindowNoninBinding implements ViewBinding {
  /**
   * The layout's root, stored as the LinearLayout cast in bind and returned unchanged by getRoot.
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
  public final RecyclerView ryTypes;

  @NonNull
  public final TextView tvJianbian;

  /**
   * Performs no lookups or null checks, so a caller using it directly must supply real views.
   */
  public PopupWindowNoninBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull NestedScrollView nestScrollView, @NonNull RecyclerView ryCompanys,
      @NonNull RecyclerView ryStatus, @NonNull RecyclerView ryTypes,
      @NonNull TextView tvJianbian) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.nestScrollView = nestScrollView;
    this.ryCompanys = ryCompanys;
    this.ryStatus = ryStatus;
    this.ryTypes = ryTypes;
    this.tvJianbian = tvJianbian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowNoninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowNoninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when a parent is given. The
    // manual addView that follows is what attaches it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_window_nonin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowNoninBinding bind(@NonNull View rootView) {
    // Every required child must be found; otherwise the last looked-up id is reported.
    int id;
    missingId: {
      // Each lookup searches below the root, at any depth, but never tests the root itself, so a
      // child may sit inside nestScrollView and still be found.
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

      // The LinearLayout cast is reached only after all six children exist.
      return new PopupWindowNoninBinding((LinearLayout) rootView, btnOk, nestScrollView,
          ryCompanys, ryStatus, ryTypes, tvJianbian);
    }
    // id is the first id in lookup order whose view was not found. For example, if both ryCompanys
    // and ryTypes are missing, the message names ryCompanys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
