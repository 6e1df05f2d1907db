/*
 * Binds the two children of R.layout.fragment_saleinvation, a RecyclerView and a TitleBar, to
 * typed fields. inflate inflates the layout and delegates to bind. bind builds the binding only if
 * both ids are found, and otherwise throws naming the missing one.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentSaleinvationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryShow;

  @NonNull
  public final TitleBar saleTitle;

  /**
   * Stores the references as given; only bind checks them for null.
   */
  public FragmentSaleinvationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryShow, @NonNull TitleBar saleTitle) {
    this.rootView = rootView;
    this.ryShow = ryShow;
    this.saleTitle = saleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleinvationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleinvationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root that bind expects; attaching happens
    // separately.
    View root = inflater.inflate(R.layout.fragment_saleinvation, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleinvationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Either failed lookup breaks to the throw, with id holding that lookup's id.
    missingId: {
      // ry_show is searched first, so if both views are absent the message names ry_show and
      // sale_title is never looked up.
      id = R.id.ry_show;
      RecyclerView ryShow = ViewBindings.findChildViewById(rootView, id);
      if (ryShow == null) {
        break missingId;
      }

      id = R.id.sale_title;
      TitleBar saleTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSaleinvationBinding((LinearLayout) rootView, ryShow, saleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
