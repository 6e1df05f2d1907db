/*
 * Gives typed, ready-made references to the child views of the activity_order_detail layout, so
 * callers reach each one through a final field instead of looking it up by id each time. Both
 * inflate overloads build that layout from R.layout.activity_order_detail and pass the new root to
 * bind. bind can also be called by itself on a root that already exists. It finds each required
 * child by its id in a fixed order, stops at the first one that is absent, and only when every
 * child is present passes them, with the root, to the constructor by position. getRoot then
 * returns that same root through the ViewBinding interface.
 */
package com.example.insurance.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.DiyListView;
import com.gartevio.shengdachexian1.view.DragFloatImageView;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Declared final, so no subclass can add or override behaviour. Instances come from bind or either
 * inflate overload, or from a direct call to the public constructor. ViewBinding requires only
 * getRoot, and this class meets it by returning the stored root. Every other member is a public
 * final field, so once built the object never changes which views it points to. Callers may still
 * change the views' own state through those references.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Holds the exact view given to bind, cast to LinearLayout only after every child lookup has
     * succeeded. If the layout's top element were some other class, that cast would throw
     * ClassCastException rather than the NullPointerException bind uses for missing children.
     * getRoot returns this reference unchanged, so it is the view a caller places on screen or
     * adds to a parent.
     */
    public final LinearLayout rootView;
    @NonNull
    public final Button btnOrderDetailOne;
    /**
     * The three button lookups come first in bind, in the order btn_orderDetail_one,
     * btn_orderDetail_preUnderwriting, btn_orderDetail_two. A layout missing any of them fails
     * before anything else is searched. When several ids are absent, the error message names the
     * earliest one in that order.
     */
    @NonNull
    public final Button btnOrderDetailPreUnderwriting;
    @NonNull
    public final Button btnOrderDetailTwo;
    /**
     * ivBxLogo and the TextView tvBxName are separate views found from iv_bxLogo and tv_BxName.
     * Only the latter id uses a capital B. A layout change that touches either must keep the exact
     * spelling each lookup in bind expects.
     */
    @NonNull
    public final ImageView ivBxLogo;
    /**
     * ivFeilv (ImageView, id iv_feilv) and llFeilv (LinearLayout, id ll_feilv) share a stem but
     * have different types. In bind the LinearLayout sits in the local feilv2, and in the
     * constructor it arrives as the parameter feilv1, while the ImageView uses feilv in both
     * places. Match these by type and position, not by local name.
     */
    @NonNull
    public final ImageView ivFeilv;
    /**
     * Unlike its neighbours this is not a raw View but the object that LayoutTipBinding.bind
     * returned for the view with id layout_tip. The tip layout's inner views are therefore reached
     * through this object. The View found for layout_tip is not stored anywhere else in this
     * class, and it is separate from the TextView tvTip.
     */
    @NonNull
    public final LayoutTipBinding layoutTip;
    /**
     * One of three views on the baoDanHao stem, from ll_baoDanHao, ry_baoDanHao and
     * tv_baoDanHaoRefresh. In bind this LinearLayout keeps the local name baoDanHao, so the
     * RecyclerView's local is called baoDanHao2 and the TextView's is called baoDanHaoRefresh. The
     * touBaoDanHao stem follows the same pattern with llTouBaoDanHao and ryTouBaoDanHao.
     */
    @NonNull
    public final LinearLayout llBaoDanHao;
    @NonNull
    public final LinearLayout llBbrInfo;
    @NonNull
    public final LinearLayout llBiCliamInfo;
    @NonNull
    public final LinearLayout llBiInsurance;
    /**
     * The constructor parameter that fills this field is named button, yet its type is
     * LinearLayout, not Button. The argument is matched by position, right after biInsurance and
     * before ciCliamInfo, so its name has no bearing on where it lands.
     */
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llCiCliamInfo;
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
    /**
     * llNoInsurance (LinearLayout, id ll_noInsurance) pairs with tvNoInsurance (TextView, id
     * tv_noInsurance). Because the plain local noInsurance is taken by this view in bind, the
     * TextView's local and constructor parameter are called noInsurance2.
     */
    @NonNull
    public final LinearLayout llNoInsurance;
    @NonNull
    public final LinearLayout llNonTime;
    @NonNull
    public final LinearLayout llNonins;
    /**
     * llRepairName and tvRepairName come from ll_repairName and tv_repairName. In bind the
     * TextView's local is repairName2, because repairName already holds this LinearLayout.
     */
    @NonNull
    public final LinearLayout llRepairName;
    /**
     * llStatus and tvStatus come from ll_status and tv_status. The TextView travels through bind
     * and the constructor as status2, so a search for status alone finds only this LinearLayout.
     */
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final LinearLayout llTbrInfo;
    @NonNull
    public final LinearLayout llTeyuexianInfo;
    @NonNull
    public final LinearLayout llTouBaoDanHao;
    /**
     * llTransferDate and tvTransferDate come from ll_transferDate and tv_transferDate. The
     * TextView's local and parameter are transferDate2, found near the end of bind, while this
     * LinearLayout is the last of the LinearLayout lookups.
     */
    @NonNull
    public final LinearLayout llTransferDate;
    /**
     * Its type, DiyListView, lives in a separate view package, and bind casts the view found for
     * lv_special to it. If the layout declared that id on a view that is not a DiyListView or a
     * subclass, the cast would throw ClassCastException. That failure would escape bind without
     * the resource-name message used for missing views.
     */
    @NonNull
    public final DiyListView lvSpecial;
    /**
     * Field, local and constructor parameter all use the name moveView, while the id is move_view.
     * The lookup result is cast to DragFloatImageView, so the view behind move_view must be of
     * that class or a subclass.
     */
    @NonNull
    public final DragFloatImageView moveView;
    /**
     * Found through the id orderDetail_title, the only child id here that does not start with a
     * short type prefix. It is cast to TitleBar, so the view declared under that id must be a
     * TitleBar or a subclass.
     */
    @NonNull
    public final TitleBar orderDetailTitle;
    @NonNull
    public final RecyclerView ryBaoDanHao;
    /**
     * Of the four RecyclerView fields, this is the only one whose field, local and constructor
     * parameter all share the same name, ryInsuranceItem. The other three reach the constructor as
     * baoDanHao2, ninsRy and touBaoDanHao2.
     */
    @NonNull
    public final RecyclerView ryInsuranceItem;
    /**
     * Filled from the id ry_nonins. Its local in bind and its constructor parameter are both named
     * ninsRy, which reverses the prefix order of the field name. It sits beside llNonins and
     * tvNoninsModify, which come from their own ids.
     */
    @NonNull
    public final RecyclerView ryNonins;
    @NonNull
    public final RecyclerView ryTouBaoDanHao;
    /**
     * Cast from the view found for sv_main, so that view must be a NestedScrollView or a subclass.
     * It is a child below the root LinearLayout, not the root itself, because bind takes the root
     * as its argument and only searches beneath it.
     */
    @NonNull
    public final NestedScrollView svMain;
    @NonNull
    public final TextView tvAgencyName;
    @NonNull
    public final TextView tvBType;
    @NonNull
    public final TextView tvBaoDanHaoRefresh;
    @NonNull
    public final TextView tvBbrCardId;
    /**
     * The CardId and CardIdTip fields come in pairs for three stems, bbr, driver and tbr. Each
     * pair is two separate TextViews, looked up one after the other in bind. Both halves are
     * required, so a layout with the value view but not its Tip view still fails binding.
     */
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
    public final TextView tvBrandName;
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
    public final TextView tvExhaustScale;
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
    public final TextView tvNinHint;
    @NonNull
    public final TextView tvNoInsurance;
    @NonNull
    public final TextView tvNonInsuranceText;
    @NonNull
    public final TextView tvNonInsuranceTime;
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
    public final TextView tvRepairName;
    @NonNull
    public final TextView tvSeatNum;
    /**
     * This TextView is tvStatus, from tv_status, and is distinct from the LinearLayout llStatus.
     * Both are required. In bind its local is status2, and it is looked up well after the
     * LinearLayout because the TextView lookups come after every container lookup.
     */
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
    /**
     * tvTip is a TextView from tv_tip, looked up among the last few ids in bind. layoutTip is the
     * nested binding built from layout_tip, the sixth lookup. They are unrelated fields despite
     * the shared stem, and each needs its own id present in the layout.
     */
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTransferDate;
    @NonNull
    public final TextView tvVin;
    /**
     * The last field to be filled. Its id, tv_xiangqing, is also the last lookup in bind, so every
     * other child has already been confirmed present by the time this one is checked. Only after
     * this check passes is the constructor called.
     */
    @NonNull
    public final TextView tvXiangqing;

    /**
     * Copies each argument reference into its matching field without checking or transforming it.
     * Every parameter is positional, and long runs share a type: 21 LinearLayouts in a row, then 4
     * RecyclerViews, then 53 TextViews. Swapping two neighbours of the same type at the call in
     * bind still compiles but wires a field to the wrong view. Swapping across types, such as a
     * LinearLayout with a RecyclerView, fails to compile. Parameter names drift from field names,
     * so align the call by position.
     */
    public ActivityOrderDetailBinding(LinearLayout llay, Button orderDetailOne, Button orderDetailPreUnderwriting, Button orderDetailTwo, ImageView bxLogo, ImageView feilv, LayoutTipBinding layoutTip, LinearLayout baoDanHao, LinearLayout bbrInfo, LinearLayout biCliamInfo, LinearLayout biInsurance, LinearLayout button, LinearLayout ciCliamInfo, LinearLayout cliam, LinearLayout driverInfo, LinearLayout feilv1, LinearLayout fp, LinearLayout fpInfo, LinearLayout front, LinearLayout noInsurance, LinearLayout nonTime, LinearLayout nonins, LinearLayout repairName, LinearLayout status, LinearLayout tbrInfo, LinearLayout teyuexianInfo, LinearLayout touBaoDanHao, LinearLayout transferDate, DiyListView special, DragFloatImageView moveView, TitleBar orderDetailTitle, RecyclerView baoDanHao2, RecyclerView ryInsuranceItem, RecyclerView ninsRy, RecyclerView touBaoDanHao2, NestedScrollView svMain, TextView tvAgencyName, TextView tvBType, TextView baoDanHaoRefresh, TextView bbrCardId, TextView bbrCardIdTip, TextView bbrName, TextView biCliam, TextView biInfo, TextView biModify, TextView biPremium, TextView biTime, TextView brandName, TextView bxName, TextView carInfoModify, TextView carUseType, TextView ciCliam, TextView ciInfo, TextView ciPremium, TextView ciTime, TextView cliamModify, TextView companyModify, TextView driverCardId, TextView driverCardIdTip, TextView driverName, TextView engine, TextView enrollDate, TextView exhaustScale, TextView gxrModify, TextView insuranceInfo, TextView insuranceModify, TextView isTax, TextView isTransfer, TextView ninHint, TextView noInsurance2, TextView nonInsuranceText, TextView nonInsuranceTime, TextView noninsModify, TextView nsrName, TextView nsrNum, TextView premium, TextView premiumYh, TextView repairName2, TextView seatNum, TextView status2, TextView taxPremium, TextView tbrCardId, TextView tbrCardIdTip, TextView tbrName, TextView teyueModify, TextView tip, TextView transferDate2, TextView vin, TextView xiangqing) {
        // The root is stored first and not checked here. getRoot later hands back exactly this
        // reference, so whatever view was given as llay is what callers place on screen.
        this.rootView = llay;
        this.btnOrderDetailOne = orderDetailOne;
        this.btnOrderDetailPreUnderwriting = orderDetailPreUnderwriting;
        this.btnOrderDetailTwo = orderDetailTwo;
        this.ivBxLogo = bxLogo;
        // Two parameters carry the feilv stem: feilv, an ImageView, goes to ivFeilv here, and
        // feilv1, a LinearLayout, goes to llFeilv further down. Because their types differ,
        // passing them in each other's slot would be a compile error rather than a silent mix-up.
        this.ivFeilv = feilv;
        // Stores the nested binding object itself, not a View. Callers reach the tip layout's
        // contents through layoutTip rather than through a View field on this class.
        this.layoutTip = layoutTip;
        this.llBaoDanHao = baoDanHao;
        this.llBbrInfo = bbrInfo;
        this.llBiCliamInfo = biCliamInfo;
        this.llBiInsurance = biInsurance;
        // The LinearLayout parameter named button fills llButton. None of the Button fields is
        // involved here; those three were stored at the top from orderDetailOne,
        // orderDetailPreUnderwriting and orderDetailTwo.
        this.llButton = button;
        this.llCiCliamInfo = ciCliamInfo;
        this.llCliam = cliam;
        this.llDriverInfo = driverInfo;
        this.llFeilv = feilv1;
        this.llFp = fp;
        this.llFpInfo = fpInfo;
        this.llFront = front;
        this.llNoInsurance = noInsurance;
        this.llNonTime = nonTime;
        this.llNonins = nonins;
        this.llRepairName = repairName;
        this.llStatus = status;
        this.llTbrInfo = tbrInfo;
        this.llTeyuexianInfo = teyuexianInfo;
        this.llTouBaoDanHao = touBaoDanHao;
        this.llTransferDate = transferDate;
        this.lvSpecial = special;
        this.moveView = moveView;
        this.orderDetailTitle = orderDetailTitle;
        // baoDanHao2 is the RecyclerView found for ry_baoDanHao and fills ryBaoDanHao. The plain
        // baoDanHao stored into llBaoDanHao earlier is a LinearLayout. Exchanging the two at the
        // call site would not compile, so this pair is protected by type even though the names
        // invite confusion.
        this.ryBaoDanHao = baoDanHao2;
        this.ryInsuranceItem = ryInsuranceItem;
        // ninsRy fills ryNonins, its name reversed from the field's, while the LinearLayout nonins
        // fills llNonins above. Look for them by type and position, since a search by name pairs
        // them poorly.
        this.ryNonins = ninsRy;
        this.ryTouBaoDanHao = touBaoDanHao2;
        this.svMain = svMain;
        this.tvAgencyName = tvAgencyName;
        this.tvBType = tvBType;
        this.tvBaoDanHaoRefresh = baoDanHaoRefresh;
        this.tvBbrCardId = bbrCardId;
        this.tvBbrCardIdTip = bbrCardIdTip;
        this.tvBbrName = bbrName;
        this.tvBiCliam = biCliam;
        this.tvBiInfo = biInfo;
        this.tvBiModify = biModify;
        this.tvBiPremium = biPremium;
        this.tvBiTime = biTime;
        this.tvBrandName = brandName;
        this.tvBxName = bxName;
        this.tvCarInfoModify = carInfoModify;
        this.tvCarUseType = carUseType;
        this.tvCiCliam = ciCliam;
        this.tvCiInfo = ciInfo;
        this.tvCiPremium = ciPremium;
        this.tvCiTime = ciTime;
        this.tvCliamModify = cliamModify;
        this.tvCompanyModify = companyModify;
        this.tvDriverCardId = driverCardId;
        this.tvDriverCardIdTip = driverCardIdTip;
        this.tvDriverName = driverName;
        this.tvEngine = engine;
        this.tvEnrollDate = enrollDate;
        this.tvExhaustScale = exhaustScale;
        this.tvGxrModify = gxrModify;
        this.tvInsuranceInfo = insuranceInfo;
        this.tvInsuranceModify = insuranceModify;
        this.tvIsTax = isTax;
        this.tvIsTransfer = isTransfer;
        this.tvNinHint = ninHint;
        // noInsurance2 is the TextView from tv_noInsurance; the LinearLayout from ll_noInsurance
        // went into llNoInsurance as noInsurance. Crossing them fails to compile. Swapping
        // tvNoInsurance with its TextView neighbour tvNonInsuranceText, by contrast, would compile
        // and misroute both fields.
        this.tvNoInsurance = noInsurance2;
        this.tvNonInsuranceText = nonInsuranceText;
        this.tvNonInsuranceTime = nonInsuranceTime;
        this.tvNoninsModify = noninsModify;
        this.tvNsrName = nsrName;
        this.tvNsrNum = nsrNum;
        this.tvPremium = premium;
        this.tvPremiumYh = premiumYh;
        // repairName2 is the TextView from tv_repairName. The unsuffixed repairName, stored
        // earlier, is the LinearLayout from ll_repairName. The same suffix pattern shows up for
        // status2 and transferDate2 just below.
        this.tvRepairName = repairName2;
        this.tvSeatNum = seatNum;
        // status2, from tv_status, fills tvStatus. Its LinearLayout counterpart went into llStatus
        // as status. Among the TextView parameters only the order matters, so inserting a new
        // TextView field means editing the field list, this parameter list, these assignments and
        // the call in bind together.
        this.tvStatus = status2;
        this.tvTaxPremium = taxPremium;
        this.tvTbrCardId = tbrCardId;
        this.tvTbrCardIdTip = tbrCardIdTip;
        this.tvTbrName = tbrName;
        this.tvTeyueModify = teyueModify;
        this.tvTip = tip;
        // transferDate2, from tv_transferDate, fills tvTransferDate; the LinearLayout from
        // ll_transferDate went into llTransferDate as transferDate. A mistake between these two
        // would fail to compile, since one is a TextView and the other a LinearLayout.
        this.tvTransferDate = transferDate2;
        this.tvVin = vin;
        this.tvXiangqing = xiangqing;
    }

    /**
     * Either returns a fully populated binding or throws; it never returns null. The first lookup
     * that yields null ends the attempt. Each if is nested inside the one before, so a null at any
     * depth skips every remaining lookup and control falls through to the throw after the nest.
     * The only return is at the innermost level, after the last id has been found.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and read only after the nest. So when control leaves
        // the nest, id holds the id whose lookup just came back null. For example, if the layout
        // lacks tv_vin but has every earlier id, the lookups through tv_transferDate all succeed
        // and id becomes R.id.tv_vin. That lookup returns null, and the message names tv_vin.
        // tv_xiangqing is never searched in that case.
        int id = R.id.btn_orderDetail_one;
        // ViewBindings.findChildViewById searches the views beneath the given view rather than
        // matching the view itself. A root that happened to carry this id would not count. The
        // result is cast before the null test: a null casts without error, but a non-null view of
        // another class throws ClassCastException right here. That exception leaves bind without
        // the resource-name message.
        Button orderDetailOne = (Button) ViewBindings.findChildViewById(view, id);
        if (orderDetailOne != null) {
            id = R.id.btn_orderDetail_preUnderwriting;
            Button orderDetailPreUnderwriting = (Button) ViewBindings.findChildViewById(view, id);
            if (orderDetailPreUnderwriting != null) {
                id = R.id.btn_orderDetail_two;
                Button orderDetailTwo = (Button) ViewBindings.findChildViewById(view, id);
                if (orderDetailTwo != null) {
                    id = R.id.iv_bxLogo;
                    ImageView bxLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (bxLogo != null) {
                        id = R.id.iv_feilv;
                        ImageView feilv = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (feilv != null) {
                            // layout_tip is fetched as a plain View with no cast, because it is
                            // handed straight to another binding rather than stored as a widget.
                            id = R.id.layout_tip;
                            View layoutTip = ViewBindings.findChildViewById(view, id);
                            if (layoutTip != null) {
                                // The nested binding is built as soon as its root is found, before
                                // ll_baoDanHao or anything after it is searched. Any exception
                                // raised inside LayoutTipBinding.bind propagates out of this
                                // method directly, not through the message at the end, and id at
                                // that moment still names layout_tip.
                                LayoutTipBinding layoutTipBinding = LayoutTipBinding.bind(layoutTip);
                                id = R.id.ll_baoDanHao;
                                LinearLayout baoDanHao = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (baoDanHao != null) {
                                    id = R.id.ll_bbrInfo;
                                    LinearLayout bbrInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (bbrInfo != null) {
                                        id = R.id.ll_biCliamInfo;
                                        LinearLayout biCliamInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (biCliamInfo != null) {
                                            id = R.id.ll_biInsurance;
                                            LinearLayout biInsurance = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (biInsurance != null) {
                                                id = R.id.ll_button;
                                                LinearLayout button = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (button != null) {
                                                    id = R.id.ll_ciCliamInfo;
                                                    LinearLayout ciCliamInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (ciCliamInfo != null) {
                                                        id = R.id.ll_cliam;
                                                        LinearLayout cliam = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (cliam != null) {
                                                            id = R.id.ll_driverInfo;
                                                            LinearLayout driverInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (driverInfo != null) {
                                                                id = R.id.ll_feilv;
                                                                // The local is feilv2 because feilv already holds
                                                                // the ImageView found for iv_feilv a few steps
                                                                // earlier. Both ids are required, and the
                                                                // constructor takes the LinearLayout in its feilv1
                                                                // slot.
                                                                LinearLayout feilv2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (feilv2 != null) {
                                                                    id = R.id.ll_fp;
                                                                    LinearLayout fp = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (fp != null) {
                                                                        id = R.id.ll_fpInfo;
                                                                        LinearLayout fpInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (fpInfo != null) {
                                                                            id = R.id.ll_front;
                                                                            LinearLayout front = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (front != null) {
                                                                                id = R.id.ll_noInsurance;
                                                                                LinearLayout noInsurance = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (noInsurance != null) {
                                                                                    id = R.id.ll_nonTime;
                                                                                    LinearLayout nonTime = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (nonTime != null) {
                                                                                        id = R.id.ll_nonins;
                                                                                        LinearLayout nonins = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (nonins != null) {
                                                                                            id = R.id.ll_repairName;
                                                                                            LinearLayout repairName = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (repairName != null) {
                                                                                                id = R.id.ll_status;
                                                                                                LinearLayout status = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (status != null) {
                                                                                                    id = R.id.ll_tbrInfo;
                                                                                                    LinearLayout tbrInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tbrInfo != null) {
                                                                                                        id = R.id.ll_teyuexianInfo;
                                                                                                        LinearLayout teyuexianInfo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (teyuexianInfo != null) {
                                                                                                            id = R.id.ll_touBaoDanHao;
                                                                                                            LinearLayout touBaoDanHao = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (touBaoDanHao != null) {
                                                                                                                id = R.id.ll_transferDate;
                                                                                                                LinearLayout transferDate = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (transferDate != null) {
                                                                                                                    id = R.id.lv_special;
                                                                                                                    // The view found for lv_special must be a
                                                                                                                    // DiyListView or a subclass for this cast to
                                                                                                                    // succeed. A layout that declared a different list
                                                                                                                    // class under this id would throw ClassCastException
                                                                                                                    // here instead of reaching the null check.
                                                                                                                    DiyListView special = (DiyListView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (special != null) {
                                                                                                                        id = R.id.move_view;
                                                                                                                        // The view found for move_view is cast to
                                                                                                                        // DragFloatImageView and, like every other lookup,
                                                                                                                        // must be non-null for binding to continue. If this
                                                                                                                        // fails, id names move_view in the thrown message.
                                                                                                                        DragFloatImageView moveView = (DragFloatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (moveView != null) {
                                                                                                                            id = R.id.orderDetail_title;
                                                                                                                            // The id orderDetail_title mixes camel case with an
                                                                                                                            // underscore. Ids are matched exactly, so the layout
                                                                                                                            // must declare this spelling for the lookup to find
                                                                                                                            // the TitleBar.
                                                                                                                            TitleBar orderDetailTitle = (TitleBar) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (orderDetailTitle != null) {
                                                                                                                                id = R.id.ry_baoDanHao;
                                                                                                                                // The RecyclerView local is named baoDanHao2 to
                                                                                                                                // avoid clashing with the LinearLayout local
                                                                                                                                // baoDanHao found earlier under ll_baoDanHao. It
                                                                                                                                // goes into the constructor's ryBaoDanHao slot.
                                                                                                                                RecyclerView baoDanHao2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (baoDanHao2 != null) {
                                                                                                                                    id = R.id.ry_insuranceItem;
                                                                                                                                    RecyclerView ryInsuranceItem = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (ryInsuranceItem != null) {
                                                                                                                                        id = R.id.ry_nonins;
                                                                                                                                        // The local ninsRy holds the RecyclerView from
                                                                                                                                        // ry_nonins. Its name is reused unchanged as the
                                                                                                                                        // constructor parameter, which fills ryNonins.
                                                                                                                                        RecyclerView ninsRy = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (ninsRy != null) {
                                                                                                                                            id = R.id.ry_touBaoDanHao;
                                                                                                                                            RecyclerView touBaoDanHao2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (touBaoDanHao2 != null) {
                                                                                                                                                id = R.id.sv_main;
                                                                                                                                                // The cast requires a NestedScrollView or a subclass
                                                                                                                                                // under sv_main. A plain scroll view of a different
                                                                                                                                                // class would throw ClassCastException here.
                                                                                                                                                NestedScrollView svMain = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (svMain != null) {
                                                                                                                                                    id = R.id.tv_agencyName;
                                                                                                                                                    TextView tvAgencyName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (tvAgencyName != null) {
                                                                                                                                                        id = R.id.tv_bType;
                                                                                                                                                        TextView tvBType = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (tvBType != null) {
                                                                                                                                                            id = R.id.tv_baoDanHaoRefresh;
                                                                                                                                                            // This local is named baoDanHaoRefresh without the
                                                                                                                                                            // tv prefix, while some neighbouring locals such as
                                                                                                                                                            // tvAgencyName and tvBType keep it. The local names
                                                                                                                                                            // have no effect on binding, because only the ids
                                                                                                                                                            // and the argument order matter.
                                                                                                                                                            TextView baoDanHaoRefresh = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (baoDanHaoRefresh != null) {
                                                                                                                                                                id = R.id.tv_bbrCardId;
                                                                                                                                                                TextView bbrCardId = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (bbrCardId != null) {
                                                                                                                                                                    id = R.id.tv_bbrCardIdTip;
                                                                                                                                                                    TextView bbrCardIdTip = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (bbrCardIdTip != null) {
                                                                                                                                                                        id = R.id.tv_bbrName;
                                                                                                                                                                        TextView bbrName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (bbrName != null) {
                                                                                                                                                                            id = R.id.tv_biCliam;
                                                                                                                                                                            TextView biCliam = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (biCliam != null) {
                                                                                                                                                                                id = R.id.tv_biInfo;
                                                                                                                                                                                TextView biInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (biInfo != null) {
                                                                                                                                                                                    id = R.id.tv_biModify;
                                                                                                                                                                                    TextView biModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (biModify != null) {
                                                                                                                                                                                        id = R.id.tv_biPremium;
                                                                                                                                                                                        TextView biPremium = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (biPremium != null) {
                                                                                                                                                                                            id = R.id.tv_biTime;
                                                                                                                                                                                            TextView biTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (biTime != null) {
                                                                                                                                                                                                id = R.id.tv_brandName;
                                                                                                                                                                                                TextView brandName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (brandName != null) {
                                                                                                                                                                                                    // The id is tv_BxName with an uppercase B, unlike
                                                                                                                                                                                                    // the lowercase stems of most ids here. Id names are
                                                                                                                                                                                                    // case-sensitive, so the layout must use this exact
                                                                                                                                                                                                    // form or the lookup returns null and binding fails
                                                                                                                                                                                                    // with tv_BxName in the message.
                                                                                                                                                                                                    id = R.id.tv_BxName;
                                                                                                                                                                                                    TextView bxName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (bxName != null) {
                                                                                                                                                                                                        id = R.id.tv_carInfoModify;
                                                                                                                                                                                                        TextView carInfoModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (carInfoModify != null) {
                                                                                                                                                                                                            id = R.id.tv_carUseType;
                                                                                                                                                                                                            TextView carUseType = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (carUseType != null) {
                                                                                                                                                                                                                id = R.id.tv_ciCliam;
                                                                                                                                                                                                                TextView ciCliam = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (ciCliam != null) {
                                                                                                                                                                                                                    id = R.id.tv_ciInfo;
                                                                                                                                                                                                                    TextView ciInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (ciInfo != null) {
                                                                                                                                                                                                                        id = R.id.tv_ciPremium;
                                                                                                                                                                                                                        TextView ciPremium = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (ciPremium != null) {
                                                                                                                                                                                                                            id = R.id.tv_ciTime;
                                                                                                                                                                                                                            TextView ciTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (ciTime != null) {
                                                                                                                                                                                                                                id = R.id.tv_cliamModify;
                                                                                                                                                                                                                                TextView cliamModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                if (cliamModify != null) {
                                                                                                                                                                                                                                    id = R.id.tv_companyModify;
                                                                                                                                                                                                                                    TextView companyModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                    if (companyModify != null) {
                                                                                                                                                                                                                                        id = R.id.tv_driverCardId;
                                                                                                                                                                                                                                        TextView driverCardId = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                        if (driverCardId != null) {
                                                                                                                                                                                                                                            id = R.id.tv_driverCardIdTip;
                                                                                                                                                                                                                                            TextView driverCardIdTip = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                            if (driverCardIdTip != null) {
                                                                                                                                                                                                                                                id = R.id.tv_driverName;
                                                                                                                                                                                                                                                TextView driverName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                if (driverName != null) {
                                                                                                                                                                                                                                                    id = R.id.tv_engine;
                                                                                                                                                                                                                                                    TextView engine = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                    if (engine != null) {
                                                                                                                                                                                                                                                        id = R.id.tv_enrollDate;
                                                                                                                                                                                                                                                        TextView enrollDate = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                        if (enrollDate != null) {
                                                                                                                                                                                                                                                            id = R.id.tv_exhaustScale;
                                                                                                                                                                                                                                                            TextView exhaustScale = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                            if (exhaustScale != null) {
                                                                                                                                                                                                                                                                id = R.id.tv_gxrModify;
                                                                                                                                                                                                                                                                TextView gxrModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                if (gxrModify != null) {
                                                                                                                                                                                                                                                                    id = R.id.tv_insuranceInfo;
                                                                                                                                                                                                                                                                    TextView insuranceInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                    if (insuranceInfo != null) {
                                                                                                                                                                                                                                                                        // tv_InsuranceModify also starts its stem with an
                                                                                                                                                                                                                                                                        // uppercase letter, while tv_insuranceInfo, looked
                                                                                                                                                                                                                                                                        // up just before, does not. The two are different
                                                                                                                                                                                                                                                                        // ids, and each must appear in the layout with
                                                                                                                                                                                                                                                                        // exactly this case.
                                                                                                                                                                                                                                                                        id = R.id.tv_InsuranceModify;
                                                                                                                                                                                                                                                                        TextView insuranceModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                        if (insuranceModify != null) {
                                                                                                                                                                                                                                                                            id = R.id.tv_isTax;
                                                                                                                                                                                                                                                                            TextView isTax = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                            if (isTax != null) {
                                                                                                                                                                                                                                                                                id = R.id.tv_isTransfer;
                                                                                                                                                                                                                                                                                TextView isTransfer = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                if (isTransfer != null) {
                                                                                                                                                                                                                                                                                    id = R.id.tv_ninHint;
                                                                                                                                                                                                                                                                                    TextView ninHint = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                    if (ninHint != null) {
                                                                                                                                                                                                                                                                                        id = R.id.tv_noInsurance;
                                                                                                                                                                                                                                                                                        // noInsurance2 is a TextView local from
                                                                                                                                                                                                                                                                                        // tv_noInsurance, kept apart from the earlier
                                                                                                                                                                                                                                                                                        // LinearLayout local noInsurance. The suffix only
                                                                                                                                                                                                                                                                                        // avoids the clash in this method's scope.
                                                                                                                                                                                                                                                                                        TextView noInsurance2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                        if (noInsurance2 != null) {
                                                                                                                                                                                                                                                                                            id = R.id.tv_nonInsuranceText;
                                                                                                                                                                                                                                                                                            TextView nonInsuranceText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                            if (nonInsuranceText != null) {
                                                                                                                                                                                                                                                                                                id = R.id.tv_nonInsuranceTime;
                                                                                                                                                                                                                                                                                                TextView nonInsuranceTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                if (nonInsuranceTime != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.tv_noninsModify;
                                                                                                                                                                                                                                                                                                    TextView noninsModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                    if (noninsModify != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.tv_nsrName;
                                                                                                                                                                                                                                                                                                        TextView nsrName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                        if (nsrName != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.tv_nsrNum;
                                                                                                                                                                                                                                                                                                            TextView nsrNum = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                            if (nsrNum != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.tv_premium;
                                                                                                                                                                                                                                                                                                                TextView premium = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                if (premium != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.tv_premiumYh;
                                                                                                                                                                                                                                                                                                                    TextView premiumYh = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                    if (premiumYh != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.tv_repairName;
                                                                                                                                                                                                                                                                                                                        // repairName2 holds the TextView from tv_repairName,
                                                                                                                                                                                                                                                                                                                        // since repairName already holds the LinearLayout
                                                                                                                                                                                                                                                                                                                        // from ll_repairName.
                                                                                                                                                                                                                                                                                                                        TextView repairName2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                        if (repairName2 != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.tv_seatNum;
                                                                                                                                                                                                                                                                                                                            TextView seatNum = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                            if (seatNum != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.tv_status;
                                                                                                                                                                                                                                                                                                                                // status2 holds the TextView from tv_status, since
                                                                                                                                                                                                                                                                                                                                // status already holds the LinearLayout from
                                                                                                                                                                                                                                                                                                                                // ll_status.
                                                                                                                                                                                                                                                                                                                                TextView status2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                if (status2 != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.tv_taxPremium;
                                                                                                                                                                                                                                                                                                                                    TextView taxPremium = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                    if (taxPremium != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.tv_tbrCardId;
                                                                                                                                                                                                                                                                                                                                        TextView tbrCardId = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                        if (tbrCardId != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.tv_tbrCardIdTip;
                                                                                                                                                                                                                                                                                                                                            TextView tbrCardIdTip = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                            if (tbrCardIdTip != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.tv_tbrName;
                                                                                                                                                                                                                                                                                                                                                TextView tbrName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                if (tbrName != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.tv_teyueModify;
                                                                                                                                                                                                                                                                                                                                                    TextView teyueModify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                    if (teyueModify != null) {
                                                                                                                                                                                                                                                                                                                                                        id = R.id.tv_tip;
                                                                                                                                                                                                                                                                                                                                                        // The TextView from tv_tip, unrelated to the nested
                                                                                                                                                                                                                                                                                                                                                        // layoutTip binding built near the start of this
                                                                                                                                                                                                                                                                                                                                                        // method. The two come from different ids, and both
                                                                                                                                                                                                                                                                                                                                                        // must be present.
                                                                                                                                                                                                                                                                                                                                                        TextView tip = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                        if (tip != null) {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.tv_transferDate;
                                                                                                                                                                                                                                                                                                                                                            // transferDate2 holds the TextView from
                                                                                                                                                                                                                                                                                                                                                            // tv_transferDate, since transferDate already holds
                                                                                                                                                                                                                                                                                                                                                            // the LinearLayout from ll_transferDate.
                                                                                                                                                                                                                                                                                                                                                            TextView transferDate2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                            if (transferDate2 != null) {
                                                                                                                                                                                                                                                                                                                                                                id = R.id.tv_vin;
                                                                                                                                                                                                                                                                                                                                                                TextView vin = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                if (vin != null) {
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.tv_xiangqing;
                                                                                                                                                                                                                                                                                                                                                                    TextView xiangqing = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                                                                                                                                                    // Passing this last check means all 88 child lookups
                                                                                                                                                                                                                                                                                                                                                                    // above returned non-null, which is the only path to
                                                                                                                                                                                                                                                                                                                                                                    // the return below.
                                                                                                                                                                                                                                                                                                                                                                    if (xiangqing != null) {
                                                                                                                                                                                                                                                                                                                                                                        // The root is cast to LinearLayout only here, after
                                                                                                                                                                                                                                                                                                                                                                        // all children are found. A root of another class
                                                                                                                                                                                                                                                                                                                                                                        // therefore fails with ClassCastException, and only
                                                                                                                                                                                                                                                                                                                                                                        // when every child exists. The arguments must follow
                                                                                                                                                                                                                                                                                                                                                                        // the constructor's parameter order exactly. For
                                                                                                                                                                                                                                                                                                                                                                        // example, feilv2 sits in the feilv1 slot, between
                                                                                                                                                                                                                                                                                                                                                                        // driverInfo and fp.
                                                                                                                                                                                                                                                                                                                                                                        return new ActivityOrderDetailBinding((LinearLayout) view, orderDetailOne, orderDetailPreUnderwriting, orderDetailTwo, bxLogo, feilv, layoutTipBinding, baoDanHao, bbrInfo, biCliamInfo, biInsurance, button, ciCliamInfo, cliam, driverInfo, feilv2, fp, fpInfo, front, noInsurance, nonTime, nonins, repairName, status, tbrInfo, teyuexianInfo, touBaoDanHao, transferDate, special, moveView, orderDetailTitle, baoDanHao2, ryInsuranceItem, ninsRy, touBaoDanHao2, svMain, tvAgencyName, tvBType, baoDanHaoRefresh, bbrCardId, bbrCardIdTip, bbrName, biCliam, biInfo, biModify, biPremium, biTime, brandName, bxName, carInfoModify, carUseType, ciCliam, ciInfo, ciPremium, ciTime, cliamModify, companyModify, driverCardId, driverCardIdTip, driverName, engine, enrollDate, exhaustScale, gxrModify, insuranceInfo, insuranceModify, isTax, isTransfer, ninHint, noInsurance2, nonInsuranceText, nonInsuranceTime, noninsModify, nsrName, nsrNum, premium, premiumYh, repairName2, seatNum, status2, taxPremium, tbrCardId, tbrCardIdTip, tbrName, teyueModify, tip, transferDate2, vin, xiangqing);
                                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the only return sits inside the
        // deepest if. getResourceName turns the numeric id into its full "package:type/entry"
        // name, so the message names the missing view rather than a raw number. id always holds
        // one of the R.id constants assigned above at this point.
        String resourceName = view.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException even though nothing was
        // dereferenced. The message is the fixed prefix joined by concat with the resource name,
        // for example ending in id/tv_vin when that view was the one absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater has no ViewGroup
     * to build layout parameters for the root element, so any layout_ attributes on that element
     * are not applied until the caller adds the root somewhere.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false. The false matters: the
        // three-argument overload calls addView on the parent only when attachToParent is true, so
        // passing true here would dereference the null parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With a non-null viewGroup the inflater uses it to build the root's layout parameters,
     * whether or not the root is then attached. If attachToParent is true, viewGroup must not be
     * null, because the attach step calls addView on it.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new layout root itself
        // rather than the parent. bind needs that root, since it searches beneath the view it is
        // given and casts it to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.activity_order_detail, viewGroup, false);
        // Attaching is done by hand after inflation, which keeps the returned view equal to the
        // layout root while still honouring the request to add it. The view is added before bind
        // runs. If bind then throws for a missing child, the inflated root is already a child of
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Resolves every child of the freshly inflated root. Any failure surfaces as the same
        // NullPointerException or ClassCastException that a direct call to bind would raise.
        return bind(inflate);
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower return type LinearLayout, which Java
     * allows for an overriding method. Callers holding this class get the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored reference as is, with no lookup or copy. Repeated calls give the same
        // object, the one that was passed to bind.
        return this.rootView;
    }
}
