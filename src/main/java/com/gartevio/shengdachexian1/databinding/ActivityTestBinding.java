/*
 * Binds the activity_test layout: seven Buttons, seven TextViews and three EditTexts under a
 * LinearLayout root, each held as a final field. Both inflate overloads inflate the layout and
 * hand its root to bind. bind searches for the seventeen IDs in a fixed order and either builds
 * the binding with all of them or throws naming the first ID it could not find. The fields are
 * final, so the binding keeps the same references for its lifetime.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button GPRS;

  @NonNull
  public final Button auto;

  @NonNull
  public final TextView autoIp;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final EditText etText3;

  @NonNull
  public final Button getIp;

  @NonNull
  public final TextView getIpView;

  @NonNull
  public final TextView gprsIp;

  @NonNull
  public final Button mac;

  @NonNull
  public final TextView macView;

  @NonNull
  public final Button nw;

  @NonNull
  public final TextView nwIp;

  @NonNull
  public final Button wifi;

  @NonNull
  public final TextView wifiIp;

  @NonNull
  public final Button ww;

  @NonNull
  public final TextView wwIp;

  /**
   * Takes eighteen parameters, many of the same type, so argument order in bind is the only thing
   * tying each view to its field. Reordering one side without the other still compiles but binds
   * the wrong view.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button GPRS,
      @NonNull Button auto, @NonNull TextView autoIp, @NonNull EditText etText1,
      @NonNull EditText etText2, @NonNull EditText etText3, @NonNull Button getIp,
      @NonNull TextView getIpView, @NonNull TextView gprsIp, @NonNull Button mac,
      @NonNull TextView macView, @NonNull Button nw, @NonNull TextView nwIp, @NonNull Button wifi,
      @NonNull TextView wifiIp, @NonNull Button ww, @NonNull TextView wwIp) {
    this.rootView = rootView;
    this.GPRS = GPRS;
    this.auto = auto;
    this.autoIp = autoIp;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.etText3 = etText3;
    this.getIp = getIp;
    this.getIpView = getIpView;
    this.gprsIp = gprsIp;
    this.mac = mac;
    this.macView = macView;
    this.nw = nw;
    this.nwIp = nwIp;
    this.wifi = wifi;
    this.wifiIp = wifiIp;
    this.ww = ww;
    this.wwIp = wwIp;
  }

  /**
   * Returns the LinearLayout that bind was given, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the call returns the layout's root. When attachToParent
   * is true, the root is added to parent afterwards, which throws if parent is null.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Declared without a value. Definite assignment still holds because every path that reaches
    // the throw has assigned id first.
    int id;
    // Seventeen lookups run in the order of the fields, and only the first missing view is
    // reported. For example, with GPRS and auto present and autoIp absent, the break leaves id at
    // R.id.autoIp.
    missingId: {
      id = R.id.GPRS;
      Button GPRS = rootView.findViewById(id);
      if (GPRS == null) {
        break missingId;
      }

      id = R.id.auto;
      Button auto = rootView.findViewById(id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.autoIp;
      TextView autoIp = rootView.findViewById(id);
      if (autoIp == null) {
        break missingId;
      }

      id = R.id.et_text1;
      EditText etText1 = rootView.findViewById(id);
      if (etText1 == null) {
        break missingId;
      }

      id = R.id.et_text2;
      EditText etText2 = rootView.findViewById(id);
      if (etText2 == null) {
        break missingId;
      }

      id = R.id.et_text3;
      EditText etText3 = rootView.findViewById(id);
      if (etText3 == null) {
        break missingId;
      }

      id = R.id.getIp;
      Button getIp = rootView.findViewById(id);
      if (getIp == null) {
        break missingId;
      }

      id = R.id.getIpView;
      TextView getIpView = rootView.findViewById(id);
      if (getIpView == null) {
        break missingId;
      }

      id = R.id.gprsIp;
      TextView gprsIp = rootView.findViewById(id);
      if (gprsIp == null) {
        break missingId;
      }

      id = R.id.mac;
      Button mac = rootView.findViewById(id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.macView;
      TextView macView = rootView.findViewById(id);
      if (macView == null) {
        break missingId;
      }

      id = R.id.nw;
      Button nw = rootView.findViewById(id);
      if (nw == null) {
        break missingId;
      }

      id = R.id.nwIp;
      TextView nwIp = rootView.findViewById(id);
      if (nwIp == null) {
        break missingId;
      }

      id = R.id.wifi;
      Button wifi = rootView.findViewById(id);
      if (wifi == null) {
        break missingId;
      }

      id = R.id.wifiIp;
      TextView wifiIp = rootView.findViewById(id);
      if (wifiIp == null) {
        break missingId;
      }

      id = R.id.ww;
      Button ww = rootView.findViewById(id);
      if (ww == null) {
        break missingId;
      }

      id = R.id.wwIp;
      TextView wwIp = rootView.findViewById(id);
      if (wwIp == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the bound root is not a LinearLayout, after
      // all lookups have succeeded.
      return new ActivityTestBinding((LinearLayout) rootView, GPRS, auto, autoIp, etText1, etText2,
          etText3, getIp, getIpView, gprsIp, mac, macView, nw, nwIp, wifi, wifiIp, ww, wwIp);
    }
    // Resolves the ID to its package:type/entry resource name, so the exception message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
