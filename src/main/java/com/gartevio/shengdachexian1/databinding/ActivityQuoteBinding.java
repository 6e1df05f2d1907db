/*
 * Binds the activity_quote layout. inflate creates the tree, and bind resolves 37 child views by
 * id: check boxes, edit fields, image views, radio controls, a ScrollView, several custom text and
 * image views, and a Banner from com.youth.banner. The lookups run in declaration order, and a
 * missing view stops the rest with an exception. A returned binding therefore always has every
 * field set. Callers show getRoot and reach the children through the public final fields.
 */
package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.ClickImageView;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.DiyEditText;
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;
import com.youth.banner.Banner;

public final class ActivityQuoteBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * cbNewCarLicensed and cbNewCarNotLicensed are two independent CheckBox views, and nothing in
     * the binding links their checked states.
     */
    @NonNull
    public final CheckBox cbNewCarLicensed;

    @NonNull
    public final CheckBox cbNewCarNotLicensed;

    /**
     * Declared as the custom DiyEditText. bind assigns findViewById's generic result to this type,
     * so a plain EditText under ed_chepai fails there with ClassCastException rather than a
     * missing-view error.
     */
    @NonNull
    public final DiyEditText edChepai;

    @NonNull
    public final EditText etLincenseMark;

    @NonNull
    public final EditText etVin;

    @NonNull
    public final FrameLayout flDec;

    /**
     * ivCarId and ivVin use the custom ClickImageView type while ivXingshizhengScanner is a plain
     * ImageView. For bind to succeed, the layout must declare exactly these classes or subclasses
     * of them.
     */
    @NonNull
    public final ClickImageView ivCarId;

    @NonNull
    public final ClickImageView ivVin;

    @NonNull
    public final ImageView ivXingshizhengScanner;

    /**
     * Eight LinearLayout containers follow. Each is required, so removing one from the layout
     * makes bind throw even if no caller uses it.
     */
    @NonNull
    public final LinearLayout llHead;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final LinearLayout llInputinfo;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final LinearLayout llNewCar;

    @NonNull
    public final LinearLayout llNewMark;

    @NonNull
    public final LinearLayout llQuote;

    @NonNull
    public final LinearLayout llScannerXSZ;

    /**
     * This screen's title bar uses the id quoteTitle, not question_title as on the question
     * screens.
     */
    @NonNull
    public final TitleBar quoteTitle;

    /**
     * The two RadioButtons and the RadioGroup are bound as separate fields, and the binding itself
     * sets no checked state or listener.
     */
    @NonNull
    public final RadioButton rbLiscense;

    @NonNull
    public final RadioButton rbXsz;

    @NonNull
    public final RadioGroup rgSy;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Some text fields use custom classes: RobotoTextView for tvAdd, tvRank, tvWeekPrice,
     * tvWeekQuote and tvWeekVolume, and ClickTextView for tvCallphone, tvCity and tvOnline. The
     * same cast rule as for edChepai applies to them.
     */
    @NonNull
    public final RobotoTextView tvAdd;

    @NonNull
    public final ClickTextView tvCallphone;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final ClickTextView tvCity;

    @NonNull
    public final TextView tvLicenseType;

    @NonNull
    public final TextView tvLicenseTypeSXZ;

    @NonNull
    public final ClickTextView tvOnline;

    @NonNull
    public final TextView tvQuote;

    @NonNull
    public final RobotoTextView tvRank;

    @NonNull
    public final TextView tvToubaodi;

    @NonNull
    public final RobotoTextView tvWeekPrice;

    @NonNull
    public final RobotoTextView tvWeekQuote;

    @NonNull
    public final RobotoTextView tvWeekVolume;

    @NonNull
    public final TextView tvXieyi;

    /**
     * Typed as the library's Banner view. The binding only stores the reference, and any setup of
     * the banner is left to callers.
     */
    @NonNull
    public final Banner verticalbanner;

    /**
     * Takes views that bind has already checked for null. Being private, it can only be called
     * from this class, and bind, its only caller here, passes no null view.
     */
    private ActivityQuoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNewCarLicensed,
            @NonNull CheckBox cbNewCarNotLicensed, @NonNull DiyEditText edChepai,
            @NonNull EditText etLincenseMark, @NonNull EditText etVin, @NonNull FrameLayout flDec,
            @NonNull ClickImageView ivCarId, @NonNull ClickImageView ivVin,
            @NonNull ImageView ivXingshizhengScanner, @NonNull LinearLayout llHead,
            @NonNull LinearLayout llInput, @NonNull LinearLayout llInputinfo,
            @NonNull LinearLayout llMiddle, @NonNull LinearLayout llNewCar,
            @NonNull LinearLayout llNewMark, @NonNull LinearLayout llQuote,
            @NonNull LinearLayout llScannerXSZ, @NonNull TitleBar quoteTitle,
            @NonNull RadioButton rbLiscense, @NonNull RadioButton rbXsz, @NonNull RadioGroup rgSy,
            @NonNull ScrollView scrollView, @NonNull RobotoTextView tvAdd,
            @NonNull ClickTextView tvCallphone, @NonNull TextView tvCheck,
            @NonNull ClickTextView tvCity, @NonNull TextView tvLicenseType,
            @NonNull TextView tvLicenseTypeSXZ, @NonNull ClickTextView tvOnline,
            @NonNull TextView tvQuote, @NonNull RobotoTextView tvRank,
            @NonNull TextView tvToubaodi, @NonNull RobotoTextView tvWeekPrice,
            @NonNull RobotoTextView tvWeekQuote, @NonNull RobotoTextView tvWeekVolume,
            @NonNull TextView tvXieyi, @NonNull Banner verticalbanner) {
        this.rootView = rootView;
        this.cbNewCarLicensed = cbNewCarLicensed;
        this.cbNewCarNotLicensed = cbNewCarNotLicensed;
        this.edChepai = edChepai;
        this.etLincenseMark = etLincenseMark;
        this.etVin = etVin;
        this.flDec = flDec;
        this.ivCarId = ivCarId;
        this.ivVin = ivVin;
        this.ivXingshizhengScanner = ivXingshizhengScanner;
        this.llHead = llHead;
        this.llInput = llInput;
        this.llInputinfo = llInputinfo;
        this.llMiddle = llMiddle;
        this.llNewCar = llNewCar;
        this.llNewMark = llNewMark;
        this.llQuote = llQuote;
        this.llScannerXSZ = llScannerXSZ;
        this.quoteTitle = quoteTitle;
        this.rbLiscense = rbLiscense;
        this.rbXsz = rbXsz;
        this.rgSy = rgSy;
        this.scrollView = scrollView;
        this.tvAdd = tvAdd;
        this.tvCallphone = tvCallphone;
        this.tvCheck = tvCheck;
        this.tvCity = tvCity;
        this.tvLicenseType = tvLicenseType;
        this.tvLicenseTypeSXZ = tvLicenseTypeSXZ;
        this.tvOnline = tvOnline;
        this.tvQuote = tvQuote;
        this.tvRank = tvRank;
        this.tvToubaodi = tvToubaodi;
        this.tvWeekPrice = tvWeekPrice;
        this.tvWeekQuote = tvWeekQuote;
        this.tvWeekVolume = tvWeekVolume;
        this.tvXieyi = tvXieyi;
        this.verticalbanner = verticalbanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call. This is the view to pass to setContentView
        // or to add to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the LinearLayout root that bind casts. parent,
        // when given, only supplies layout params. addView below attaches the view when requested,
        // and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_quote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuoteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is assigned before each findViewById so that it survives the break out of the block
        // and can be named afterwards. The view locals themselves go out of scope there.
        missingId: {
            // findViewById searches rootView and its descendants. If an id occurs more than once
            // in the tree, only one of the matches is bound.
            id = R.id.cb_newCarLicensed;
            CheckBox cbNewCarLicensed = rootView.findViewById(id);
            if (cbNewCarLicensed == null) {
                break missingId;
            }

            id = R.id.cb_newCarNotLicensed;
            CheckBox cbNewCarNotLicensed = rootView.findViewById(id);
            if (cbNewCarNotLicensed == null) {
                break missingId;
            }

            // Assigning the result to a DiyEditText local inserts a cast, so a wrong view class
            // throws here, before the null check.
            id = R.id.ed_chepai;
            DiyEditText edChepai = rootView.findViewById(id);
            if (edChepai == null) {
                break missingId;
            }

            id = R.id.et_lincenseMark;
            EditText etLincenseMark = rootView.findViewById(id);
            if (etLincenseMark == null) {
                break missingId;
            }

            id = R.id.et_vin;
            EditText etVin = rootView.findViewById(id);
            if (etVin == null) {
                break missingId;
            }

            id = R.id.fl_dec;
            FrameLayout flDec = rootView.findViewById(id);
            if (flDec == null) {
                break missingId;
            }

            id = R.id.iv_carId;
            ClickImageView ivCarId = rootView.findViewById(id);
            if (ivCarId == null) {
                break missingId;
            }

            id = R.id.iv_vin;
            ClickImageView ivVin = rootView.findViewById(id);
            if (ivVin == null) {
                break missingId;
            }

            id = R.id.iv_xingshizhengScanner;
            ImageView ivXingshizhengScanner = rootView.findViewById(id);
            if (ivXingshizhengScanner == null) {
                break missingId;
            }

            id = R.id.ll_head;
            LinearLayout llHead = rootView.findViewById(id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = rootView.findViewById(id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.ll_inputinfo;
            LinearLayout llInputinfo = rootView.findViewById(id);
            if (llInputinfo == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            LinearLayout llMiddle = rootView.findViewById(id);
            if (llMiddle == null) {
                break missingId;
            }

            id = R.id.ll_newCar;
            LinearLayout llNewCar = rootView.findViewById(id);
            if (llNewCar == null) {
                break missingId;
            }

            id = R.id.ll_newMark;
            LinearLayout llNewMark = rootView.findViewById(id);
            if (llNewMark == null) {
                break missingId;
            }

            id = R.id.ll_quote;
            LinearLayout llQuote = rootView.findViewById(id);
            if (llQuote == null) {
                break missingId;
            }

            id = R.id.ll_scannerXSZ;
            LinearLayout llScannerXSZ = rootView.findViewById(id);
            if (llScannerXSZ == null) {
                break missingId;
            }

            id = R.id.quoteTitle;
            TitleBar quoteTitle = rootView.findViewById(id);
            if (quoteTitle == null) {
                break missingId;
            }

            id = R.id.rb_liscense;
            RadioButton rbLiscense = rootView.findViewById(id);
            if (rbLiscense == null) {
                break missingId;
            }

            id = R.id.rb_xsz;
            RadioButton rbXsz = rootView.findViewById(id);
            if (rbXsz == null) {
                break missingId;
            }

            // The group is looked up by its own id after its buttons. The order only decides which
            // id is reported when several are missing.
            id = R.id.rg_sy;
            RadioGroup rgSy = rootView.findViewById(id);
            if (rgSy == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            RobotoTextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_callphone;
            ClickTextView tvCallphone = rootView.findViewById(id);
            if (tvCallphone == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = rootView.findViewById(id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_city;
            ClickTextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_licenseType;
            TextView tvLicenseType = rootView.findViewById(id);
            if (tvLicenseType == null) {
                break missingId;
            }

            id = R.id.tv_licenseTypeSXZ;
            TextView tvLicenseTypeSXZ = rootView.findViewById(id);
            if (tvLicenseTypeSXZ == null) {
                break missingId;
            }

            id = R.id.tv_online;
            ClickTextView tvOnline = rootView.findViewById(id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tv_quote;
            TextView tvQuote = rootView.findViewById(id);
            if (tvQuote == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            RobotoTextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_toubaodi;
            TextView tvToubaodi = rootView.findViewById(id);
            if (tvToubaodi == null) {
                break missingId;
            }

            id = R.id.tv_weekPrice;
            RobotoTextView tvWeekPrice = rootView.findViewById(id);
            if (tvWeekPrice == null) {
                break missingId;
            }

            id = R.id.tv_weekQuote;
            RobotoTextView tvWeekQuote = rootView.findViewById(id);
            if (tvWeekQuote == null) {
                break missingId;
            }

            id = R.id.tv_weekVolume;
            RobotoTextView tvWeekVolume = rootView.findViewById(id);
            if (tvWeekVolume == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = rootView.findViewById(id);
            if (tvXieyi == null) {
                break missingId;
            }

            // Last lookup: verticalbanner is checked only after all 36 earlier views were found,
            // so its absence is reported only when nothing before it is missing.
            id = R.id.verticalbanner;
            Banner verticalbanner = rootView.findViewById(id);
            if (verticalbanner == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the field
            // declarations. Swapping two of the same type, such as two TextViews, would still
            // compile and would bind the wrong views.
            return new ActivityQuoteBinding((LinearLayout) rootView, cbNewCarLicensed,
                    cbNewCarNotLicensed, edChepai, etLincenseMark, etVin, flDec, ivCarId, ivVin,
                    ivXingshizhengScanner, llHead, llInput, llInputinfo, llMiddle, llNewCar,
                    llNewMark, llQuote, llScannerXSZ, quoteTitle, rbLiscense, rbXsz, rgSy,
                    scrollView, tvAdd, tvCallphone, tvCheck, tvCity, tvLicenseType,
                    tvLicenseTypeSXZ, tvOnline, tvQuote, tvRank, tvToubaodi, tvWeekPrice,
                    tvWeekQuote, tvWeekVolume, tvXieyi, verticalbanner);
        }
        // Example: with cb_newCarLicensed present and cb_newCarNotLicensed absent, the second step
        // breaks, so id holds R.id.cb_newCarNotLicensed and the message ends in
        // package:id/cb_newCarNotLicensed. getResourceName itself throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a binding with every field
        // set or no binding at all, the same as the other bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
