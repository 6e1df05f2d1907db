/*
 * Holds typed references to the twenty-six views of the activity_showqrcode layout, rooted at a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up each id in the order
 * the fields are declared and stops at the first one it cannot find. The views mix platform
 * widgets, AppCompat's LinearLayoutCompat and project view types such as PerfectArcView,
 * ClickTextView and TitleBar. Each lookup result is assigned to a variable of the matching type,
 * so the class used for each id in the layout must fit the declared type here.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common.weiget.PerfectArcView;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityShowqrcodeBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. svMain is a different view found beneath it, so the
   * scrolling container is not the root itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivZhiPay;

  @NonNull
  public final LinearLayout llBiTbPolicy;

  @NonNull
  public final LinearLayout llCiTbPolicy;

  /**
   * Typed as LinearLayoutCompat rather than LinearLayout, as is llPayNum. The layout must declare
   * both ids with that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llCreditInfo;

  @NonNull
  public final LinearLayout llExpiryDate;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llPayLogo;

  @NonNull
  public final LinearLayoutCompat llPayNum;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llToubaoName;

  @NonNull
  public final TextView payText;

  /**
   * Declared with a project view type, so bind accepts only a view of that class at the
   * perfectView id.
   */
  @NonNull
  public final PerfectArcView perfectView;

  @NonNull
  public final ImageView showCode;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TitleBar titleShowQrcode;

  @NonNull
  public final TextView tvBiTbPolicy;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCiTbPolicy;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPayMoney;

  /**
   * tvSafe and tvShare use ClickTextView instead of TextView. The same type rule applies: a plain
   * TextView at either id fails the cast in bind.
   */
  @NonNull
  public final ClickTextView tvSafe;

  @NonNull
  public final ClickTextView tvShare;

  @NonNull
  public final TextView tvToubaoName;

  /**
   * Takes twenty-seven positional arguments, and many of them share the TextView or LinearLayout
   * type. The call in bind must keep this exact order, because swapping two arguments of the same
   * type compiles but wires the wrong view to a field.
   */
  public ActivityShowqrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZhiPay,
      @NonNull LinearLayout llBiTbPolicy, @NonNull LinearLayout llCiTbPolicy,
      @NonNull LinearLayoutCompat llCreditInfo, @NonNull LinearLayout llExpiryDate,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llPayLogo,
      @NonNull LinearLayoutCompat llPayNum, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llToubaoName, @NonNull TextView payText,
      @NonNull PerfectArcView perfectView, @NonNull ImageView showCode, @NonNull ScrollView svMain,
      @NonNull TitleBar titleShowQrcode, @NonNull TextView tvBiTbPolicy,
      @NonNull TextView tvBottom, @NonNull TextView tvBottomTip, @NonNull TextView tvCiTbPolicy,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvLicenseNo, @NonNull TextView tvPayMoney,
      @NonNull ClickTextView tvSafe, @NonNull ClickTextView tvShare,
      @NonNull TextView tvToubaoName) {
    this.rootView = rootView;
    this.ivZhiPay = ivZhiPay;
    this.llBiTbPolicy = llBiTbPolicy;
    this.llCiTbPolicy = llCiTbPolicy;
    this.llCreditInfo = llCreditInfo;
    this.llExpiryDate = llExpiryDate;
    this.llImage = llImage;
    this.llPayLogo = llPayLogo;
    this.llPayNum = llPayNum;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.llToubaoName = llToubaoName;
    this.payText = payText;
    this.perfectView = perfectView;
    this.showCode = showCode;
    this.svMain = svMain;
    this.titleShowQrcode = titleShowQrcode;
    this.tvBiTbPolicy = tvBiTbPolicy;
    this.tvBottom = tvBottom;
    this.tvBottomTip = tvBottomTip;
    this.tvCiTbPolicy = tvCiTbPolicy;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPayMoney = tvPayMoney;
    this.tvSafe = tvSafe;
    this.tvShare = tvShare;
    this.tvToubaoName = tvToubaoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container. attachToParent
    // stays false, which avoids calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater only reads the parent's layout
    // parameters. Attaching happens in the next step, which requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.activity_showqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowqrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-six lookups below sets id before searching. A null result breaks out of
    // this block, leaving id on the view that was not found.
    missingId: {
      // Only the first failing id in this order is reported. If both iv_zhiPay and tv_share are
      // absent, the message names iv_zhiPay and tv_share is never searched.
      id = R.id.iv_zhiPay;
      ImageView ivZhiPay = ViewBindings.findChildViewById(rootView, id);
      if (ivZhiPay == null) {
        break missingId;
      }

      id = R.id.ll_biTbPolicy;
      LinearLayout llBiTbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llBiTbPolicy == null) {
        break missingId;
      }

      id = R.id.ll_ciTbPolicy;
      LinearLayout llCiTbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llCiTbPolicy == null) {
        break missingId;
      }

      id = R.id.ll_creditInfo;
      // findChildViewById returns a generic type, so the target variable fixes the expected class.
      // A view of another class at ll_creditInfo fails here with a ClassCastException rather than
      // a null result.
      LinearLayoutCompat llCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCreditInfo == null) {
        break missingId;
      }

      id = R.id.ll_expiryDate;
      LinearLayout llExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpiryDate == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_payLogo;
      LinearLayout llPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (llPayLogo == null) {
        break missingId;
      }

      id = R.id.ll_payNum;
      LinearLayoutCompat llPayNum = ViewBindings.findChildViewById(rootView, id);
      if (llPayNum == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_toubaoName;
      LinearLayout llToubaoName = ViewBindings.findChildViewById(rootView, id);
      if (llToubaoName == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.perfectView;
      PerfectArcView perfectView = ViewBindings.findChildViewById(rootView, id);
      if (perfectView == null) {
        break missingId;
      }

      id = R.id.showCode;
      ImageView showCode = ViewBindings.findChildViewById(rootView, id);
      if (showCode == null) {
        break missingId;
      }

      id = R.id.sv_main;
      // ScrollView is searched below the root like any other child. This succeeds because
      // findChildViewById searches the whole subtree, not only direct children.
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.title_showQrcode;
      TitleBar titleShowQrcode = ViewBindings.findChildViewById(rootView, id);
      if (titleShowQrcode == null) {
        break missingId;
      }

      id = R.id.tv_biTbPolicy;
      TextView tvBiTbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvBiTbPolicy == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_ciTbPolicy;
      TextView tvCiTbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCiTbPolicy == null) {
        break missingId;
      }

      id = R.id.tv_expiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_licenseNo;
      TextView tvLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_payMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      ClickTextView tvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ClickTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_toubaoName;
      TextView tvToubaoName = ViewBindings.findChildViewById(rootView, id);
      if (tvToubaoName == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout root to be that class. The argument order
      // must match the constructor: tvBottom before tvBottomTip, tvSafe before tvShare, and so on.
      return new ActivityShowqrcodeBinding((LinearLayout) rootView, ivZhiPay, llBiTbPolicy,
          llCiTbPolicy, llCreditInfo, llExpiryDate, llImage, llPayLogo, llPayNum, llSave, llTitle,
          llToubaoName, payText, perfectView, showCode, svMain, titleShowQrcode, tvBiTbPolicy,
          tvBottom, tvBottomTip, tvCiTbPolicy, tvExpiryDate, tvLicenseNo, tvPayMoney, tvSafe,
          tvShare, tvToubaoName);
    }
    // Resolves the failing id into a name of the form package:id/iv_zhiPay, so the thrown
    // NullPointerException names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
