/*
 * Binds the views of the layout_driver_nation_sign layout to final fields: a nation text with its
 * hint, and a sign-entry field of type MyEditText with its hint, each inside its own LinearLayout.
 * Both inflate overloads lead into bind, which checks six child ids in a fixed order and then
 * wraps the root. The root LinearLayout doubles as llDriverNationSignInfo, so no lookup is made
 * for it. A missing child stops construction with a NullPointerException that names the view, so
 * bind never returns a holder with a null field.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.MyEditText;

public final class LayoutDriverNationSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyEditText edDriverSign;

  @NonNull
  public final LinearLayout llDriverNation;

  @NonNull
  public final LinearLayout llDriverNationSignInfo;

  @NonNull
  public final LinearLayout llDriverSign;

  @NonNull
  public final TextView tvDriverNation;

  @NonNull
  public final TextView tvDriverNationHint;

  @NonNull
  public final TextView tvDriverSignHint;

  public LayoutDriverNationSignBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText edDriverSign, @NonNull LinearLayout llDriverNation,
      @NonNull LinearLayout llDriverNationSignInfo, @NonNull LinearLayout llDriverSign,
      @NonNull TextView tvDriverNation, @NonNull TextView tvDriverNationHint,
      @NonNull TextView tvDriverSignHint) {
    this.rootView = rootView;
    this.edDriverSign = edDriverSign;
    this.llDriverNation = llDriverNation;
    this.llDriverNationSignInfo = llDriverNationSignInfo;
    this.llDriverSign = llDriverSign;
    this.tvDriverNation = tvDriverNation;
    this.tvDriverNationHint = tvDriverNationHint;
    this.tvDriverSignHint = tvDriverSignHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverNationSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached, so callers must add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverNationSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here lets the root's layout params match that container, while attaching
    // stays with the addView call below. That call throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_driver_nation_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverNationSignBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out, the message below names the
    // view that was missing. The order here decides which view is reported when several are
    // absent; ed_driverSign is checked first.
    missingId: {
      id = R.id.ed_driverSign;
      MyEditText edDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (edDriverSign == null) {
        break missingId;
      }

      id = R.id.ll_driver_nation;
      LinearLayout llDriverNation = ViewBindings.findChildViewById(rootView, id);
      if (llDriverNation == null) {
        break missingId;
      }

      // Taken from the root by cast between two lookups, with no id set or checked for it. If the
      // root is not a LinearLayout, this line throws ClassCastException even though ed_driverSign
      // and ll_driver_nation were already found.
      LinearLayout llDriverNationSignInfo = (LinearLayout) rootView;

      id = R.id.ll_driver_sign;
      LinearLayout llDriverSign = ViewBindings.findChildViewById(rootView, id);
      if (llDriverSign == null) {
        break missingId;
      }

      id = R.id.tv_driverNation;
      TextView tvDriverNation = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNation == null) {
        break missingId;
      }

      id = R.id.tv_driverNationHint;
      TextView tvDriverNationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNationHint == null) {
        break missingId;
      }

      id = R.id.tv_driverSignHint;
      TextView tvDriverSignHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverSignHint == null) {
        break missingId;
      }

      return new LayoutDriverNationSignBinding((LinearLayout) rootView, edDriverSign,
          llDriverNation, llDriverNationSignInfo, llDriverSign, tvDriverNation, tvDriverNationHint,
          tvDriverSignHint);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
