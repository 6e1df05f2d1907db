/*
 * Wraps the root LinearLayout of the activity_showqrcode layout and holds a final, typed reference
 * to each of its eighteen named views, so callers reach them without repeated lookups. An instance
 * is built only through bind. Both inflate overloads call bind after inflating. bind looks the
 * views up in a fixed order and either returns a fully populated binding or throws on the first
 * view it cannot find. The references are final, so a binding stays tied to the view tree it was
 * bound to.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.AlignTextView;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityShowqrcodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as showQrcodeBg, because bind
   * passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZhiPay;

  @NonNull
  public final LinearLayout llCreditInfo;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llPayNum;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ImageView showCode;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so anything done through this
   * field acts on the whole layout's top view.
   */
  @NonNull
  public final LinearLayout showQrcodeBg;

  @NonNull
  public final TitleBar titleShowQrcode;

  @NonNull
  public final TextView tvBiTbPolicy;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCiTbPolicy;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final ClickTextView tvSafe;

  @NonNull
  public final ClickTextView tvShare;

  @NonNull
  public final TextView tvToubaoName;

  @NonNull
  public final AlignTextView tvZhiPay;

  /**
   * Private, so bind is the only way to obtain an instance, and every field arrives non-null. The
   * nineteen parameters must stay in the same order as the argument list in bind. Many share a
   * type, so a swap would still compile but bind the wrong view.
   */
  private ActivityShowqrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZhiPay,
      @NonNull LinearLayout llCreditInfo, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llPayNum, @NonNull LinearLayout llSave, @NonNull ImageView showCode,
      @NonNull LinearLayout showQrcodeBg, @NonNull TitleBar titleShowQrcode,
      @NonNull TextView tvBiTbPolicy, @NonNull TextView tvBottom, @NonNull TextView tvCiTbPolicy,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvLicenseNo, @NonNull TextView tvPayMoney,
      @NonNull ClickTextView tvSafe, @NonNull ClickTextView tvShare,
      @NonNull TextView tvToubaoName, @NonNull AlignTextView tvZhiPay) {
    this.rootView = rootView;
    this.ivZhiPay = ivZhiPay;
    this.llCreditInfo = llCreditInfo;
    this.llImage = llImage;
    this.llPayNum = llPayNum;
    this.llSave = llSave;
    this.showCode = showCode;
    this.showQrcodeBg = showQrcodeBg;
    this.titleShowQrcode = titleShowQrcode;
    this.tvBiTbPolicy = tvBiTbPolicy;
    this.tvBottom = tvBottom;
    this.tvCiTbPolicy = tvCiTbPolicy;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPayMoney = tvPayMoney;
    this.tvSafe = tvSafe;
    this.tvShare = tvShare;
    this.tvToubaoName = tvToubaoName;
    this.tvZhiPay = tvZhiPay;
  }

  /**
   * Returns the top of the bound tree, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout parameters and is not
   * attached anywhere, so the caller must place it.
   */
  @NonNull
  public static ActivityShowqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the root afterwards only when asked, so
   * bind always receives the layout's own root rather than the parent. A given parent only
   * supplies layout parameters for the root. Passing attachToParent true with a null parent throws
   * a NullPointerException at addView.
   */
  @NonNull
  public static ActivityShowqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_showqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowqrcodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up. Each step assigns it before its lookup, so when a
    // lookup fails and breaks out of the labeled block, id names exactly that view for the error
    // message.
    int id;
    // Leaving this block by break is the only route to the throw below, since the block's last
    // statement returns. Lookups run in this order, so when several views are missing only the
    // first is reported. For example, with iv_zhiPay and ll_creditInfo present and ll_image
    // absent, id is R.id.ll_image at the break.
    missingId: {
      id = R.id.iv_zhiPay;
      ImageView ivZhiPay = rootView.findViewById(id);
      if (ivZhiPay == null) {
        break missingId;
      }

      id = R.id.ll_creditInfo;
      LinearLayout llCreditInfo = rootView.findViewById(id);
      if (llCreditInfo == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_payNum;
      LinearLayout llPayNum = rootView.findViewById(id);
      if (llPayNum == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.showCode;
      ImageView showCode = rootView.findViewById(id);
      if (showCode == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not updated here. If the root is not
      // a LinearLayout, this throws ClassCastException after the six lookups above have succeeded,
      // instead of the missing-view error.
      LinearLayout showQrcodeBg = (LinearLayout) rootView;

      id = R.id.title_showQrcode;
      TitleBar titleShowQrcode = rootView.findViewById(id);
      if (titleShowQrcode == null) {
        break missingId;
      }

      id = R.id.tv_biTbPolicy;
      TextView tvBiTbPolicy = rootView.findViewById(id);
      if (tvBiTbPolicy == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_ciTbPolicy;
      TextView tvCiTbPolicy = rootView.findViewById(id);
      if (tvCiTbPolicy == null) {
        break missingId;
      }

      id = R.id.tv_expiryDate;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_licenseNo;
      TextView tvLicenseNo = rootView.findViewById(id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_payMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      ClickTextView tvSafe = rootView.findViewById(id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ClickTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_toubaoName;
      TextView tvToubaoName = rootView.findViewById(id);
      if (tvToubaoName == null) {
        break missingId;
      }

      id = R.id.tv_zhiPay;
      AlignTextView tvZhiPay = rootView.findViewById(id);
      if (tvZhiPay == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field, so rootView and showQrcodeBg end up
      // referring to one object.
      return new ActivityShowqrcodeBinding((LinearLayout) rootView, ivZhiPay, llCreditInfo,
          llImage, llPayNum, llSave, showCode, showQrcodeBg, titleShowQrcode, tvBiTbPolicy,
          tvBottom, tvCiTbPolicy, tvExpiryDate, tvLicenseNo, tvPayMoney, tvSafe, tvShare,
          tvToubaoName, tvZhiPay);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
