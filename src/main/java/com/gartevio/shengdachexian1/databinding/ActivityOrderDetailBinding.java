/*
 * Holds direct, typed references to the views of the activity_order_detail layout, so callers read
 * fields instead of searching the view tree each time. A caller either passes a LayoutInflater to
 * one of the inflate methods, which build the view tree and hand its root to bind, or passes an
 * already inflated root straight to bind. bind looks up each expected id under that root and stops
 * at the first one it cannot find, reporting that id by its resource name. Otherwise it passes
 * every found view to the private constructor. The resulting object does not change: each field is
 * final and set exactly once, and getRoot returns the same root that bind received.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.DragFloatImageView;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Implements ViewBinding, whose contract is a getRoot method. The class is final and its
 * constructor private, so every instance comes from bind, either directly or through inflate, and
 * therefore always carries a complete set of non-null views.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot. It is the same
   * object bind was given, cast to LinearLayout, so a root of any other class makes bind throw
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and filled only by the constructor, with a view that
   * bind has already checked against null, so the NonNull annotations hold for the whole life of
   * the binding. The references are captured once: if code later removes or replaces one of these
   * views in the hierarchy, the field still points to the old view object.
   */
  @NonNull
  public final Button btnOrderDetail;

  @NonNull
  public final Button btnOrderDetailOne;

  @NonNull
  public final Button btnOrderDetailTwo;

  @NonNull
  public final ImageView ivBxLogo;

  @NonNull
  public final ImageView ivFeilv;

  /**
   * The LinearLayout fields are typed exactly as LinearLayout. If the layout turns one of these
   * containers into another ViewGroup class, the cast in bind throws, so the field type and the
   * layout element must change together.
   */
  @NonNull
  public final LinearLayout llBbrInfo;

  @NonNull
  public final LinearLayout llBiCliamInfo;

  @NonNull
  public final LinearLayout llBiInsurance;

  @NonNull
  public final LinearLayout llBiTouBaoDanHao;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCiCliamInfo;

  @NonNull
  public final LinearLayout llCiTouBaoDanHao;

  @NonNull
  public final LinearLayout llCliam;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llFeilv;

  @NonNull
  public final LinearLayout llFp;

  @NonNull
  public final LinearLayout llFpInfo;

  @NonNull
  public final LinearLayout llFront;

  @NonNull
  public final LinearLayout llNonins;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTbrInfo;

  @NonNull
  public final LinearLayout llTeyuexianInfo;

  @NonNull
  public final LinearLayout llTouBaoDanHao;

  @NonNull
  public final LinearLayout llTransferDate;

  /**
   * Declared with the custom DiyListView type, so bind casts whatever it finds at lv_nonins to
   * that class. If the layout places a view of another class at that id, bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DiyListView lvNonins;

  @NonNull
  public final DiyListView lvSpecial;

  /**
   * The field name is the camel-case form of the id move_view, the same mapping used for the other
   * fields here. The lookup in bind names the id constant directly, so an id renamed in the layout
   * must also be renamed there.
   */
  @NonNull
  public final DragFloatImageView moveView;

  @NonNull
  public final TitleBar orderDetailTitle;

  /**
   * Only the reference is stored. No adapter or layout manager is set in this class, so calling
   * code has to configure this RecyclerView before it can show items.
   */
  @NonNull
  public final RecyclerView ryInsuranceItem;

  /**
   * Reference to the NestedScrollView with id sv_main. bind accepts it wherever it sits below the
   * root, not only as a direct child.
   */
  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvAgencyName;

  @NonNull
  public final TextView tvBType;

  @NonNull
  public final TextView tvBbrCardId;

  @NonNull
  public final TextView tvBbrCardIdTip;

  @NonNull
  public final TextView tvBbrName;

  @NonNull
  public final TextView tvBiCliam;

  @NonNull
  public final TextView tvBiInfo;

  @NonNull
  public final TextView tvBiModify;

  @NonNull
  public final TextView tvBiPremium;

  @NonNull
  public final TextView tvBiTime;

  @NonNull
  public final TextView tvBiTouBaoDanHao;

  @NonNull
  public final TextView tvBrandName;

  /**
   * Bound from the id tv_BxName, which starts its second part with a capital letter. The field
   * name drops the underscore and keeps that capital, giving tvBxName.
   */
  @NonNull
  public final TextView tvBxName;

  @NonNull
  public final TextView tvCarInfoModify;

  @NonNull
  public final TextView tvCarUseType;

  @NonNull
  public final TextView tvCiCliam;

  @NonNull
  public final TextView tvCiInfo;

  @NonNull
  public final TextView tvCiPremium;

  @NonNull
  public final TextView tvCiTime;

  @NonNull
  public final TextView tvCiTouBaoDanHao;

  @NonNull
  public final TextView tvCliamModify;

  @NonNull
  public final TextView tvCompanyModify;

  @NonNull
  public final TextView tvDriverCardId;

  @NonNull
  public final TextView tvDriverCardIdTip;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvEnrollDate;

  @NonNull
  public final TextView tvGxrModify;

  @NonNull
  public final TextView tvInsuranceInfo;

  @NonNull
  public final TextView tvInsuranceModify;

  @NonNull
  public final TextView tvIsTax;

  @NonNull
  public final TextView tvIsTransfer;

  @NonNull
  public final TextView tvNoninsModify;

  @NonNull
  public final TextView tvNsrName;

  @NonNull
  public final TextView tvNsrNum;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumYh;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaxPremium;

  @NonNull
  public final TextView tvTbrCardId;

  @NonNull
  public final TextView tvTbrCardIdTip;

  @NonNull
  public final TextView tvTbrName;

  @NonNull
  public final TextView tvTeyueModify;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTransferDate;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final TextView tvXiangqing;

  @NonNull
  public final TextView tvZonganTip;

  /**
   * Receives the views in the same order in which bind passes them. Many parameters share a type,
   * so swapping two arguments of equal type would still compile but attach the wrong views to the
   * fields; the argument list in bind and this parameter list must stay aligned field by field.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrderDetail,
      @NonNull Button btnOrderDetailOne, @NonNull Button btnOrderDetailTwo,
      @NonNull ImageView ivBxLogo, @NonNull ImageView ivFeilv, @NonNull LinearLayout llBbrInfo,
      @NonNull LinearLayout llBiCliamInfo, @NonNull LinearLayout llBiInsurance,
      @NonNull LinearLayout llBiTouBaoDanHao, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCiCliamInfo, @NonNull LinearLayout llCiTouBaoDanHao,
      @NonNull LinearLayout llCliam, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llFeilv, @NonNull LinearLayout llFp, @NonNull LinearLayout llFpInfo,
      @NonNull LinearLayout llFront, @NonNull LinearLayout llNonins,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTbrInfo,
      @NonNull LinearLayout llTeyuexianInfo, @NonNull LinearLayout llTouBaoDanHao,
      @NonNull LinearLayout llTransferDate, @NonNull DiyListView lvNonins,
      @NonNull DiyListView lvSpecial, @NonNull DragFloatImageView moveView,
      @NonNull TitleBar orderDetailTitle, @NonNull RecyclerView ryInsuranceItem,
      @NonNull NestedScrollView svMain, @NonNull TextView tvAgencyName, @NonNull TextView tvBType,
      @NonNull TextView tvBbrCardId, @NonNull TextView tvBbrCardIdTip, @NonNull TextView tvBbrName,
      @NonNull TextView tvBiCliam, @NonNull TextView tvBiInfo, @NonNull TextView tvBiModify,
      @NonNull TextView tvBiPremium, @NonNull TextView tvBiTime, @NonNull TextView tvBiTouBaoDanHao,
      @NonNull TextView tvBrandName, @NonNull TextView tvBxName,
      @NonNull TextView tvCarInfoModify, @NonNull TextView tvCarUseType,
      @NonNull TextView tvCiCliam, @NonNull TextView tvCiInfo, @NonNull TextView tvCiPremium,
      @NonNull TextView tvCiTime, @NonNull TextView tvCiTouBaoDanHao,
      @NonNull TextView tvCliamModify, @NonNull TextView tvCompanyModify,
      @NonNull TextView tvDriverCardId, @NonNull TextView tvDriverCardIdTip,
      @NonNull TextView tvDriverName, @NonNull TextView tvEngine, @NonNull TextView tvEnrollDate,
      @NonNull TextView tvGxrModify, @NonNull TextView tvInsuranceInfo,
      @NonNull TextView tvInsuranceModify, @NonNull TextView tvIsTax,
      @NonNull TextView tvIsTransfer, @NonNull TextView tvNoninsModify, @NonNull TextView tvNsrName,
      @NonNull TextView tvNsrNum, @NonNull TextView tvPremium, @NonNull TextView tvPremiumYh,
      @NonNull TextView tvStatus, @NonNull TextView tvTaxPremium, @NonNull TextView tvTbrCardId,
      @NonNull TextView tvTbrCardIdTip, @NonNull TextView tvTbrName,
      @NonNull TextView tvTeyueModify, @NonNull TextView tvTip, @NonNull TextView tvTransferDate,
      @NonNull TextView tvVin, @NonNull TextView tvXiangqing, @NonNull TextView tvZonganTip) {
    // No checks happen here. The constructor relies on bind having rejected nulls, which is why it
    // is private and is called only from bind.
    this.rootView = rootView;
    this.btnOrderDetail = btnOrderDetail;
    this.btnOrderDetailOne = btnOrderDetailOne;
    this.btnOrderDetailTwo = btnOrderDetailTwo;
    this.ivBxLogo = ivBxLogo;
    this.ivFeilv = ivFeilv;
    this.llBbrInfo = llBbrInfo;
    this.llBiCliamInfo = llBiCliamInfo;
    this.llBiInsurance = llBiInsurance;
    this.llBiTouBaoDanHao = llBiTouBaoDanHao;
    this.llButton = llButton;
    this.llCiCliamInfo = llCiCliamInfo;
    this.llCiTouBaoDanHao = llCiTouBaoDanHao;
    this.llCliam = llCliam;
    this.llDriverInfo = llDriverInfo;
    this.llFeilv = llFeilv;
    this.llFp = llFp;
    this.llFpInfo = llFpInfo;
    this.llFront = llFront;
    this.llNonins = llNonins;
    this.llStatus = llStatus;
    this.llTbrInfo = llTbrInfo;
    this.llTeyuexianInfo = llTeyuexianInfo;
    this.llTouBaoDanHao = llTouBaoDanHao;
    this.llTransferDate = llTransferDate;
    this.lvNonins = lvNonins;
    this.lvSpecial = lvSpecial;
    this.moveView = moveView;
    this.orderDetailTitle = orderDetailTitle;
    this.ryInsuranceItem = ryInsuranceItem;
    this.svMain = svMain;
    this.tvAgencyName = tvAgencyName;
    this.tvBType = tvBType;
    this.tvBbrCardId = tvBbrCardId;
    this.tvBbrCardIdTip = tvBbrCardIdTip;
    this.tvBbrName = tvBbrName;
    this.tvBiCliam = tvBiCliam;
    this.tvBiInfo = tvBiInfo;
    this.tvBiModify = tvBiModify;
    this.tvBiPremium = tvBiPremium;
    this.tvBiTime = tvBiTime;
    this.tvBiTouBaoDanHao = tvBiTouBaoDanHao;
    this.tvBrandName = tvBrandName;
    this.tvBxName = tvBxName;
    this.tvCarInfoModify = tvCarInfoModify;
    this.tvCarUseType = tvCarUseType;
    this.tvCiCliam = tvCiCliam;
    this.tvCiInfo = tvCiInfo;
    this.tvCiPremium = tvCiPremium;
    this.tvCiTime = tvCiTime;
    this.tvCiTouBaoDanHao = tvCiTouBaoDanHao;
    this.tvCliamModify = tvCliamModify;
    this.tvCompanyModify = tvCompanyModify;
    this.tvDriverCardId = tvDriverCardId;
    this.tvDriverCardIdTip = tvDriverCardIdTip;
    this.tvDriverName = tvDriverName;
    this.tvEngine = tvEngine;
    this.tvEnrollDate = tvEnrollDate;
    this.tvGxrModify = tvGxrModify;
    this.tvInsuranceInfo = tvInsuranceInfo;
    this.tvInsuranceModify = tvInsuranceModify;
    this.tvIsTax = tvIsTax;
    this.tvIsTransfer = tvIsTransfer;
    this.tvNoninsModify = tvNoninsModify;
    this.tvNsrName = tvNsrName;
    this.tvNsrNum = tvNsrNum;
    this.tvPremium = tvPremium;
    this.tvPremiumYh = tvPremiumYh;
    this.tvStatus = tvStatus;
    this.tvTaxPremium = tvTaxPremium;
    this.tvTbrCardId = tvTbrCardId;
    this.tvTbrCardIdTip = tvTbrCardIdTip;
    this.tvTbrName = tvTbrName;
    this.tvTeyueModify = tvTeyueModify;
    this.tvTip = tvTip;
    this.tvTransferDate = tvTransferDate;
    this.tvVin = tvVin;
    this.tvXiangqing = tvXiangqing;
    this.tvZonganTip = tvZonganTip;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout and returns the stored
   * root without any lookup, so repeated calls always return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is at hand; it delegates to the three-argument form with a
   * null parent and no attachment.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout parameters. Any
    // layout_width, layout_height or other layout_ attributes on the root element of the layout
    // are therefore not applied to the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false; with attachToParent true and a null parent, the addView call throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With false, inflate
    // returns the layout's own top view, while attaching here would make it return parent, which
    // bind could not use as the root. A non-null parent still supplies the layout parameters for
    // the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done by hand afterwards so the returned binding still wraps the layout root;
    // addView appends it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup surfaces from here, so a caller of inflate gets the same
    // NullPointerException as a direct caller of bind. If attachToParent was true, the root is
    // already inside parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree that contains this layout, whether freshly inflated or built elsewhere.
   * Each lookup calls findViewById on rootView, which searches rootView and all its descendants,
   * so a view may sit at any depth. If an id occurs more than once, only one matching view is
   * returned and the others are not bound. The method either returns a binding holding every view
   * or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the search.
    int id;
    // The labeled block gives every failed lookup a single exit: break missingId jumps past the
    // return to the error code after the block. id is declared outside the block so that it still
    // holds the constant of the lookup that failed.
    missingId: {
      // id is set before each findViewById call rather than after it, so at the moment a break
      // happens it names exactly the view that was not found.
      id = R.id.btn_orderDetail;
      // The cast happens before the null check. A view found at this id but of another class
      // throws ClassCastException here, while a null result passes through the cast unchanged and
      // is handled by the check below.
      Button btnOrderDetail = (Button) rootView.findViewById(id);
      if (btnOrderDetail == null) {
        break missingId;
      }

      id = R.id.btn_orderDetail_one;
      Button btnOrderDetailOne = (Button) rootView.findViewById(id);
      if (btnOrderDetailOne == null) {
        break missingId;
      }

      id = R.id.btn_orderDetail_two;
      Button btnOrderDetailTwo = (Button) rootView.findViewById(id);
      if (btnOrderDetailTwo == null) {
        break missingId;
      }

      id = R.id.iv_bxLogo;
      ImageView ivBxLogo = (ImageView) rootView.findViewById(id);
      if (ivBxLogo == null) {
        break missingId;
      }

      id = R.id.iv_feilv;
      ImageView ivFeilv = (ImageView) rootView.findViewById(id);
      if (ivFeilv == null) {
        break missingId;
      }

      id = R.id.ll_bbrInfo;
      LinearLayout llBbrInfo = (LinearLayout) rootView.findViewById(id);
      if (llBbrInfo == null) {
        break missingId;
      }

      id = R.id.ll_biCliamInfo;
      LinearLayout llBiCliamInfo = (LinearLayout) rootView.findViewById(id);
      if (llBiCliamInfo == null) {
        break missingId;
      }

      id = R.id.ll_biInsurance;
      LinearLayout llBiInsurance = (LinearLayout) rootView.findViewById(id);
      if (llBiInsurance == null) {
        break missingId;
      }

      id = R.id.ll_biTouBaoDanHao;
      LinearLayout llBiTouBaoDanHao = (LinearLayout) rootView.findViewById(id);
      if (llBiTouBaoDanHao == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_ciCliamInfo;
      LinearLayout llCiCliamInfo = (LinearLayout) rootView.findViewById(id);
      if (llCiCliamInfo == null) {
        break missingId;
      }

      id = R.id.ll_ciTouBaoDanHao;
      LinearLayout llCiTouBaoDanHao = (LinearLayout) rootView.findViewById(id);
      if (llCiTouBaoDanHao == null) {
        break missingId;
      }

      id = R.id.ll_cliam;
      LinearLayout llCliam = (LinearLayout) rootView.findViewById(id);
      if (llCliam == null) {
        break missingId;
      }

      id = R.id.ll_driverInfo;
      LinearLayout llDriverInfo = (LinearLayout) rootView.findViewById(id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.ll_feilv;
      LinearLayout llFeilv = (LinearLayout) rootView.findViewById(id);
      if (llFeilv == null) {
        break missingId;
      }

      id = R.id.ll_fp;
      LinearLayout llFp = (LinearLayout) rootView.findViewById(id);
      if (llFp == null) {
        break missingId;
      }

      id = R.id.ll_fpInfo;
      LinearLayout llFpInfo = (LinearLayout) rootView.findViewById(id);
      if (llFpInfo == null) {
        break missingId;
      }

      id = R.id.ll_front;
      LinearLayout llFront = (LinearLayout) rootView.findViewById(id);
      if (llFront == null) {
        break missingId;
      }

      id = R.id.ll_nonins;
      LinearLayout llNonins = (LinearLayout) rootView.findViewById(id);
      if (llNonins == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = (LinearLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_tbrInfo;
      LinearLayout llTbrInfo = (LinearLayout) rootView.findViewById(id);
      if (llTbrInfo == null) {
        break missingId;
      }

      id = R.id.ll_teyuexianInfo;
      LinearLayout llTeyuexianInfo = (LinearLayout) rootView.findViewById(id);
      if (llTeyuexianInfo == null) {
        break missingId;
      }

      id = R.id.ll_touBaoDanHao;
      LinearLayout llTouBaoDanHao = (LinearLayout) rootView.findViewById(id);
      if (llTouBaoDanHao == null) {
        break missingId;
      }

      id = R.id.ll_transferDate;
      LinearLayout llTransferDate = (LinearLayout) rootView.findViewById(id);
      if (llTransferDate == null) {
        break missingId;
      }

      // DiyListView, and further down DragFloatImageView, TitleBar, RecyclerView and
      // NestedScrollView, are looked up the same way as the standard widgets; only the cast target
      // differs.
      id = R.id.lv_nonins;
      DiyListView lvNonins = (DiyListView) rootView.findViewById(id);
      if (lvNonins == null) {
        break missingId;
      }

      id = R.id.lv_special;
      DiyListView lvSpecial = (DiyListView) rootView.findViewById(id);
      if (lvSpecial == null) {
        break missingId;
      }

      id = R.id.move_view;
      DragFloatImageView moveView = (DragFloatImageView) rootView.findViewById(id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.orderDetail_title;
      TitleBar orderDetailTitle = (TitleBar) rootView.findViewById(id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.ry_insuranceItem;
      RecyclerView ryInsuranceItem = (RecyclerView) rootView.findViewById(id);
      if (ryInsuranceItem == null) {
        break missingId;
      }

      id = R.id.sv_main;
      NestedScrollView svMain = (NestedScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // The text views follow. Like the other views they are only located here; this class sets
      // none of their text, visibility or listeners.
      id = R.id.tv_agencyName;
      TextView tvAgencyName = (TextView) rootView.findViewById(id);
      if (tvAgencyName == null) {
        break missingId;
      }

      id = R.id.tv_bType;
      TextView tvBType = (TextView) rootView.findViewById(id);
      if (tvBType == null) {
        break missingId;
      }

      id = R.id.tv_bbrCardId;
      TextView tvBbrCardId = (TextView) rootView.findViewById(id);
      if (tvBbrCardId == null) {
        break missingId;
      }

      id = R.id.tv_bbrCardIdTip;
      TextView tvBbrCardIdTip = (TextView) rootView.findViewById(id);
      if (tvBbrCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_bbrName;
      TextView tvBbrName = (TextView) rootView.findViewById(id);
      if (tvBbrName == null) {
        break missingId;
      }

      id = R.id.tv_biCliam;
      TextView tvBiCliam = (TextView) rootView.findViewById(id);
      if (tvBiCliam == null) {
        break missingId;
      }

      id = R.id.tv_biInfo;
      TextView tvBiInfo = (TextView) rootView.findViewById(id);
      if (tvBiInfo == null) {
        break missingId;
      }

      id = R.id.tv_biModify;
      TextView tvBiModify = (TextView) rootView.findViewById(id);
      if (tvBiModify == null) {
        break missingId;
      }

      id = R.id.tv_biPremium;
      TextView tvBiPremium = (TextView) rootView.findViewById(id);
      if (tvBiPremium == null) {
        break missingId;
      }

      id = R.id.tv_biTime;
      TextView tvBiTime = (TextView) rootView.findViewById(id);
      if (tvBiTime == null) {
        break missingId;
      }

      id = R.id.tv_biTouBaoDanHao;
      TextView tvBiTouBaoDanHao = (TextView) rootView.findViewById(id);
      if (tvBiTouBaoDanHao == null) {
        break missingId;
      }

      id = R.id.tv_brandName;
      TextView tvBrandName = (TextView) rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Id constants are case-sensitive names, so this lookup must use tv_BxName exactly as the
      // layout declares it, capital letter included.
      id = R.id.tv_BxName;
      TextView tvBxName = (TextView) rootView.findViewById(id);
      if (tvBxName == null) {
        break missingId;
      }

      id = R.id.tv_carInfoModify;
      TextView tvCarInfoModify = (TextView) rootView.findViewById(id);
      if (tvCarInfoModify == null) {
        break missingId;
      }

      id = R.id.tv_carUseType;
      TextView tvCarUseType = (TextView) rootView.findViewById(id);
      if (tvCarUseType == null) {
        break missingId;
      }

      id = R.id.tv_ciCliam;
      TextView tvCiCliam = (TextView) rootView.findViewById(id);
      if (tvCiCliam == null) {
        break missingId;
      }

      id = R.id.tv_ciInfo;
      TextView tvCiInfo = (TextView) rootView.findViewById(id);
      if (tvCiInfo == null) {
        break missingId;
      }

      id = R.id.tv_ciPremium;
      TextView tvCiPremium = (TextView) rootView.findViewById(id);
      if (tvCiPremium == null) {
        break missingId;
      }

      id = R.id.tv_ciTime;
      TextView tvCiTime = (TextView) rootView.findViewById(id);
      if (tvCiTime == null) {
        break missingId;
      }

      id = R.id.tv_ciTouBaoDanHao;
      TextView tvCiTouBaoDanHao = (TextView) rootView.findViewById(id);
      if (tvCiTouBaoDanHao == null) {
        break missingId;
      }

      id = R.id.tv_cliamModify;
      TextView tvCliamModify = (TextView) rootView.findViewById(id);
      if (tvCliamModify == null) {
        break missingId;
      }

      id = R.id.tv_companyModify;
      TextView tvCompanyModify = (TextView) rootView.findViewById(id);
      if (tvCompanyModify == null) {
        break missingId;
      }

      id = R.id.tv_driverCardId;
      TextView tvDriverCardId = (TextView) rootView.findViewById(id);
      if (tvDriverCardId == null) {
        break missingId;
      }

      id = R.id.tv_driverCardIdTip;
      TextView tvDriverCardIdTip = (TextView) rootView.findViewById(id);
      if (tvDriverCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_driverName;
      TextView tvDriverName = (TextView) rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_engine;
      TextView tvEngine = (TextView) rootView.findViewById(id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tv_enrollDate;
      TextView tvEnrollDate = (TextView) rootView.findViewById(id);
      if (tvEnrollDate == null) {
        break missingId;
      }

      id = R.id.tv_gxrModify;
      TextView tvGxrModify = (TextView) rootView.findViewById(id);
      if (tvGxrModify == null) {
        break missingId;
      }

      id = R.id.tv_insuranceInfo;
      TextView tvInsuranceInfo = (TextView) rootView.findViewById(id);
      if (tvInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.tv_InsuranceModify;
      TextView tvInsuranceModify = (TextView) rootView.findViewById(id);
      if (tvInsuranceModify == null) {
        break missingId;
      }

      id = R.id.tv_isTax;
      TextView tvIsTax = (TextView) rootView.findViewById(id);
      if (tvIsTax == null) {
        break missingId;
      }

      id = R.id.tv_isTransfer;
      TextView tvIsTransfer = (TextView) rootView.findViewById(id);
      if (tvIsTransfer == null) {
        break missingId;
      }

      id = R.id.tv_noninsModify;
      TextView tvNoninsModify = (TextView) rootView.findViewById(id);
      if (tvNoninsModify == null) {
        break missingId;
      }

      id = R.id.tv_nsrName;
      TextView tvNsrName = (TextView) rootView.findViewById(id);
      if (tvNsrName == null) {
        break missingId;
      }

      id = R.id.tv_nsrNum;
      TextView tvNsrNum = (TextView) rootView.findViewById(id);
      if (tvNsrNum == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = (TextView) rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_premiumYh;
      TextView tvPremiumYh = (TextView) rootView.findViewById(id);
      if (tvPremiumYh == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_taxPremium;
      TextView tvTaxPremium = (TextView) rootView.findViewById(id);
      if (tvTaxPremium == null) {
        break missingId;
      }

      id = R.id.tv_tbrCardId;
      TextView tvTbrCardId = (TextView) rootView.findViewById(id);
      if (tvTbrCardId == null) {
        break missingId;
      }

      id = R.id.tv_tbrCardIdTip;
      TextView tvTbrCardIdTip = (TextView) rootView.findViewById(id);
      if (tvTbrCardIdTip == null) {
        break missingId;
      }

      id = R.id.tv_tbrName;
      TextView tvTbrName = (TextView) rootView.findViewById(id);
      if (tvTbrName == null) {
        break missingId;
      }

      id = R.id.tv_teyueModify;
      TextView tvTeyueModify = (TextView) rootView.findViewById(id);
      if (tvTeyueModify == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_transferDate;
      TextView tvTransferDate = (TextView) rootView.findViewById(id);
      if (tvTransferDate == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = (TextView) rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.tv_xiangqing;
      TextView tvXiangqing = (TextView) rootView.findViewById(id);
      if (tvXiangqing == null) {
        break missingId;
      }

      // Last lookup in the sequence. Reaching the return below means every id resolved to a
      // non-null view.
      id = R.id.tv_zonganTip;
      TextView tvZonganTip = (TextView) rootView.findViewById(id);
      if (tvZonganTip == null) {
        break missingId;
      }

      // Builds the binding only after all lookups succeed. rootView is cast to LinearLayout here,
      // so a root of another type throws ClassCastException even though every id was found. The
      // arguments follow the constructor's parameter order one to one.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnOrderDetail,
          btnOrderDetailOne, btnOrderDetailTwo, ivBxLogo, ivFeilv, llBbrInfo, llBiCliamInfo,
          llBiInsurance, llBiTouBaoDanHao, llButton, llCiCliamInfo, llCiTouBaoDanHao, llCliam,
          llDriverInfo, llFeilv, llFp, llFpInfo, llFront, llNonins, llStatus, llTbrInfo,
          llTeyuexianInfo, llTouBaoDanHao, llTransferDate, lvNonins, lvSpecial, moveView,
          orderDetailTitle, ryInsuranceItem, svMain, tvAgencyName, tvBType, tvBbrCardId,
          tvBbrCardIdTip, tvBbrName, tvBiCliam, tvBiInfo, tvBiModify, tvBiPremium, tvBiTime,
          tvBiTouBaoDanHao, tvBrandName, tvBxName, tvCarInfoModify, tvCarUseType, tvCiCliam,
          tvCiInfo, tvCiPremium, tvCiTime, tvCiTouBaoDanHao, tvCliamModify, tvCompanyModify,
          tvDriverCardId, tvDriverCardIdTip, tvDriverName, tvEngine, tvEnrollDate, tvGxrModify,
          tvInsuranceInfo, tvInsuranceModify, tvIsTax, tvIsTransfer, tvNoninsModify, tvNsrName,
          tvNsrNum, tvPremium, tvPremiumYh, tvStatus, tvTaxPremium, tvTbrCardId, tvTbrCardIdTip,
          tvTbrName, tvTeyueModify, tvTip, tvTransferDate, tvVin, tvXiangqing, tvZonganTip);
    }
    // Reached only through a break. getResourceName turns the int id into its full name of the
    // form package:id/entry, so the message names the missing view in readable form. For example,
    // if tv_bType were absent, id would hold R.id.tv_bType and the message would end in
    // :id/tv_bType.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. A layout missing any expected id fails on the first binding attempt, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
