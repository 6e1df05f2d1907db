/*
 * Binds the views of the fill-car-info fragment layout to typed, public, final fields so callers
 * reach each child without repeated lookups. Callers either call inflate, which inflates
 * R.layout.fragment_fillcarinfo and hands the result to bind, or call bind directly on a view
 * already inflated from that layout. bind looks up every child id in a fixed order and passes all
 * of them to the constructor in one call, so a binding either has every field set or is never
 * created. A missing id ends the lookup at the first gap and raises a NullPointerException naming
 * that id's resource name.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.DiyScrollView;
import com.gartevio.shengdachexian1.view.ResizableImageView;
import com.gartevio.shengdachexian1.view.SpaceEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Holds one reference per child of the layout plus the root, all set once by the constructor and
 * never changed; keeping an instance reachable keeps the whole view tree it points to reachable as
 * well.
 */
public final class FragmentFillcarinfoBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind casts the view it is given to
     * LinearLayout before storing it here, so the layout's root element must be a LinearLayout.
     */
    @NonNull public final LinearLayout root;

    /**
     * Fields from here to the end of the list follow the order of the constructor parameters and
     * of the lookups in bind; adding a view means adding it in all three places.
     */
    @NonNull public final Button btnNext;
    @NonNull public final Button btnPay;
    @NonNull public final Switch ckIsGuohu;
    @NonNull public final Switch ckIsLoan;
    /**
     * An AutoCompleteTextView rather than a plain EditText, so code that fills it can attach a
     * suggestion adapter; its field type must match the widget class declared in the layout or
     * bind fails with a ClassCastException.
     */
    @NonNull public final AutoCompleteTextView etCarSalesCompanyName;
    @NonNull public final EditText etCurbWeight;
    @NonNull public final EditText etEngineId;
    @NonNull public final EditText etExhaustScale;
    @NonNull public final EditText etInvoiceAmount;
    @NonNull public final EditText etNewFpNum;
    @NonNull public final EditText etPower;
    @NonNull public final EditText etTonCount;
    @NonNull public final EditText etTractionQuality;
    /**
     * Typed as the custom SpaceEditText class from the com.gartevio.shengdachexian1.view package,
     * not as EditText, so the lookup in bind only succeeds if the layout declares that exact class
     * or a subclass of it.
     */
    @NonNull public final SpaceEditText etVerifyInform;
    @NonNull public final EditText etVin;
    /**
     * A TitleBar from the same custom view package; this binding only stores the reference and
     * calls nothing on it.
     */
    @NonNull public final TitleBar fillCarInfoTitle;
    @NonNull public final ResizableImageView ivScannerDriving;
    @NonNull public final ImageView ivShowfdjTip;
    @NonNull public final LinearLayout llButton;
    /**
     * Declared as androidx LinearLayoutCompat, unlike the other ll fields, which are platform
     * LinearLayout; the two types are not interchangeable, so changing the layout tag for this
     * container requires changing this field type too.
     */
    @NonNull public final LinearLayoutCompat llCarInfo;
    @NonNull public final LinearLayout llCarSalesComapny;
    @NonNull public final LinearLayout llCarTitleContainer;
    @NonNull public final LinearLayout llCurbWeight;
    @NonNull public final LinearLayout llExemptionReasons;
    @NonNull public final LinearLayout llExhaustScale;
    @NonNull public final LinearLayout llGuohuDate;
    @NonNull public final LinearLayout llInfo;
    @NonNull public final LinearLayout llInvoice;
    @NonNull public final LinearLayout llIssueDate;
    @NonNull public final LinearLayout llLicense;
    @NonNull public final LinearLayout llLocalLicense;
    @NonNull public final LinearLayout llLocalUse;
    @NonNull public final LinearLayout llLocalUseProof;
    @NonNull public final LinearLayout llNewCarInvoice;
    @NonNull public final LinearLayout llPower;
    @NonNull public final LinearLayout llPrice;
    @NonNull public final LinearLayout llProjectCode;
    @NonNull public final LinearLayout llStickContainer;
    /**
     * Not a view but a nested binding object, built in bind by passing the found view to
     * LayoutTipBinding.bind; reach the view itself through that binding rather than through this
     * field.
     */
    @NonNull public final LayoutTipBinding llTips;
    @NonNull public final LinearLayout llTonCount;
    @NonNull public final LinearLayout llTractionQuality;
    @NonNull public final LinearLayout llTrafficVehicleType;
    @NonNull public final LinearLayout llTransferFlag;
    @NonNull public final LinearLayout llTransferInfo;
    @NonNull public final LinearLayout llVehicleInspection;
    @NonNull public final LinearLayout llVerifyInform;
    @NonNull public final RadioButton rbCertificate;
    @NonNull public final RadioButton rbInvoice;
    @NonNull public final RadioGroup rgRecoign;
    @NonNull public final RelativeLayout rlIsNeedKnowLoan;
    @NonNull public final RelativeLayout rlScanner;
    /**
     * A DiyScrollView from the custom view package; the binding stores it and does not configure
     * it.
     */
    @NonNull public final DiyScrollView scrollView;
    @NonNull public final TextView tv1;
    @NonNull public final TextView tvCarSalesCompanyNameHint;
    @NonNull public final TextView tvCarStyle;
    @NonNull public final TextView tvCarUseStyle;
    @NonNull public final TextView tvCurbWeight;
    @NonNull public final TextView tvExemptionReasons;
    @NonNull public final TextView tvExhaustScale;
    @NonNull public final TextView tvFpNumTip;
    @NonNull public final TextView tvGuohuDate;
    @NonNull public final TextView tvInvoiceDate;
    @NonNull public final TextView tvInvoiceDateTip;
    @NonNull public final TextView tvIssueDate;
    @NonNull public final TextView tvLicenseStyle;
    @NonNull public final TextView tvLocalLicense;
    @NonNull public final TextView tvLocalUse;
    @NonNull public final TextView tvLocalUseProof;
    @NonNull public final TextView tvPPXH;
    @NonNull public final TextView tvPowerUnit;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvProjectCode;
    @NonNull public final TextView tvRegisterDate;
    @NonNull public final TextView tvSeatNum;
    @NonNull public final TextView tvStoreCity;
    @NonNull public final TextView tvStoreCityHint;
    @NonNull public final TextView tvStoreType;
    @NonNull public final TextView tvStoreTypeHint;
    @NonNull public final TextView tvTonCount;
    @NonNull public final TextView tvTractionQuality;
    @NonNull public final TextView tvTrafficVehicleType;
    @NonNull public final TextView tvTransferFlag;
    @NonNull public final TextView tvVehicleInspection;

    /**
     * Only stores its arguments; it performs no lookup, null check or cast, so it relies on bind
     * to supply non-null views that all come from the same inflated tree.
     */
    public FragmentFillcarinfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull Button btnPay, @NonNull Switch ckIsGuohu, @NonNull Switch ckIsLoan,
            @NonNull AutoCompleteTextView etCarSalesCompanyName, @NonNull EditText etCurbWeight,
            @NonNull EditText etEngineId, @NonNull EditText etExhaustScale,
            @NonNull EditText etInvoiceAmount, @NonNull EditText etNewFpNum,
            @NonNull EditText etPower, @NonNull EditText etTonCount,
            @NonNull EditText etTractionQuality, @NonNull SpaceEditText etVerifyInform,
            @NonNull EditText etVin, @NonNull TitleBar fillCarInfoTitle,
            @NonNull ResizableImageView ivScannerDriving, @NonNull ImageView ivShowfdjTip,
            @NonNull LinearLayout llButton, @NonNull LinearLayoutCompat llCarInfo,
            @NonNull LinearLayout llCarSalesComapny, @NonNull LinearLayout llCarTitleContainer,
            @NonNull LinearLayout llCurbWeight, @NonNull LinearLayout llExemptionReasons,
            @NonNull LinearLayout llExhaustScale, @NonNull LinearLayout llGuohuDate,
            @NonNull LinearLayout llInfo, @NonNull LinearLayout llInvoice,
            @NonNull LinearLayout llIssueDate, @NonNull LinearLayout llLicense,
            @NonNull LinearLayout llLocalLicense, @NonNull LinearLayout llLocalUse,
            @NonNull LinearLayout llLocalUseProof, @NonNull LinearLayout llNewCarInvoice,
            @NonNull LinearLayout llPower, @NonNull LinearLayout llPrice,
            @NonNull LinearLayout llProjectCode, @NonNull LinearLayout llStickContainer,
            @NonNull LayoutTipBinding llTips, @NonNull LinearLayout llTonCount,
            @NonNull LinearLayout llTractionQuality, @NonNull LinearLayout llTrafficVehicleType,
            @NonNull LinearLayout llTransferFlag, @NonNull LinearLayout llTransferInfo,
            @NonNull LinearLayout llVehicleInspection, @NonNull LinearLayout llVerifyInform,
            @NonNull RadioButton rbCertificate, @NonNull RadioButton rbInvoice,
            @NonNull RadioGroup rgRecoign, @NonNull RelativeLayout rlIsNeedKnowLoan,
            @NonNull RelativeLayout rlScanner, @NonNull DiyScrollView scrollView,
            @NonNull TextView tv1, @NonNull TextView tvCarSalesCompanyNameHint,
            @NonNull TextView tvCarStyle, @NonNull TextView tvCarUseStyle,
            @NonNull TextView tvCurbWeight, @NonNull TextView tvExemptionReasons,
            @NonNull TextView tvExhaustScale, @NonNull TextView tvFpNumTip,
            @NonNull TextView tvGuohuDate, @NonNull TextView tvInvoiceDate,
            @NonNull TextView tvInvoiceDateTip, @NonNull TextView tvIssueDate,
            @NonNull TextView tvLicenseStyle, @NonNull TextView tvLocalLicense,
            @NonNull TextView tvLocalUse, @NonNull TextView tvLocalUseProof,
            @NonNull TextView tvPPXH, @NonNull TextView tvPowerUnit, @NonNull TextView tvPrice,
            @NonNull TextView tvProjectCode, @NonNull TextView tvRegisterDate,
            @NonNull TextView tvSeatNum, @NonNull TextView tvStoreCity,
            @NonNull TextView tvStoreCityHint, @NonNull TextView tvStoreType,
            @NonNull TextView tvStoreTypeHint, @NonNull TextView tvTonCount,
            @NonNull TextView tvTractionQuality, @NonNull TextView tvTrafficVehicleType,
            @NonNull TextView tvTransferFlag, @NonNull TextView tvVehicleInspection) {
        // rootView is stored under the name root, which getRoot returns; every other assignment
        // copies a parameter into the field of the same name.
        this.root = rootView;
        this.btnNext = btnNext;
        this.btnPay = btnPay;
        this.ckIsGuohu = ckIsGuohu;
        this.ckIsLoan = ckIsLoan;
        this.etCarSalesCompanyName = etCarSalesCompanyName;
        this.etCurbWeight = etCurbWeight;
        this.etEngineId = etEngineId;
        this.etExhaustScale = etExhaustScale;
        this.etInvoiceAmount = etInvoiceAmount;
        this.etNewFpNum = etNewFpNum;
        this.etPower = etPower;
        this.etTonCount = etTonCount;
        this.etTractionQuality = etTractionQuality;
        this.etVerifyInform = etVerifyInform;
        this.etVin = etVin;
        this.fillCarInfoTitle = fillCarInfoTitle;
        this.ivScannerDriving = ivScannerDriving;
        this.ivShowfdjTip = ivShowfdjTip;
        this.llButton = llButton;
        this.llCarInfo = llCarInfo;
        this.llCarSalesComapny = llCarSalesComapny;
        this.llCarTitleContainer = llCarTitleContainer;
        this.llCurbWeight = llCurbWeight;
        this.llExemptionReasons = llExemptionReasons;
        this.llExhaustScale = llExhaustScale;
        this.llGuohuDate = llGuohuDate;
        this.llInfo = llInfo;
        this.llInvoice = llInvoice;
        this.llIssueDate = llIssueDate;
        this.llLicense = llLicense;
        this.llLocalLicense = llLocalLicense;
        this.llLocalUse = llLocalUse;
        this.llLocalUseProof = llLocalUseProof;
        this.llNewCarInvoice = llNewCarInvoice;
        this.llPower = llPower;
        this.llPrice = llPrice;
        this.llProjectCode = llProjectCode;
        this.llStickContainer = llStickContainer;
        // Stores the nested LayoutTipBinding built in bind, not the raw view found under
        // R.id.ll_tips.
        this.llTips = llTips;
        this.llTonCount = llTonCount;
        this.llTractionQuality = llTractionQuality;
        this.llTrafficVehicleType = llTrafficVehicleType;
        this.llTransferFlag = llTransferFlag;
        this.llTransferInfo = llTransferInfo;
        this.llVehicleInspection = llVehicleInspection;
        this.llVerifyInform = llVerifyInform;
        this.rbCertificate = rbCertificate;
        this.rbInvoice = rbInvoice;
        this.rgRecoign = rgRecoign;
        this.rlIsNeedKnowLoan = rlIsNeedKnowLoan;
        this.rlScanner = rlScanner;
        this.scrollView = scrollView;
        this.tv1 = tv1;
        this.tvCarSalesCompanyNameHint = tvCarSalesCompanyNameHint;
        this.tvCarStyle = tvCarStyle;
        this.tvCarUseStyle = tvCarUseStyle;
        this.tvCurbWeight = tvCurbWeight;
        this.tvExemptionReasons = tvExemptionReasons;
        this.tvExhaustScale = tvExhaustScale;
        this.tvFpNumTip = tvFpNumTip;
        this.tvGuohuDate = tvGuohuDate;
        this.tvInvoiceDate = tvInvoiceDate;
        this.tvInvoiceDateTip = tvInvoiceDateTip;
        this.tvIssueDate = tvIssueDate;
        this.tvLicenseStyle = tvLicenseStyle;
        this.tvLocalLicense = tvLocalLicense;
        this.tvLocalUse = tvLocalUse;
        this.tvLocalUseProof = tvLocalUseProof;
        this.tvPPXH = tvPPXH;
        this.tvPowerUnit = tvPowerUnit;
        this.tvPrice = tvPrice;
        this.tvProjectCode = tvProjectCode;
        this.tvRegisterDate = tvRegisterDate;
        this.tvSeatNum = tvSeatNum;
        this.tvStoreCity = tvStoreCity;
        this.tvStoreCityHint = tvStoreCityHint;
        this.tvStoreType = tvStoreType;
        this.tvStoreTypeHint = tvStoreTypeHint;
        this.tvTonCount = tvTonCount;
        this.tvTractionQuality = tvTractionQuality;
        this.tvTrafficVehicleType = tvTrafficVehicleType;
        this.tvTransferFlag = tvTransferFlag;
        this.tvVehicleInspection = tvVehicleInspection;
    }

    /**
     * Satisfies the ViewBinding contract by returning the LinearLayout passed as rootView, so
     * callers such as a fragment's onCreateView can return it as the content view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, for callers that add the returned root to a
     * hierarchy themselves.
     */
    @NonNull
    public static FragmentFillcarinfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced on this path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives the inflated root
     * through addView; when false, parent may be null and is only passed on to the inflater.
     */
    @NonNull
    public static FragmentFillcarinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater even when attaching is requested; with false,
        // LayoutInflater returns the inflated layout root itself instead of the parent, which is
        // the view bind needs, while a non-null parent still supplies layout parameters for it.
        View root = inflater.inflate(R.layout.fragment_fillcarinfo, parent, false);
        // Attaching happens here by hand, after inflation, because the inflater call above never
        // attaches; the root therefore becomes the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is handed to bind whether or not it was attached, so the returned binding is
        // identical in both cases.
        return bind(root);
    }

    /**
     * Builds a binding from a view that must already contain the whole layout; it does not inflate
     * anything and throws if any required child is absent.
     */
    @NonNull
    public static FragmentFillcarinfoBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The labeled block is left early only through break missingId, which skips the return and
        // falls through to the exception at the end; a full pass returns from inside the block, so
        // the code after it runs only for a missing view.
        missingId: {
            // id is set before each lookup so that, at any break, it still holds the id that just
            // failed; a new lookup added without first updating id would make the error message
            // name the previous view instead.
            id = R.id.btn_next;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // rather than throwing when the id is absent; the result is cast to the local's
            // declared type, so a view with this id but a different class raises
            // ClassCastException here instead of the missing-view error.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            // No view in this layout is optional: every lookup treats null the same way and aborts
            // the whole binding.
            if (btnNext == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are missing; for example, if
            // both btn_pay and tv1 are absent, the break here fires first and the message names
            // btn_pay.
            id = R.id.btn_pay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            // Switch is the platform android.widget.Switch, not a compat switch, so the layout
            // must use the same class for this cast to hold.
            id = R.id.ck_isGuohu;
            Switch ckIsGuohu = ViewBindings.findChildViewById(rootView, id);
            if (ckIsGuohu == null) {
                break missingId;
            }

            id = R.id.ck_isLoan;
            Switch ckIsLoan = ViewBindings.findChildViewById(rootView, id);
            if (ckIsLoan == null) {
                break missingId;
            }

            // The local type here is AutoCompleteTextView; a plain EditText with this id would
            // fail the cast.
            id = R.id.et_carSalesCompanyName;
            AutoCompleteTextView etCarSalesCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (etCarSalesCompanyName == null) {
                break missingId;
            }

            id = R.id.et_curbWeight;
            EditText etCurbWeight = ViewBindings.findChildViewById(rootView, id);
            if (etCurbWeight == null) {
                break missingId;
            }

            id = R.id.et_EngineId;
            EditText etEngineId = ViewBindings.findChildViewById(rootView, id);
            if (etEngineId == null) {
                break missingId;
            }

            id = R.id.et_exhaustScale;
            EditText etExhaustScale = ViewBindings.findChildViewById(rootView, id);
            if (etExhaustScale == null) {
                break missingId;
            }

            id = R.id.et_invoice_amount;
            EditText etInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (etInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.et_newFpNum;
            EditText etNewFpNum = ViewBindings.findChildViewById(rootView, id);
            if (etNewFpNum == null) {
                break missingId;
            }

            id = R.id.et_power;
            EditText etPower = ViewBindings.findChildViewById(rootView, id);
            if (etPower == null) {
                break missingId;
            }

            id = R.id.et_tonCount;
            EditText etTonCount = ViewBindings.findChildViewById(rootView, id);
            if (etTonCount == null) {
                break missingId;
            }

            id = R.id.et_tractionQuality;
            EditText etTractionQuality = ViewBindings.findChildViewById(rootView, id);
            if (etTractionQuality == null) {
                break missingId;
            }

            // Must resolve to SpaceEditText or a subclass of it; declaring a plain EditText under
            // this id in the layout would throw ClassCastException at this assignment.
            id = R.id.et_verifyInform;
            SpaceEditText etVerifyInform = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyInform == null) {
                break missingId;
            }

            id = R.id.et_Vin;
            EditText etVin = ViewBindings.findChildViewById(rootView, id);
            if (etVin == null) {
                break missingId;
            }

            // A TitleBar from the custom view package; its presence is checked like any other
            // child.
            id = R.id.fillCarInfo_title;
            TitleBar fillCarInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (fillCarInfoTitle == null) {
                break missingId;
            }

            // ResizableImageView must match the class declared in the layout for this assignment
            // to succeed.
            id = R.id.iv_scannerDriving;
            ResizableImageView ivScannerDriving = ViewBindings.findChildViewById(rootView, id);
            if (ivScannerDriving == null) {
                break missingId;
            }

            id = R.id.iv_showfdjTip;
            ImageView ivShowfdjTip = ViewBindings.findChildViewById(rootView, id);
            if (ivShowfdjTip == null) {
                break missingId;
            }

            id = R.id.ll_button;
            LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
            if (llButton == null) {
                break missingId;
            }

            // The target type is LinearLayoutCompat, so the layout element for ll_carInfo must be
            // that androidx class or a subclass.
            id = R.id.ll_carInfo;
            LinearLayoutCompat llCarInfo = ViewBindings.findChildViewById(rootView, id);
            if (llCarInfo == null) {
                break missingId;
            }

            id = R.id.ll_carSalesComapny;
            LinearLayout llCarSalesComapny = ViewBindings.findChildViewById(rootView, id);
            if (llCarSalesComapny == null) {
                break missingId;
            }

            id = R.id.ll_carTitleContainer;
            LinearLayout llCarTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCarTitleContainer == null) {
                break missingId;
            }

            id = R.id.ll_curbWeight;
            LinearLayout llCurbWeight = ViewBindings.findChildViewById(rootView, id);
            if (llCurbWeight == null) {
                break missingId;
            }

            id = R.id.ll_exemptionReasons;
            LinearLayout llExemptionReasons = ViewBindings.findChildViewById(rootView, id);
            if (llExemptionReasons == null) {
                break missingId;
            }

            id = R.id.ll_exhaustScale;
            LinearLayout llExhaustScale = ViewBindings.findChildViewById(rootView, id);
            if (llExhaustScale == null) {
                break missingId;
            }

            id = R.id.ll_guohuDate;
            LinearLayout llGuohuDate = ViewBindings.findChildViewById(rootView, id);
            if (llGuohuDate == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_invoice;
            LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llInvoice == null) {
                break missingId;
            }

            id = R.id.ll_issueDate;
            LinearLayout llIssueDate = ViewBindings.findChildViewById(rootView, id);
            if (llIssueDate == null) {
                break missingId;
            }

            id = R.id.ll_license;
            LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
            if (llLicense == null) {
                break missingId;
            }

            id = R.id.ll_localLicense;
            LinearLayout llLocalLicense = ViewBindings.findChildViewById(rootView, id);
            if (llLocalLicense == null) {
                break missingId;
            }

            id = R.id.ll_localUse;
            LinearLayout llLocalUse = ViewBindings.findChildViewById(rootView, id);
            if (llLocalUse == null) {
                break missingId;
            }

            id = R.id.ll_localUseProof;
            LinearLayout llLocalUseProof = ViewBindings.findChildViewById(rootView, id);
            if (llLocalUseProof == null) {
                break missingId;
            }

            id = R.id.ll_newCarInvoice;
            LinearLayout llNewCarInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llNewCarInvoice == null) {
                break missingId;
            }

            id = R.id.ll_power;
            LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
            if (llPower == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_projectCode;
            LinearLayout llProjectCode = ViewBindings.findChildViewById(rootView, id);
            if (llProjectCode == null) {
                break missingId;
            }

            id = R.id.ll_stickContainer;
            LinearLayout llStickContainer = ViewBindings.findChildViewById(rootView, id);
            if (llStickContainer == null) {
                break missingId;
            }

            // Found as a plain View because it is not stored directly; only after the null check
            // is it wrapped into a nested binding.
            id = R.id.ll_tips;
            View llTips = ViewBindings.findChildViewById(rootView, id);
            if (llTips == null) {
                break missingId;
            }
            // Runs only once ll_tips is known to exist, so LayoutTipBinding.bind never receives
            // null from here; if that call throws, the exception leaves this method directly, not
            // through the labeled block and its message.
            LayoutTipBinding binding_llTips = LayoutTipBinding.bind(llTips);

            // Lookups resume on rootView after the nested binding, so views inside ll_tips are
            // reached through binding_llTips rather than through fields of this class.
            id = R.id.ll_tonCount;
            LinearLayout llTonCount = ViewBindings.findChildViewById(rootView, id);
            if (llTonCount == null) {
                break missingId;
            }

            id = R.id.ll_tractionQuality;
            LinearLayout llTractionQuality = ViewBindings.findChildViewById(rootView, id);
            if (llTractionQuality == null) {
                break missingId;
            }

            id = R.id.ll_trafficVehicleType;
            LinearLayout llTrafficVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (llTrafficVehicleType == null) {
                break missingId;
            }

            id = R.id.ll_transferFlag;
            LinearLayout llTransferFlag = ViewBindings.findChildViewById(rootView, id);
            if (llTransferFlag == null) {
                break missingId;
            }

            id = R.id.ll_transferInfo;
            LinearLayout llTransferInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTransferInfo == null) {
                break missingId;
            }

            id = R.id.ll_vehicleInspection;
            LinearLayout llVehicleInspection = ViewBindings.findChildViewById(rootView, id);
            if (llVehicleInspection == null) {
                break missingId;
            }

            id = R.id.ll_verifyInform;
            LinearLayout llVerifyInform = ViewBindings.findChildViewById(rootView, id);
            if (llVerifyInform == null) {
                break missingId;
            }

            // Each radio button is found by its own id; the binding does not read them from the
            // RadioGroup, so all three lookups must succeed independently.
            id = R.id.rb_certificate;
            RadioButton rbCertificate = ViewBindings.findChildViewById(rootView, id);
            if (rbCertificate == null) {
                break missingId;
            }

            id = R.id.rb_invoice;
            RadioButton rbInvoice = ViewBindings.findChildViewById(rootView, id);
            if (rbInvoice == null) {
                break missingId;
            }

            // The group is looked up after its buttons; the order only matters for which id is
            // named when more than one is missing.
            id = R.id.rg_recoign;
            RadioGroup rgRecoign = ViewBindings.findChildViewById(rootView, id);
            if (rgRecoign == null) {
                break missingId;
            }

            id = R.id.rl_isNeedKnowLoan;
            RelativeLayout rlIsNeedKnowLoan = ViewBindings.findChildViewById(rootView, id);
            if (rlIsNeedKnowLoan == null) {
                break missingId;
            }

            // RelativeLayout is required here, unlike the LinearLayout containers looked up
            // before.
            id = R.id.rl_scanner;
            RelativeLayout rlScanner = ViewBindings.findChildViewById(rootView, id);
            if (rlScanner == null) {
                break missingId;
            }

            // The id resource is named scrollView, without an underscore, and the local must
            // receive a DiyScrollView or a subclass.
            id = R.id.scrollView;
            DiyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // tv1 is looked up by the id of the same name and stored unchanged.
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_carSalesCompanyNameHint;
            TextView tvCarSalesCompanyNameHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCarSalesCompanyNameHint == null) {
                break missingId;
            }

            id = R.id.tv_carStyle;
            TextView tvCarStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvCarStyle == null) {
                break missingId;
            }

            id = R.id.tv_carUseStyle;
            TextView tvCarUseStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvCarUseStyle == null) {
                break missingId;
            }

            id = R.id.tv_curbWeight;
            TextView tvCurbWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvCurbWeight == null) {
                break missingId;
            }

            id = R.id.tv_exemptionReasons;
            TextView tvExemptionReasons = ViewBindings.findChildViewById(rootView, id);
            if (tvExemptionReasons == null) {
                break missingId;
            }

            id = R.id.tv_exhaustScale;
            TextView tvExhaustScale = ViewBindings.findChildViewById(rootView, id);
            if (tvExhaustScale == null) {
                break missingId;
            }

            id = R.id.tv_fpNumTip;
            TextView tvFpNumTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFpNumTip == null) {
                break missingId;
            }

            id = R.id.tv_guohuDate;
            TextView tvGuohuDate = ViewBindings.findChildViewById(rootView, id);
            if (tvGuohuDate == null) {
                break missingId;
            }

            id = R.id.tv_InvoiceDate;
            TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceDate == null) {
                break missingId;
            }

            id = R.id.tv_invoiceDateTip;
            TextView tvInvoiceDateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceDateTip == null) {
                break missingId;
            }

            id = R.id.tv_IssueDate;
            TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueDate == null) {
                break missingId;
            }

            id = R.id.tv_licenseStyle;
            TextView tvLicenseStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenseStyle == null) {
                break missingId;
            }

            id = R.id.tv_localLicense;
            TextView tvLocalLicense = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalLicense == null) {
                break missingId;
            }

            id = R.id.tv_localUse;
            TextView tvLocalUse = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalUse == null) {
                break missingId;
            }

            id = R.id.tv_localUseProof;
            TextView tvLocalUseProof = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalUseProof == null) {
                break missingId;
            }

            // The lookup uses the resource id exactly as written, R.id.tv_PPXH, and stores the
            // result in the field tvPPXH.
            id = R.id.tv_PPXH;
            TextView tvPPXH = ViewBindings.findChildViewById(rootView, id);
            if (tvPPXH == null) {
                break missingId;
            }

            id = R.id.tv_power_unit;
            TextView tvPowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_projectCode;
            TextView tvProjectCode = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectCode == null) {
                break missingId;
            }

            id = R.id.tv_RegisterDate;
            TextView tvRegisterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterDate == null) {
                break missingId;
            }

            id = R.id.tv_seatNum;
            TextView tvSeatNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatNum == null) {
                break missingId;
            }

            id = R.id.tv_storeCity;
            TextView tvStoreCity = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreCity == null) {
                break missingId;
            }

            id = R.id.tv_storeCityHint;
            TextView tvStoreCityHint = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreCityHint == null) {
                break missingId;
            }

            id = R.id.tv_storeType;
            TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreType == null) {
                break missingId;
            }

            id = R.id.tv_storeTypeHint;
            TextView tvStoreTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreTypeHint == null) {
                break missingId;
            }

            id = R.id.tv_tonCount;
            TextView tvTonCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTonCount == null) {
                break missingId;
            }

            id = R.id.tv_tractionQuality;
            TextView tvTractionQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvTractionQuality == null) {
                break missingId;
            }

            id = R.id.tv_trafficVehicleType;
            TextView tvTrafficVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (tvTrafficVehicleType == null) {
                break missingId;
            }

            id = R.id.tv_transferFlag;
            TextView tvTransferFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferFlag == null) {
                break missingId;
            }

            // This is the last lookup; passing its check means every local in the block is
            // non-null and the constructor can be called.
            id = R.id.tv_vehicleInspection;
            TextView tvVehicleInspection = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleInspection == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout is the only check on the root itself and throws
            // ClassCastException if the layout root is another type; arguments must follow the
            // constructor's parameter order, and because many neighbours share a type, two
            // TextViews swapped here would still compile but bind each field to the other's view.
            return new FragmentFillcarinfoBinding((LinearLayout) rootView, btnNext, btnPay, ckIsGuohu,
                    ckIsLoan, etCarSalesCompanyName, etCurbWeight, etEngineId, etExhaustScale,
                    etInvoiceAmount, etNewFpNum, etPower, etTonCount, etTractionQuality, etVerifyInform,
                    etVin, fillCarInfoTitle, ivScannerDriving, ivShowfdjTip, llButton, llCarInfo,
                    llCarSalesComapny, llCarTitleContainer, llCurbWeight, llExemptionReasons,
                    llExhaustScale, llGuohuDate, llInfo, llInvoice, llIssueDate, llLicense, llLocalLicense,
                    llLocalUse, llLocalUseProof, llNewCarInvoice, llPower, llPrice, llProjectCode,
                    llStickContainer, binding_llTips, llTonCount, llTractionQuality, llTrafficVehicleType,
                    llTransferFlag, llTransferInfo, llVehicleInspection, llVerifyInform, rbCertificate,
                    rbInvoice, rgRecoign, rlIsNeedKnowLoan, rlScanner, scrollView, tv1,
                    tvCarSalesCompanyNameHint, tvCarStyle, tvCarUseStyle, tvCurbWeight,
                    tvExemptionReasons, tvExhaustScale, tvFpNumTip, tvGuohuDate, tvInvoiceDate,
                    tvInvoiceDateTip, tvIssueDate, tvLicenseStyle, tvLocalLicense, tvLocalUse,
                    tvLocalUseProof, tvPPXH, tvPowerUnit, tvPrice, tvProjectCode, tvRegisterDate,
                    tvSeatNum, tvStoreCity, tvStoreCityHint, tvStoreType, tvStoreTypeHint, tvTonCount,
                    tvTractionQuality, tvTrafficVehicleType, tvTransferFlag, tvVehicleInspection);
        }
        // Runs only after a break, with id holding the failed lookup's id; getResourceName turns
        // it into a name of the form package:type/entry, so a missing btn_next yields a name
        // ending in :id/btn_next.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is thrown at bind time, so a layout that lacks any required view fails when
        // the binding is created rather than later when a field is used; the message is the fixed
        // prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
