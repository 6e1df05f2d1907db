/*
 * Binds R.layout.layout_chexianhead, whose LinearLayout root contains three Banner views from the
 * com.youth.banner library, a GridView, a RecyclerView, a TextView and seven LinearLayout
 * containers. Both inflate overloads pass the inflated root to bind. bind resolves thirteen ids in
 * a fixed order and constructs the binding only after every one is found, so all public fields are
 * non-null. On the first miss it throws with that id's resource name. getRoot returns the same
 * LinearLayout that bind was given.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.youth.banner.Banner;

public final class LayoutChexianheadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the Banner found under R.id.ad.
   */
  @NonNull
  public final Banner ad;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GridView grService;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llBannerBack;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView ryGood;

  @NonNull
  public final TextView tvEmptyTop;

  @NonNull
  public final Banner verticalbanner;

  /**
   * Private; the thirteen views arrive from bind in the same order the fields are declared.
   */
  private LayoutChexianheadBinding(@NonNull LinearLayout rootView, @NonNull Banner ad,
      @NonNull Banner banner, @NonNull GridView grService, @NonNull LinearLayout llAd,
      @NonNull LinearLayout llBannerBack, @NonNull LinearLayout llFive, @NonNull LinearLayout llFour,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull RecyclerView ryGood, @NonNull TextView tvEmptyTop,
      @NonNull Banner verticalbanner) {
    this.rootView = rootView;
    this.ad = ad;
    this.banner = banner;
    this.grService = grService;
    this.llAd = llAd;
    this.llBannerBack = llBannerBack;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.ryGood = ryGood;
    this.tvEmptyTop = tvEmptyTop;
    this.verticalbanner = verticalbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChexianheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChexianheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chexianhead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChexianheadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Thirteen lookups run in this order and stop at the first null. For example, if ry_good is
      // absent, the ten views before it are found, the eleventh lookup fails, and the exception
      // names ry_good. tv_emptyTop and verticalbanner are never looked up in that case.
      id = R.id.ad;
      Banner ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.banner;
      // The Banner-typed locals rely on findViewById's generic return, so a view with this id of
      // another class would throw ClassCastException on assignment.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gr_service;
      GridView grService = rootView.findViewById(id);
      if (grService == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_bannerBack;
      LinearLayout llBannerBack = rootView.findViewById(id);
      if (llBannerBack == null) {
        break missingId;
      }

      id = R.id.ll_five;
      LinearLayout llFive = rootView.findViewById(id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = rootView.findViewById(id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ry_good;
      RecyclerView ryGood = rootView.findViewById(id);
      if (ryGood == null) {
        break missingId;
      }

      id = R.id.tv_emptyTop;
      TextView tvEmptyTop = rootView.findViewById(id);
      if (tvEmptyTop == null) {
        break missingId;
      }

      id = R.id.verticalbanner;
      Banner verticalbanner = rootView.findViewById(id);
      if (verticalbanner == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw, even after all thirteen
      // lookups pass.
      return new LayoutChexianheadBinding((LinearLayout) rootView, ad, banner, grService, llAd,
          llBannerBack, llFive, llFour, llOne, llThree, llTwo, ryGood, tvEmptyTop,
          verticalbanner);
    }
    // Only the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
