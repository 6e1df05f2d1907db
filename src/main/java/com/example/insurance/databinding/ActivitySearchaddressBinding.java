/*
 * Binds the activity_searchaddress layout to typed fields. inflate builds it, and bind looks up
 * btn_confirm, ed_address, rl_bg, ry_show, title and tv_search in that order, then builds the
 * binding with the LinearLayout root. A missing id ends the lookups at once, and bind throws a
 * NullPointerException naming that id's resource.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.ruffian.library.widget.RFrameLayout;
import com.gartevio.shengdachexian1.view.DrawableCenterTextView;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivitySearchaddressBinding implements ViewBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MyEditText edAddress;

  @NonNull
  public final RFrameLayout rlBg;

  @NonNull
  public final RecyclerView ryShow;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final DrawableCenterTextView tvSearch;

  /**
   * getRoot returns this; bind fills it with the view it receives, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public ActivitySearchaddressBinding(LinearLayout rootView, Button btnConfirm,
      MyEditText edAddress, RFrameLayout rlBg, RecyclerView ryShow, TitleBar title,
      DrawableCenterTextView tvSearch) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edAddress = edAddress;
    this.rlBg = rlBg;
    this.ryShow = ryShow;
    this.title = title;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchaddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchaddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than parent, so bind gets
    // the right view. Attaching is done below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_searchaddress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchaddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_address;
      // The lookup is generic, so the found view is cast to MyEditText here. A view with this id
      // but of another class throws ClassCastException, not the missing-view error.
      MyEditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RFrameLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.ry_show;
      RecyclerView ryShow = ViewBindings.findChildViewById(rootView, id);
      if (ryShow == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_search;
      DrawableCenterTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySearchaddressBinding((LinearLayout) rootView, btnConfirm, edAddress, rlBg,
          ryShow, title, tvSearch);
    }
    // id still holds the failed lookup's id, for example R.id.ry_show when only ry_show is absent,
    // and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
