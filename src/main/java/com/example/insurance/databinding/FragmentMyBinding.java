/*
 * Holds typed references to the 25 named child views of the fragment_my layout under a FrameLayout
 * root: a ConstraintLayout, image views of two classes, eleven LinearLayout rows, a RelativeLayout
 * and six TextViews. The inflate overloads build the view tree and hand it to bind, which can also
 * wrap a tree inflated elsewhere. bind looks the children up in a fixed order and stops at the
 * first one absent. Otherwise it passes all of them to the constructor, so any instance it returns
 * has every field set.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.ResizableImageView;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ctTop;

  /**
   * Declared as ResizableImageView, as are ivInvitation and ivYunying, while the other three iv
   * fields are plain ImageView; the layout must use the matching class for each ID.
   */
  @NonNull
  public final ResizableImageView ivBreakRules;

  @NonNull
  public final ImageView ivDetailed;

  @NonNull
  public final ImageView ivInvest;

  @NonNull
  public final ResizableImageView ivInvitation;

  @NonNull
  public final ImageView ivSlzHelp;

  @NonNull
  public final ResizableImageView ivYunying;

  @NonNull
  public final LinearLayout llAboutSD;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llCarCode;

  @NonNull
  public final LinearLayout llCheckVersion;

  @NonNull
  public final LinearLayout llClaim;

  @NonNull
  public final LinearLayout llHead;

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
  public final RelativeLayout pgypaperCheckVersion;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSlz;

  @NonNull
  public final TextView tvSlzGradient;

  @NonNull
  public final TextView tvVerity;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the root plus 25 views positionally, in the same order as the fields. bind's call below
   * must keep this order, since several parameters share a type and a swap would still compile.
   */
  public FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ctTop,
      @NonNull ResizableImageView ivBreakRules, @NonNull ImageView ivDetailed,
      @NonNull ImageView ivInvest, @NonNull ResizableImageView ivInvitation,
      @NonNull ImageView ivSlzHelp, @NonNull ResizableImageView ivYunying,
      @NonNull LinearLayout llAboutSD, @NonNull LinearLayout llBank, @NonNull LinearLayout llCarCode,
      @NonNull LinearLayout llCheckVersion, @NonNull LinearLayout llClaim,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llKf, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llScanCode, @NonNull LinearLayout llSetting, @NonNull LinearLayout llSlz,
      @NonNull RelativeLayout pgypaperCheckVersion, @NonNull TextView tvDescribe,
      @NonNull TextView tvName, @NonNull TextView tvSlz, @NonNull TextView tvSlzGradient,
      @NonNull TextView tvVerity, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ctTop = ctTop;
    this.ivBreakRules = ivBreakRules;
    this.ivDetailed = ivDetailed;
    this.ivInvest = ivInvest;
    this.ivInvitation = ivInvitation;
    this.ivSlzHelp = ivSlzHelp;
    this.ivYunying = ivYunying;
    this.llAboutSD = llAboutSD;
    this.llBank = llBank;
    this.llCarCode = llCarCode;
    this.llCheckVersion = llCheckVersion;
    this.llClaim = llClaim;
    this.llHead = llHead;
    this.llKf = llKf;
    this.llQuestion = llQuestion;
    this.llScanCode = llScanCode;
    this.llSetting = llSetting;
    this.llSlz = llSlz;
    this.pgypaperCheckVersion = pgypaperCheckVersion;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvSlz = tvSlz;
    this.tvSlzGradient = tvSlzGradient;
    this.tvVerity = tvVerity;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, the class bind casts the root to.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to build parameters from
    // and are dropped, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater does not attach. When attachToParent is
    // true the view is added manually, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: each lookup records its ID in id first, so a break
    // leaves id naming the view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.ct_top;
      // findChildViewById searches rootView's descendants, so a root that is not a ViewGroup
      // yields null for every ID and the first lookup fails with ct_top.
      ConstraintLayout ctTop = ViewBindings.findChildViewById(rootView, id);
      if (ctTop == null) {
        break missingId;
      }

      id = R.id.iv_breakRules;
      // The lookup is generic, so a view with this ID but of another class is not reported as
      // missing; it throws ClassCastException at this assignment.
      ResizableImageView ivBreakRules = ViewBindings.findChildViewById(rootView, id);
      if (ivBreakRules == null) {
        break missingId;
      }

      id = R.id.iv_detailed;
      ImageView ivDetailed = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailed == null) {
        break missingId;
      }

      id = R.id.iv_invest;
      ImageView ivInvest = ViewBindings.findChildViewById(rootView, id);
      if (ivInvest == null) {
        break missingId;
      }

      id = R.id.iv_invitation;
      ResizableImageView ivInvitation = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitation == null) {
        break missingId;
      }

      id = R.id.iv_slzHelp;
      ImageView ivSlzHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivSlzHelp == null) {
        break missingId;
      }

      id = R.id.iv_yunying;
      ResizableImageView ivYunying = ViewBindings.findChildViewById(rootView, id);
      if (ivYunying == null) {
        break missingId;
      }

      id = R.id.ll_aboutSD;
      LinearLayout llAboutSD = ViewBindings.findChildViewById(rootView, id);
      if (llAboutSD == null) {
        break missingId;
      }

      // Checks run in the order listed, so when several views are absent only the first is
      // reported. With both ll_bank and tv_name missing, the exception names ll_bank and tv_name
      // is never searched.
      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_carCode;
      LinearLayout llCarCode = ViewBindings.findChildViewById(rootView, id);
      if (llCarCode == null) {
        break missingId;
      }

      id = R.id.ll_checkVersion;
      LinearLayout llCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCheckVersion == null) {
        break missingId;
      }

      id = R.id.ll_claim;
      LinearLayout llClaim = ViewBindings.findChildViewById(rootView, id);
      if (llClaim == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_scanCode;
      LinearLayout llScanCode = ViewBindings.findChildViewById(rootView, id);
      if (llScanCode == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_slz;
      LinearLayout llSlz = ViewBindings.findChildViewById(rootView, id);
      if (llSlz == null) {
        break missingId;
      }

      id = R.id.pgypaper_checkVersion;
      RelativeLayout pgypaperCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (pgypaperCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_slz;
      TextView tvSlz = ViewBindings.findChildViewById(rootView, id);
      if (tvSlz == null) {
        break missingId;
      }

      id = R.id.tv_slzGradient;
      TextView tvSlzGradient = ViewBindings.findChildViewById(rootView, id);
      if (tvSlzGradient == null) {
        break missingId;
      }

      id = R.id.tv_verity;
      TextView tvVerity = ViewBindings.findChildViewById(rootView, id);
      if (tvVerity == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, matching the field type; any other root
      // type throws ClassCastException even when every child was found.
      return new FragmentMyBinding((FrameLayout) rootView, ctTop, ivBreakRules, ivDetailed, ivInvest,
          ivInvitation, ivSlzHelp, ivYunying, llAboutSD, llBank, llCarCode, llCheckVersion, llClaim,
          llHead, llKf, llQuestion, llScanCode, llSetting, llSlz, pgypaperCheckVersion, tvDescribe,
          tvName, tvSlz, tvSlzGradient, tvVerity, tvVersion);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/tv_version when
    // that last lookup failed, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
