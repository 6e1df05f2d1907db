/*
 * Gives typed access to twenty-five child views of the fragment_my layout, rooted at a
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind finds
 * each child by id in a fixed order and stops at the first one that is absent. Only a complete set
 * of lookups reaches the private constructor, so every public field is non-null once an instance
 * exists. Apart from these references and the root that getRoot returns, an instance keeps no
 * state.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; it is private and is reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from bind's lookups, so it
   * always points at the view found at bind time, though that view's contents can still change.
   */
  @NonNull
  public final ConstraintLayout ctTop;

  @NonNull
  public final ImageView ivDetailed;

  @NonNull
  public final ImageView ivInvest;

  @NonNull
  public final ImageView ivSlzHelp;

  @NonNull
  public final LinearLayout llAboutSD;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBreakRules;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llKf;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llScanCode;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSlz;

  @NonNull
  public final LinearLayout llYunying;

  @NonNull
  public final RelativeLayout pgypaperCheckVersion;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSlz;

  @NonNull
  public final TextView tvVerity;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind or from the inflate methods that call it; bind has
   * already null-checked every argument, and this constructor only stores them.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout ctTop,
      @NonNull ImageView ivDetailed, @NonNull ImageView ivInvest, @NonNull ImageView ivSlzHelp,
      @NonNull LinearLayout llAboutSD, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llBreakRules, @NonNull LinearLayout llCheckVersion,
      @NonNull LinearLayout llClaim, @NonNull LinearLayout llHead, @NonNull LinearLayout llInvitation,
      @NonNull LinearLayout llKf, @NonNull LinearLayout llQuestion, @NonNull LinearLayout llScanCode,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSlz, @NonNull LinearLayout llYunying,
      @NonNull RelativeLayout pgypaperCheckVersion, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvDescribe, @NonNull TextView tvEnvironment, @NonNull TextView tvName,
      @NonNull TextView tvSlz, @NonNull TextView tvVerity, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ctTop = ctTop;
    this.ivDetailed = ivDetailed;
    this.ivInvest = ivInvest;
    this.ivSlzHelp = ivSlzHelp;
    this.llAboutSD = llAboutSD;
    this.llBank = llBank;
    this.llBreakRules = llBreakRules;
    this.llCheckVersion = llCheckVersion;
    this.llClaim = llClaim;
    this.llHead = llHead;
    this.llInvitation = llInvitation;
    this.llKf = llKf;
    this.llQuestion = llQuestion;
    this.llScanCode = llScanCode;
    this.llSetting = llSetting;
    this.llSlz = llSlz;
    this.llYunying = llYunying;
    this.pgypaperCheckVersion = pgypaperCheckVersion;
    this.rlHead = rlHead;
    this.tvDescribe = tvDescribe;
    this.tvEnvironment = tvEnvironment;
    this.tvName = tvName;
    this.tvSlz = tvSlz;
    this.tvVerity = tvVerity;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns LinearLayout rather than the plain View that ViewBinding declares, which Java allows
   * as a covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root comes back detached and gets no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the inflated root itself rather
    // than parent; a non-null parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // Attaching is done by hand here instead; passing true with a null parent throws on addView,
    // so a caller who asks to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so a break carries the failing id. For example, if
    // ct_top and iv_detailed are found but iv_invest is not, id holds iv_invest's value and the
    // other twenty-two lookups are skipped.
    missingId: {
      id = R.id.ct_top;
      // findViewById searches rootView and its descendants and infers its return type from the
      // variable. A view under ct_top that is not a ConstraintLayout therefore throws
      // ClassCastException here, not the missing-view message.
      ConstraintLayout ctTop = rootView.findViewById(id);
      if (ctTop == null) {
        break missingId;
      }

      id = R.id.iv_detailed;
      ImageView ivDetailed = rootView.findViewById(id);
      if (ivDetailed == null) {
        break missingId;
      }

      id = R.id.iv_invest;
      ImageView ivInvest = rootView.findViewById(id);
      if (ivInvest == null) {
        break missingId;
      }

      id = R.id.iv_slzHelp;
      ImageView ivSlzHelp = rootView.findViewById(id);
      if (ivSlzHelp == null) {
        break missingId;
      }

      id = R.id.ll_aboutSD;
      LinearLayout llAboutSD = rootView.findViewById(id);
      if (llAboutSD == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_breakRules;
      LinearLayout llBreakRules = rootView.findViewById(id);
      if (llBreakRules == null) {
        break missingId;
      }

      id = R.id.ll_checkVersion;
      LinearLayout llCheckVersion = rootView.findViewById(id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.ll_claim;
      LinearLayout llClaim = rootView.findViewById(id);
      if (llClaim == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = rootView.findViewById(id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = rootView.findViewById(id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_scanCode;
      LinearLayout llScanCode = rootView.findViewById(id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_slz;
      LinearLayout llSlz = rootView.findViewById(id);
      if (llSlz == null) {
        break missingId;
      }

      id = R.id.ll_yunying;
      LinearLayout llYunying = rootView.findViewById(id);
      if (llYunying == null) {
        break missingId;
      }

      id = R.id.pgypaper_checkVersion;
      RelativeLayout pgypaperCheckVersion = rootView.findViewById(id);
      if (pgypaperCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = rootView.findViewById(id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_slz;
      TextView tvSlz = rootView.findViewById(id);
      if (tvSlz == null) {
        break missingId;
      }

      id = R.id.tv_verity;
      TextView tvVerity = rootView.findViewById(id);
      if (tvVerity == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the cast requires the root itself to
      // be a LinearLayout and throws ClassCastException if it is any other type.
      return new FragmentMyBinding((LinearLayout) rootView, ctTop, ivDetailed, ivInvest, ivSlzHelp,
          llAboutSD, llBank, llBreakRules, llCheckVersion, llClaim, llHead, llInvitation, llKf,
          llQuestion, llScanCode, llSetting, llSlz, llYunying, pgypaperCheckVersion, rlHead,
          tvDescribe, tvEnvironment, tvName, tvSlz, tvVerity, tvVersion);
    }
    // Maps the failing id to its full name in package:type/entry form, so the message names the
    // view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
