/*
 * Binds layout_tou_nation_sign: inflate creates the tree and hands its root to bind, which looks
 * up six descendants by id in a fixed order and builds the binding only when every one is present.
 * The root doubles as llTouNationSignInfo. A missing view ends bind with a NullPointerException
 * naming its resource id.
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

/**
 * Binding for layout_tou_nation_sign. All seven views are required, and edTouSign must be a
 * MyEditText or a subclass of it.
 */
public final class LayoutTouNationSignBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as llTouNationSignInfo.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as MyEditText, so callers reach that class's own methods without a cast.
   */
  @NonNull
  public final MyEditText edTouSign;

  @NonNull
  public final LinearLayout llTouNation;

  @NonNull
  public final LinearLayout llTouNationSignInfo;

  @NonNull
  public final LinearLayout llTouSign;

  @NonNull
  public final TextView tvTouNation;

  @NonNull
  public final TextView tvTouNationHint;

  @NonNull
  public final TextView tvTouSignHint;

  public LayoutTouNationSignBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText edTouSign, @NonNull LinearLayout llTouNation,
      @NonNull LinearLayout llTouNationSignInfo, @NonNull LinearLayout llTouSign,
      @NonNull TextView tvTouNation, @NonNull TextView tvTouNationHint,
      @NonNull TextView tvTouSignHint) {
    this.rootView = rootView;
    this.edTouSign = edTouSign;
    this.llTouNation = llTouNation;
    this.llTouNationSignInfo = llTouNationSignInfo;
    this.llTouSign = llTouSign;
    this.tvTouNation = tvTouNation;
    this.tvTouNationHint = tvTouNationHint;
    this.tvTouSignHint = tvTouSignHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTouNationSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTouNationSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, which bind
    // needs; attachToParent true requires a non-null parent, since the view is added to it by
    // hand.
    View root = inflater.inflate(R.layout.layout_tou_nation_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTouNationSignBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The first absent id wins: if ed_touSign and tv_touSignHint are both missing, only
      // ed_touSign is named in the error.
      id = R.id.ed_touSign;
      // A view under ed_touSign that is not a MyEditText fails with ClassCastException here,
      // not with the missing-view error.
      MyEditText edTouSign = ViewBindings.findChildViewById(rootView, id);
      if (edTouSign == null) {
        break missingId;
      }

      // Like the other lookups, a view under this id of the wrong class fails with
      // ClassCastException, not the missing-view error.
      id = R.id.ll_tou_nation;
      LinearLayout llTouNation = ViewBindings.findChildViewById(rootView, id);
      if (llTouNation == null) {
        break missingId;
      }

      // llTouNationSignInfo is the root itself, not a descendant, so it needs no null check. It
      // always refers to the same object as rootView.
      LinearLayout llTouNationSignInfo = (LinearLayout) rootView;

      id = R.id.ll_tou_sign;
      LinearLayout llTouSign = ViewBindings.findChildViewById(rootView, id);
      if (llTouSign == null) {
        break missingId;
      }

      id = R.id.tv_touNation;
      TextView tvTouNation = ViewBindings.findChildViewById(rootView, id);
      if (tvTouNation == null) {
        break missingId;
      }

      id = R.id.tv_touNationHint;
      TextView tvTouNationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTouNationHint == null) {
        break missingId;
      }

      id = R.id.tv_touSignHint;
      TextView tvTouSignHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTouSignHint == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView and llTouNationSignInfo receive the
      // same LinearLayout.
      return new LayoutTouNationSignBinding((LinearLayout) rootView, edTouSign,
          llTouNation, llTouNationSignInfo, llTouSign, tvTouNation, tvTouNationHint,
          tvTouSignHint);
    }
    // The resource name has the package:id/name form, so the message reads like Missing required
    // view with ID: <package>:id/ll_tou_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
