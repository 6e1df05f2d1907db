/*
 * Edits the owner (车主) and policy holder (投保人) of an order being quoted and sends them off for a
 * new quote; the insured is always written as a copy of the holder. init reads an
 * OrderDetailsResponse from the launching intent and fills both blocks from its users with role
 * "1" and "2". Only after that does it attach the TextWatchers, which keep name_1/cardId_1 and
 * name_2/cardId_2 as the values that get submitted, while the fields may show display forms of
 * them. The shared style field records which control opened a SelectDialog or the camera, and both
 * the dialog callback and the OCR callback route by it. On submit, check validates, getValues
 * rebuilds the three users into response, and GotoQuote hands response to ModifyQuoteAgainUtil.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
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
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.SelectDialog;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.ocr.CameraActivity;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.IDCardUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :  客户信息，集合了车主和投保人
 */

public class QuoteCustomerInfoSpecialActivity extends BaseActivity implements View.OnClickListener, SelectDialog.SelectDialogListener{

    private TitleBar mTitleBar;
    private final String TAG = QuoteCustomerInfoSpecialActivity.class.getSimpleName();
    private TextView centerText;
    /**
     * Order being edited. It is never null after init, because a blank one is created when the
     * intent carries none. getValues replaces its users list and GotoQuote passes it to util.
     */
    private OrderDetailsResponse response;
    private LinearLayout ll_info_driver;
    private TextView tv_driverSameWithTou,tv_driverType,tv_toubaorenType;
    private MyEditText ed_driverName,ed_toubaorenName;
    private EditText ed_cardId,ed_toubaorenCardId;
    private TextView tv_toubaorenNameTip,tv_toubaorenCardIdTip,tv_driverNameTip,tv_cardIdTip;
    /**
     * Options of the SelectDialog opened most recently, loaded from a string array resource in
     * onClick.
     */
    private String[] arrays;
    /**
     * Which picker or scanner is active: 1 owner type, 3 holder type, 4 owner-same-as-holder, 7
     * owner ID scan, 8 holder ID scan, 10 owner certificate type, 11 holder certificate type.
     * onClick sets it before the dialog or camera opens, and it is read when the result comes
     * back, so only the latest setting counts.
     */
    private int style=0;
    private SelectDialog selectDialog;
    private RobotoTextView tv_showDriverType,tv_showtoubaorenType;
    private TextView tv_driverinput,tv_toubaoreninput;
    private LinearLayout ll_driver_input,ll_driver_scanner,ll_driverIdType,ll_gerenDriver;
    private LinearLayout ll_toubaoren_input,ll_toubaoren_scanner,ll_toubaorenIdType,ll_gerenToubaoren;
    private TextView tv_driverIdType,tv_toubaorenIdType;
    private Button btn_customerinfo_submit;
    /**
     * Users built by getValues, in the order holder, owner, insured.
     */
    private List<User> list;
    private User contactInfo;//车主
    private User contactInfo1;//投保人
    private User contactInfo2;//被保人
    /**
     * Created lazily on the first submit and reused afterwards, so its listener is registered
     * once.
     */
    private ModifyQuoteAgainUtil util;
    private Intent intentSelect;
    /**
     * Values submitted for the owner (_1) and the holder (_2). initValue fills them from the
     * order; after that only the TextWatchers and a few direct assignments change them. They are
     * never read back from the fields, because the fields are set through UIUtils display helpers.
     */
    private String cardId_1="",cardId_2="",name_1="",name_2="";
    /**
     * Owner details this screen does not edit: initValue copies them from the role "1" user and
     * getValues writes them back unchanged; each is "" when the order has none.
     */
    private String phone = "";
    private String address = "";
    private String mail = "";
    private String nation = "";
    private String issuingAgency = ""; // 签发机关
    private String effectiveDateBefore = ""; // 有效开始日期
    private String effectiveDateEnd = "";
    /**
     * Holder counterparts of the owner details above, taken from the role "2" user.
     */
    private String tbrphone = "";
    private String tbraddress = "";
    private String tbrmail = "";
    private String tbrnation = "";
    private String tbrissuingAgency = ""; // 签发机关
    private String tbreffectiveDateBefore = ""; // 有效开始日期
    private String tbreffectiveDateEnd = "";
    private String source ="";//标识数据来源
    /**
     * Only looks up the views of activity_quote_customer_special; every other method assumes these
     * fields are non-null, so the layout ids and casts must match.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_quote_customer_special);
        mTitleBar = (TitleBar) findViewById(R.id.title_customerInfo);
        centerText = mTitleBar.getCenterTextView();
        ll_info_driver = (LinearLayout) findViewById(R.id.ll_info_driver);
        tv_driverSameWithTou = (TextView) findViewById(R.id.tv_driverSameWithTou);
        tv_driverType = (TextView) findViewById(R.id.tv_driverType);
        tv_toubaorenType = (TextView) findViewById(R.id.tv_toubaorenType);
        ed_driverName = (MyEditText) findViewById(R.id.ed_driverName);
        ed_cardId = (EditText) findViewById(R.id.ed_cardId);
        ed_toubaorenName = (MyEditText) findViewById(R.id.ed_toubaorenName);
        ed_toubaorenCardId = (EditText) findViewById(R.id.ed_toubaorenCardId);
        tv_toubaorenNameTip = (TextView) findViewById(R.id.tv_toubaorenNameTip);
        tv_toubaorenCardIdTip = (TextView) findViewById(R.id.tv_toubaorenCardIdTip);
        tv_driverNameTip = (TextView) findViewById(R.id.tv_driverNameTip);
        tv_cardIdTip = (TextView) findViewById(R.id.tv_cardIdTip);
        tv_showDriverType = (RobotoTextView) findViewById(R.id.tv_showDriverType);
        tv_driverinput = (TextView) findViewById(R.id.tv_driverinput);
        ll_driver_input = (LinearLayout) findViewById(R.id.ll_driver_input);
        ll_driver_scanner = (LinearLayout) findViewById(R.id.ll_driver_scanner);
        tv_driverIdType = (TextView) findViewById(R.id.tv_driverIdType);
        ll_driverIdType = (LinearLayout) findViewById(R.id.ll_driverIdType);
        ll_gerenDriver = (LinearLayout) findViewById(R.id.ll_gerenDriver);
        tv_showtoubaorenType = (RobotoTextView) findViewById(R.id.tv_showtoubaorenType);
        tv_toubaoreninput = (TextView) findViewById(R.id.tv_toubaoreninput);
        ll_toubaoren_input = (LinearLayout) findViewById(R.id.ll_toubaoren_input);
        ll_toubaoren_scanner = (LinearLayout) findViewById(R.id.ll_toubaoren_scanner);
        tv_toubaorenIdType = (TextView) findViewById(R.id.tv_toubaorenIdType);
        ll_toubaorenIdType = (LinearLayout) findViewById(R.id.ll_toubaorenIdType);
        ll_gerenToubaoren = (LinearLayout) findViewById(R.id.ll_gerenToubaoren);
        btn_customerinfo_submit = (Button) findViewById(R.id.btn_customerinfo_submit);

    }

    /**
     * Order matters here. initView sets defaults, myEvent wires clicks, and initValue overwrites
     * the defaults with order data. textChangeEvent attaches the watchers last, so the setText
     * calls in initValue do not replay display text into the shadow values.
     */
    @Override
    protected void init() {
        // The order arrives serialized in a bundle under Contacts.detailBundle; the source tag is
        // read separately from the same intent.
        if (getIntent() != null) {
            if (getIntent().getBundleExtra(Contacts.detailBundle)!=null) {
                response = (OrderDetailsResponse) getIntent().getBundleExtra(Contacts.detailBundle).getSerializable(Contacts.detailResponse);
            }
            source = getIntent().getStringExtra(Contacts.modifyGXRSource);
        }
        // A blank response keeps later calls such as getLicenseNo, getCompanyCode and getUsers
        // from running on null; with no users, initValue leaves the defaults set by initView.
        if (response == null) {
            response = new OrderDetailsResponse();//避免空指针

        }
        // When the screen is opened from the order detail page, the insurances JSON is rebuilt
        // from the response before any submission uses it.
        if(source.equals("orderDetail")){
            response.setInsurancesJson(CityAndLogoUtils.responseToSubmitInsurance(response));
        }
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
     * Applies defaults before any order data is known: both blocks show an individual with 身份证,
     * and the toggle offers manual entry.
     */
    private void initView() {
        // Title embeds the licence plate number of the order.
        centerText.setText("关系人(" + response.getLicenseNo() + ")");

        //显示车主和投保人身份列表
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
        // When the insurer's company code requires customer info, labels drop the 选填 (optional)
        // suffix. check uses the same test to decide whether empty names and IDs are rejected.
        if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
            tv_toubaorenNameTip.setText("姓名");
            tv_driverNameTip.setText("姓名");
            tv_toubaorenCardIdTip.setText("证件号码");
            tv_cardIdTip.setText("证件号码");
        } else {
            tv_toubaorenNameTip.setText("姓名（选填）");
            tv_driverNameTip.setText("姓名（选填）");
            tv_toubaorenCardIdTip.setText("证件号码（选填）");
            tv_cardIdTip.setText("证件号码（选填）");
        }
    }

    /**
     * Registers this activity as the single click handler; onClick then dispatches by view id.
     */
    private void myEvent() {
        mTitleBar.setOnLeftClickListener(this);
        mTitleBar.setOnLeftClickListener(this);
        tv_driverType.setOnClickListener(this);
        tv_toubaorenType.setOnClickListener(this);
        tv_driverSameWithTou.setOnClickListener(this);
        // Only changes how ID text is displayed (upper case). The stored values are upper-cased
        // separately in initValue and getValues.
        ed_cardId.setTransformationMethod(new AllCapTransformationMethod());
        ed_toubaorenCardId.setTransformationMethod(new AllCapTransformationMethod());
        tv_driverinput.setOnClickListener(this);
        tv_toubaoreninput.setOnClickListener(this);
        ll_driver_scanner.setOnClickListener(this);
        ll_toubaoren_scanner.setOnClickListener(this);
        tv_driverIdType.setOnClickListener(this);
        tv_toubaorenIdType.setOnClickListener(this);
        btn_customerinfo_submit.setOnClickListener(this);
    }

    /**
     * Reads the order's users into the shadow fields and lays out both blocks. It then copies the
     * owner into an empty holder block and decides whether the owner block is shown as different
     * from the holder.
     */
    private void initValue() {
        // With no users, every shadow field keeps "" and the layout stays as initView left it.
        if (response != null && response.getUsers() != null) {
            for (User user : response.getUsers()) {
                // Users without a role are skipped; a user whose role is neither "1" nor "2"
                // matches neither branch below.
                if (TextUtils.isEmpty(user.getRole())) {
                    continue;
                }
                // Null or empty owner values become "". The name is trimmed, and the ID is trimmed
                // and upper-cased, before they are stored as name_1 and cardId_1.
                if (user.getRole().equals("1")) {
                    //车主信息
                    phone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                    address = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
                    mail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
                    nation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
                    issuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
                    effectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
                    effectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
                    name_1 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    cardId_1 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();

                    // InsuredType 0 or 1 is handled as an individual and 2 as an enterprise. Any
                    // other value still stores the fields above but leaves the owner layout as
                    // initView set it.
                    if (user.getInsuredType() != 1 && user.getInsuredType() != 0) {
                        if (user.getInsuredType() == 2) {//企业客户

                            // Enterprise layout: the certificate type row replaces the individual
                            // row, labels say 名称, and scanning is hidden in favour of manual
                            // input, since recognize only requests an ID card front.
                            ll_driverIdType.setVisibility(View.VISIBLE);
                            ll_gerenDriver.setVisibility(View.GONE);

                            tv_showDriverType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            tv_driverIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            ed_driverName.setText(UIUtils.getDisplayBisName(name_1));
                            tv_driverType.setText("企业,团体客户");
                            ed_cardId.setText(UIUtils.getDisplayStr(cardId_1));
                            if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
                                tv_driverNameTip.setText("名称");
                            } else {
                                tv_driverNameTip.setText("名称（选填）");
                            }
                            ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
                            ed_cardId.setHint(tv_showDriverType.getText().toString());
                            tv_driverinput.setVisibility(View.GONE);
                            ll_driver_input.setVisibility(View.VISIBLE);
                            ll_driver_scanner.setVisibility(View.GONE);
                            // The ID field's input filter is chosen from the identify type by
                            // CityAndLogoUtils.
                            CityAndLogoUtils.setEditTextType(user.getIdentifyType(),ed_cardId,this);
                        }

                    } else {//个人客户
                        // Individual layout: names and IDs go through the individual display
                        // helpers, and hints are built from the certificate name, e.g. 身份证 gives
                        // 身份证上的姓名 and 身份证号码.
                        tv_showDriverType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ll_gerenDriver.setVisibility(View.VISIBLE);
                        ll_driverIdType.setVisibility(View.GONE);
                        ed_driverName.setText(UIUtils.getDisplayName(name_1));
                        tv_driverType.setText("个人客户");
                        ed_cardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                        if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
                            tv_driverNameTip.setText("姓名");
                        } else {
                            tv_driverNameTip.setText("姓名（选填）");
                        }
                        ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
                        ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
                        // Limits typing in the ID field to the characters listed in
                        // org_upperzimu_num_digits.
                        ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                        // With neither name nor ID stored, the block opens on the scanner;
                        // otherwise it opens on the filled input. The toggle text always names the
                        // mode a tap would switch to.
                        if (TextUtils.isEmpty(name_1) && TextUtils.isEmpty(cardId_1)) {
                            tv_driverinput.setText("手动输入");
                            tv_driverinput.setVisibility(View.VISIBLE);
                            ll_driver_input.setVisibility(View.GONE);
                            ll_driver_scanner.setVisibility(View.VISIBLE);
                        } else {
                            tv_driverinput.setText("拍照或图片上传");
                            tv_driverinput.setVisibility(View.VISIBLE);
                            ll_driver_input.setVisibility(View.VISIBLE);
                            ll_driver_scanner.setVisibility(View.GONE);
                        }

                    }
                }

                // Holder branch mirrors the owner branch, filling the tbr* fields, name_2 and
                // cardId_2 and the holder views.
                if (user.getRole().equals("2")) {
                    //投保人信息
                    tbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
                    tbraddress = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
                    tbrmail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
                    tbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
                    tbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
                    tbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
                    tbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
                    name_2 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    cardId_2 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();

                    // Same type rule as the owner: 0 or 1 individual, 2 enterprise, any other
                    // value leaves the holder layout untouched.
                    if (user.getInsuredType() != 1 && user.getInsuredType() != 0) {
                        if (user.getInsuredType() == 2) {//企业客户

                            // Enterprise layout for the holder, with scanning hidden and manual
                            // input shown.
                            ll_toubaorenIdType.setVisibility(View.VISIBLE);
                            ll_gerenToubaoren.setVisibility(View.GONE);

                            tv_showtoubaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            tv_toubaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                            ed_toubaorenName.setText(UIUtils.getDisplayBisName(name_2));
                            tv_toubaorenType.setText("企业,团体客户");
                            ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                            if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
                                tv_toubaorenNameTip.setText("名称");
                            } else {
                                tv_toubaorenNameTip.setText("名称（选填）");
                            }
                            ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
                            ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());
                            tv_toubaoreninput.setVisibility(View.GONE);
                            ll_toubaoren_input.setVisibility(View.VISIBLE);
                            ll_toubaoren_scanner.setVisibility(View.GONE);
                            CityAndLogoUtils.setEditTextType(user.getIdentifyType(),ed_toubaorenCardId,this);
                        }
                    } else {//个人客户
                        // Individual layout for the holder; the choice between scanner and input
                        // depends on whether name_2 or cardId_2 is non-empty.
                        tv_showtoubaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
                        ll_gerenToubaoren.setVisibility(View.VISIBLE);
                        ll_toubaorenIdType.setVisibility(View.GONE);
                        ed_toubaorenName.setText(UIUtils.getDisplayName(name_2));
                        tv_toubaorenType.setText("个人客户");
                        ed_toubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                        if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
                            tv_toubaorenNameTip.setText("姓名");
                        } else {
                            tv_toubaorenNameTip.setText("姓名（选填）");
                        }
                        ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                        ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                        if (TextUtils.isEmpty(name_2) && TextUtils.isEmpty(cardId_2)) {
                            tv_toubaoreninput.setText("手动输入");
                            tv_toubaoreninput.setVisibility(View.VISIBLE);
                            ll_toubaoren_input.setVisibility(View.GONE);
                            ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                        } else {
                            tv_toubaoreninput.setText("拍照或图片上传");
                            tv_toubaoreninput.setVisibility(View.VISIBLE);
                            ll_toubaoren_input.setVisibility(View.VISIBLE);
                            ll_toubaoren_scanner.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }


        //如果车主有填车主信息，没有填投保人信息，那么同步车主信息到投保人页面
        if (!TextUtils.isEmpty(ed_driverName.getText().toString()) || !TextUtils.isEmpty(ed_cardId.getText().toString())) {
            // The test reads the displayed field text, not the shadow values. On copy, name_2 and
            // cardId_2 are assigned from name_1 and cardId_1 directly, because the watchers are
            // not attached yet and the setText calls leave the shadows untouched.
            if (TextUtils.isEmpty(ed_toubaorenName.getText().toString()) && TextUtils.isEmpty(ed_toubaorenCardId.getText().toString())) {

                tv_toubaorenType.setText(tv_driverType.getText().toString().trim());
                name_2=name_1;
                ed_toubaorenName.setText(ed_driverName.getText().toString().trim());
                // Picks the holder layout from the copied customer type: 个人客户 gets the individual
                // row, and any other text gets the certificate type row.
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
                    // Key listener by certificate name: 统一信用代码 uses org_digits, 组织机构代码 uses
                    // org_zzjg_digits, 营业执照 uses org_upperzimu_num_digits, and any other name
                    // keeps the current listener.
                    if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
                    } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
                    } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                        ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                    }
                }
                // The holder's name label copies the owner's, so the optional or required wording
                // and 姓名 or 名称 carry over.
                tv_toubaorenNameTip.setText(tv_driverNameTip.getText().toString());
                cardId_2=cardId_1;
                // The copied ID is shown through getDisplayStr, whichever customer type was
                // copied, and the holder block is left on manual input.
                ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                ll_toubaoren_input.setVisibility(View.VISIBLE);
                ll_toubaoren_scanner.setVisibility(View.GONE);
            }
        }
        // Any difference in ID, name or certificate name sets the same-as selector to 否 and shows
        // the owner block. After the copy above all three match, so in that case the selector
        // keeps the text it already had.
        if (!cardId_1.equals(cardId_2) || !name_1.equals(name_2)
                || !tv_showDriverType.getText().toString().equals(tv_showtoubaorenType.getText().toString())) {

            tv_driverSameWithTou.setText("否");
            ll_info_driver.setVisibility(View.VISIBLE);
        }
        // Places the cursor at the end of each name field.
        ed_driverName.setSelection(ed_driverName.getText().length());
        ed_toubaorenName.setSelection(ed_toubaorenName.getText().length());
    }

    /**
     * Each watcher keeps one shadow value in step with its EditText. SelectDialogItemclickListener
     * removes and re-adds them around its programmatic setText calls so the shadows are not
     * overwritten.
     */
    private void textChangeEvent() {
        ed_driverName.addTextChangedListener(driverName);
        ed_toubaorenName.addTextChangedListener(toubaorenName);
        ed_cardId.addTextChangedListener(cardId);
        ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);
    }


    /**
     * Dispatches clicks by view id. Pickers set style before opening their dialog, and scanners
     * set style before launching the camera.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back control of the title bar, registered in myEvent.
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_customerinfo_submit:
                // Fast repeated taps are ignored. Submission runs check, then getValues, which can
                // still refuse names or IDs containing *, and only then GotoQuote.
                if(!ButtonUtils.isFastDoubleClick()){
                    if (check()) {
                        if (!getValues()) {
                            return;
                        }
                         GotoQuote();

                    }
                }
                break;
            // style must be set before the dialog is shown, because SelectDialogItemclickListener
            // routes the chosen text by it.
            case R.id.tv_driverSameWithTou:
                // Dialog options for the owner-same-as-holder question come from toubao_Style; its
                // 是 choice hides the owner block.
                style = 4;
                arrays = QuoteCustomerInfoSpecialActivity.this.getResources().getStringArray(R.array.toubao_Style);
                selectDialog = new SelectDialog(this, arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();

                break;
            case R.id.tv_driverType:
                style = 1;
                arrays = QuoteCustomerInfoSpecialActivity.this.getResources().getStringArray(R.array.driver_Style);
                selectDialog = new SelectDialog(this, arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.tv_toubaorenType:
                style = 3;
                arrays = QuoteCustomerInfoSpecialActivity.this.getResources().getStringArray(R.array.driver_Style);
                selectDialog = new SelectDialog(this, arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            // Flips between manual input and scanning. The label shows the mode a tap would switch
            // to, so 拍照或图片上传 means the input is currently visible.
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
            // Scanner taps record which block the OCR result should fill (7 owner, 8 holder)
            // before launching the camera.
            case R.id.ll_driver_scanner:
                style = 7;
                recognize();
                break;
            case R.id.ll_toubaoren_scanner:
                style = 8;
                recognize();
                break;
            // Certificate type pickers for enterprise customers use zhengjian_style for both
            // blocks.
            case R.id.tv_driverIdType:
                style = 10;
                arrays = QuoteCustomerInfoSpecialActivity.this.getResources().getStringArray(R.array.zhengjian_style);
                selectDialog = new SelectDialog(this, arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            case R.id.tv_toubaorenIdType:
                style = 11;
                arrays = QuoteCustomerInfoSpecialActivity.this.getResources().getStringArray(R.array.zhengjian_style);
                selectDialog = new SelectDialog(this, arrays);
                selectDialog.setSelectDialogListener(this);
                selectDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Launches CameraActivity for an ID card front with request code 135, which onActivityResult
     * matches. onActivityResult later rebuilds the same output path from FileUtils.getSaveFile
     * instead of reading it from the result.
     */
    private void recognize() {
        intentSelect = new Intent(this, CameraActivity.class);
        intentSelect.putExtra("outputFilePath", FileUtils.getSaveFile(this).getAbsolutePath());
        intentSelect.putExtra("contentType", "IDCardFront");
        startActivityForResult(intentSelect, 135);
    }

    /**
     * Shows a non-cancellable progress dialog and submits response through util with driver-name
     * checking on and repeat activity off; nothing in this method closes the dialog.
     */
    private void GotoQuote() {
        ProgressDialogUtil.getInstance().startProgressDialog(this);
        ProgressDialogUtil.getInstance().setDialogCancelable(false);
        if (util == null) {
            // The listener is created only with the first util, so its callbacks act on this
            // activity's current fields at the time they run.
            util = new ModifyQuoteAgainUtil(this, TAG, new ModifyQuoteAgainUtil.OnQuoteListener() {
                // Called by util with a SubmitOrderResponse holding an owner name. The owner is
                // made separate from the holder and given that name, then the users are rebuilt
                // and the order is submitted again with the same response.
                @Override
                public void checkDriverNameCallBack(SubmitOrderResponse response1) {
                    if (tv_driverSameWithTou.getText().toString().equals("是")) {
                        tv_driverSameWithTou.setText("否");
                        ll_info_driver.setVisibility(View.VISIBLE);
                    }

                    // This setText passes through the driverName watcher; name_1 is assigned right
                    // after, so the submitted owner name is exactly the value returned in
                    // response1.
                    ed_driverName.setText(response1.getOwner());
                    name_1=response1.getOwner();
                    //DriverName检查成功直接报价

                    if (!getValues()) {
                        return;
                    }
                    // A fresh non-cancellable progress dialog covers the second submission.
                    ProgressDialogUtil.getInstance().startProgressDialog(QuoteCustomerInfoSpecialActivity.this);
                    ProgressDialogUtil.getInstance().setDialogCancelable(false);

                    if(util!=null) {
                        util.setResponse(response);
                        util.tijiaoOrder("", "", "","");
                    }
                }

                // No action for this callback; GotoQuote turns repeat activity off before each
                // submit.
                @Override
                public void isRepeatActivityCallBack(SubmitOrderResponse response1) {

                }
            });
        }
        // The flags are set on every submit before tijiaoOrder, since the same util instance is
        // reused across submissions.
        util.setResponse(response);
        util.setCheckDriverName(true);
        util.setRepeatActivity(false);
        util.tijiaoOrder("", "", "","");
    }

    /**
     * Routes the chosen text by style. 1 and 3 switch a block between individual and enterprise, 4
     * sets owner-same-as-holder, and 10 and 11 change the certificate type; any other style value
     * is ignored.
     */
    @Override
    public void SelectDialogItemclickListener(String text) {
        // tv_driverType shows the chosen text as is, and getValues later maps it to a code with
        // CityAndLogoUtils.getDriverCode.
        if (style == 1) {
            tv_driverType.setText(text);
            if (text.equals("个人客户")) {
                // Watchers are detached so that showing the stored name and ID through the display
                // helpers leaves name_1 and cardId_1 unchanged; they are re-attached right after.
                ed_driverName.removeTextChangedListener(driverName);
                ed_cardId.removeTextChangedListener(cardId);

                ed_driverName.setText(UIUtils.getDisplayName(name_1));

                ed_cardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                ed_driverName.addTextChangedListener(driverName);
                ed_cardId.addTextChangedListener(cardId);
                ll_driverIdType.setVisibility(View.GONE);
                ll_gerenDriver.setVisibility(View.VISIBLE);
                // Switching to an individual always resets the certificate to 身份证, whatever was
                // chosen before.
                tv_showDriverType.setText("身份证");
                if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
                    tv_driverNameTip.setText("姓名");
                } else {
                    tv_driverNameTip.setText("姓名（选填）");
                }
                ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
                ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                // Scanner or input is chosen from the field text just set, so an empty stored name
                // and ID opens the scanner.
                if (TextUtils.isEmpty(ed_driverName.getText().toString()) && TextUtils.isEmpty(ed_cardId.getText().toString())) {
                    tv_driverinput.setText("手动输入");
                    tv_driverinput.setVisibility(View.VISIBLE);
                    ll_driver_input.setVisibility(View.GONE);
                    ll_driver_scanner.setVisibility(View.VISIBLE);
                } else {
                    tv_driverinput.setText("拍照或图片上传");
                    tv_driverinput.setVisibility(View.VISIBLE);
                    ll_driver_input.setVisibility(View.VISIBLE);
                    ll_driver_scanner.setVisibility(View.GONE);
                }

            } else {
                // Any text other than 个人客户 counts as enterprise. The certificate defaults to
                // 统一信用代码 with the org_digits filter, and scanning is hidden.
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
                if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
                    tv_driverNameTip.setText("名称");
                } else {
                    tv_driverNameTip.setText("名称（选填）");
                }
                ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
                ed_cardId.setHint(tv_showDriverType.getText().toString());
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
                tv_driverinput.setVisibility(View.GONE);
                ll_driver_input.setVisibility(View.VISIBLE);
                ll_driver_scanner.setVisibility(View.GONE);
            }
        } else if (style == 3) {
            // Holder counterpart of style 1, working on name_2, cardId_2 and the holder views with
            // the same watcher detach and re-attach.
            tv_toubaorenType.setText(text);
            if (text.equals("个人客户")) {
                // Detaching toubaorenName and toubaorenCardId keeps name_2 and cardId_2 from
                // taking the display forms shown below.
                ed_toubaorenName.removeTextChangedListener(toubaorenName);
                ed_toubaorenCardId.removeTextChangedListener(toubaorenCardId);

                ed_toubaorenName.setText(UIUtils.getDisplayName(name_2));
                ed_toubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                ed_toubaorenName.addTextChangedListener(toubaorenName);
                ed_toubaorenCardId.addTextChangedListener(toubaorenCardId);

                ll_toubaorenIdType.setVisibility(View.GONE);
                ll_gerenToubaoren.setVisibility(View.VISIBLE);
                tv_showtoubaorenType.setText("身份证");
                if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
                    tv_toubaorenNameTip.setText("姓名");
                } else {
                    tv_toubaorenNameTip.setText("姓名（选填）");
                }
                ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
                ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
                if (TextUtils.isEmpty(ed_toubaorenName.getText().toString()) && TextUtils.isEmpty(ed_toubaorenCardId.getText().toString())) {
                    tv_toubaoreninput.setText("手动输入");
                    tv_toubaoreninput.setVisibility(View.VISIBLE);
                    ll_toubaoren_input.setVisibility(View.GONE);
                    ll_toubaoren_scanner.setVisibility(View.VISIBLE);
                } else {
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
                if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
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
            // 是 hides the owner block. getValues then copies the holder into the owner, and check
            // skips owner validation.
            tv_driverSameWithTou.setText(text);

            if (text.equals("是")) {
                ll_info_driver.setVisibility(View.GONE);
            } else {
                ll_info_driver.setVisibility(View.VISIBLE);
            }
        } else if (style == 10) {
            // Changes only the certificate name, hints and key listener. The ID already typed and
            // cardId_1 are kept, and check validates the ID against the new type.
            tv_driverIdType.setText(text);
            tv_showDriverType.setText(text);
            ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的名称");
            ed_cardId.setHint(tv_showDriverType.getText().toString());
            if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
            } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
            } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
            }
        } else if (style == 11) {
            // Holder counterpart of style 10, updating the holder hints and key listener from the
            // chosen certificate name.
            tv_toubaorenIdType.setText(text);
            tv_showtoubaorenType.setText(text);
            ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的名称");
            ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString());
            if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_digits)));
            } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_zzjg_digits)));
            } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
            }
        }
    }

    /**
     * Keeps name_1 in step with ed_driverName while the watcher is attached; the other three
     * watchers follow the same rules for their own fields.
     */
    private TextWatcher driverName =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Replays each edit of the name field onto name_1 by position instead of copying the field
        // text. Characters the user did not touch keep their real value even when the field shows
        // a display form. There are three cases. A pure deletion removes the same range. A pure
        // insertion inserts the typed characters at the same offset. A replacement starting at
        // offset 0, such as setText on a non-empty field, takes the whole field text as the new
        // value. A replacement starting at any other offset replaces the same range in name_1.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s="+s+",start="+start+",before="+before+",count="+count);
            // Example: with name_1 "abcd", deleting one character at start 2 gives before 1, count
            // 0 and max 3, and name_1 becomes "ab" + "d" = "abd". When max is beyond name_1's
            // length the deletion is not applied.
            if (before>0&&count==0){
                int max = start+before;
                if (max<=name_1.length()){
                    name_1 = name_1.substring(0,start)+name_1.substring(max);
                }
            }
            // Example: with name_1 "abd", typing "c" at start 2 gives before 0, count 1, and the
            // inserted text makes "abcd". Only the typed characters are taken from s.
            if (before==0&&count>0){
                CharSequence subSequence = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(name_1);
                stringBuilder.insert(start,subSequence.toString());
                name_1=stringBuilder.toString();
            }
            // Example: selecting all of "ab" and typing "x" gives start 0, before 2, count 1, so
            // name_1 becomes the whole field text "x". A replacement elsewhere splices only the
            // typed characters over the same range, and is skipped when that range runs past
            // name_1's end.
            if (start==0&&before>0&&count>0){
                name_1=s.toString();
            } else if (before>0&&count>0&&start+before<=name_1.length()){
                name_1 = name_1.substring(0,start)+s.subSequence(start,start+count)+name_1.substring(start+before);
            }
            L.d("name_1============="+name_1);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same replay rules as driverName, applied to name_2 and ed_toubaorenName.
     */
    private TextWatcher toubaorenName =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s="+s+",start="+start+",before="+before+",count="+count);
            // Deletions remove the same range from name_2, only when the range fits inside it.
            if (before>0&&count==0){
                int max = start+before;
                if (max<=name_2.length()){
                    name_2 = name_2.substring(0,start)+name_2.substring(max);
                }
            }
            // Insertions copy only the typed characters into name_2 at the same offset.
            if (before==0&&count>0){
                CharSequence subSequence = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(name_2);
                stringBuilder.insert(start,subSequence.toString());
                name_2=stringBuilder.toString();
            }
            // Whole-field replacement at offset 0 takes the field text as name_2; any other
            // replacement splices the typed characters into the same range.
            if (start==0&&before>0&&count>0){
                name_2=s.toString();
            } else if (before>0&&count>0&&start+before<=name_2.length()){
                name_2 = name_2.substring(0,start)+s.subSequence(start,start+count)+name_2.substring(start+before);
            }
            L.d("name_2============="+name_2);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same replay rules for cardId_1 and ed_cardId. Characters are stored as typed; getValues
     * trims and upper-cases them.
     */
    private TextWatcher cardId =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s="+s+",start="+start+",before="+before+",count="+count);
            // Example: with cardId_1 of length 6, deleting characters 2 and 3 gives start 2,
            // before 2, count 0, and max 4 keeps characters 0-1 and 4-5.
            if (before>0&&count==0){
                int max = start+before;
                if (max<=cardId_1.length()){
                    cardId_1 = cardId_1.substring(0,start)+cardId_1.substring(max);
                }
            }
            // Typed characters are inserted into cardId_1 at the same offset, for example a digit
            // appended at the end of a 17-character value becomes its 18th character.
            if (before==0&&count>0){
                CharSequence subSequence = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(cardId_1);
                stringBuilder.insert(start,subSequence.toString());
                cardId_1=stringBuilder.toString();
            }
            // Example: pasting two characters over positions 2 and 3 of a 6-character value gives
            // start 2, before 2, count 2, keeping characters 0-1 and 4-5 around the pasted pair.
            if (start==0&&before>0&&count>0){
                cardId_1=s.toString();
            } else if (before>0&&count>0&&start+before<=cardId_1.length()){
                cardId_1 = cardId_1.substring(0,start)+s.subSequence(start,start+count)+cardId_1.substring(start+before);
            }
            L.d("cardId_1============="+cardId_1);
        }
        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same replay rules for cardId_2 and ed_toubaorenCardId.
     */
    private TextWatcher toubaorenCardId =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            L.d("s="+s+",start="+start+",before="+before+",count="+count);
            // Deletions remove the same range from cardId_2 when it fits.
            if (before>0&&count==0){
                int max = start+before;
                if (max<=cardId_2.length()){
                    cardId_2 = cardId_2.substring(0,start)+cardId_2.substring(max);
                }
            }
            // Insertions place the typed characters into cardId_2 at the same offset.
            if (before==0&&count>0){
                CharSequence subSequence = s.subSequence(start, start + count);
                StringBuilder stringBuilder = new StringBuilder(cardId_2);
                stringBuilder.insert(start,subSequence.toString());
                cardId_2=stringBuilder.toString();
            }
            // Replacement at offset 0 takes the whole field text; other replacements splice into
            // the same range of cardId_2.
            if (start==0&&before>0&&count>0){
                cardId_2=s.toString();
            } else if (before>0&&count>0&&start+before<=cardId_2.length()){
                cardId_2 = cardId_2.substring(0,start)+s.subSequence(start,start+count)+cardId_2.substring(start+before);
            }
            L.d("cardId_2============="+cardId_2);
        }
        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Builds a fresh users list in the order holder (role "2"), owner (role "1"), insured (role
     * "3") and stores it in response. Names and IDs come from the shadow values, not from the
     * EditTexts. Returns false with a toast when a holder or owner name or ID contains *.
     */
    private boolean getValues() {
        list = new ArrayList<>();
        contactInfo = new User();
        contactInfo1 = new User();
        contactInfo2 = new User();
        // The insured type code comes from the selected customer type label through
        // CityAndLogoUtils.getDriverCode.
        contactInfo1.setInsuredType(CityAndLogoUtils.getDriverCode(tv_toubaorenType.getText().toString().trim()));
        contactInfo1.setInsuredName(name_2);
        if (contactInfo1.getInsuredName().contains("*")) {
            T.showShort(this, "投保人姓名不能包含*");
            return false;
        }
        // For an individual the identify type is the insured type code as a string; for an
        // enterprise it is looked up from the certificate name.
        if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {

            contactInfo1.setIdentifyType(contactInfo1.getInsuredType()+"");
        } else {
            contactInfo1.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showtoubaorenType.getText().toString()));

        }
        // The ID is trimmed and upper-cased before the * check, so lowercase letters in cardId_2
        // are submitted in upper case.
        contactInfo1.setIdentifyNumber(cardId_2.trim().toUpperCase());
        if (contactInfo1.getIdentifyNumber().contains("*")) {
            T.showShort(this, "投保人证件号码不能包含*");
            return false;
        }
        // Phone, address, nation, issuing agency, validity dates and mailbox are taken as loaded
        // by initValue, since this screen does not edit them.
        contactInfo1.setPhone(tbrphone);
        contactInfo1.setRole("2");
        contactInfo1.setInsuredAddress(tbraddress);
        contactInfo1.setNation(tbrnation);
        contactInfo1.setIssuingAgency(tbrissuingAgency);
        contactInfo1.setEffectiveDateBefore(tbreffectiveDateBefore);
        contactInfo1.setEffectiveDateEnd(tbreffectiveDateEnd);
        contactInfo1.setMailbox(tbrmail);
        list.add(contactInfo1);
        // When the owner is the same as the holder, the owner copies every holder field except the
        // role. The owner's shadow values are ignored and no * check runs for them.
        if (tv_driverSameWithTou.getText().toString().equals("是")) {
            contactInfo.setInsuredType(contactInfo1.getInsuredType());
            contactInfo.setInsuredName(contactInfo1.getInsuredName());
            contactInfo.setIdentifyType(contactInfo1.getIdentifyType());
            contactInfo.setIdentifyNumber(contactInfo1.getIdentifyNumber());
            contactInfo.setPhone(contactInfo1.getPhone());
            contactInfo.setInsuredAddress(contactInfo1.getInsuredAddress());
            contactInfo.setRole("1");
            contactInfo.setNation(contactInfo1.getNation());
            contactInfo.setIssuingAgency(contactInfo1.getIssuingAgency());
            contactInfo.setEffectiveDateBefore(contactInfo1.getEffectiveDateBefore());
            contactInfo.setEffectiveDateEnd(contactInfo1.getEffectiveDateEnd());
            contactInfo.setMailbox(contactInfo1.getMailbox());
        } else {

            // Otherwise the owner is built from the owner block's labels and from name_1 and
            // cardId_1 in the same way as the holder.
            contactInfo.setInsuredType(CityAndLogoUtils.getDriverCode(tv_driverType.getText().toString().trim()));
            contactInfo.setInsuredName(name_1);
            if (contactInfo.getInsuredName().contains("*")) {
                T.showShort(this, "车主姓名不能包含*");
                return false;
            }
            if (tv_driverType.getText().toString().trim().equals("个人客户")) {

                contactInfo.setIdentifyType(contactInfo.getInsuredType()+"");
            } else {
                contactInfo.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showDriverType.getText().toString()));
            }
            contactInfo.setIdentifyNumber(cardId_1.trim().toUpperCase());
            if (contactInfo.getIdentifyNumber().contains("*")) {
                T.showShort(this, "车主证件号码不能包含*");
                return false;
            }
            contactInfo.setPhone(phone);
            contactInfo.setInsuredAddress(address);
            contactInfo.setRole("1");
            contactInfo.setNation(nation);
            contactInfo.setIssuingAgency(issuingAgency);
            contactInfo.setEffectiveDateBefore(effectiveDateBefore);
            contactInfo.setEffectiveDateEnd(effectiveDateEnd);
            contactInfo.setMailbox(mail);
        }
        // The owner is added second, after the holder, whichever branch built it.
        list.add(contactInfo);
        //被保人与投保人数据一致
        contactInfo2.setInsuredType(contactInfo1.getInsuredType());
        contactInfo2.setInsuredName(contactInfo1.getInsuredName());
        contactInfo2.setIdentifyType(contactInfo1.getIdentifyType());
        contactInfo2.setIdentifyNumber(contactInfo1.getIdentifyNumber());
        contactInfo2.setPhone(contactInfo1.getPhone());
        contactInfo2.setInsuredAddress(contactInfo1.getInsuredAddress());
        contactInfo2.setRole("3");
        contactInfo2.setNation(contactInfo1.getNation());
        contactInfo2.setIssuingAgency(contactInfo1.getIssuingAgency());
        contactInfo2.setEffectiveDateBefore(contactInfo1.getEffectiveDateBefore());
        contactInfo2.setEffectiveDateEnd(contactInfo1.getEffectiveDateEnd());
        contactInfo2.setMailbox(contactInfo1.getMailbox());
        list.add(contactInfo2);
        // Replaces whatever users the order had; other response fields are not touched here.
        response.setUsers(list);
        L.d(new Gson().toJson(list));
        return true;
    }

    /**
     * Validates the holder first, then the owner only when the selector reads 否, and stops at the
     * first problem with a toast. When InsuranceConfig.isInfoInput is true, name and ID are
     * required and the ID format is checked; otherwise names are optional and only a non-empty ID
     * is format-checked.
     */
    private boolean check() {

        // An empty customer type blocks submission before any other holder check.
        if (TextUtils.isEmpty(tv_toubaorenType.getText().toString().trim())) {
            T.showShort(this, "请选择投保人类型");
            return false;
        }

        // The certificate type is required only while the enterprise certificate row is visible.
        if (ll_toubaorenIdType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_toubaorenIdType.getText().toString())) {
            T.showShort(this, "请选择投保人证件类型");
            return false;
        }

        // Required-info mode: the empty-name message says 姓名 for an individual and 名称 for an
        // enterprise.
        if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {

            if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                if (TextUtils.isEmpty(ed_toubaorenName.getText().toString().trim())) {
                    T.showShort(this, "请输入投保人姓名");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(ed_toubaorenName.getText().toString().trim())) {
                    T.showShort(this, "请输入投保人名称");
                    return false;
                }


            }


            // Emptiness is judged on the field text, but the format checks below run on cardId_2,
            // the stored value.
            if (TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {

                T.showShort(this, "请输入投保人" + tv_showtoubaorenType.getText().toString());
                return false;
            }
            //证件类型和证件号码校验
            if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                if (!IDCardUtil.isIDCard(cardId_2)) {
                    T.showShort(this, "请输入正确的投保人"+tv_showtoubaorenType.getText().toString());
                    return false;
                }
            } else {
                // Enterprise IDs are checked by certificate name: 统一信用代码, 组织机构代码 and 营业执照 each
                // have a validator, and any other name passes without a format check.
                if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                    if (!ValidateUtils.isCreditCode(cardId_2)) {
                        T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                    if (!ValidateUtils.isOrganixationCode(cardId_2)) {
                        T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                    if (!ValidateUtils.isBussinessCode(cardId_2)) {
                        T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                }
            }
        } else {
            //校验证件号码
            if (!TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {
                // Optional-info mode uses the same format rules, but only when the ID field has
                // text.
                if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
                    if (!IDCardUtil.isIDCard(cardId_2)) {
                        T.showShort(this, "请输入正确的投保人"+tv_showtoubaorenType.getText().toString());
                        return false;
                    }
                } else {
                    if (tv_showtoubaorenType.getText().toString().equals("统一信用代码")) {
                        if (!ValidateUtils.isCreditCode(cardId_2)) {
                            T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                            return false;
                        }
                    } else if (tv_showtoubaorenType.getText().toString().equals("组织机构代码")) {
                        if (!ValidateUtils.isOrganixationCode(cardId_2)) {
                            T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                            return false;
                        }
                    } else if (tv_showtoubaorenType.getText().toString().equals("营业执照")) {
                        if (!ValidateUtils.isBussinessCode(cardId_2)) {
                            T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
                            return false;
                        }
                    }
                }
            }
        }
        // Owner checks run only when the owner is marked as different from the holder; with 是 the
        // owner is built from the holder and is not checked again.
        if (tv_driverSameWithTou.getText().toString().equals("否")) {
            if (TextUtils.isEmpty(tv_driverType.getText().toString().trim())) {
                T.showShort(this, "请选择车主类型");
                return false;
            }

            if (ll_driverIdType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_driverIdType.getText().toString())) {
                T.showShort(this, "请选择车主证件类型");
                return false;
            }

            // Required-info mode for the owner mirrors the holder checks above, using cardId_1 for
            // the format check.
            if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {

                if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                    if (TextUtils.isEmpty(ed_driverName.getText().toString().trim())) {
                        T.showShort(this, "请输入车主姓名");
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(ed_driverName.getText().toString().trim())) {
                        T.showShort(this, "请输入车主名称");
                        return false;
                    }


                }


                // The message names the certificate shown, e.g. 请输入车主身份证 for an individual.
                if (TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {

                    T.showShort(this, "请输入车主" + tv_showDriverType.getText().toString());
                    return false;
                }
                //证件类型和证件号码校验
                if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                    if (!IDCardUtil.isIDCard(cardId_1)) {
                        T.showShort(this, "请输入正确的车主"+tv_showDriverType.getText().toString());
                        return false;
                    }
                } else {
                    // Same three enterprise validators as for the holder; an unlisted certificate
                    // name skips the format check.
                    if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                        if (!ValidateUtils.isCreditCode(cardId_1)) {
                            T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                        if (!ValidateUtils.isOrganixationCode(cardId_1)) {
                            T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                        if (!ValidateUtils.isBussinessCode(cardId_1)) {
                            T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
                            return false;
                        }
                    }
                }
            } else {
                //校验证件号码
                if (!TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {
                    // Optional-info mode for the owner checks the format only when ed_cardId has
                    // text.
                    if (tv_driverType.getText().toString().trim().equals("个人客户")) {
                        if (!IDCardUtil.isIDCard(cardId_1)) {
                            T.showShort(this, "请输入正确的车主"+tv_showDriverType.getText().toString());
                            return false;
                        }
                    } else {
                        if (tv_showDriverType.getText().toString().equals("统一信用代码")) {
                            if (!ValidateUtils.isCreditCode(cardId_1)) {
                                T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
                                return false;
                            }
                        } else if (tv_showDriverType.getText().toString().equals("组织机构代码")) {
                            if (!ValidateUtils.isOrganixationCode(cardId_1)) {
                                T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
                                return false;
                            }
                        } else if (tv_showDriverType.getText().toString().equals("营业执照")) {
                            if (!ValidateUtils.isBussinessCode(cardId_1)) {
                                T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Ignores results without data. Only request 135 with RESULT_OK and contentType IDCardFront
     * starts recognition, using the file at the shared save path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 135 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // The image path is rebuilt from FileUtils.getSaveFile, the same path recognize
                // passed to the camera.
                String filePath = FileUtils.getSaveFile(QuoteCustomerInfoSpecialActivity.this).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // The progress dialog started here is closed in recIDCard's onResult or
                        // onError.
                        ProgressDialogUtil.getInstance().startProgressDialog(this);
                        recIDCard("front", filePath);
                    }
                }
            }
        }
    }

    /**
     * Sends the image to the Baidu OCR ID card recognizer and fills the block chosen by style (7
     * owner, 8 holder). With any other style value the result only closes the progress dialog.
     */
    private void recIDCard(String idCardSide, String filePath) {
        // 身份证识别
        IDCardParams param = new IDCardParams();
        // Direction detection is on, and the image quality setting is applied before upload.
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // The callback closes the progress dialog first, whether or not the result is usable.
        OCR.getInstance(QuoteCustomerInfoSpecialActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                ProgressDialogUtil.getInstance().stopProgressDialog();
                // A null result leaves every field as it was.
                if (result != null) {
                    L.d("身份证正面识别：", result.toString());
                    // style is read now, so it reflects the last scanner tapped before the result
                    // arrived.
                    if (style==7) {
                        if (result.getName() != null) {
                            // This setText goes through the attached watcher, which is how name_1
                            // and cardId_1 (or name_2 and cardId_2 below) take the recognized
                            // values. A name or number the OCR did not return keeps its field
                            // text.
                            ed_driverName.setText(result.getName().toString());
                        }
                        if (result.getIdNumber() != null) {
                            ed_cardId.setText(result.getIdNumber().toString());
                        }
                        // After a scan the block switches to the filled input, and the toggle
                        // offers scanning again.
                        ll_driver_scanner.setVisibility(View.GONE);
                        ll_driver_input.setVisibility(View.VISIBLE);
                        tv_driverinput.setText("拍照或图片上传");
                    } else if (style==8) {
                        if (result.getName() != null) {
                            ed_toubaorenName.setText(result.getName().toString());
                        }
                        if (result.getIdNumber() != null) {
                            ed_toubaorenCardId.setText(result.getIdNumber().toString());
                        }
                        ll_toubaoren_scanner.setVisibility(View.GONE);
                        ll_toubaoren_input.setVisibility(View.VISIBLE);
                        tv_toubaoreninput.setText("拍照或图片上传");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition failures close the dialog and show the SDK's error message after
                // 识别错误.
                ProgressDialogUtil.getInstance().stopProgressDialog();
                T.showShort(QuoteCustomerInfoSpecialActivity.this, "识别错误" + error.getMessage());
            }
        });
    }

    /**
     * Only calls through to BaseActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
