/*
 * Collects the three parties of an insurance order, saved as roles "1", "2" and "3" from the
 * driver, toubaoren and beibaoren sections, and writes them into the SubmitOrder passed to
 * newInstance. onViewCreated runs initView, myEvent, initValue and textChangeEvent in that order.
 * Values loaded from the host's RenewalResponse are therefore in place before the TextWatchers
 * start mirroring edits into the name_N and cardId_N strings that are validated and sent. The
 * style field records which dialog or scanner was opened last, so the shared dialog and OCR
 * callbacks know which section to update. Submitting runs check, then getValues, then GotoQuote.
 */
package com.gartevio.shengdachexian1.fragment.order.child;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.request.SubmitOrder;
import com.gartevio.shengdachexian1.base.response.RenewalResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.SelectDialog;
import com.gartevio.shengdachexian1.fragment.order.BaseCreateOrderFragment;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.ocr.CameraActivity;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.IDCardUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.gartevio.shengdachexian1.utils.QuoteUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SelectDialogListener so one callback serves every selection dialog opened from
 * onClick. The style value set just before a dialog is shown decides which section and field
 * receive the chosen text.
 */
public class CustomerInfoFragmentNormal extends BaseCreateOrderFragment implements
        SelectDialog.SelectDialogListener {

    /**
     * Simple class name, handed to QuoteUtil when it is created in GotoQuote and returned by
     * getTAG to the base fragment.
     */
    private final String TAG = CustomerInfoFragmentNormal.class.getSimpleName();

    /**
     * Detail blocks for the toubaoren and beibaoren. Each is hidden when its same-as-driver choice
     * is "是" and shown for any other choice.
     */
    private LinearLayout ll_info_toubaoren, ll_info_beibaoren;

    /**
     * Their text, "是" or "否", is the only record of whether a party repeats the driver. check
     * validates a section only on "否", and getValues copies the driver record unless the text is
     * "是".
     */
    private TextView tv_touSameWithDriver, tv_beiSameWithDriver;

    /**
     * A fresh dialog is built each time one is opened in onClick, with this fragment as listener.
     */
    private SelectDialog selectDialog;

    /**
     * Customer-type labels, one per section. The text "个人客户" selects the personal branch
     * everywhere (layout, hints, key listeners, validation, identify type); any other text is
     * handled as the business branch.
     */
    private TextView tv_driverType, tv_toubaorenType, tv_beibaorenType;

    /**
     * Option list of the dialog opened most recently, loaded from a string-array resource.
     */
    private String[] arrays;

    /**
     * Code of what was opened last: 1 driver type, 2 beibaoren type, 3 toubaoren type, 4 and 5 the
     * toubaoren and beibaoren same-as-driver choices, 7 to 9 the driver, toubaoren and beibaoren
     * scanners, and 10 to 12 their ID-type dialogs. It is read only when the dialog pick or OCR
     * result comes back, so opening something else in between overwrites it.
     */
    private int style = 0;

    /**
     * Name fields. They show text produced by UIUtils display helpers, which need not match the
     * stored name_N. Edits reach name_N only through the watchers at the end of the class.
     */
    private MyEditText ed_driverName, ed_toubaorenName, ed_beibaorenName;

    /**
     * ID-number fields. The shown text and the stored cardId_N are kept apart in the same way as
     * for the name fields.
     */
    private EditText ed_cardId, ed_toubaorenCardId, ed_beibaorenCardId;

    /**
     * Labels above the name and number fields. The "（选填）" suffix is added when
     * InsuranceConfig.isInfoInput is false, which is also when check lets these fields stay empty.
     */
    private TextView tv_toubaorenNameTip, tv_toubaorenCardIdTip, tv_driverNameTip, tv_cardIdTip,
            tv_beibaorenNameTip,
            tv_beibaorenCardIdTip;

    private LinearLayout ll_beibao;
    /**
     * Per-section views, repeated for driver, toubaoren and beibaoren. tv_show*Type holds the
     * ID-type label whose text drives hints, key listeners and validation. tv_*input toggles
     * between the manual-input panel ll_*_input and the scanner panel ll_*_scanner. tv_*IdType
     * inside ll_*IdType is the ID-type chooser shown for business customers, and ll_geren* is the
     * row shown for personal customers.
     */
    private TextView tv_showDriverType;
    private TextView tv_driverinput;
    private LinearLayout ll_driver_input;
    private LinearLayout ll_driver_scanner;
    private TextView tv_driverIdType;
    private LinearLayout ll_driverIdType;
    private LinearLayout ll_gerenDriver;
    private TextView tv_showtoubaorenType;
    private TextView tv_toubaoreninput;
    private LinearLayout ll_toubaoren_input;
    private LinearLayout ll_toubaoren_scanner;
    private TextView tv_toubaorenIdType;
    private LinearLayout ll_toubaorenIdType;
    private LinearLayout ll_gerenToubaoren;
    private TextView tv_showbeibaorenType;
    private TextView tv_beibaoreninput;
    private LinearLayout ll_beibaoren_input;
    private LinearLayout ll_beibaoren_scanner;
    private TextView tv_beibaorenIdType;
    private LinearLayout ll_beibaorenIdType;
    private LinearLayout ll_gerenBeibaoren;
    /**
     * Starts check, getValues and GotoQuote through onClick.
     */
    private Button btn_customerinfo_submit;

    /**
     * Values sent in getValues. name_N and cardId_N (1 driver, 2 toubaoren, 3 beibaoren) are kept
     * in step with the edit fields by the watchers. The other strings are loaded from the renewal
     * data in initValue and passed back unchanged, since no view here edits them. All start as
     * empty strings and initValue keeps them non-null, because the watchers and getValues call
     * methods on them directly.
     */
    private String cardId_1 = "", cardId_2 = "", cardId_3 = "", name_1 = "", name_2 = "",
            name_3 = "", phone = "", address = "", mail = "", nation = "", issuingAgency = "",
            effectiveDateBefore = "", effectiveDateEnd = "",
            tbrphone = "", tbraddress = "", tbrmail = "", tbrnation = "", tbrissuingAgency = "",
            tbreffectiveDateBefore = "", tbreffectiveDateEnd = "",
            bbrphone = "", bbraddress = "", bbrmail = "", bbrnation = "", bbrissuingAgency = "",
            bbreffectiveDateBefore = "", bbreffectiveDateEnd = "";

    /**
     * Order being built. It is read in onAttach and needed by initView, which reads its licence
     * number, and by every InsuranceConfig.isInfoInput call.
     */
    private SubmitOrder order;
    private TextView centerText;
    /**
     * Renewal data from the host activity, read once in initValue.
     */
    private RenewalResponse response;

    /**
     * Factory that stores the order in the arguments under "orderValues", the key onAttach reads
     * back.
     */
    public static CustomerInfoFragmentNormal newInstance(SubmitOrder order) {
        CustomerInfoFragmentNormal customerInfoFragment = new CustomerInfoFragmentNormal();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderValues", order);
        customerInfoFragment.setArguments(bundle);
        return customerInfoFragment;
    }

    /**
     * Loads the order from the arguments. Without arguments, order stays null and initView's
     * order.getLicenseNo() call throws, so the fragment has to be built through newInstance with a
     * non-null order.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            order = (SubmitOrder) getArguments().getSerializable("orderValues");
        }
    }

    /**
     * Only inflates the layout; all binding happens in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customerinfo_normal, container, false);

        return view;
    }

    /**
     * Binds every view, then initialises in a fixed order. The TextWatchers are attached last so
     * the setText calls in initView and initValue bypass them. Attached earlier, a fill of an
     * empty field would insert the display text into the stored value, and a fill over text would
     * replace the stored value with it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mTitleBar is inherited from BaseCreateOrderFragment. Its centre text view is kept so
        // initView can show the licence number.
        mTitleBar = (TitleBar) view.findViewById(R.id.title_customerInfo);
        centerText = mTitleBar.getCenterTextView();
        ll_info_toubaoren = (LinearLayout) view.findViewById(R.id.ll_info_toubaoren);
        ll_info_beibaoren = (LinearLayout) view.findViewById(R.id.ll_info_beibaoren);
        tv_touSameWithDriver = (TextView) view.findViewById(R.id.tv_touSameWithDriver);
        tv_beiSameWithDriver = (TextView) view.findViewById(R.id.tv_beiSameWithDriver);
        tv_driverType = (TextView) view.findViewById(R.id.tv_driverType);
        tv_toubaorenType = (TextView) view.findViewById(R.id.tv_toubaorenType);
        tv_beibaorenType = (TextView) view.findViewById(R.id.tv_beibaorenType);

        ed_driverName = (MyEditText) view.findViewById(R.id.ed_driverName);
        ed_cardId = (EditText) view.findViewById(R.id.ed_cardId);
        ed_toubaorenName = (MyEditText) view.findViewById(R.id.ed_toubaorenName);
        ed_toubaorenCardId = (EditText) view.findViewById(R.id.ed_toubaorenCardId);
        ed_beibaorenName = (MyEditText) view.findViewById(R.id.ed_beibaorenName);
        ed_beibaorenCardId = (EditText) view.findViewById(R.id.ed_beibaorenCardId);

        tv_toubaorenNameTip = (TextView) view.findViewById(R.id.tv_toubaorenNameTip);
        tv_toubaorenCardIdTip = (TextView) view.findViewById(R.id.tv_toubaorenCardIdTip);

        tv_driverNameTip = (TextView) view.findViewById(R.id.tv_driverNameTip);
        tv_cardIdTip = (TextView) view.findViewById(R.id.tv_cardIdTip);

        tv_beibaorenNameTip = (TextView) view.findViewById(R.id.tv_beibaorenNameTip);
        tv_beibaorenCardIdTip = (TextView) view.findViewById(R.id.tv_beibaorenCardIdTip);

        ll_beibao = (LinearLayout) view.findViewById(R.id.ll_beibao);

        tv_showDriverType = (TextView) view.findViewById(R.id.tv_showDriverType);
        tv_driverinput = (TextView) view.findViewById(R.id.tv_driverinput);
        ll_driver_input = (LinearLayout) view.findViewById(R.id.ll_driver_input);
        ll_driver_scanner = (LinearLayout) view.findViewById(R.id.ll_driver_scanner);
        tv_driverIdType = (TextView) view.findViewById(R.id.tv_driverIdType);
        ll_driverIdType = (LinearLayout) view.findViewById(R.id.ll_driverIdType);
        ll_gerenDriver = (LinearLayout) view.findViewById(R.id.ll_gerenDriver);

        tv_showtoubaorenType = (TextView) view.findViewById(R.id.tv_showtoubaorenType);
        tv_toubaoreninput = (TextView) view.findViewById(R.id.tv_toubaoreninput);
        ll_toubaoren_input = (LinearLayout) view.findViewById(R.id.ll_toubaoren_input);
        ll_toubaoren_scanner = (LinearLayout) view.findViewById(R.id.ll_toubaoren_scanner);
        tv_toubaorenIdType = (TextView) view.findViewById(R.id.tv_toubaorenIdType);
        ll_toubaorenIdType = (LinearLayout) view.findViewById(R.id.ll_toubaorenIdType);
        ll_gerenToubaoren = (LinearLayout) view.findViewById(R.id.ll_gerenToubaoren);

        tv_showbeibaorenType = (TextView) view.findViewById(R.id.tv_showbeibaorenType);
        tv_beibaoreninput = (TextView) view.findViewById(R.id.tv_beibaoreninput);
        ll_beibaoren_input = (LinearLayout) view.findViewById(R.id.ll_beibaoren_input);
        ll_beibaoren_scanner = (LinearLayout) view.findViewById(R.id.ll_beibaoren_scanner);
        tv_beibaorenIdType = (TextView) view.findViewById(R.id.tv_beibaorenIdType);
        ll_beibaorenIdType = (LinearLayout) view.findViewById(R.id.ll_beibaorenIdType);
        ll_gerenBeibaoren = (LinearLayout) view.findViewById(R.id.ll_gerenBeibaoren);
        btn_customerinfo_submit = (Button) view.findViewById(R.id.btn_customerinfo_submit);

        initView();
        myEvent();
        initValue();
        textChangeEvent();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Puts every section in the personal default: "身份证" as ID type, the manual-input toggle
     * visible, and the business ID-type chooser hidden. initValue overrides this per role when
     * renewal data exists.
     */
    private void initView() {
        // The title shows "关系人" followed by the order's licence number in brackets.
        centerText.setText("关系人" + "(" + order.getLicenseNo() + ")");

        tv_showDriverType.setText("身份证");
        tv_driverinput.setText("手动输入");
        ll_gerenDriver.setVisibility(View.VISIBLE);
        tv_driverinput.setVisibility(View.VISIBLE);
        ll_driverIdType.setVisibility(View.GONE);

        tv_showtoubaorenType.setText("身份证");
        tv_toubaoreninput.setText("手动输入");
        ll_gerenToubaoren.setVisibility(View.VISIBLE);
        tv_toubaoreninput.setVisibility(View.VISIBLE);
        ll_toubaorenIdType.setVisibility(View.GONE);

        tv_showbeibaorenType.setText("身份证");
        tv_beibaoreninput.setText("手动输入");
        ll_gerenBeibaoren.setVisibility(View.VISIBLE);
        tv_beibaoreninput.setVisibility(View.VISIBLE);
        ll_beibaorenIdType.setVisibility(View.GONE);

        // Sets required or optional labels on all six fields. check applies the matching rule,
        // requiring name and number only when isInfoInput is true.
        if (InsuranceConfig.isInfoInput(order.getCompany())) {
            tv_toubaorenNameTip.setText("姓名");
            tv_driverNameTip.setText("姓名");
            tv_beibaorenNameTip.setText("姓名");
            tv_toubaorenCardIdTip.setText("证件号码");
            tv_cardIdTip.setText("证件号码");
            tv_beibaorenCardIdTip.setText("证件号码");
        } else {
            tv_toubaorenNameTip.setText("姓名（选填）");
            tv_driverNameTip.setText("姓名（选填）");
            tv_beibaorenNameTip.setText("姓名（选填）");
            tv_toubaorenCardIdTip.setText("证件号码（选填）");
            tv_cardIdTip.setText("证件号码（选填）");
            tv_beibaorenCardIdTip.setText("证件号码（选填）");
        }
    }

    /**
     * Sends clicks on the title bar, type labels, same-as-driver choices, input toggles, scanners,
     * ID-type choosers and the submit button to onClick.
     */
    private void myEvent() {
        mTitleBar.setOnLeftClickListener(this);

        tv_driverType.setOnClickListener(this);
        tv_toubaorenType.setOnClickListener(this);
        tv_beibaorenType.setOnClickListener(this);
        tv_beiSameWithDriver.setOnClickListener(this);
        tv_touSameWithDriver.setOnClickListener(this);

        // A transformation method changes only how text is drawn. The fields show upper case while
        // the Editable, the watchers and cardId_N keep the typed case, and getValues upper-cases
        // the numbers before sending.
        ed_cardId.setTransformationMethod(new AllCapTransformationMethod());
        ed_toubaorenCardId.setTransformationMethod(new AllCapTransformationMethod());
        ed_beibaorenCardId.setTransformationMethod(new AllCapTransformationMethod());

        tv_driverinput.setOnClickListener(this);
        tv_toubaoreninput.setOnClickListener(this);
        tv_beibaoreninput.setOnClickListener(this);
        ll_driver_scanner.setOnClickListener(this);
        ll_toubaoren_scanner.setOnClickListener(this);
        ll_beibaoren_scanner.setOnClickListener(this);

        tv_driverIdType.setOnClickListener(this);
        tv_toubaorenIdType.setOnClickListener(this);
        tv_beibaorenIdType.setOnClickListener(this);

        btn_customerinfo_submit.setOnClickListener(this);
    }

    /**
     * Fills the three sections from the RenewalResponse users, matched by role "1", "2" or "3". It
     * then copies driver data into any empty toubaoren or beibaoren section and decides whether
     * each of those is shown as differing from the driver. The watchers are not yet attached, so
     * stored values and field text are set independently here.
     */
    private void initValue() {
        // mCreateOrderActivity comes from the base class. A null response or a null user list
        // skips straight to the fallback copy below.
        response = mCreateOrderActivity.getResponse();
        if (response != null && response.getUsers() != null) {
            // Users are read in list order, so when two share a role the later one overwrites the
            // stored values and views set by the earlier one.
            for (User user : response.getUsers()) {
                // Users without a role are skipped, since each branch below matches on the role
                // string.
                if (TextUtils.isEmpty(user.getRole())) {
                    continue;
                }
                // Driver record. Every optional value is normalised to "" rather than null before
                // being stored.
                if (user.getRole().equals("1")) {
                    phone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                    address = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
                    mail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
                    nation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
                    issuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
                    effectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
                    effectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
                    name_1 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    // The stored number is trimmed and upper-cased, e.g. " ab12 " is stored as
                    // "AB12".
                    cardId_1 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                    // Insured types 0 and 1 get the personal layout and type 2 the business
                    // layout. Any other type still loads the stored values but leaves the views as
                    // initView set them.
                    if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                        tv_showDriverType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ll_gerenDriver.setVisibility(View.VISIBLE);
                        ll_driverIdType.setVisibility(View.GONE);
                        // The fields show the UIUtils display form while name_1 and cardId_1 keep
                        // the loaded values. Later edits are applied to the stored strings by
                        // position.
                        ed_driverName.setText(UIUtils.getDisplayName(name_1));
                        tv_driverType.setText("个人客户");
                        ed_cardId.setText(UIUtils.getDisplayIdCard(cardId_1));

                        if (InsuranceConfig.isInfoInput(order.getCompany())) {
                            tv_driverNameTip.setText("姓名");
                        } else {
                            tv_driverNameTip.setText("姓名（选填）");
                        }
                        // Hints are built from the ID-type label; "身份证" gives "身份证上的姓名" and
                        // "身份证号码".
                        ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
                        ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
                        // DigitsKeyListener limits the accepted characters to those in the
                        // org_upperzimu_num_digits string resource.
                        ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));

                        // With neither name nor number, the scanner panel is shown and the toggle
                        // offers manual input. Otherwise the filled input panel is shown and the
                        // toggle offers photo upload, so the toggle text names the mode not on
                        // screen.
                        if(TextUtils.isEmpty(name_1) && TextUtils.isEmpty(cardId_1)) {
                            tv_driverinput.setText("手动输入");
                            tv_driverinput.setVisibility(View.VISIBLE);
                            ll_driver_input.setVisibility(View.GONE);
                            ll_driver_scanner.setVisibility(View.VISIBLE);
                        }else {
                            tv_driverinput.setText("拍照或图片上传");
                            tv_driverinput.setVisibility(View.VISIBLE);
                            ll_driver_input.setVisibility(View.VISIBLE);
                            ll_driver_scanner.setVisibility(View.GONE);
                        }

                    } else if (user.getInsuredType() == 2) {
                        // Business customers get the ID-type chooser, "名称" wording and the input
                        // panel only. The toggle is hidden, and so is the scanner, which
                        // recognises only ID-card fronts.
                        ll_driverIdType.setVisibility(View.VISIBLE);
                        ll_gerenDriver.setVisibility(View.GONE);
                        tv_showDriverType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        tv_driverIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ed_driverName.setText(UIUtils.getDisplayBisName(name_1));
                        tv_driverType.setText("企业,团体客户");
                        // Business values use UIUtils.getDisplayBisName and getDisplayStr for
                        // display instead of the personal helpers.
                        ed_cardId.setText(UIUtils.getDisplayStr(cardId_1));

                        if (InsuranceConfig.isInfoInput(order.getCompany())) {
                            tv_driverNameTip.setText("名称");
                        } else {
                            tv_driverNameTip.setText("名称（选填）");
                        }
                        ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
                        ed_cardId.setHint(tv_showDriverType.getText().toString());

                        // Hiding the toggle keeps a business section on manual input.
                        tv_driverinput.setVisibility(View.GONE);
                        ll_driver_input.setVisibility(View.VISIBLE);
                        ll_driver_scanner.setVisibility(View.GONE);

                        // CityAndLogoUtils.setEditTextType sets the number field's input rules for
                        // this identify type, in place of the fixed key listener used for personal
                        // customers.
                        CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_cardId, mCreateOrderActivity);
                    }
                }
                // Toubaoren record. The steps match the driver's, using the tbr* values, name_2
                // and cardId_2.
                if (user.getRole().equals("2")) {
                    tbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                    tbraddress = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
                    tbrmail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
                    tbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
                    tbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
                    tbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
                    tbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
                    name_2 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    cardId_2 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                    if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                        tv_showtoubaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ll_gerenToubaoren.setVisibility(View.VISIBLE);
                        ll_toubaorenIdType.setVisibility(View.GONE);
                        ed_toubaorenName.setText(UIUtils.getDisplayName(name_2));
                        tv_toubaorenType.setText("个人客户");
                        ed_toubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));

                        if (InsuranceConfig.isInfoInput(order.getCompany())) {
                            tv_toubaorenNameTip.setText("姓名");
                        } else {
                            tv_toubaorenNameTip.setText("姓名（选填）");
                        }
                        ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                        ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));

                        if(TextUtils.isEmpty(name_2) && TextUtils.isEmpty(cardId_2)) {
                            tv_toubaoreninput.setText("手动输入");
                            tv_toubaoreninput.setVisibility(View.VISIBLE);
                            ll_toubaoren_input.setVisibility(View.GONE);
                            ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                        }else {
                            tv_toubaoreninput.setText("拍照或图片上传");
                            tv_toubaoreninput.setVisibility(View.VISIBLE);
                            ll_toubaoren_input.setVisibility(View.VISIBLE);
                            ll_toubaoren_scanner.setVisibility(View.GONE);
                        }

                    } else if (user.getInsuredType() == 2) {
                        ll_toubaorenIdType.setVisibility(View.VISIBLE);
                        ll_gerenToubaoren.setVisibility(View.GONE);
                        tv_showtoubaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        tv_toubaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ed_toubaorenName.setText(UIUtils.getDisplayBisName(name_2));
                        tv_toubaorenType.setText("企业,团体客户");
                        ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));

                        if (InsuranceConfig.isInfoInput(order.getCompany())) {
                            tv_toubaorenNameTip.setText("名称");
                        } else {
                            tv_toubaorenNameTip.setText("名称（选填）");
                        }
                        ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
                        ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());

                        tv_toubaoreninput.setVisibility(View.GONE);
                        ll_toubaoren_input.setVisibility(View.VISIBLE);
                        ll_toubaoren_scanner.setVisibility(View.GONE);

                        CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_toubaorenCardId, mCreateOrderActivity);
                    }
                }
                // Beibaoren record. The steps match the driver's, using the bbr* values, name_3
                // and cardId_3.
                if (user.getRole().equals("3")) {
                    bbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                    bbraddress = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
                    bbrmail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
                    bbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
                    bbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
                    bbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
                    bbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
                    name_3 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    cardId_3 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                    if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                        tv_showbeibaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ll_gerenBeibaoren.setVisibility(View.VISIBLE);
                        ll_beibaorenIdType.setVisibility(View.GONE);
                        ed_beibaorenName.setText(UIUtils.getDisplayName(name_3));
                        tv_beibaorenType.setText("个人客户");
                        ed_beibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));

                        if (InsuranceConfig.isInfoInput(order.getCompany())) {
                            tv_beibaorenNameTip.setText("姓名");
                        } else {
                            tv_beibaorenNameTip.setText("姓名（选填）");
                        }
                        ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的姓名");
                        ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString() + "号码");
                        ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));

                        if(TextUtils.isEmpty(name_3) && TextUtils.isEmpty(cardId_3)) {
                            tv_beibaoreninput.setText("手动输入");
                            tv_beibaoreninput.setVisibility(View.VISIBLE);
                            ll_beibaoren_input.setVisibility(View.GONE);
                            ll_beibaoren_scanner.setVisibility(View.VISIBLE);
                        }else {
                            tv_beibaoreninput.setText("拍照或图片上传");
                            tv_beibaoreninput.setVisibility(View.VISIBLE);
                            ll_beibaoren_input.setVisibility(View.VISIBLE);
                            ll_beibaoren_scanner.setVisibility(View.GONE);
                        }

                    } else if (user.getInsuredType() == 2) {
                        ll_beibaorenIdType.setVisibility(View.VISIBLE);
                        ll_gerenBeibaoren.setVisibility(View.GONE);
                        tv_showbeibaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        tv_beibaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ed_beibaorenName.setText(UIUtils.getDisplayBisName(name_3));
                        tv_beibaorenType.setText("企业,团体客户");
                        ed_beibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));

                        if (InsuranceConfig.isInfoInput(order.getCompany())) {
                            tv_beibaorenNameTip.setText("名称");
                        } else {
                            tv_beibaorenNameTip.setText("名称（选填）");
                        }
                        ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的名称");
                        ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString());

                        tv_beibaoreninput.setVisibility(View.GONE);
                        ll_beibaoren_input.setVisibility(View.VISIBLE);
                        ll_beibaoren_scanner.setVisibility(View.GONE);

                        CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_beibaorenCardId, mCreateOrderActivity);
                    }
                }
            }
        }
        // 投保人、被保人未填写时，沿用车主信息
        if (!TextUtils.isEmpty(ed_driverName.getText().toString()) || !TextUtils.isEmpty(ed_cardId.getText().toString())) {
            // The toubaoren is filled only when both its fields are empty. name_2 and cardId_2
            // take the stored driver values, while the fields receive the driver's trimmed field
            // text and the getDisplayStr form of the number.
            if (TextUtils.isEmpty(ed_toubaorenName.getText().toString()) && TextUtils.isEmpty(ed_toubaorenCardId.getText().toString())) {
                tv_toubaorenType.setText(tv_driverType.getText().toString().trim());
                name_2 = name_1;
                ed_toubaorenName.setText(ed_driverName.getText().toString().trim());
                // The layout follows the copied customer type. Personal shows the ID row and photo
                // toggle; any other type shows the ID-type chooser with the driver's label and
                // hides the toggle.
                if (tv_toubaorenType.getText().toString().equals("个人客户")) {
                    ll_toubaorenIdType.setVisibility(View.GONE);
                    ll_gerenToubaoren.setVisibility(View.VISIBLE);
                    tv_showtoubaorenType.setText(tv_showDriverType.getText().toString());
                    tv_toubaoreninput.setText("拍照或图片上传");
                    tv_toubaoreninput.setVisibility(View.VISIBLE);
                    ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                    ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                    ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                } else {
                    ll_toubaorenIdType.setVisibility(View.VISIBLE);
                    ll_gerenToubaoren.setVisibility(View.GONE);
                    tv_showtoubaorenType.setText(tv_showDriverType.getText().toString());
                    tv_toubaorenIdType.setText(tv_showDriverType.getText().toString());
                    tv_toubaoreninput.setVisibility(View.GONE);
                    ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
                    ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());

                    // The key listener is chosen by label. A label other than these three keeps
                    // the listener already set on the field.
                    if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
                    } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
                    } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                    }
                }
                tv_toubaorenNameTip.setText(tv_driverNameTip.getText().toString());
                cardId_2 = cardId_1;
                ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                // The copied section opens on its input panel so the copied values are visible.
                ll_toubaoren_input.setVisibility(View.VISIBLE);
                ll_toubaoren_scanner.setVisibility(View.GONE);
            }
            // The same copy for the beibaoren, using name_3 and cardId_3.
            if (TextUtils.isEmpty(ed_beibaorenName.getText().toString()) && TextUtils.isEmpty(ed_beibaorenCardId.getText().toString())) {
                tv_beibaorenType.setText(tv_driverType.getText().toString().trim());
                name_3 = name_1;
                ed_beibaorenName.setText(ed_driverName.getText().toString().trim());
                if (tv_beibaorenType.getText().toString().equals("个人客户")) {
                    ll_beibaorenIdType.setVisibility(View.GONE);
                    ll_gerenBeibaoren.setVisibility(View.VISIBLE);
                    tv_showbeibaorenType.setText(tv_showDriverType.getText().toString());
                    tv_beibaoreninput.setText("拍照或图片上传");
                    tv_beibaoreninput.setVisibility(View.VISIBLE);
                    ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的姓名");
                    ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString() + "号码");
                    ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                } else {
                    ll_beibaorenIdType.setVisibility(View.VISIBLE);
                    ll_gerenBeibaoren.setVisibility(View.GONE);
                    tv_showbeibaorenType.setText(tv_showDriverType.getText().toString());
                    tv_beibaorenIdType.setText(tv_showDriverType.getText().toString());
                    tv_beibaoreninput.setVisibility(View.GONE);
                    ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的名称");
                    ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString());

                    if (tv_showbeibaorenType.getText().toString().equals("统一信用代码")) {
                        ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
                    } else if (tv_showbeibaorenType.getText().toString().equals("组织机构代码")) {
                        ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
                    } else if (tv_showbeibaorenType.getText().toString().equals("营业执照")) {
                        ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                    }
                }
                tv_beibaorenNameTip.setText(tv_driverNameTip.getText().toString());
                cardId_3 = cardId_1;
                ed_beibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
                ll_beibaoren_input.setVisibility(View.VISIBLE);
                ll_beibaoren_scanner.setVisibility(View.GONE);
            }
        }
        // A section is marked "否" and shown when its stored number, stored name or ID-type label
        // differs from the driver's. For example, driver name_1 "AB" and toubaoren name_2 "AC"
        // give "否". After the fallback copy all three match, and the choice keeps its current text
        // and visibility.
        if (!cardId_2.equals(cardId_1) || !name_2.equals(name_1) || !tv_showtoubaorenType.getText().toString().equals(tv_showDriverType.getText().toString())) {
            tv_touSameWithDriver.setText("否");
            ll_info_toubaoren.setVisibility(View.VISIBLE);
        }
        if (!cardId_3.equals(cardId_1) || !name_3.equals(name_1) || !tv_showbeibaorenType.getText().toString().equals(tv_showDriverType.getText().toString())) {
            tv_beiSameWithDriver.setText("否");
            ll_info_beibaoren.setVisibility(View.VISIBLE);
        }

        // Puts the cursor after the loaded text in each name field.
        ed_driverName.setSelection(ed_driverName.getText().length());
        ed_toubaorenName.setSelection(ed_toubaorenName.getText().length());
        ed_beibaorenName.setSelection(ed_beibaorenName.getText().length());

    }

    /**
     * Attaches one watcher per field. It runs after initValue so the loaded values are not
     * replayed into the stored strings.
     */
    private void textChangeEvent() {
        ed_driverName.addTextChangedListener(driverName);
        ed_toubaorenName.addTextChangedListener(toubaorenName);
        ed_beibaorenName.addTextChangedListener(beibaorenName);
        ed_cardId.addTextChangedListener(cardId);
        ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);
        ed_beibaorenCardId.addTextChangedListener(beibaorenCardId);
    }

    /**
     * Each case sets style and opens a SelectDialog, starts a scan, flips an input toggle or
     * submits. super.onClick runs first for every view.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_driverIdType:
                // ID-type choosers 10, 11 and 12 share the zhengjian_style options. The pick is
                // applied in SelectDialogItemclickListener.
                style = 10;
                arrays = getActivity().getResources().getStringArray(R.array.zhengjian_style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.tv_toubaorenIdType:
                style = 11;
                arrays = getActivity().getResources().getStringArray(R.array.zhengjian_style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.tv_beibaorenIdType:
                style = 12;
                arrays = getActivity().getResources().getStringArray(R.array.zhengjian_style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.btn_customerinfo_submit:
                // ButtonUtils.isFastDoubleClick filters repeated taps on the submit button. check
                // must pass before getValues runs, and getValues must succeed before GotoQuote, so
                // a rejected value ends the submission after its toast.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_customerinfo_submit)) {
                    if (check()) {
                        if (!getValues()) {
                            return;
                        }
                        GotoQuote();
                    }
                }
                break;
            // Scanner codes 7, 8 and 9 stay in style until the OCR result returns, and they pick
            // the section that receives the recognised name and number.
            case R.id.ll_driver_scanner:
                style = 7;
                recognize();
                break;
            case R.id.ll_toubaoren_scanner:
                style = 8;
                recognize();
                break;
            case R.id.ll_beibaoren_scanner:
                style = 9;
                recognize();
                break;
            // The toggle's text doubles as its state. "拍照或图片上传" means the input panel is visible,
            // so a tap hides it, shows the scanner and relabels the toggle "手动输入"; the other text
            // does the reverse. Stored values are not touched.
            case R.id.tv_driverinput:
                if (tv_driverinput.getText().toString().equals("拍照或图片上传")) {
                    tv_driverinput.setText("手动输入");
                    ll_driver_input.setVisibility(View.GONE);
                    ll_driver_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_driverinput.setText("拍照或图片上传");
                    ll_driver_input.setVisibility(View.VISIBLE);
                    ll_driver_scanner.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_toubaoreninput:
                if (tv_toubaoreninput.getText().toString().equals("拍照或图片上传")) {
                    tv_toubaoreninput.setText("手动输入");
                    ll_toubaoren_input.setVisibility(View.GONE);
                    ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_toubaoreninput.setText("拍照或图片上传");
                    ll_toubaoren_input.setVisibility(View.VISIBLE);
                    ll_toubaoren_scanner.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_beibaoreninput:
                if (tv_beibaoreninput.getText().toString().equals("拍照或图片上传")) {
                    tv_beibaoreninput.setText("手动输入");
                    ll_beibaoren_input.setVisibility(View.GONE);
                    ll_beibaoren_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_beibaoreninput.setText("拍照或图片上传");
                    ll_beibaoren_input.setVisibility(View.VISIBLE);
                    ll_beibaoren_scanner.setVisibility(View.GONE);
                }
                break;
            // Same-as-driver choices use the toubao_Style options; code 5 is the beibaoren and 4
            // the toubaoren.
            case R.id.tv_beiSameWithDriver:
                style = 5;
                arrays = getActivity().getResources().getStringArray(R.array.toubao_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.tv_touSameWithDriver:
                style = 4;
                arrays = getActivity().getResources().getStringArray(R.array.toubao_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();

                break;
            // Customer-type dialogs share driver_Style. The codes are 1 for the driver, 3 for the
            // toubaoren and 2 for the beibaoren.
            case R.id.tv_driverType:
                style = 1;
                arrays = getActivity().getResources().getStringArray(R.array.driver_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.tv_toubaorenType:

                style = 3;
                arrays = getActivity().getResources().getStringArray(R.array.driver_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.tv_beibaorenType:
                style = 2;
                arrays = getActivity().getResources().getStringArray(R.array.driver_Style);
                selectDialog = new SelectDialog(getActivity(), arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Camera intent for the latest scan, rebuilt on each recognize call.
     */
    private Intent intentSelect;

    /**
     * Opens CameraActivity for an ID-card front photo, saved to the file FileUtils.getSaveFile
     * returns. The result arrives in onActivityResult under request code 135, where the same file
     * is read back. The caller sets style to 7, 8 or 9 first to choose the section.
     */
    private void recognize() {
        intentSelect = new Intent(mCreateOrderActivity, CameraActivity.class);
        // 设置临时存储
        intentSelect.putExtra("outputFilePath", FileUtils.getSaveFile(mCreateOrderActivity).getAbsolutePath());
        //设置识别类型
        intentSelect.putExtra("contentType", "IDCardFront");
        //跳转界面
        startActivityForResult(intentSelect, 135);
    }

    /**
     * Applies the option picked in the dialog opened last, as recorded in style. Codes 1 to 3
     * switch a section between personal and business layouts and refill its fields from the stored
     * values. Codes 4 and 5 show or hide a section, and 10 to 12 change a business ID type.
     * Scanner codes 7 to 9 change nothing here.
     */
    @Override
    public void SelectDialogItemclickListener(String content) {
        if (style == 1) {
            tv_driverType.setText(content);
            // Switching the driver to personal.
            if (content.equals("个人客户")) {
                // The watchers are detached while the fields are refilled from name_1 and
                // cardId_1. setText reports the refill as a change, and an attached watcher would
                // merge the display form into the stored values. Reattaching right after keeps
                // later user edits tracked.
                ed_driverName.removeTextChangedListener(driverName);
                ed_cardId.removeTextChangedListener(cardId);
                ed_driverName.setText(UIUtils.getDisplayName(name_1));
                ed_cardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                ed_driverName.addTextChangedListener(driverName);
                ed_cardId.addTextChangedListener(cardId);
                ll_driverIdType.setVisibility(View.GONE);
                ll_gerenDriver.setVisibility(View.VISIBLE);
                // Switching type resets the ID label to "身份证", whatever business label was shown
                // before.
                tv_showDriverType.setText("身份证");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_driverNameTip.setText("姓名");
                } else {
                    tv_driverNameTip.setText("姓名（选填）");
                }
                ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
                ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));

                // The panel is chosen from the refilled fields; both empty opens the scanner with
                // the toggle reading "手动输入".
                if(TextUtils.isEmpty(ed_driverName.getText().toString()) && TextUtils.isEmpty(ed_cardId.getText().toString())) {
                    tv_driverinput.setText("手动输入");
                    tv_driverinput.setVisibility(View.VISIBLE);
                    ll_driver_input.setVisibility(View.GONE);
                    ll_driver_scanner.setVisibility(View.VISIBLE);
                }else {
                    tv_driverinput.setText("拍照或图片上传");
                    tv_driverinput.setVisibility(View.VISIBLE);
                    ll_driver_input.setVisibility(View.VISIBLE);
                    ll_driver_scanner.setVisibility(View.GONE);
                }

            } else {
                // Business branch: the same detach and refill with the business display forms. The
                // ID type restarts at "统一信用代码" with the org_digits key listener.
                ed_driverName.removeTextChangedListener(driverName);
                ed_cardId.removeTextChangedListener(cardId);
                ed_driverName.setText(UIUtils.getDisplayBisName(name_1));
                ed_cardId.setText(UIUtils.getDisplayStr(cardId_1));
                ed_driverName.addTextChangedListener(driverName);
                ed_cardId.addTextChangedListener(cardId);
                ll_driverIdType.setVisibility(View.VISIBLE);
                ll_gerenDriver.setVisibility(View.GONE);
                tv_showDriverType.setText("统一信用代码");
                tv_driverIdType.setText("统一信用代码");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_driverNameTip.setText("名称");
                } else {
                    tv_driverNameTip.setText("名称（选填）");
                }
                ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
                ed_cardId.setHint(tv_showDriverType.getText().toString());
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));

                // Business sections hide the toggle and scanner and keep the input panel open.
                tv_driverinput.setVisibility(View.GONE);
                ll_driver_input.setVisibility(View.VISIBLE);
                ll_driver_scanner.setVisibility(View.GONE);
            }
        } else if (style == 2) {
            // Beibaoren customer type. It mirrors the driver branch with name_3, cardId_3 and the
            // beibaoren watchers.
            tv_beibaorenType.setText(content);
            if (content.equals("个人客户")) {
                ed_beibaorenName.removeTextChangedListener(beibaorenName);
                ed_beibaorenCardId.removeTextChangedListener(beibaorenCardId);
                ed_beibaorenName.setText(UIUtils.getDisplayName(name_3));
                ed_beibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
                ed_beibaorenName.addTextChangedListener(beibaorenName);
                ed_beibaorenCardId.addTextChangedListener(beibaorenCardId);
                ll_beibaorenIdType.setVisibility(View.GONE);
                ll_gerenBeibaoren.setVisibility(View.VISIBLE);
                tv_showbeibaorenType.setText("身份证");

                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_beibaorenNameTip.setText("姓名");
                } else {
                    tv_beibaorenNameTip.setText("姓名（选填）");
                }
                ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的姓名");
                ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString() + "号码");
                ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));

                if(TextUtils.isEmpty(ed_beibaorenName.getText().toString()) && TextUtils.isEmpty(ed_beibaorenCardId.getText().toString())) {
                    tv_beibaoreninput.setText("手动输入");
                    tv_beibaoreninput.setVisibility(View.VISIBLE);
                    ll_beibaoren_input.setVisibility(View.GONE);
                    ll_beibaoren_scanner.setVisibility(View.VISIBLE);
                }else {
                    tv_beibaoreninput.setText("拍照或图片上传");
                    tv_beibaoreninput.setVisibility(View.VISIBLE);
                    ll_beibaoren_input.setVisibility(View.VISIBLE);
                    ll_beibaoren_scanner.setVisibility(View.GONE);
                }

            } else {
                ed_beibaorenName.removeTextChangedListener(beibaorenName);
                ed_beibaorenCardId.removeTextChangedListener(beibaorenCardId);
                ed_beibaorenName.setText(UIUtils.getDisplayBisName(name_3));
                ed_beibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
                ed_beibaorenName.addTextChangedListener(beibaorenName);
                ed_beibaorenCardId.addTextChangedListener(beibaorenCardId);
                ll_beibaorenIdType.setVisibility(View.VISIBLE);
                ll_gerenBeibaoren.setVisibility(View.GONE);
                tv_showbeibaorenType.setText("统一信用代码");
                tv_beibaorenIdType.setText("统一信用代码");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_beibaorenNameTip.setText("名称");
                } else {
                    tv_beibaorenNameTip.setText("名称（选填）");
                }
                ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的名称");
                ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString());
                ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));

                tv_beibaoreninput.setVisibility(View.GONE);
                ll_beibaoren_input.setVisibility(View.VISIBLE);
                ll_beibaoren_scanner.setVisibility(View.GONE);
            }
        } else if (style == 3) {
            // Toubaoren customer type. It mirrors the driver branch with name_2, cardId_2 and the
            // toubaoren watchers.
            tv_toubaorenType.setText(content);
            if (content.equals("个人客户")) {
                ed_toubaorenName.removeTextChangedListener(toubaorenName);
                ed_toubaorenCardId.removeTextChangedListener(toubaorenCardId);
                ed_toubaorenName.setText(UIUtils.getDisplayName(name_2));
                ed_toubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                ed_toubaorenName.addTextChangedListener(toubaorenName);
                ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);
                ll_toubaorenIdType.setVisibility(View.GONE);
                ll_gerenToubaoren.setVisibility(View.VISIBLE);
                tv_showtoubaorenType.setText("身份证");

                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_toubaorenNameTip.setText("姓名");
                } else {
                    tv_toubaorenNameTip.setText("姓名（选填）");
                }
                ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));

                if(TextUtils.isEmpty(ed_toubaorenName.getText().toString()) && TextUtils.isEmpty(ed_toubaorenCardId.getText().toString())) {
                    tv_toubaoreninput.setText("手动输入");
                    tv_toubaoreninput.setVisibility(View.VISIBLE);
                    ll_toubaoren_input.setVisibility(View.GONE);
                    ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                }else {
                    tv_toubaoreninput.setText("拍照或图片上传");
                    tv_toubaoreninput.setVisibility(View.VISIBLE);
                    ll_toubaoren_input.setVisibility(View.VISIBLE);
                    ll_toubaoren_scanner.setVisibility(View.GONE);
                }

            } else {
                ed_toubaorenName.removeTextChangedListener(toubaorenName);
                ed_toubaorenCardId.removeTextChangedListener(toubaorenCardId);
                ed_toubaorenName.setText(UIUtils.getDisplayBisName(name_2));
                ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                ed_toubaorenName.addTextChangedListener(toubaorenName);
                ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);
                ll_toubaorenIdType.setVisibility(View.VISIBLE);
                ll_gerenToubaoren.setVisibility(View.GONE);
                tv_showtoubaorenType.setText("统一信用代码");
                tv_toubaorenIdType.setText("统一信用代码");
                if (InsuranceConfig.isInfoInput(order.getCompany())) {
                    tv_toubaorenNameTip.setText("名称");
                } else {
                    tv_toubaorenNameTip.setText("名称（选填）");
                }
                ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
                ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));

                tv_toubaoreninput.setVisibility(View.GONE);
                ll_toubaoren_input.setVisibility(View.VISIBLE);
                ll_toubaoren_scanner.setVisibility(View.GONE);
            }
        } else if (style == 4) {
            // Only visibility changes. The stored toubaoren values stay and are used again if "否"
            // is picked later, while getValues ignores them as long as the text is "是".
            tv_touSameWithDriver.setText(content);
            if (content.equals("是")) {
                ll_info_toubaoren.setVisibility(View.GONE);
            } else {
                ll_info_toubaoren.setVisibility(View.VISIBLE);
            }
        } else if (style == 5) {
            // The same visibility switch for the beibaoren section.
            tv_beiSameWithDriver.setText(content);
            if (content.equals("是")) {
                ll_info_beibaoren.setVisibility(View.GONE);
            } else {
                ll_info_beibaoren.setVisibility(View.VISIBLE);
            }
        } else if (style == 10) {
            // Driver ID type. The label and chooser take the picked text, hints use the "名称"
            // wording, and the key listener follows the label. The field and cardId_1 keep their
            // text.
            tv_driverIdType.setText(content);

            tv_showDriverType.setText(content);
            ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
            ed_cardId.setHint(tv_showDriverType.getText().toString());

            // Labels other than these three keep the previous listener.
            if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
            } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
            } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
            }

        } else if (style == 11) {
            // Toubaoren ID type, handled like the driver's.
            tv_toubaorenIdType.setText(content);

            tv_showtoubaorenType.setText(content);
            ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
            ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());

            if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
            } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
            } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
            }
        } else if (style == 12) {
            // Beibaoren ID type, handled like the driver's.
            tv_beibaorenIdType.setText(content);

            tv_showbeibaorenType.setText(content);
            ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的名称");
            ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString());

            if (tv_showbeibaorenType.getText().toString().equals("统一信用代码")) {
                ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
            } else if (tv_showbeibaorenType.getText().toString().equals("组织机构代码")) {
                ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
            } else if (tv_showbeibaorenType.getText().toString().equals("营业执照")) {
                ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
            }
        }
    }

    /**
     * Rebuilt by every getValues call.
     */
    private List<User> list;
    private User contactInfo, contactInfo1, contactInfo2;

    /**
     * Builds the role "1", "2" and "3" User records from the stored values and type labels,
     * rejecting any name or number that contains "*". It writes the list as JSON into
     * order.setRelationUser. On the first rejection it shows a toast and returns false, before the
     * order is touched.
     */
    private boolean getValues() {
        list = new ArrayList<User>();
        contactInfo = new User();
        contactInfo1 = new User();
        contactInfo2 = new User();
        // CityAndLogoUtils.getDriverCode turns the customer-type label into the insured-type code.
        contactInfo.setInsuredType(CityAndLogoUtils.getDriverCode(tv_driverType.getText().toString().trim()));
        contactInfo.setInsuredName(name_1);
        // The check runs on the stored name_1, which is the value that is sent.
        if (contactInfo.getInsuredName().contains("*")) {
            T.showShort(getActivity(), "车主姓名不能包含*");
            return false;
        }

        // Personal customers send their insured-type code as the identify type, so a code of 1
        // becomes "1". Business customers send the code CityAndLogoUtils.getIdentifyType gives for
        // the ID-type label.
        if (tv_driverType.getText().toString().trim().equals("个人客户")) {
            contactInfo.setIdentifyType(contactInfo.getInsuredType() + "");
        } else {
            contactInfo.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showDriverType.getText().toString()));
        }
        // The number is trimmed and upper-cased here, so letters typed in lower case and shown
        // upper case by the transformation method are also sent upper case.
        contactInfo.setIdentifyNumber(cardId_1.trim().toUpperCase());
        if (contactInfo.getIdentifyNumber().contains("*")) {
            T.showShort(getActivity(), "车主证件号码不能包含*");
            return false;
        }
        // These renewal values have no editor on this screen and go back as loaded.
        contactInfo.setPhone(phone);
        contactInfo.setInsuredAddress(address);
        contactInfo.setRole("1");
        contactInfo.setNation(nation);
        contactInfo.setIssuingAgency(issuingAgency);
        contactInfo.setEffectiveDateBefore(effectiveDateBefore);
        contactInfo.setEffectiveDateEnd(effectiveDateEnd);
        contactInfo.setMailbox(mail);
        // The list order is driver, toubaoren, beibaoren.
        list.add(contactInfo);

        // With "是" the toubaoren is a copy of the driver record with role "2", so its own stored
        // values are neither checked nor sent.
        if (tv_touSameWithDriver.getText().toString().equals("是")) {
            contactInfo1.setInsuredType(contactInfo.getInsuredType());
            contactInfo1.setInsuredName(contactInfo.getInsuredName());
            contactInfo1.setIdentifyType(contactInfo.getIdentifyType());
            contactInfo1.setIdentifyNumber(contactInfo.getIdentifyNumber());
            contactInfo1.setPhone(contactInfo.getPhone());
            contactInfo1.setInsuredAddress(contactInfo.getInsuredAddress());
            contactInfo1.setRole("2");
            contactInfo1.setNation(contactInfo.getNation());
            contactInfo1.setIssuingAgency(contactInfo.getIssuingAgency());
            contactInfo1.setEffectiveDateBefore(contactInfo.getEffectiveDateBefore());
            contactInfo1.setEffectiveDateEnd(contactInfo.getEffectiveDateEnd());
            contactInfo1.setMailbox(contactInfo.getMailbox());
        } else {
            // Otherwise the record is built from the toubaoren's own type labels and stored
            // values, with the same "*" checks.
            contactInfo1.setInsuredType(CityAndLogoUtils.getDriverCode(tv_toubaorenType.getText().toString().trim()));
            contactInfo1.setInsuredName(name_2);
            if (contactInfo1.getInsuredName().contains("*")) {
                T.showShort(getActivity(), "投保人姓名不能包含*");
                return false;
            }
            if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                contactInfo1.setIdentifyType(contactInfo1.getInsuredType() + "");
            } else {
                contactInfo1.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showtoubaorenType.getText().toString()));
            }
            contactInfo1.setIdentifyNumber(cardId_2.trim().toUpperCase());
            if (contactInfo1.getIdentifyNumber().contains("*")) {
                T.showShort(getActivity(), "投保人证件号码不能包含*");
                return false;
            }
            contactInfo1.setPhone(tbrphone);
            contactInfo1.setRole("2");
            contactInfo1.setInsuredAddress(tbraddress);
            contactInfo1.setNation(tbrnation);
            contactInfo1.setIssuingAgency(tbrissuingAgency);
            contactInfo1.setEffectiveDateBefore(tbreffectiveDateBefore);
            contactInfo1.setEffectiveDateEnd(tbreffectiveDateEnd);
            contactInfo1.setMailbox(tbrmail);
        }
        // Added at index 1, after the driver record.
        list.add(contactInfo1);

        // The beibaoren follows the same rule with role "3".
        if (tv_beiSameWithDriver.getText().toString().equals("是")) {

            contactInfo2.setInsuredType(contactInfo.getInsuredType());
            contactInfo2.setInsuredName(contactInfo.getInsuredName());
            contactInfo2.setIdentifyType(contactInfo.getIdentifyType());
            contactInfo2.setIdentifyNumber(contactInfo.getIdentifyNumber());
            contactInfo2.setPhone(contactInfo.getPhone());
            contactInfo2.setInsuredAddress(contactInfo.getInsuredAddress());
            contactInfo2.setRole("3");
            contactInfo2.setNation(contactInfo.getNation());
            contactInfo2.setIssuingAgency(contactInfo.getIssuingAgency());
            contactInfo2.setEffectiveDateBefore(contactInfo.getEffectiveDateBefore());
            contactInfo2.setEffectiveDateEnd(contactInfo.getEffectiveDateEnd());
            contactInfo2.setMailbox(contactInfo.getMailbox());
        } else {
            contactInfo2.setInsuredType(CityAndLogoUtils.getDriverCode(tv_beibaorenType.getText().toString().trim()));
            contactInfo2.setInsuredName(name_3);
            if (contactInfo2.getInsuredName().contains("*")) {
                T.showShort(getActivity(), "被保人姓名不能包含*");
                return false;
            }
            if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
                contactInfo2.setIdentifyType(contactInfo2.getInsuredType() + "");
            } else {
                contactInfo2.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showbeibaorenType.getText().toString()));
            }
            contactInfo2.setIdentifyNumber(cardId_3.trim().toUpperCase());
            if (contactInfo2.getIdentifyNumber().contains("*")) {
                T.showShort(getActivity(), "被保人证件号码不能包含*");
                return false;
            }
            contactInfo2.setPhone(bbrphone);
            contactInfo2.setInsuredAddress(bbraddress);
            contactInfo2.setRole("3");
            contactInfo2.setNation(bbrnation);
            contactInfo2.setIssuingAgency(bbrissuingAgency);
            contactInfo2.setEffectiveDateBefore(bbreffectiveDateBefore);
            contactInfo2.setEffectiveDateEnd(bbreffectiveDateEnd);
            contactInfo2.setMailbox(bbrmail);
        }
        // Added at index 2, completing the three-record list.
        list.add(contactInfo2);

        // Gson serialises the three records into one JSON array string, in list order. The string
        // is also logged.
        String umgr = new Gson().toJson(list);
        order.setRelationUser(umgr);
        L.d(umgr);

        // True means the order now carries the new relation data.
        return true;

    }

    /**
     * Validates the driver, then the toubaoren, then the beibaoren, stopping at the first problem
     * with a toast. A section other than the driver is checked only when its same-as-driver text
     * is "否". When InsuranceConfig.isInfoInput is true, name and number are required and the
     * number format is checked; otherwise a number is format-checked only if entered. Emptiness is
     * judged on the field text, format on the stored cardId_N.
     */
    private boolean check() {
        //************************** driver ******************************//
        //车主信息 非空校验
        if (TextUtils.isEmpty(tv_driverType.getText().toString().trim())) {
            T.showShort(getActivity(), "请选择车主类型");
            return false;
        }
        // The business ID type must be chosen whenever its chooser is visible.
        if (ll_driverIdType.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tv_driverIdType.getText().toString())) {
                T.showShort(getActivity(), "请选择车主证件类型");
                return false;
            }
        }
        // Required mode for the driver.
        if (InsuranceConfig.isInfoInput(order.getCompany())) {
            if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                if (TextUtils.isEmpty(ed_driverName.getText().toString().trim())) {
                    T.showShort(getActivity(), "请输入车主姓名");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(ed_driverName.getText().toString().trim())) {
                    T.showShort(getActivity(), "请输入车主名称");
                    return false;
                }
            }
            // The empty check reads the field. The format checks below read cardId_1, which is
            // what getValues sends.
            if (TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {
                T.showShort(getActivity(), "请输入车主" + tv_showDriverType.getText().toString());
                return false;
            }

            //若车主为个人客户 必须为真实的身份证号
            if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                // Personal customers need a number that IDCardUtil.isIDCard accepts.
                if (!IDCardUtil.isIDCard(cardId_1)) {
                    T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                    return false;
                }
            } else {
                // Business numbers are checked by the validator for their label. A label other
                // than these three passes without a format check.
                if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                    if (!ValidateUtils.isCreditCode(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主"
                                + tv_showDriverType.getText().toString());
                        return false;
                    }
                } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                    if (!ValidateUtils.isOrganixationCode(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主"
                                + tv_showDriverType.getText().toString());
                        return false;
                    }
                } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                    if (!ValidateUtils.isBussinessCode(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主"
                                + tv_showDriverType.getText().toString());
                        return false;
                    }
                }
            }
        } else {
            //若车主为个人客户 必须为真实的身份证号
            if (!TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {
                // Optional mode: a blank number passes, and an entered one gets the same format
                // checks as in required mode. The name is not checked in this mode.
                if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                    if (!IDCardUtil.isIDCard(cardId_1)) {
                        T.showShort(getActivity(), "请输入正确的车主" + tv_showDriverType.getText().toString());
                        return false;
                    }
                } else {
                    if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                        if (!ValidateUtils.isCreditCode(cardId_1)) {
                            T.showShort(getActivity(), "请输入正确的车主"
                                    + tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                        if (!ValidateUtils.isOrganixationCode(cardId_1)) {
                            T.showShort(getActivity(), "请输入正确的车主"
                                    + tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                        if (!ValidateUtils.isBussinessCode(cardId_1)) {
                            T.showShort(getActivity(), "请输入正确的车主"
                                    + tv_showDriverType.getText().toString());
                            return false;
                        }
                    }
                }
            }
        }

        //************************* toubaoren ********************************//
        if (tv_touSameWithDriver.getText().toString().equals("否")) {
            // Toubaoren checks run only when it differs from the driver, using cardId_2 and the
            // same rules as the driver.
            if (TextUtils.isEmpty(tv_toubaorenType.getText().toString().trim())) {
                T.showShort(getActivity(), "请选择投保人类型");
                return false;
            }
            if (ll_toubaorenIdType.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tv_toubaorenIdType.getText().toString())) {
                    T.showShort(getActivity(), "请选择投保人证件类型");
                    return false;
                }
            }
            if (InsuranceConfig.isInfoInput(order.getCompany())) {
                if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                    if (TextUtils.isEmpty(ed_toubaorenName.getText().toString().trim())) {
                        T.showShort(getActivity(), "请输入投保人姓名");
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(ed_toubaorenName.getText().toString().trim())) {
                        T.showShort(getActivity(), "请输入投保人名称");
                        return false;
                    }
                }
                if (TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {
                    T.showShort(getActivity(), "请输入投保人" + tv_showtoubaorenType.getText().toString());
                    return false;
                }

                //若投保人为个人客户 必须为真实的身份证号
                if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                    if (!IDCardUtil.isIDCard(cardId_2)) {
                        T.showShort(getActivity(), "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                } else {
                    if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                        if (!ValidateUtils.isCreditCode(cardId_2)) {
                            T.showShort(getActivity(), "请输入正确的投保人"
                                    + tv_showtoubaorenType.getText().toString());
                            return false;
                        }
                    } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                        if (!ValidateUtils.isOrganixationCode(cardId_2)) {
                            T.showShort(getActivity(), "请输入正确的投保人"
                                    + tv_showtoubaorenType.getText().toString());
                            return false;
                        }
                    } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                        if (!ValidateUtils.isBussinessCode(cardId_2)) {
                            T.showShort(getActivity(), "请输入正确的投保人"
                                    + tv_showtoubaorenType.getText().toString());
                            return false;
                        }
                    }
                }

            } else {
                //若投保人为个人客户 必须为真实的身份证号
                if (!TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {
                    // Optional mode for the toubaoren.
                    if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                        if (!IDCardUtil.isIDCard(cardId_2)) {
                            T.showShort(getActivity(), "请输入正确的投保人" +
                                    tv_showtoubaorenType.getText().toString());
                            return false;
                        }
                    } else {
                        if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                            if (!ValidateUtils.isCreditCode(cardId_2)) {
                                T.showShort(getActivity(), "请输入正确的投保人"
                                        + tv_showtoubaorenType.getText().toString());
                                return false;
                            }
                        } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                            if (!ValidateUtils.isOrganixationCode(cardId_2)) {
                                T.showShort(getActivity(), "请输入正确的投保人"
                                        + tv_showtoubaorenType.getText().toString());
                                return false;
                            }
                        } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                            if (!ValidateUtils.isBussinessCode(cardId_2)) {
                                T.showShort(getActivity(), "请输入正确的投保人"
                                        + tv_showtoubaorenType.getText().toString());
                                return false;
                            }
                        }
                    }
                }
            }
        }

        //***************************** beibaoren *****************************//
        if (tv_beiSameWithDriver.getText().toString().equals("否")) {
            // Beibaoren checks follow the same pattern with cardId_3.
            if (TextUtils.isEmpty(tv_beibaorenType.getText().toString().trim())) {
                T.showShort(getActivity(), "请选择被保人类型");
                return false;
            }
            if (ll_beibaorenIdType.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tv_beibaorenIdType.getText().toString())) {
                    T.showShort(getActivity(), "请选择被保人证件类型");
                    return false;
                }
            }
            if (InsuranceConfig.isInfoInput(order.getCompany())) {
                if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
                    if (TextUtils.isEmpty(ed_beibaorenName.getText().toString().trim())) {
                        T.showShort(getActivity(), "请输入被保人姓名");
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(ed_beibaorenName.getText().toString().trim())) {
                        T.showShort(getActivity(), "请输入被保人名称");
                        return false;
                    }
                }
                if (TextUtils.isEmpty(ed_beibaorenCardId.getText().toString().trim())) {
                    T.showShort(getActivity(), "请输入被保人" + tv_showbeibaorenType.getText().toString());
                    return false;
                }

                //若被保人为个人客户 必须为真实的身份证号
                if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
                    if (!IDCardUtil.isIDCard(cardId_3)) {
                        T.showShort(getActivity(), "请输入正确的被保人" +
                                tv_showbeibaorenType.getText().toString());
                        return false;
                    }
                } else {
                    if (tv_showbeibaorenType.getText().toString().equals("统一信用代码")) {
                        if (!ValidateUtils.isCreditCode(cardId_3)) {
                            T.showShort(getActivity(), "请输入正确的被保人" +
                                    tv_showbeibaorenType.getText().toString());
                            return false;
                        }
                    } else if (tv_showbeibaorenType.getText().toString().equals("组织机构代码")) {
                        if (!ValidateUtils.isOrganixationCode(cardId_3)) {
                            T.showShort(getActivity(), "请输入正确的被保人" +
                                    tv_showbeibaorenType.getText().toString());
                            return false;
                        }
                    } else if (tv_showbeibaorenType.getText().toString().equals("营业执照")) {
                        if (!ValidateUtils.isBussinessCode(cardId_3)) {
                            T.showShort(getActivity(), "请输入正确的被保人" +
                                    tv_showbeibaorenType.getText().toString());
                            return false;
                        }
                    }
                }
            } else {
                // Optional mode for the beibaoren.
                if (!TextUtils.isEmpty(ed_beibaorenCardId.getText().toString().trim())) {
                    //若被保人为个人客户 必须为真实的身份证号
                    if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
                        if (!IDCardUtil.isIDCard(cardId_3)) {
                            T.showShort(getActivity(), "请输入正确的被保人" +
                                    tv_showbeibaorenType.getText().toString());
                            return false;
                        }
                    } else {
                        if (tv_showbeibaorenType.getText().toString().equals("统一信用代码")) {
                            if (!ValidateUtils.isCreditCode(cardId_3)) {
                                T.showShort(getActivity(), "请输入正确的被保人" +
                                        tv_showbeibaorenType.getText().toString());
                                return false;
                            }
                        } else if (tv_showbeibaorenType.getText().toString().equals("组织机构代码")) {
                            if (!ValidateUtils.isOrganixationCode(cardId_3)) {
                                T.showShort(getActivity(), "请输入正确的被保人" +
                                        tv_showbeibaorenType.getText().toString());
                                return false;
                            }
                        } else if (tv_showbeibaorenType.getText().toString().equals("营业执照")) {
                            if (!ValidateUtils.isBussinessCode(cardId_3)) {
                                T.showShort(getActivity(), "请输入正确的被保人" +
                                        tv_showbeibaorenType.getText().toString());
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when every check that applies has passed.
        return true;

    }

    /**
     * Created on the first submission and reused afterwards.
     */
    private QuoteUtil quoteUtil;

    /**
     * Passes the current order to QuoteUtil and calls tijiaoOrder. The listener is attached once,
     * when quoteUtil is first built.
     */
    private void GotoQuote() {
        if (quoteUtil == null) {
            quoteUtil = new QuoteUtil(getActivity(), TAG, new QuoteUtil.OnQuoteListener() {
                // QuoteUtil calls this with a SubmitOrderResponse carrying an order and an owner
                // name. The fragment adopts both and rebuilds the relation JSON with the new
                // driver name. It then shows a progress dialog that cannot be cancelled and asks
                // QuoteUtil to quote again with four empty arguments.
                @Override
                public void checkDriverNameCallBack(SubmitOrderResponse response) {
                    order.setOrder(response.getOrder());
                    ed_driverName.setText(response.getOwner());
                    // name_1 is set directly, so the stored value is the owner name whatever the
                    // watcher derived from the setText above.
                    name_1 = response.getOwner();
                    // Rebuilds relationUser on the order from the updated name_1 before the new
                    // quote.
                    getValues();
                    ProgressDialogUtil.getInstance().startProgressDialog(getActivity());
                    ProgressDialogUtil.getInstance().setDialogCancelable(false);
                    if (quoteUtil != null) {
                        quoteUtil.setOrder(order);
                        quoteUtil.quoteAgain("", "", "", "");
                    }
                }
            });
        }
        // The order is set again on each submission because getValues has just replaced its
        // relation data.
        quoteUtil.setOrder(order);
        quoteUtil.tijiaoOrder();
    }

    /**
     * Handles the camera result for request code 135, where an "IDCardFront" result starts
     * recognition of the saved photo. A null data intent, another request code, a result other
     * than RESULT_OK or another content type does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 135) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                // The path comes from FileUtils.getSaveFile again, the same call recognize used
                // for outputFilePath.
                String filePath = FileUtils.getSaveFile(mCreateOrderActivity).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // The progress dialog started here is stopped in both OCR callbacks.
                        ProgressDialogUtil.getInstance().startProgressDialog(mCreateOrderActivity);
                        recIDCard("front", filePath);
                    }
                }
            }
        }
    }

    /**
     * Sends the photo to the Baidu OCR SDK for ID-card recognition, then fills the section chosen
     * by style with the name and number found.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Results come back through the listener, and onResult and onError each stop the progress
        // dialog first.
        OCR.getInstance(mCreateOrderActivity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                // A null result leaves the fields unchanged.
                if (result != null) {
                    L.d("身份证正面识别：", result.toString());
                    // style still names the tapped scanner unless another dialog or scanner was
                    // opened in the meantime.
                    if (style == 7) {
                        if(result.getName() != null) {
                            // setText runs with the watcher attached, so the recognised text also
                            // becomes the stored value. Each part is set only when it was
                            // recognised.
                            ed_driverName.setText(result.getName().toString());
                        }
                        if(result.getIdNumber() != null) {
                            ed_cardId.setText(result.getIdNumber().toString());
                        }
                        // After a scan the section shows its input panel with the result, and the
                        // toggle again offers photo upload.
                        ll_driver_scanner.setVisibility(View.GONE);
                        ll_driver_input.setVisibility(View.VISIBLE);
                        tv_driverinput.setText("拍照或图片上传");
                    } else if (style == 8) {
                        if(result.getName() != null) {
                            ed_toubaorenName.setText(result.getName().toString());
                        }
                        if(result.getIdNumber() != null) {
                            ed_toubaorenCardId.setText(result.getIdNumber().toString());
                        }
                        ll_toubaoren_scanner.setVisibility(View.GONE);
                        ll_toubaoren_input.setVisibility(View.VISIBLE);
                        tv_toubaoreninput.setText("拍照或图片上传");
                    } else if (style == 9) {
                        if(result.getName() != null) {
                            ed_beibaorenName.setText(result.getName().toString());
                        }
                        if(result.getIdNumber() != null) {
                            ed_beibaorenCardId.setText(result.getIdNumber().toString());
                        }
                        ll_beibaoren_scanner.setVisibility(View.GONE);
                        ll_beibaoren_input.setVisibility(View.VISIBLE);
                        tv_beibaoreninput.setText("拍照或图片上传");
                    }
                }
            }

            // Errors show the SDK message in a toast and leave the fields as they were.
            @Override
            public void onError(OCRError error) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                T.showShort(mCreateOrderActivity, "识别错误" + error.getMessage());
            }

        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Mirrors each edit of ed_driverName into name_1 by position, since the field may show a
     * display form of the value. A deletion cuts the same range from name_1, and an insertion adds
     * the typed text at the same index, clamped to name_1's length. A replacement takes the whole
     * new text or splices in the new range.
     */
    private TextWatcher driverName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Logs the raw change values and the result below for tracing.
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            // Example: name_1 "ABCD", removing "C" gives start 2, before 1, count 0, so name_1
            // becomes "ABD". If start + before runs past the end of name_1, the deletion is
            // skipped.
            if (before > 0 && count == 0) {//删除
                if (start + before <= name_1.length()) {
                    name_1 = name_1.substring(0, start) + name_1.substring(start + before);
                }
            }
            // Example: name_1 "AB", typing "X" at start 5 of a longer shown text inserts at min(5,
            // 2) = 2, giving "ABX".
            if (before == 0 && count > 0) {//添加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder sb = new StringBuilder(name_1);
                sb.insert(Math.min(start, name_1.length()), temp.toString());
                name_1 = sb.toString();
            }
            // A replacement of the whole field text takes it as the stored value. setText over
            // non-empty text reports start=0, before=old length, count=new length. That is how OCR
            // results and other setText calls made while the watcher is attached end up in
            // name_1. If the field was empty before setText, before is 0 and the insertion branch
            // above handles it instead, inserting at 0. A partial replacement is spliced in by
            // position.
            if (start == 0 && before > 0 && count == s.length()) {
                // Clearing the whole field gives an empty s with count 0 equal to s.length(), so
                // name_1 becomes "" here even when the deletion above was skipped.
                name_1 = s.toString();
            } else if (before > 0 && count > 0 && start + before <= name_1.length()) {
                // Example: name_1 "ABCD", selecting "BC" and typing "X" gives start 1, before 2,
                // count 1 and s "AXD", so name_1 becomes "A" + "X" + "D".
                name_1 = name_1.substring(0, start) + s.subSequence(start, start + count) + name_1.substring(start + before);
            }
            L.d("name_1=============" + name_1);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The same mirroring for ed_toubaorenName into name_2. For example, setText("XYZ") over "AB"
     * reports start 0, before 2, count 3 and sets name_2 to "XYZ".
     */
    private TextWatcher toubaorenName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            // Example: with name_2 "AB" and five characters shown, deleting the last gives start
            // 4, before 1; 5 exceeds 2, so name_2 is unchanged.
            if (before > 0 && count == 0) {//删除
                if (start + before <= name_2.length()) {
                    name_2 = name_2.substring(0, start) + name_2.substring(start + before);
                }
            }
            if (before == 0 && count > 0) {//添加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder sb = new StringBuilder(name_2);
                sb.insert(Math.min(start, name_2.length()), temp.toString());
                name_2 = sb.toString();
            }
            // A whole-text replacement, as made by setText or an OCR fill over existing text.
            if (start == 0 && before > 0 && count == s.length()) {
                name_2 = s.toString();
            } else if (before > 0 && count > 0 && start + before <= name_2.length()) {
                name_2 = name_2.substring(0, start) + s.subSequence(start, start + count) + name_2.substring(start + before);
            }
            L.d("name_2=============" + name_2);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The same mirroring for ed_beibaorenName into name_3.
     */
    private TextWatcher beibaorenName = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            if (before > 0 && count == 0) {//删除
                if (start + before <= name_3.length()) {
                    name_3 = name_3.substring(0, start) + name_3.substring(start + before);
                }
            }
            // An insertion into an empty field, such as a first OCR fill, lands here with start 0
            // and adds the whole new text in front of name_3, giving exactly that text when name_3
            // is empty.
            if (before == 0 && count > 0) {//添加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder sb = new StringBuilder(name_3);
                sb.insert(Math.min(start, name_3.length()), temp.toString());
                name_3 = sb.toString();
            }
            if (start == 0 && before > 0 && count == s.length()) {
                name_3 = s.toString();
            } else if (before > 0 && count > 0 && start + before <= name_3.length()) {
                name_3 = name_3.substring(0, start) + s.subSequence(start, start + count) + name_3.substring(start + before);
            }
            L.d("name_3=============" + name_3);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The same mirroring for ed_cardId into cardId_1. It reads the Editable, not the upper case
     * drawn by the transformation method, so cardId_1 keeps the typed case until getValues
     * upper-cases it.
     */
    private TextWatcher cardId = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            // Example: cardId_1 "1234", deleting "3" gives start 2, before 1, count 0 and leaves
            // "124".
            if (before > 0 && count == 0) {//删除
                if (start + before <= cardId_1.length()) {
                    cardId_1 = cardId_1.substring(0, start) + cardId_1.substring(start + before);
                }
            }
            if (before == 0 && count > 0) {//添加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder sb = new StringBuilder(cardId_1);
                sb.insert(Math.min(start, cardId_1.length()), temp.toString());
                cardId_1 = sb.toString();
            }
            if (start == 0 && before > 0 && count == s.length()) {
                cardId_1 = s.toString();
            } else if (before > 0 && count > 0 && start + before <= cardId_1.length()) {
                cardId_1 = cardId_1.substring(0, start) + s.subSequence(start, start + count) + cardId_1.substring(start + before);
            }
            L.d("cardId_1=============" + cardId_1);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The same mirroring for ed_toubaorenCardId into cardId_2. check validates cardId_2, so these
     * steps decide what the format validators see.
     */
    private TextWatcher toubaorenCardId = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            if (before > 0 && count == 0) {//删除
                if (start + before <= cardId_2.length()) {
                    cardId_2 = cardId_2.substring(0, start) + cardId_2.substring(start + before);
                }
            }
            if (before == 0 && count > 0) {//添加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder sb = new StringBuilder(cardId_2);
                sb.insert(Math.min(start, cardId_2.length()), temp.toString());
                cardId_2 = sb.toString();
            }
            if (start == 0 && before > 0 && count == s.length()) {
                cardId_2 = s.toString();
            } else if (before > 0 && count > 0 && start + before <= cardId_2.length()) {
                cardId_2 = cardId_2.substring(0, start) + s.subSequence(start, start + count) + cardId_2.substring(start + before);
            }
            L.d("cardId_2=============" + cardId_2);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The same mirroring for ed_beibaorenCardId into cardId_3.
     */
    private TextWatcher beibaorenCardId = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
            if (before > 0 && count == 0) {//删除
                if (start + before <= cardId_3.length()) {
                    cardId_3 = cardId_3.substring(0, start) + cardId_3.substring(start + before);
                }
            }
            if (before == 0 && count > 0) {//添加
                CharSequence temp = s.subSequence(start, start + count);
                StringBuilder sb = new StringBuilder(cardId_3);
                sb.insert(Math.min(start, cardId_3.length()), temp.toString());
                cardId_3 = sb.toString();
            }
            // Apart from clearing the field, where both this branch and the deletion branch yield
            // "", only one of the branches applies to any change.
            if (start == 0 && before > 0 && count == s.length()) {
                cardId_3 = s.toString();
            } else if (before > 0 && count > 0 && start + before <= cardId_3.length()) {
                cardId_3 = cardId_3.substring(0, start) + s.subSequence(start, start + count) + cardId_3.substring(start + before);
            }
            L.d("cardId_3=============" + cardId_3);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
