/*
 * Wraps the inflated layout_chexianhead view tree in one object holding typed references to its
 * eight named children, three of which are wrapped in their own binding objects. Callers use
 * inflate to build the tree or bind to wrap an existing one. Both paths end in bind, which looks
 * each child up once and throws on the first one it cannot find. The references are final, so a
 * binding keeps pointing at the views it found when it was built.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.youth.banner.Banner;

public final class LayoutChexianheadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for an included layout; the views inside it are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final LayoutQuoteNonItemBinding constraintNonRootView;

  @NonNull
  public final LayoutQuoteBannerItemBinding constraintQuoteBannerRootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView grService;

  @NonNull
  public final LayoutQuoteAdItemBinding llAd;

  @NonNull
  public final RecyclerView ryGood;

  @NonNull
  public final TextView tvEmptyTop;

  @NonNull
  public final Banner verticalbanner;

  /**
   * Stores the views exactly as given, with no lookups or checks; bind is the path that guarantees
   * every view is present and matches this layout.
   */
  public LayoutChexianheadBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutQuoteNonItemBinding constraintNonRootView,
      @NonNull LayoutQuoteBannerItemBinding constraintQuoteBannerRootView,
      @NonNull FrameLayout flBack, @NonNull RecyclerView grService,
      @NonNull LayoutQuoteAdItemBinding llAd, @NonNull RecyclerView ryGood,
      @NonNull TextView tvEmptyTop, @NonNull Banner verticalbanner) {
    this.rootView = rootView;
    this.constraintNonRootView = constraintNonRootView;
    this.constraintQuoteBannerRootView = constraintQuoteBannerRootView;
    this.flBack = flBack;
    this.grService = grService;
    this.llAd = llAd;
    this.ryGood = ryGood;
    this.tvEmptyTop = tvEmptyTop;
    this.verticalbanner = verticalbanner;
  }

  /**
   * Returns the outer LinearLayout, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static LayoutChexianheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChexianheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the inflated root rather than the parent comes
    // back and can be bound; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_chexianhead, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChexianheadBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view not found.
    int id;
    missingId: {
      id = R.id.constraint_nonRootView;
      View constraintNonRootView = ViewBindings.findChildViewById(rootView, id);
      if (constraintNonRootView == null) {
        break missingId;
      }
      // The nested bind runs here and throws on its own missing children before any later lookup
      // in this method.
      LayoutQuoteNonItemBinding binding_constraintNonRootView = LayoutQuoteNonItemBinding.bind(constraintNonRootView);

      id = R.id.constraint_quote_bannerRootView;
      View constraintQuoteBannerRootView = ViewBindings.findChildViewById(rootView, id);
      if (constraintQuoteBannerRootView == null) {
        break missingId;
      }
      LayoutQuoteBannerItemBinding binding_constraintQuoteBannerRootView = LayoutQuoteBannerItemBinding.bind(constraintQuoteBannerRootView);

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.gr_service;
      RecyclerView grService = ViewBindings.findChildViewById(rootView, id);
      if (grService == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      View llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }
      LayoutQuoteAdItemBinding binding_llAd = LayoutQuoteAdItemBinding.bind(llAd);

      id = R.id.ry_good;
      RecyclerView ryGood = ViewBindings.findChildViewById(rootView, id);
      if (ryGood == null) {
        break missingId;
      }

      id = R.id.tv_emptyTop;
      TextView tvEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTop == null) {
        break missingId;
      }

      id = R.id.verticalbanner;
      Banner verticalbanner = ViewBindings.findChildViewById(rootView, id);
      if (verticalbanner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; a root of another type
      // raises ClassCastException here.
      return new LayoutChexianheadBinding((LinearLayout) rootView, binding_constraintNonRootView,
          binding_constraintQuoteBannerRootView, flBack, grService, binding_llAd, ryGood,
          tvEmptyTop, verticalbanner);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message; for example, a missing fl_back is reported by that
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
