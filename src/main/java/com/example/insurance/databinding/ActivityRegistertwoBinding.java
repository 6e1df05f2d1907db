/*
 * Wraps the activity_registertwo layout: its LinearLayout root and seventeen child views, which
 * are one Button, four EditTexts, five LinearLayouts, one TitleBar and six TextViews. Callers get
 * an instance from one of the two inflate overloads or by passing an existing root to bind, and
 * every route ends in bind. bind resolves the ids one by one and builds the object only when every
 * view exists; if any view is missing it throws with the resource name of the first one not found.
 * Once built, the instance never changes, because every field is final.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class ActivityRegistertwoBinding implements ViewBinding {
  /**
   * This field is typed LinearLayout because bind casts the root it receives, so any other root
   * type fails at construction.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edCardNo;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edShopName;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final LinearLayout llYaoqiangma;

  @NonNull
  public final TitleBar titleWs;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInformationOld;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvReceiveCode;

  @NonNull
  public final TextView tvUserType;

  /**
   * The constructor does no lookups and no null checks; only bind makes sure that the eighteen
   * references passed in exist.
   */
  public ActivityRegistertwoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edAddress, @NonNull EditText edCardNo, @NonNull EditText edName,
      @NonNull EditText edShopName, @NonNull LinearLayout llAddress, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llName, @NonNull LinearLayout llShopName,
      @NonNull LinearLayout llYaoqiangma, @NonNull TitleBar titleWs, @NonNull TextView tvCity,
      @NonNull TextView tvDesc, @NonNull TextView tvInformationOld, @NonNull TextView tvLine,
      @NonNull TextView tvReceiveCode, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edAddress = edAddress;
    this.edCardNo = edCardNo;
    this.edName = edName;
    this.edShopName = edShopName;
    this.llAddress = llAddress;
    this.llCard = llCard;
    this.llName = llName;
    this.llShopName = llShopName;
    this.llYaoqiangma = llYaoqiangma;
    this.titleWs = titleWs;
    this.tvCity = tvCity;
    this.tvDesc = tvDesc;
    this.tvInformationOld = tvInformationOld;
    this.tvLine = tvLine;
    this.tvReceiveCode = tvReceiveCode;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same root object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityRegistertwoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent-derived layout params, so the
    // caller is responsible for adding it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistertwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value equal to the inflated root while a non-null parent
    // still supplies layout params; attaching follows as a separate step.
    View root = inflater.inflate(R.layout.activity_registertwo, parent, false);
    if (attachToParent) {
      // This call is reached only when attachToParent is true, so passing true together with a
      // null parent ends in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistertwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, for the error below.
    int id;
    // The lookups run top to bottom and stop at the first null, so with several views absent only
    // the earliest is reported, for example ed_CardNo rather than tv_desc when both are missing.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById looks through the root's children and returns null, rather than
      // throwing, when no view has this id.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_address;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_CardNo;
      EditText edCardNo = ViewBindings.findChildViewById(rootView, id);
      if (edCardNo == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_shopName;
      EditText edShopName = ViewBindings.findChildViewById(rootView, id);
      if (edShopName == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_shopName;
      LinearLayout llShopName = ViewBindings.findChildViewById(rootView, id);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.ll_yaoqiangma;
      LinearLayout llYaoqiangma = ViewBindings.findChildViewById(rootView, id);
      if (llYaoqiangma == null) {
        break missingId;
      }

      id = R.id.title_ws;
      TitleBar titleWs = ViewBindings.findChildViewById(rootView, id);
      if (titleWs == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_information_old;
      TextView tvInformationOld = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationOld == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_receiveCode;
      TextView tvReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCode == null) {
        break missingId;
      }

      id = R.id.tv_userType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeeded, which is the only path that
      // returns an instance.
      return new ActivityRegistertwoBinding((LinearLayout) rootView, btnConfirm, edAddress,
          edCardNo, edName, edShopName, llAddress, llCard, llName, llShopName, llYaoqiangma,
          titleWs, tvCity, tvDesc, tvInformationOld, tvLine, tvReceiveCode, tvUserType);
    }
    // The resource name of the failing id makes the error readable, since the bare integer would
    // not identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
