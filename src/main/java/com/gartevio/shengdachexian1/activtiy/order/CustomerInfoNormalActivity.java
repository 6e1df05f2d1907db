/*
 * Edits the people attached to a vehicle order and then starts a quote or a re-quote for it. The
 * people are the owner (role "1"), the applicant ("2"), the insured ("3"), the operator ("4") and
 * the phone holders of the applicant, insured and operator ("21", "31", "41"). init reads an
 * OrderDetailsResponse from the intent, initValue fills the form from its users and works out
 * which parties are the same person, and textChangeEvent attaches watchers last. After that, the
 * raw name, ID and phone of each party live in String fields that the watchers keep current, while
 * the boxes show the UIUtils display form. Dialogs, the OCR camera, the contacts picker and the
 * country picker all report back through the shared style code, which tells each callback which
 * box to fill. On the quote button, check validates, getValues rebuilds the response's user list
 * from the raw fields and the visible groups, and GotoQuote hands the response to
 * ModifyQuoteAgainUtil.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ocr_ui.CameraActivity;
import com.google.gson.Gson;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.CountrySelecterActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogSelect;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil;
import com.gartevio.shengdachexian1.utils.NationUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Both listener roles funnel into two dispatchers: onClick branches on the clicked view's id, and
 * SelectDialogItemclickListener branches on the style code recorded before the dialog opened.
 * Because one DialogSelect listener serves every dialog, style must be set before showDialogSelect
 * is called, and a second dialog opened before the first answers would overwrite the target.
 */
public class CustomerInfoNormalActivity extends BaseActivity implements View.OnClickListener, DialogSelect.SelectDialogListener {

    /**
     * Returned from getTAG and also handed to ModifyQuoteAgainUtil when GotoQuote builds it.
     */
    private final String TAG = CustomerInfoNormalActivity.class.getSimpleName();

    private MyEditText edAddress;       //车主地址
    private Button btnNormal;       //报价按钮
    private EditText edBeiBaoRenCardIdHolder;       //被保人手机持有人证件号码
    private MyEditText edBeiBaoRenNameHolder;        //被保人手机持有人
    private MyEditText edBeibaorenAddress;        //被保人地址
    private EditText edBeibaorenCardId;     //被保人证件号码
    private EditText edBeibaorenEmail;        //被保人邮箱
    private EditText edBeibaorenMobilePhoneNo;         //被保人手机号码
    private MyEditText edBeibaorenName;             //被保人姓名
    private EditText edCardId;      //车主证件号码
    private EditText edDriverEmail; //车主邮箱
    private EditText edDriverMobilePhoneNo;      //车主手机号码
    private MyEditText edDriverName;        //车主姓名
    private EditText edOperatorCardId;      //经办人证件号码
    private EditText edOperatorCardIdHolder;        //经办人手机持有人证件号码
    private EditText edOperatorMobilePhoneNo;       //经办人手机号码
    private MyEditText edOperatorName;              //经办人姓名
    private MyEditText edOperatorNameHolder;        //经办人手机持有人姓名
    private EditText edTouBaoRenCardIdHolder;       //投保人手机持有人证件号码
    private MyEditText edTouBaoRenNameHolder;           //投保人手机持有人
    private MyEditText edToubaorenAddress;              //投保人地址
    private EditText edToubaorenCardId;         //投保人证件号码
    private EditText edToubaorenEmail;          //投保人邮箱地址
    private EditText edToubaorenMobilePhoneNo;      //投保人手机号码
    private MyEditText edToubaorenName;         //投保人姓名
    private ImageView ivBeibaorenSearch;       //被保人查询按钮
    private ImageView ivDriverSearch;       //车主查询按钮
    private ImageView ivSelectPhone;        //车主手机选取按钮
    private ImageView ivSelectPhoneBei;     //被保人手机选取按钮
    private ImageView ivSelectPhoneOperator;        //经办人手机选取按钮
    private ImageView ivSelectPhoneTou;     //投保人手机选取按钮
    private ImageView ivToubaorenSearch;        //投保人查询按钮
    private LinearLayout llBbrCountry;       //被保人国籍
    private LinearLayout llBbrPassPortNeed;     //被保人国籍所在组
    private LinearLayout llBeiBaoRenInfoHolder;     //被保人手机信息持有人对象组
    private LinearLayout llBeiBaoRenInputHolder;        //被保人手机信息持有人组
    private LinearLayout llBeiBaoRenSameHolder;     //被保人手机持有人同被保人组
    private LinearLayout llBeibaorenIdType;         //被保人证件类型组
    private LinearLayout llBeibaorenInput;          //被保人识别控件
    private LinearLayout llBeibaorenXuantian;
    private LinearLayout llDriverCountry;       //车主国籍
    private LinearLayout llDriverIdType;        //车主证件类型组
    private LinearLayout llDriverInput;         //车主识别控件
    private LinearLayout llDriverPassPortNeed;      //车主国籍所在组
    private LinearLayout llDriverXuantian;
    private LinearLayout llInfoBeibaoren;           //被保人信息组
    private LinearLayout llInfoToubaoren;           //投保人信息组
    private LinearLayout llOperatorInfo;        //经办人信息组
    private LinearLayout llOperatorInfoHolder;      //经办人手机持有人信息组
    private LinearLayout llOperatorInput;           //经办人输入框组
    private LinearLayout llOperatorInputHolder;         //经办人手机持有人组
    private LinearLayout llOperatorSameHolder;          //经办人手机持有人同经办人组
    private LinearLayout llOperatorViOrHi;          //经办人与车辆关系类型（同车主、同被保人或不同）
    private LinearLayout llTbrCountry;              //投保人国籍
    private LinearLayout llTbrPassPortNeed;             //投保人国籍布局
    private LinearLayout llTouBaoRenInfoHolder;         //投保人手机信息持有人对象组
    private LinearLayout llTouBaoRenInputHolder;            //投保人手机信息持有人组
    private LinearLayout llTouBaoRenSameHolder;         //投保人手机持有人同投保人组
    private LinearLayout llToubaorenIdType;         //投保人证件类型选择
    private LinearLayout llToubaorenInput;          //投保人识别控件
    private LinearLayout llToubaorenXuantian;
    private TitleBar titleCustomerInfo;         //标题
    private TextView tvAddressTip;      //车主地址提示
    private TextView tvBbrBirthDay;         //被保人出生日期
    private TextView tvBbrBirthDayHit;          //被保人出生日期提示
    private TextView tvBbrCountry;          //被保人国籍
    private TextView tvBbrCountryHit;           //被保人国籍提示
    private TextView tvBbrPhoneTip;         //被保人手机号码提示
    private TextView tvBbrSex;          //被保人性别
    private TextView tvBbrSexHit;           //被保人性别提示
    private TextView tvBeiBaoRenHolder;         //被保人手机持有人组标题
    private TextView tvBeiSameWithDriver;           //被保人与车主或投保人关系
    private TextView tvBeibaorenAddressTip;         //被保人地址提示
    private TextView tvBeibaorenCardIdTip;          //被保人证件号码提示
    private TextView tvBeibaorenIdType;         //被保人证件类型
    private TextView tvBeibaorenNameTip;            //被保人姓名提示
    private TextView tvBeibaorenType;           //被保人身份类型
    private TextView tvBeibaoreninput;          //被保人识别控件
    private TextView tvCardIdTip;       //车主证件号码提示
    private TextView tvDriverBirthDay;          //车主出生日期
    private TextView tvDriverBirthDayHit;           //车主出生日期提示
    private TextView tvDriverCountry;           //车主国籍
    private TextView tvDriverCountryHit;            //车主国籍提示
    private TextView tvDriverIdType;            //车主证件类型
    private TextView tvDriverNameTip;           //车主姓名提示
    private TextView tvDriverPhoneTip;              //车主手机号码提示
    private TextView tvDriverSex;               //车主性别
    private TextView tvDriverSexHit;                //车主性别提示
    private TextView tvDriverType;              //车主身份类型
    private TextView tvDriverinput;             //车主识别控件
    private TextView tvOperatorOcr;                 //经办人ocr识别
    private TextView tvOperatorOcrHolder;           //经办人手机持有人OCR识别
    private TextView tvOperatorSameWithDriver;          //经办人与车辆关系类型（同车主、同被保人或不同）
    private TextView tvSameWithBeiBaoRen;               //是否同被保人
    private TextView tvSameWithOperator;                //是否同经办人
    private TextView tvSameWithTouBaoRen;               //是否同投保人
    private TextView tvTbrBirthDay;                     //投保人出生日期
    private TextView tvTbrBirthDayHit;                      //投保人出生日期提示
    private TextView tvTbrCountry;                  //投保人国籍
    private TextView tvTbrCountryHit;                   //投保人国籍提示
    private TextView tvTbrPhoneTip;                 //投保人手机号码提示
    private TextView tvTbrSex;                 //投保人性别
    private TextView tvTbrSexHit;                 //投保人性别提示
    private TextView tvTouBaoRenHolder;             //投保人手机持有人组标题
    private TextView tvTouSameWithDriver;               //投保人与车主关系
    private TextView tvToubaorenAddressTip;             //投保人地址提示
    private TextView tvToubaorenCardIdTip;              //投保人证件号码提示
    private TextView tvToubaorenIdType;             //投保人证件类型
    private TextView tvToubaorenNameTip;                //投保人姓名提示
    private TextView tvToubaorenType;               //投保人身份类型
    private TextView tvToubaoreninput;              //投保人识别控件
    private TextView tips;  //提示内容
    /**
     * Built on the first quote attempt and reused for later ones; its callback writes into this
     * activity's owner name box and response, so it is tied to this activity instance.
     */
    private ModifyQuoteAgainUtil util;
    /**
     * The birthday dialog most recently opened by newBirthDaySelect; the R.id.btn_ok branch of
     * onClick reads its time and dismisses it, and does nothing while it is still null.
     */
    private DialogRegisterDate birthDay;
    /**
     * Code of the action that opened the pending dialog or screen, read later by the callback to
     * choose which field gets the result: 1 to 3 customer type, 4 and 5 relation, 7 to 9 and 16 to
     * 19 OCR, 10, 11, 15 and 26 contacts, 12 to 14 ID type, 23 to 25 and 27 holder or operator
     * relation, 28 to 30 birthday, 31 to 33 sex, 34 to 36 country.
     */
    private int style = 0;
    /**
     * Order being edited; init substitutes an empty OrderDetailsResponse when the extra is
     * missing, so it is non-null from then on, and getValues replaces its user list before each
     * quote.
     */
    private OrderDetailsResponse response;
    /**
     * Reused for every screen this activity starts: the country picker, the OCR camera and the
     * contacts picker.
     */
    private Intent intentSelect;
    /**
     * Raw name per party, suffixed with the role code it is loaded from and saved under: 1 owner,
     * 2 applicant, 3 insured. getValues, check and keepSame read these fields, not the boxes,
     * which show UIUtils display forms.
     */
    private String name_1 = "", name_2 = "", name_3 = "";
    /**
     * Raw ID numbers for the same three roles, trimmed and uppercased when loaded and again
     * trimmed and uppercased by getValues.
     */
    private String cardId_1 = "", cardId_2 = "", cardId_3 = "";
    /**
     * Raw names of the phone holders for roles 21, 31 and 41 and of the operator (role 4), kept
     * current by the HideTextWatchers attached in textChangeEvent.
     */
    private String tbrNameHolder = "", bbrNameHolder = "", operatorNameHolder = "", operatorName = "";
    /**
     * Raw ID numbers matching the names above; getValues uppercases the holder and operator ones
     * when it builds their users.
     */
    private String tbrCardIdHolder = "", bbrCardIdHolder = "", operatorCardIdHolder = "", operatorCardId = "";
    /**
     * Owner phone plus the owner's nation, issuing agency and effective dates. The last four are
     * only copied from the loaded user and written back unchanged by getValues; no widget on this
     * screen edits them. The next two lines hold the same set for the applicant and the insured.
     */
    private String phone = "", nation = "", issuingAgency = "", effectiveDateBefore = "", effectiveDateEnd = "";
    private String tbrphone = "", tbrnation = "", tbrissuingAgency = "", tbreffectiveDateBefore = "", tbreffectiveDateEnd = "";
    private String bbrphone = "", bbrnation = "", bbrissuingAgency = "", bbreffectiveDateBefore = "", bbreffectiveDateEnd = "";
    /**
     * Raw operator phone, filled from role 4 at load and by operatorPhoneWatcher afterwards; it is
     * never copied from another party.
     */
    private String operatorPhone = "";
    /**
     * Where the screen was opened from; GotoQuote calls quote() when it equals "first" and
     * quoteAgain() otherwise, including when it is empty.
     */
    private String source = "";

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerinfo_normal;
    }

    /**
     * Binds every view field from activity_customerinfo_normal; names and addresses are MyEditText
     * and ID, phone and email boxes plain EditText, and each cast must match the widget type in
     * the layout or it throws ClassCastException.
     */
    @Override
    protected void initViews() {

        edAddress = (MyEditText) findViewById(R.id.ed_address);
        btnNormal = (Button) findViewById(R.id.btn_normal);
        edBeiBaoRenCardIdHolder = (EditText) findViewById(R.id.ed_beiBaoRenCardId_holder);
        edBeiBaoRenNameHolder = (MyEditText) findViewById(R.id.ed_beiBaoRenName_holder);
        edBeibaorenAddress = (MyEditText) findViewById(R.id.ed_beibaorenAddress);
        edBeibaorenCardId = (EditText) findViewById(R.id.ed_beibaorenCardId);
        edBeibaorenEmail = (EditText) findViewById(R.id.ed_beibaorenEmail);
        edBeibaorenMobilePhoneNo = (EditText) findViewById(R.id.ed_beibaorenMobilePhoneNo);
        edBeibaorenName = (MyEditText) findViewById(R.id.ed_beibaorenName);
        edCardId = (EditText) findViewById(R.id.ed_cardId);
        edDriverEmail = (EditText) findViewById(R.id.ed_driverEmail);
        edDriverMobilePhoneNo = (EditText) findViewById(R.id.ed_driverMobilePhoneNo);
        edDriverName = (MyEditText) findViewById(R.id.ed_driverName);
        edOperatorCardId = (EditText) findViewById(R.id.ed_operatorCardId);
        edOperatorCardIdHolder = (EditText) findViewById(R.id.ed_operatorCardId_holder);
        edOperatorMobilePhoneNo = (EditText) findViewById(R.id.ed_operatorMobilePhoneNo);
        edOperatorName = (MyEditText) findViewById(R.id.ed_operatorName);
        edOperatorNameHolder = (MyEditText) findViewById(R.id.ed_operatorName_holder);
        edTouBaoRenCardIdHolder = (EditText) findViewById(R.id.ed_touBaoRenCardId_holder);
        edTouBaoRenNameHolder = (MyEditText) findViewById(R.id.ed_touBaoRenName_holder);
        edToubaorenAddress = (MyEditText) findViewById(R.id.ed_toubaorenAddress);
        edToubaorenCardId = (EditText) findViewById(R.id.ed_toubaorenCardId);
        edToubaorenEmail = (EditText) findViewById(R.id.ed_toubaorenEmail);
        edToubaorenMobilePhoneNo = (EditText) findViewById(R.id.ed_toubaorenMobilePhoneNo);
        edToubaorenName = (MyEditText) findViewById(R.id.ed_toubaorenName);
        ivBeibaorenSearch = (ImageView) findViewById(R.id.iv_beibaorenSearch);
        ivDriverSearch = (ImageView) findViewById(R.id.iv_driverSearch);
        ivSelectPhone = (ImageView) findViewById(R.id.iv_selectPhone);
        ivSelectPhoneBei = (ImageView) findViewById(R.id.iv_selectPhone_bei);
        ivSelectPhoneOperator = (ImageView) findViewById(R.id.iv_selectPhone_operator);
        ivSelectPhoneTou = (ImageView) findViewById(R.id.iv_selectPhone_tou);
        ivToubaorenSearch = (ImageView) findViewById(R.id.iv_toubaorenSearch);
        llBbrCountry = (LinearLayout) findViewById(R.id.ll_bbrCountry);
        llBbrPassPortNeed = (LinearLayout) findViewById(R.id.ll_bbrPassPortNeed);
        llBeiBaoRenInfoHolder = (LinearLayout) findViewById(R.id.ll_beiBaoRenInfo_holder);
        llBeiBaoRenInputHolder = (LinearLayout) findViewById(R.id.ll_beiBaoRenInput_holder);
        llBeiBaoRenSameHolder = (LinearLayout) findViewById(R.id.ll_beiBaoRen_same_holder);
        llBeibaorenIdType = (LinearLayout) findViewById(R.id.ll_beibaorenIdType);
        llBeibaorenInput = (LinearLayout) findViewById(R.id.ll_beibaoren_input);
        llBeibaorenXuantian = (LinearLayout) findViewById(R.id.ll_beibaoren_xuantian);
        llDriverCountry = (LinearLayout) findViewById(R.id.ll_driverCountry);
        llDriverIdType = (LinearLayout) findViewById(R.id.ll_driverIdType);
        llDriverInput = (LinearLayout) findViewById(R.id.ll_driver_input);
        llDriverPassPortNeed = (LinearLayout) findViewById(R.id.ll_driverPassPortNeed);
        llDriverXuantian = (LinearLayout) findViewById(R.id.ll_driver_xuantian);
        llInfoBeibaoren = (LinearLayout) findViewById(R.id.ll_info_beibaoren);
        llInfoToubaoren = (LinearLayout) findViewById(R.id.ll_info_toubaoren);
        llOperatorInfo = (LinearLayout) findViewById(R.id.ll_operatorInfo);
        llOperatorInfoHolder = (LinearLayout) findViewById(R.id.ll_operatorInfo_holder);
        llOperatorInput = (LinearLayout) findViewById(R.id.ll_operatorInput);
        llOperatorInputHolder = (LinearLayout) findViewById(R.id.ll_operatorInput_holder);
        llOperatorSameHolder = (LinearLayout) findViewById(R.id.ll_operator_same_holder);
        llOperatorViOrHi = (LinearLayout) findViewById(R.id.ll_operatorViOrHi);
        llTbrCountry = (LinearLayout) findViewById(R.id.ll_tbrCountry);
        llTbrPassPortNeed = (LinearLayout) findViewById(R.id.ll_tbrPassPortNeed);
        llTouBaoRenInfoHolder = (LinearLayout) findViewById(R.id.ll_touBaoRenInfo_holder);
        llTouBaoRenInputHolder = (LinearLayout) findViewById(R.id.ll_touBaoRenInput_holder);
        llTouBaoRenSameHolder = (LinearLayout) findViewById(R.id.ll_touBaoRen_same_holder);
        llToubaorenIdType = (LinearLayout) findViewById(R.id.ll_toubaorenIdType);
        llToubaorenInput = (LinearLayout) findViewById(R.id.ll_toubaoren_input);
        llToubaorenXuantian = (LinearLayout) findViewById(R.id.ll_toubaoren_xuantian);
        titleCustomerInfo = (TitleBar) findViewById(R.id.title_customerInfo);
        tvAddressTip = (TextView) findViewById(R.id.tv_addressTip);
        tvBbrBirthDay = (TextView) findViewById(R.id.tv_bbrBirthDay);
        tvBbrBirthDayHit = (TextView) findViewById(R.id.tv_bbrBirthDayHit);
        tvBbrCountry = (TextView) findViewById(R.id.tv_bbrCountry);
        tvBbrCountryHit = (TextView) findViewById(R.id.tv_bbrCountryHit);
        tvBbrPhoneTip = (TextView) findViewById(R.id.tv_bbrPhoneTip);
        tvBbrSex = (TextView) findViewById(R.id.tv_bbrSex);
        tvBbrSexHit = (TextView) findViewById(R.id.tv_bbrSexHit);
        tvBeiBaoRenHolder = (TextView) findViewById(R.id.tv_beiBaoRen_holder);
        tvBeiSameWithDriver = (TextView) findViewById(R.id.tv_beiSameWithDriver);
        tvBeibaorenAddressTip = (TextView) findViewById(R.id.tv_beibaorenAddressTip);
        tvBeibaorenCardIdTip = (TextView) findViewById(R.id.tv_beibaorenCardIdTip);
        tvBeibaorenIdType = (TextView) findViewById(R.id.tv_beibaorenIdType);
        tvBeibaorenNameTip = (TextView) findViewById(R.id.tv_beibaorenNameTip);
        tvBeibaorenType = (TextView) findViewById(R.id.tv_beibaorenType);
        tvBeibaoreninput = (TextView) findViewById(R.id.tv_beibaoreninput);
        tvCardIdTip = (TextView) findViewById(R.id.tv_cardIdTip);
        tvDriverBirthDay = (TextView) findViewById(R.id.tv_driverBirthDay);
        tvDriverBirthDayHit = (TextView) findViewById(R.id.tv_driverBirthDayHit);
        tvDriverCountry = (TextView) findViewById(R.id.tv_driverCountry);
        tvDriverCountryHit = (TextView) findViewById(R.id.tv_driverCountryHit);
        tvDriverIdType = (TextView) findViewById(R.id.tv_driverIdType);
        tvDriverNameTip = (TextView) findViewById(R.id.tv_driverNameTip);
        tvDriverPhoneTip = (TextView) findViewById(R.id.tv_driverPhoneTip);
        tvDriverSex = (TextView) findViewById(R.id.tv_driverSex);
        tvDriverSexHit = (TextView) findViewById(R.id.tv_driverSexHit);
        tvDriverType = (TextView) findViewById(R.id.tv_driverType);
        tvDriverinput = (TextView) findViewById(R.id.tv_driverinput);
        tvOperatorOcr = (TextView) findViewById(R.id.tv_operatorOcr);
        tvOperatorOcrHolder = (TextView) findViewById(R.id.tv_operatorOcr_holder);
        tvOperatorSameWithDriver = (TextView) findViewById(R.id.tv_operatorSameWithDriver);
        tvSameWithBeiBaoRen = (TextView) findViewById(R.id.tv_sameWithBeiBaoRen);
        tvSameWithOperator = (TextView) findViewById(R.id.tv_sameWithOperator);
        tvSameWithTouBaoRen = (TextView) findViewById(R.id.tv_sameWithTouBaoRen);
        tvTbrBirthDay = (TextView) findViewById(R.id.tv_tbrBirthDay);
        tvTbrBirthDayHit = (TextView) findViewById(R.id.tv_tbrBirthDayHit);
        tvTbrCountry = (TextView) findViewById(R.id.tv_tbrCountry);
        tvTbrCountryHit = (TextView) findViewById(R.id.tv_tbrCountryHit);
        tvTbrPhoneTip = (TextView) findViewById(R.id.tv_tbrPhoneTip);
        tvTbrSex = (TextView) findViewById(R.id.tv_tbrSex);
        tvTbrSexHit = (TextView) findViewById(R.id.tv_tbrSexHit);
        tvTouBaoRenHolder = (TextView) findViewById(R.id.tv_touBaoRen_holder);
        tvTouSameWithDriver = (TextView) findViewById(R.id.tv_touSameWithDriver);
        tvToubaorenAddressTip = (TextView) findViewById(R.id.tv_toubaorenAddressTip);
        tvToubaorenCardIdTip = (TextView) findViewById(R.id.tv_toubaorenCardIdTip);
        tvToubaorenIdType = (TextView) findViewById(R.id.tv_toubaorenIdType);
        tvToubaorenNameTip = (TextView) findViewById(R.id.tv_toubaorenNameTip);
        tvToubaorenType = (TextView) findViewById(R.id.tv_toubaorenType);
        tvToubaoreninput = (TextView) findViewById(R.id.tv_toubaoreninput);
        tips = (TextView) findViewById(R.id.tips);

    }

    /**
     * The call order matters: initView sets default ID type labels that initValue may overwrite,
     * myEvent wires the clicks, initValue fills the boxes and works out which parties are the
     * same, and textChangeEvent comes last.
     */
    @Override
    protected void init() {
        //获取intent所传递过来的报价信息对象
        if (getIntent() != null) {
            // The extra may be absent, in which case the check below supplies an empty response so
            // the getCity, getUsers and getLicenseNo calls that follow have an object to work on.
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.modifyGXRSource));
        }
        if (response == null) {
            response = new OrderDetailsResponse();
        }
        initView();
        myEvent();
        initValue();
        // Attaching the watchers after initValue keeps its many setText calls from reaching them,
        // so the raw fields set by hand during loading are not replaced by display text, and the
        // email watchers do not copy anything while the form is filled.
        textChangeEvent();
    }


    /**
     * 设置界面
     */
    private void initView() {
        // The plate number fills the parentheses of the title through String.format, so the user
        // sees which vehicle the parties belong to.
        titleCustomerInfo.setCenterText(String.format("关系人(%s)", response.getLicenseNo()));
        tips.setText("关系人信息直接影响报价结果，请慎重填写！");

        // Every party starts as 身份证 with its recognise button shown; initValue replaces these
        // labels only for roles present in the response or copied from the owner, and keepSame
        // compares them, so two absent parties count as having the same ID type.
        tvDriverIdType.setText("身份证");
        tvDriverinput.setVisibility(View.VISIBLE);
        tvToubaorenIdType.setText("身份证");
        tvToubaoreninput.setVisibility(View.VISIBLE);
        tvBeibaorenIdType.setText("身份证");
        tvBeibaoreninput.setVisibility(View.VISIBLE);
    }

    /**
     * Routes every tap to onClick, the back arrow included through the title bar's left click
     * listener.
     */
    private void myEvent() {
        titleCustomerInfo.setOnLeftClickListener(this);
        titleCustomerInfo.setOnLeftClickListener(this);
        tvDriverType.setOnClickListener(this);
        tvToubaorenType.setOnClickListener(this);
        tvBeibaorenType.setOnClickListener(this);
        tvTouSameWithDriver.setOnClickListener(this);
        tvBeiSameWithDriver.setOnClickListener(this);
        tvOperatorSameWithDriver.setOnClickListener(this);

        // AllCapTransformationMethod only changes how the three ID boxes draw their text, not the
        // Editable content, which is why getValues still calls toUpperCase on the raw IDs.
        edCardId.setTransformationMethod(new AllCapTransformationMethod());
        edToubaorenCardId.setTransformationMethod(new AllCapTransformationMethod());
        edBeibaorenCardId.setTransformationMethod(new AllCapTransformationMethod());

        // Recognise buttons for owner, applicant and insured open the camera for the party's
        // current ID type label; the operator button always asks for an ID card.
        tvDriverinput.setOnClickListener(this);
        tvToubaoreninput.setOnClickListener(this);
        tvBeibaoreninput.setOnClickListener(this);
        tvOperatorOcr.setOnClickListener(this);

        tvDriverIdType.setOnClickListener(this);
        tvToubaorenIdType.setOnClickListener(this);

        tvBeibaorenIdType.setOnClickListener(this);
        ivDriverSearch.setOnClickListener(this);
        ivToubaorenSearch.setOnClickListener(this);
        ivBeibaorenSearch.setOnClickListener(this);
        ivSelectPhone.setOnClickListener(this);
        ivSelectPhoneTou.setOnClickListener(this);
        ivSelectPhoneBei.setOnClickListener(this);
        ivSelectPhoneOperator.setOnClickListener(this);
        tvOperatorOcrHolder.setOnClickListener(this);
        tvTouBaoRenHolder.setOnClickListener(this);
        tvBeiBaoRenHolder.setOnClickListener(this);
        tvSameWithTouBaoRen.setOnClickListener(this);
        tvSameWithBeiBaoRen.setOnClickListener(this);
        tvSameWithOperator.setOnClickListener(this);

        // Birthday, sex and country rows open their own pickers; their values are sent only when
        // showCountrySexBirth has made the enclosing group visible.
        tvDriverBirthDay.setOnClickListener(this);
        tvDriverSex.setOnClickListener(this);
        tvDriverCountry.setOnClickListener(this);
        tvTbrBirthDay.setOnClickListener(this);
        tvTbrSex.setOnClickListener(this);
        tvTbrCountry.setOnClickListener(this);
        tvBbrBirthDay.setOnClickListener(this);
        tvBbrSex.setOnClickListener(this);
        tvBbrCountry.setOnClickListener(this);
        btnNormal.setOnClickListener(this);
    }

    /**
     * Runs in four stages: load each user by role, copy the owner into an empty applicant or
     * insured, copy a party into its empty phone holder, then set holder and operator visibility
     * and the relation labels. Watchers are not attached yet, so every raw field the later steps
     * need has to be assigned by hand next to the matching setText.
     */
    private void initValue() {

        if (response != null) {
            if (response.getUsers() != null) {
                // Users are matched by role string; a user with an empty role is skipped, a role
                // outside 1, 2, 3, 4, 21, 31 and 41 changes nothing, and when two users share a
                // role the later one overwrites the earlier one's fields and boxes.
                for (User user : response.getUsers()) {
                    if (!TextUtils.isEmpty(user.getRole())) {
                        if (user.getRole().equals("1")) {
                            // Missing name and ID become empty strings so the later equals
                            // comparisons have a non-null receiver; the ID is trimmed and
                            // uppercased here so it compares equal to other copies of the same
                            // number.
                            name_1 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                            cardId_1 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                            edAddress.setText(TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim());
                            // CityAndLogoUtils derives the label from insured type, identify type
                            // and the order's city; hint, input type and showCountrySexBirth all
                            // follow from this label.
                            tvDriverIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                            // Insured type 0 or 1 is treated as a personal customer and 2 as an
                            // enterprise; any other value leaves the type label, tips and the name
                            // and ID boxes untouched. Personal customers show the UIUtils ID card
                            // and first name forms, enterprises the plain name and getDisplayStr
                            // of the ID.
                            if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                                tvDriverNameTip.setText("姓名（选填）");
                                tvAddressTip.setText("住址（选填）");
                                tvDriverType.setText("个人客户");

                                edCardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                                edDriverName.setText(UIUtils.getDisplayFirstName(name_1));
                            } else if (user.getInsuredType() == 2) {
                                tvDriverNameTip.setText("名称（选填）");
                                tvAddressTip.setText("地址（选填）");
                                tvDriverType.setText("企业,团体客户");

                                edCardId.setText(UIUtils.getDisplayStr(cardId_1));
                                edDriverName.setText(name_1);
                            }

                            // Hints take the first two characters of each tip: ID label 身份证 with
                            // tip 姓名（选填） gives the name hint 身份证上的姓名 and the address hint 车主住址.
                            // substring(0, 2) throws on a tip shorter than two characters.
                            edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0, 2));
                            edAddress.setHint("车主" + tvAddressTip.getText().toString().substring(0, 2));
                            edCardId.setHint(tvDriverIdType.getText().toString());
                            // Lets CityAndLogoUtils configure the ID box for the customer type and
                            // ID label; it runs after both labels are final so it sees the values
                            // just set.
                            CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(), edCardId, this);
                            // The raw phone stays in the field and the box gets the
                            // UIUtils.getDisplayPhone form; check validates the raw one.
                            phone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                            edDriverMobilePhoneNo.setText(UIUtils.getDisplayPhone(phone));
                            edDriverEmail.setText(TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim());

                            // Birthday is shown as loaded, while sex and nationality codes become
                            // labels through NationUtil; getValues converts the labels back with
                            // getSexCode and getNationCode.
                            tvDriverBirthDay.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday().trim());
                            tvDriverSex.setText(NationUtil.getSexString(user.getSex()));
                            tvDriverCountry.setText(NationUtil.getNationString(user.getNationality()));
                            // These four values have no widget on this screen and only ride
                            // through to getValues.
                            nation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                            issuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                            effectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                            effectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();
                        }
                        // Applicant block: the same steps as the owner block, writing the
                        // applicant boxes, name_2, cardId_2 and the tbr values.
                        if (user.getRole().equals("2")) {
                            name_2 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                            cardId_2 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                            edToubaorenAddress.setText(TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim());
                            tvToubaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                            if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                                tvToubaorenNameTip.setText("姓名（选填）");
                                tvToubaorenAddressTip.setText("住址（选填）");
                                tvToubaorenType.setText("个人客户");
                                edToubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                                edToubaorenName.setText(UIUtils.getDisplayFirstName(name_2));
                            } else if (user.getInsuredType() == 2) {
                                tvToubaorenNameTip.setText("名称（选填）");
                                tvToubaorenAddressTip.setText("地址（选填）");
                                tvToubaorenType.setText("企业,团体客户");
                                edToubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                                edToubaorenName.setText(name_2);
                            }
                            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
                            edToubaorenAddress.setHint("投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
                            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
                            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(), edToubaorenCardId, this);
                            tbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                            edToubaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(tbrphone));
                            edToubaorenEmail.setText(TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim());

                            tvTbrBirthDay.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday().trim());
                            tvTbrSex.setText(NationUtil.getSexString(user.getSex()));
                            tvTbrCountry.setText(NationUtil.getNationString(user.getNationality()));
                            tbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                            tbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                            tbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                            tbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();
                        }
                        // Insured block: the same steps again, writing the insured boxes, name_3,
                        // cardId_3 and the bbr values.
                        if (user.getRole().equals("3")) {
                            name_3 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                            cardId_3 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                            edBeibaorenAddress.setText(TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim());
                            tvBeibaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                            if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                                tvBeibaorenNameTip.setText("姓名（选填）");
                                tvBeibaorenAddressTip.setText("住址（选填）");
                                tvBeibaorenType.setText("个人客户");
                                edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
                                edBeibaorenName.setText(UIUtils.getDisplayFirstName(name_3));
                            } else if (user.getInsuredType() == 2) {
                                tvBeibaorenNameTip.setText("名称（选填）");
                                tvBeibaorenAddressTip.setText("地址（选填）");
                                tvBeibaorenType.setText("企业,团体客户");
                                edBeibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
                                edBeibaorenName.setText(name_3);
                            }
                            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
                            edBeibaorenAddress.setHint("被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
                            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
                            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(), edBeibaorenCardId, this);
                            bbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                            edBeibaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(bbrphone));
                            edBeibaorenEmail.setText(TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim());

                            tvBbrBirthDay.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday().trim());
                            tvBbrSex.setText(NationUtil.getSexString(user.getSex()));
                            tvBbrCountry.setText(NationUtil.getNationString(user.getNationality()));
                            bbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                            bbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                            bbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                            bbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();
                        }

                        // Operator: only name, ID and phone are loaded. It has no type or ID type
                        // label, and getValues always sends it as ID type "1" and insured type 1.
                        if (user.getRole().equals("4")) {
                            operatorName = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                            operatorCardId = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                            edOperatorName.setText(UIUtils.getDisplayFirstName(operatorName));
                            edOperatorCardId.setText(UIUtils.getDisplayIdCard(operatorCardId));
                            operatorPhone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                            edOperatorMobilePhoneNo.setText(UIUtils.getDisplayPhone(operatorPhone));

                        }
                        // Phone holders for roles 41, 21 and 31 load only a name and an ID;
                        // getValues later sends them with an empty phone unless the holder is
                        // marked as the same person as its party.
                        if (user.getRole().equals("41")) {
                            operatorNameHolder = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                            operatorCardIdHolder = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                            edOperatorNameHolder.setText(UIUtils.getDisplayFirstName(operatorNameHolder));
                            edOperatorCardIdHolder.setText(UIUtils.getDisplayIdCard(operatorCardIdHolder));

                        }
                        if (user.getRole().equals("21")) {
                            tbrNameHolder = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                            tbrCardIdHolder = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                            edTouBaoRenNameHolder.setText(UIUtils.getDisplayFirstName(tbrNameHolder));
                            edTouBaoRenCardIdHolder.setText(UIUtils.getDisplayIdCard(tbrCardIdHolder));
                        }
                        if (user.getRole().equals("31")) {
                            bbrNameHolder = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                            bbrCardIdHolder = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                            edBeiBaoRenNameHolder.setText(UIUtils.getDisplayFirstName(bbrNameHolder));
                            edBeiBaoRenCardIdHolder.setText(UIUtils.getDisplayIdCard(bbrCardIdHolder));
                        }
                        // Sets the extra rows and recognise button for this user's role from its
                        // identify type; for roles 4, 21, 31 and 41 no branch inside matches, so
                        // nothing changes.
                        showCountrySexBirth(user.getRole(), user.getIdentifyType());
                    }

                }
            }


            //没有投保人信息并且车主信息不为空时,默认同车主信息
            if ((!TextUtils.isEmpty(edDriverName.getText().toString()) ||
                    !TextUtils.isEmpty(edCardId.getText().toString()) ||
                    !TextUtils.isEmpty(edAddress.getText().toString())) &&
                    TextUtils.isEmpty(edToubaorenName.getText().toString()) &&
                    TextUtils.isEmpty(edToubaorenCardId.getText().toString()) &&
                    TextUtils.isEmpty(edToubaorenAddress.getText().toString())) {

                // Reached only when the owner has any of name, ID or address and the applicant has
                // none. Display text is copied box to box, and the ID is set after setEditTextType
                // has configured the applicant ID box for the copied labels.
                tvToubaorenType.setText(tvDriverType.getText().toString());
                edToubaorenName.setText(edDriverName.getText().toString());
                edToubaorenAddress.setText(edAddress.getText().toString());
                edToubaorenMobilePhoneNo.setText(edDriverMobilePhoneNo.getText().toString());
                edToubaorenEmail.setText(edDriverEmail.getText().toString());
                tvToubaorenIdType.setText(tvDriverIdType.getText().toString());
                // Raw fields are copied by hand because the watchers are not attached yet, and
                // keepSame and getValues read name_2, cardId_2 and tbrphone rather than the boxes.
                // With these copies keepSame finds the applicant equal to the owner and does not
                // mark it 不同.
                tbrphone = phone;
                name_2 = name_1;
                cardId_2 = cardId_1;
                CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(), edToubaorenCardId, this);
                edToubaorenCardId.setText(edCardId.getText().toString());
                // Any type label other than 个人客户 gets the enterprise wording, including a label
                // left empty.
                if (tvToubaorenType.getText().toString().equals("个人客户")) {
                    tvToubaorenNameTip.setText("姓名（选填）");
                    tvToubaorenAddressTip.setText("住址（选填）");
                } else {
                    tvToubaorenNameTip.setText("名称（选填）");
                    tvToubaorenAddressTip.setText("地址（选填）");
                }
                edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
                edToubaorenAddress.setHint("投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
                edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
                // The label is mapped back to a code with CityAndLogoUtils.getIdentifyType so the
                // applicant's extra rows match the copied ID type before the birthday, sex and
                // country are copied into them.
                showCountrySexBirth("2", CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));
                tvTbrBirthDay.setText(tvDriverBirthDay.getText().toString());
                tvTbrSex.setText(tvDriverSex.getText().toString());
                tvTbrCountry.setText(tvDriverCountry.getText().toString());
            }

            //没有被保人信息并且车主信息不为空时,默认同车主信息
            if ((!TextUtils.isEmpty(edDriverName.getText().toString()) ||
                    !TextUtils.isEmpty(edCardId.getText().toString()) ||
                    !TextUtils.isEmpty(edAddress.getText().toString())) &&
                    TextUtils.isEmpty(edBeibaorenName.getText().toString()) &&
                    TextUtils.isEmpty(edBeibaorenCardId.getText().toString()) &&
                    TextUtils.isEmpty(edBeibaorenAddress.getText().toString())
            ) {

                // Same copy for the insured; the type and name are trimmed here while the other
                // values are copied as shown.
                tvBeibaorenType.setText(tvDriverType.getText().toString().trim());
                edBeibaorenName.setText(edDriverName.getText().toString().trim());
                edBeibaorenAddress.setText(edAddress.getText().toString());
                edBeibaorenMobilePhoneNo.setText(edDriverMobilePhoneNo.getText().toString());
                edBeibaorenEmail.setText(edDriverEmail.getText().toString());
                tvBeibaorenIdType.setText(tvDriverIdType.getText().toString());
                bbrphone = phone;
                name_3 = name_1;
                cardId_3 = cardId_1;
                CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(), edBeibaorenCardId, this);
                edBeibaorenCardId.setText(edCardId.getText().toString());
                if (tvBeibaorenType.getText().toString().equals("个人客户")) {
                    tvBeibaorenNameTip.setText("姓名（选填）");
                    tvBeibaorenAddressTip.setText("住址（选填）");
                } else {
                    tvBeibaorenNameTip.setText("名称（选填）");
                    tvBeibaorenAddressTip.setText("地址（选填）");
                }
                edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
                edBeibaorenAddress.setHint("被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
                edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
                showCountrySexBirth("3", CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));
                tvBbrBirthDay.setText(tvDriverBirthDay.getText().toString());
                tvBbrSex.setText(tvDriverSex.getText().toString());
                tvBbrCountry.setText(tvDriverCountry.getText().toString());
            }

            //投保人手机持有人情况
            if (tvToubaorenIdType.getText().toString().equals("身份证") &&
                    (!TextUtils.isEmpty(edToubaorenName.getText().toString()) ||
                            !TextUtils.isEmpty(edToubaorenCardId.getText().toString())) &&
                    TextUtils.isEmpty(edTouBaoRenNameHolder.getText().toString()) &&
                    TextUtils.isEmpty(edTouBaoRenCardIdHolder.getText().toString())) {
                // Applicant holder is prefilled only when the applicant's label is 身份证, the
                // applicant has a name or ID, and both holder boxes are empty. Copying name_2 and
                // cardId_2 into the raw holder fields makes keepSame answer 是 for the holder.
                edTouBaoRenNameHolder.setText(edToubaorenName.getText().toString());
                edTouBaoRenCardIdHolder.setText(edToubaorenCardId.getText().toString());
                tbrNameHolder = name_2;
                tbrCardIdHolder = cardId_2;
            }

            //被保人手机持有人
            if (tvBeibaorenIdType.getText().toString().equals("身份证") &&
                    (!TextUtils.isEmpty(edBeibaorenName.getText().toString()) ||
                            !TextUtils.isEmpty(edBeibaorenCardId.getText().toString())) &&
                    TextUtils.isEmpty(edBeiBaoRenNameHolder.getText().toString()) &&
                    TextUtils.isEmpty(edBeiBaoRenCardIdHolder.getText().toString())) {
                // Same prefill for the insured holder from name_3 and cardId_3, under the same 身份证
                // and empty-box conditions.
                edBeiBaoRenNameHolder.setText(edBeibaorenName.getText().toString());
                edBeiBaoRenCardIdHolder.setText(edBeibaorenCardId.getText().toString());
                bbrNameHolder = name_3;
                bbrCardIdHolder = cardId_3;
            }

            //经办人手机持有人
            if ((!TextUtils.isEmpty(edOperatorName.getText().toString()) ||
                    !TextUtils.isEmpty(edOperatorCardId.getText().toString())) &&
                    TextUtils.isEmpty(edOperatorNameHolder.getText().toString()) &&
                    TextUtils.isEmpty(edOperatorCardIdHolder.getText().toString())) {
                // Operator holder is prefilled with no ID type condition, since the operator has
                // no ID type label; copying the raw operator values keeps keepSame from opening
                // the holder inputs.
                edOperatorNameHolder.setText(edOperatorName.getText().toString());
                edOperatorCardIdHolder.setText(edOperatorCardId.getText().toString());
                operatorNameHolder = operatorName;
                operatorCardIdHolder = operatorCardId;
            }

        }

        // Puts the cursor after the loaded text of each name box so typing continues at the end.
        edDriverName.setSelection(edDriverName.getText().length());
        edToubaorenName.setSelection(edToubaorenName.getText().length());
        edBeibaorenName.setSelection(edBeibaorenName.getText().length());

        // Holder and operator groups are decided after the defaults above; the operator group
        // follows the applicant's type label, which may by now have been copied from the owner.
        hideOrShowTouBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());
        hideOrShowBeiBaoRenHolder(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString());
        hideOrShowOperator(tvToubaorenType.getText().toString());
        // keepSame runs last because it compares the raw fields that every step above may have
        // changed.
        keepSame();
    }

    //根据证件类型显示国籍、出生日期、性别及识别控件
    private void showCountrySexBirth(String role, String identifyType) {
        // Acts only when both role and code are non-empty. Codes 5 and 16 show the passport group
        // with the country row, 25, 26, 07 and 17 show the group without it, and any other code
        // hides both. getValues reads these visibilities, so this decides what is sent: role "2"
        // with "07" sends birthday and sex but an empty nationality.
        if (!TextUtils.isEmpty(role) && !TextUtils.isEmpty(identifyType)) {
            boolean isNeedCountry = identifyType.equals("5") || identifyType.equals("16");
            boolean isNeedBirthDaySex = identifyType.equals("25") || identifyType.equals("26") || identifyType.equals("07") || identifyType.equals("17");
            if (role.equals("1")) {//车主
                if (isNeedCountry) {
                    llDriverPassPortNeed.setVisibility(View.VISIBLE);
                    llDriverCountry.setVisibility(View.VISIBLE);
                } else if (isNeedBirthDaySex) {
                    llDriverPassPortNeed.setVisibility(View.VISIBLE);
                    llDriverCountry.setVisibility(View.GONE);
                } else {
                    llDriverPassPortNeed.setVisibility(View.GONE);
                    llDriverCountry.setVisibility(View.GONE);
                }

                // CityAndLogoUtils.isShowRecon decides from the same code whether this party's
                // recognise button is offered.
                if (CityAndLogoUtils.isShowRecon(identifyType)) {
                    tvDriverinput.setVisibility(View.VISIBLE);
                } else {
                    tvDriverinput.setVisibility(View.GONE);
                }
            }

            if (role.equals("2")) {//投保人
                if (isNeedCountry) {
                    llTbrPassPortNeed.setVisibility(View.VISIBLE);
                    llTbrCountry.setVisibility(View.VISIBLE);
                } else if (isNeedBirthDaySex) {
                    llTbrPassPortNeed.setVisibility(View.VISIBLE);
                    llTbrCountry.setVisibility(View.GONE);
                } else {
                    llTbrPassPortNeed.setVisibility(View.GONE);
                    llTbrCountry.setVisibility(View.GONE);
                }

                if (CityAndLogoUtils.isShowRecon(identifyType)) {
                    tvToubaoreninput.setVisibility(View.VISIBLE);
                } else {
                    tvToubaoreninput.setVisibility(View.GONE);
                }
            }
            if (role.equals("3")) {//被保人
                if (isNeedCountry) {
                    llBbrPassPortNeed.setVisibility(View.VISIBLE);
                    llBbrCountry.setVisibility(View.VISIBLE);
                } else if (isNeedBirthDaySex) {
                    llBbrPassPortNeed.setVisibility(View.VISIBLE);
                    llBbrCountry.setVisibility(View.GONE);
                } else {
                    llBbrPassPortNeed.setVisibility(View.GONE);
                    llBbrCountry.setVisibility(View.GONE);
                }

                if (CityAndLogoUtils.isShowRecon(identifyType)) {
                    tvBeibaoreninput.setVisibility(View.VISIBLE);
                } else {
                    tvBeibaoreninput.setVisibility(View.GONE);
                }
            }
        }


    }




    //是否显示投保人手机持有人
    private void hideOrShowTouBaoRenHolder(String type, String idType) {
        // InsuranceConfig.isWantHolderInfo decides from the order's city and a customer type label
        // whether the applicant holder group shows; that visibility later decides whether
        // getValues adds a role 21 user and whether check validates it. With 身份证 the 是/否 question
        // is shown and the input group left as it is; with any other label the answer is forced to
        // 否 and the inputs are shown.
        if (InsuranceConfig.isWantHolderInfo(response.getCity(), type)) {//显示
            llTouBaoRenInfoHolder.setVisibility(View.VISIBLE);
            if (idType.equals("身份证")) {//身份证显示是否同投保人选项
                llTouBaoRenSameHolder.setVisibility(View.VISIBLE);
            } else {//显示投保人手机持有人输入框
                tvSameWithTouBaoRen.setText("否");
                llTouBaoRenSameHolder.setVisibility(View.GONE);
                llTouBaoRenInputHolder.setVisibility(View.VISIBLE);
            }
        } else {//隐藏
            llTouBaoRenInfoHolder.setVisibility(View.GONE);
        }
    }

    //是否显示被保人手机持有人
    private void hideOrShowBeiBaoRenHolder(String type, String idType) {
        // Mirror of the applicant version for the insured holder group and role 31; callers pass
        // the owner's or applicant's labels when the insured is marked as the same person as one
        // of them.
        if (InsuranceConfig.isWantHolderInfo(response.getCity(), type)) {//显示
            llBeiBaoRenInfoHolder.setVisibility(View.VISIBLE);
            if (idType.equals("身份证")) {//身份证显示是否同被保人选项
                llBeiBaoRenSameHolder.setVisibility(View.VISIBLE);
            } else {//显示被保人手机持有人输入框
                tvSameWithBeiBaoRen.setText("否");
                llBeiBaoRenSameHolder.setVisibility(View.GONE);
                llBeiBaoRenInputHolder.setVisibility(View.VISIBLE);
            }
        } else {//隐藏
            llBeiBaoRenInfoHolder.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示经办人及经办人手机持有人
     *
     * @param type 投保人类型
     */
    private void hideOrShowOperator(String type) {
        // Three states, tested in order: operator and holder both shown, operator only (this test
        // also gets the order's company strings), or neither. getValues and check include the
        // operator and its holder only for the groups left visible here.
        if (InsuranceConfig.isWantOperatorAndHolderInfo(response.getCity(), type)) {
            llOperatorInfo.setVisibility(View.VISIBLE);
            llOperatorInfoHolder.setVisibility(View.VISIBLE);
        } else if (InsuranceConfig.isWantOperatorInfo(response.getCity(), response.getCompanyStrings(), type)) {
            llOperatorInfo.setVisibility(View.VISIBLE);
            llOperatorInfoHolder.setVisibility(View.GONE);
        } else {
            llOperatorInfo.setVisibility(View.GONE);
            llOperatorInfoHolder.setVisibility(View.GONE);
        }
    }



    /**
     * Derives the relation labels and group visibility after loading, from the raw fields and the
     * ID type labels; each part only sets what its test proves, so a label whose test does not
     * fire keeps the text the layout gave it.
     */
    private void keepSame() {
        //与车主关系（同车主或不同车主）
        if (!(cardId_2.equals(cardId_1) && name_2.equals(name_1) && tvToubaorenIdType.getText().toString().equals(tvDriverIdType.getText().toString()))) {
            // The applicant becomes 不同 only when its raw ID, raw name or ID label differs from the
            // owner's. With no users loaded, all names and IDs are empty and both labels are 身份证,
            // so this branch is skipped.
            tvTouSameWithDriver.setText("不同");
            llInfoToubaoren.setVisibility(View.VISIBLE);
        }
        //与车主，投保人的关系（同车主，同投保人，不同）
        if (isBeiSameDriver()) {
            // 同车主 is tested before 同投保人, so when all three parties match, the insured is shown as
            // the same as the owner. Both matching cases hide the insured group.
            tvBeiSameWithDriver.setText("同车主");
            llInfoBeibaoren.setVisibility(View.GONE);
        } else if (isBeiSameTou()) {
            tvBeiSameWithDriver.setText("同投保人");
            llInfoBeibaoren.setVisibility(View.GONE);
        } else {
            tvBeiSameWithDriver.setText("不同");
            llInfoBeibaoren.setVisibility(View.VISIBLE);
        }

        //投保人手机持有人与投保人关系
        if (tvToubaorenType.getText().toString().equals("个人客户") && tvToubaorenIdType.getText().toString().equals("身份证")) {
            // For an individual applicant with 身份证, the holder counts as the applicant when both
            // raw name and ID match, as they do after the prefill in initValue; other type and ID
            // combinations keep the answer set by hideOrShowTouBaoRenHolder or the layout.
            if (tbrNameHolder.equals(name_2) && tbrCardIdHolder.equals(cardId_2)) {
                llTouBaoRenInputHolder.setVisibility(View.GONE);
                tvSameWithTouBaoRen.setText("是");
            } else {
                llTouBaoRenInputHolder.setVisibility(View.VISIBLE);
                tvSameWithTouBaoRen.setText("否");
            }
        }

        //被保人手机持有人与被保人关系
        if (tvBeibaorenType.getText().toString().equals("个人客户") && tvBeibaorenIdType.getText().toString().equals("身份证")) {
            // Same holder test for the insured, comparing bbrNameHolder and bbrCardIdHolder with
            // name_3 and cardId_3.
            if (bbrNameHolder.equals(name_3) && bbrCardIdHolder.equals(cardId_3)) {
                llBeiBaoRenInputHolder.setVisibility(View.GONE);
                tvSameWithBeiBaoRen.setText("是");
            } else {
                llBeiBaoRenInputHolder.setVisibility(View.VISIBLE);
                tvSameWithBeiBaoRen.setText("否");
            }
        }

        //经办人手机持有人与经办人关系
        if (!(operatorNameHolder.equals(operatorName) && operatorCardIdHolder.equals(operatorCardId))) {
            // Operator holder inputs open when the raw name or ID differs from the operator's;
            // when both match, the answer and inputs keep their layout state.
            llOperatorInputHolder.setVisibility(View.VISIBLE);
            tvSameWithOperator.setText("否");
        }

        // The operator counts as the owner only if the owner's label is 身份证, the owner has some
        // name, ID or phone, and all three raw values match; the return stops the insured test
        // below from overriding 同车主.
        if (tvDriverIdType.getText().toString().equals("身份证")) {

            if ((!TextUtils.isEmpty(name_1) || !TextUtils.isEmpty(cardId_1) || !TextUtils.isEmpty(phone))) {
                if (name_1.equals(operatorName) && cardId_1.equals(operatorCardId) && phone.equals(operatorPhone)) {
                    tvOperatorSameWithDriver.setText("同车主");
                    llOperatorViOrHi.setVisibility(View.GONE);
                    return;
                }

            }
        }
        // Same test against the insured's raw name, ID and phone; when neither test matches, the
        // operator relation keeps its layout text.
        if (tvBeibaorenIdType.getText().toString().equals("身份证")) {

            if ((!TextUtils.isEmpty(name_3) || !TextUtils.isEmpty(cardId_3) || !TextUtils.isEmpty(bbrphone))) {
                if (name_3.equals(operatorName) && cardId_3.equals(operatorCardId) && bbrphone.equals(operatorPhone)) {
                    tvOperatorSameWithDriver.setText("同被保人");
                    llOperatorViOrHi.setVisibility(View.GONE);
                }
            }
        }
    }

    //被保人与车主的关系是否同车主
    private boolean isBeiSameDriver() {
        // Compares raw ID, raw name and the two ID type labels. Two empty parties with the default
        // 身份证 labels are equal, which is why an order without insured data starts as 同车主.
        return cardId_3.equals(cardId_1) && name_3.equals(name_1) && tvBeibaorenIdType.getText().toString().equals(tvDriverIdType.getText().toString());
    }

    //被保人与投保人的关系是否同投保人
    private boolean isBeiSameTou() {
        // Same comparison between insured and applicant; keepSame consults it only after
        // isBeiSameDriver fails.
        return cardId_3.equals(cardId_2) && name_3.equals(name_2) && tvBeibaorenIdType.getText().toString().equals(tvToubaorenIdType.getText().toString());
    }


    //投保人同车主,电话和邮箱都使用车主的
    private void keepTouSameDriverPhoneAndEmail() {
        // The applicant phone watcher is removed around setText and reseeded with the raw owner
        // phone, so it is not notified of the copied display text. The email watcher is removed as
        // well, so this copy does not pass on to the insured through tbrEmailWatcher.
        edToubaorenMobilePhoneNo.removeTextChangedListener(tbrPhoneWatcher);
        edToubaorenMobilePhoneNo.setText(edDriverMobilePhoneNo.getText().toString());
        tbrphone = phone;
        tbrPhoneWatcher.setValue(tbrphone);
        edToubaorenMobilePhoneNo.addTextChangedListener(tbrPhoneWatcher);
        edToubaorenEmail.removeTextChangedListener(tbrEmailWatcher);
        edToubaorenEmail.setText(edDriverEmail.getText().toString());
        edToubaorenEmail.addTextChangedListener(tbrEmailWatcher);
    }

    //被保人同车主,电话和邮箱都使用车主的
    private void keepBeiSameDriverPhoneAndEmail() {
        // Insured version of the owner copy; the email is set directly because textChangeEvent
        // attaches no watcher to the insured email box.
        edBeibaorenMobilePhoneNo.removeTextChangedListener(bbrPhoneWatcher);
        edBeibaorenMobilePhoneNo.setText(edDriverMobilePhoneNo.getText().toString());
        bbrphone = phone;
        bbrPhoneWatcher.setValue(bbrphone);
        edBeibaorenMobilePhoneNo.addTextChangedListener(bbrPhoneWatcher);
        edBeibaorenEmail.setText(edDriverEmail.getText().toString());
    }

    //被保人同投保人,电话和邮箱都使用投保人的
    private void keepBeiSameTouPhoneAndEmail() {
        // Copies from the applicant, whose raw phone may itself have been copied from the owner,
        // using the same detach, set, reseed and attach steps.
        edBeibaorenMobilePhoneNo.removeTextChangedListener(bbrPhoneWatcher);
        edBeibaorenMobilePhoneNo.setText(edToubaorenMobilePhoneNo.getText().toString());
        bbrphone = tbrphone;
        bbrPhoneWatcher.setValue(bbrphone);
        edBeibaorenMobilePhoneNo.addTextChangedListener(bbrPhoneWatcher);
        edBeibaorenEmail.setText(edToubaorenEmail.getText().toString());
    }

    //字符文本状态改变事件
    private void textChangeEvent() {

        // Each HideTextWatcher receives its field's current raw value through setValue before it
        // is attached; from here on, text changes in a box reach the raw field through that
        // watcher's callback. Later programmatic setText calls on watched boxes either go through
        // the watcher or are wrapped in remove, setValue and add, as in the copy helpers.
        driverName.setValue(name_1);
        edDriverName.addTextChangedListener(driverName);
        toubaorenName.setValue(name_2);
        edToubaorenName.addTextChangedListener(toubaorenName);
        beibaorenName.setValue(name_3);
        edBeibaorenName.addTextChangedListener(beibaorenName);


        cardId.setValue(cardId_1);
        edCardId.addTextChangedListener(cardId);
        toubaorenCardId.setValue(cardId_2);
        edToubaorenCardId.addTextChangedListener(toubaorenCardId);
        beibaorenCardId.setValue(cardId_3);
        edBeibaorenCardId.addTextChangedListener(beibaorenCardId);

        tbrNameHolderWatcher.setValue(tbrNameHolder);
        edTouBaoRenNameHolder.addTextChangedListener(tbrNameHolderWatcher);
        bbrNameHolderWatcher.setValue(bbrNameHolder);
        edBeiBaoRenNameHolder.addTextChangedListener(bbrNameHolderWatcher);

        operatorNameWatcher.setValue(operatorName);
        edOperatorName.addTextChangedListener(operatorNameWatcher);

        operatorNameHolderWatcher.setValue(operatorNameHolder);
        edOperatorNameHolder.addTextChangedListener(operatorNameHolderWatcher);

        tbrCardIdHolderWatcher.setValue(tbrCardIdHolder);
        edTouBaoRenCardIdHolder.addTextChangedListener(tbrCardIdHolderWatcher);

        bbrCardIdHolderWatcher.setValue(bbrCardIdHolder);
        edBeiBaoRenCardIdHolder.addTextChangedListener(bbrCardIdHolderWatcher);

        operatorCardIdWatcher.setValue(operatorCardId);
        edOperatorCardId.addTextChangedListener(operatorCardIdWatcher);

        operatorCardIdHolderWatcher.setValue(operatorCardIdHolder);
        edOperatorCardIdHolder.addTextChangedListener(operatorCardIdHolderWatcher);


        phoneWatcher.setValue(phone);
        edDriverMobilePhoneNo.addTextChangedListener(phoneWatcher);
        tbrPhoneWatcher.setValue(tbrphone);
        edToubaorenMobilePhoneNo.addTextChangedListener(tbrPhoneWatcher);
        bbrPhoneWatcher.setValue(bbrphone);
        edBeibaorenMobilePhoneNo.addTextChangedListener(bbrPhoneWatcher);
        operatorPhoneWatcher.setValue(operatorPhone);
        edOperatorMobilePhoneNo.addTextChangedListener(operatorPhoneWatcher);

        // The email boxes use plain TextWatchers that keep no value; they only mirror text to
        // parties marked as the same person.
        edDriverEmail.addTextChangedListener(driverEmailWatcher);
        edToubaorenEmail.addTextChangedListener(tbrEmailWatcher);

    }


    /**
     * Each HideTextWatcher below wraps a callback that stores the reported value in one raw field;
     * that field, not the box text, is what check, keepSame and getValues use.
     */
    private final HideTextWatcher driverName = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            name_1 = value;
        }
    });
    private final HideTextWatcher toubaorenName = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            name_2 = value;
        }
    });

    private final HideTextWatcher beibaorenName = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            name_3 = value;
        }
    });


    /**
     * Holder name watchers for roles 21 and 31; keepSame compares these values with name_2 and
     * name_3.
     */
    private final HideTextWatcher tbrNameHolderWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            tbrNameHolder = value;
        }
    });
    private final HideTextWatcher bbrNameHolderWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            bbrNameHolder = value;
        }
    });

    /**
     * Operator name; keepSame matches it against the owner and insured names to pick the operator
     * relation.
     */
    private final HideTextWatcher operatorNameWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            operatorName = value;
        }
    });

    private final HideTextWatcher operatorNameHolderWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            operatorNameHolder = value;
        }
    });


    /**
     * ID watchers for roles 1 to 3 feed cardId_1 to cardId_3, which check validates with
     * CheckPartyUtil and getValues trims and uppercases.
     */
    private final HideTextWatcher cardId = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            cardId_1 = value;
        }
    });

    private final HideTextWatcher toubaorenCardId = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            cardId_2 = value;
        }
    });
    private final HideTextWatcher beibaorenCardId = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            cardId_3 = value;
        }
    });

    /**
     * Holder and operator ID watchers; check validates these raw values as ID cards only when the
     * related group asks for separate holder data.
     */
    private final HideTextWatcher tbrCardIdHolderWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            tbrCardIdHolder = value;
        }
    });
    private final HideTextWatcher bbrCardIdHolderWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            bbrCardIdHolder = value;
        }
    });

    private final HideTextWatcher operatorCardIdWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            operatorCardId = value;
        }
    });

    private final HideTextWatcher operatorCardIdHolderWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            operatorCardIdHolder = value;
        }
    });


    /**
     * Besides storing the owner phone, this pushes it to linked parties. An applicant marked 同车主
     * gets the box text and tbrphone, and in that case an insured marked 同投保人 is updated here too,
     * because tbrPhoneWatcher is detached during the copy and cannot forward it. An insured marked
     * 同车主 is updated separately below.
     */
    private final HideTextWatcher phoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            phone = value;
            //如车主的手机号码改变,需要判断投保人和被保人与车主是否是同一个人,如果是同一个人,则联动车主的的手机号码
            if (tvTouSameWithDriver.getText().toString().equals("同车主")) {
                edToubaorenMobilePhoneNo.removeTextChangedListener(tbrPhoneWatcher);
                edToubaorenMobilePhoneNo.setText(edDriverMobilePhoneNo.getText().toString());
                tbrphone = phone;
                tbrPhoneWatcher.setValue(tbrphone);
                edToubaorenMobilePhoneNo.addTextChangedListener(tbrPhoneWatcher);
                if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                    edBeibaorenMobilePhoneNo.removeTextChangedListener(bbrPhoneWatcher);
                    edBeibaorenMobilePhoneNo.setText(edDriverMobilePhoneNo.getText().toString());
                    bbrphone = phone;
                    bbrPhoneWatcher.setValue(bbrphone);
                    edBeibaorenMobilePhoneNo.addTextChangedListener(bbrPhoneWatcher);
                }
            }
            if (tvBeiSameWithDriver.getText().toString().equals("同车主")) {
                edBeibaorenMobilePhoneNo.removeTextChangedListener(bbrPhoneWatcher);
                edBeibaorenMobilePhoneNo.setText(edDriverMobilePhoneNo.getText().toString());
                bbrphone = phone;
                bbrPhoneWatcher.setValue(bbrphone);
                edBeibaorenMobilePhoneNo.addTextChangedListener(bbrPhoneWatcher);
            }
        }
    });

    /**
     * Forwards an applicant phone change to an insured marked 同投保人, using the detach, set, reseed
     * and attach steps so the insured watcher keeps the raw value.
     */
    private final HideTextWatcher tbrPhoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            tbrphone = value;
            if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                edBeibaorenMobilePhoneNo.removeTextChangedListener(bbrPhoneWatcher);
                edBeibaorenMobilePhoneNo.setText(edToubaorenMobilePhoneNo.getText().toString());
                bbrphone = tbrphone;
                bbrPhoneWatcher.setValue(bbrphone);
                edBeibaorenMobilePhoneNo.addTextChangedListener(bbrPhoneWatcher);
            }
        }
    });
    /**
     * The insured is the end of the phone chain, so its watcher only stores bbrphone.
     */
    private final HideTextWatcher bbrPhoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            bbrphone = value;
        }
    });
    /**
     * getValues sends operatorPhone only when the operator relation is neither 同车主 nor 同被保人.
     */
    private final HideTextWatcher operatorPhoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            operatorPhone = value;
        }
    });
    /**
     * Setting the applicant email here still goes through tbrEmailWatcher, which then copies on to
     * an insured marked 同投保人, so the chain from owner to applicant to insured needs no extra step.
     */
    private final TextWatcher driverEmailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //如车主的邮箱联动,需要判断投保人和被保人与车主是否是同一个人,如果是同一个人,则联动车主的的邮箱
            if (tvTouSameWithDriver.getText().toString().equals("同车主")) {
                edToubaorenEmail.setText(edDriverEmail.getText().toString());
            }
            if (tvBeiSameWithDriver.getText().toString().equals("同车主")) {
                edBeibaorenEmail.setText(edDriverEmail.getText().toString());
            }
        }
    };

    /**
     * The insured email box has no watcher, so this copy goes no further.
     */
    private final TextWatcher tbrEmailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                edBeibaorenEmail.setText(edToubaorenEmail.getText().toString());
            }
        }
    };
    /**
     * Most branches record style first and then open a dialog or screen whose answer is handled
     * later by style. The birthday and country branches record it after opening, which still works
     * because the answer arrives in a later callback.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            onBackPressed();

        } else if (id == R.id.iv_selectPhone) {
            // Contact buttons record the target (26 owner, 10 applicant, 11 insured, 15 operator)
            // and ask for READ_CONTACTS with request code 5; permissionSuccess opens the picker
            // and onActivityResult writes the number into the matching box.
            style = 26;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);

        } else if (id == R.id.iv_selectPhone_tou) {
            style = 10;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);

        } else if (id == R.id.iv_selectPhone_bei) {
            style = 11;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);

        } else if (id == R.id.iv_selectPhone_operator) {
            style = 15;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);

        } else if (id == R.id.tv_driverType) {
            // Customer type dialogs share the driver_Style array; here 2 is the insured and 3 the
            // applicant, the reverse of the role codes.
            style = 1;
            showDialogSelect(R.array.driver_Style);

        } else if (id == R.id.tv_beibaorenType) {
            style = 2;
            showDialogSelect(R.array.driver_Style);

        } else if (id == R.id.tv_toubaorenType) {
            style = 3;
            showDialogSelect(R.array.driver_Style);

        } else if (id == R.id.tv_touSameWithDriver) {
            // Relation dialogs: style 4 offers toubao_Style1 for the applicant, style 5 offers
            // toubao_Style2 for the insured; the chosen text is compared with 同车主, 同投保人 and 不同
            // when it comes back.
            style = 4;
            showDialogSelect(R.array.toubao_Style1);

        } else if (id == R.id.tv_beiSameWithDriver) {
            style = 5;
            showDialogSelect(R.array.toubao_Style2);

        } else if (id == R.id.tv_sameWithTouBaoRen) {//是否与投保人手机持有人相同
            // Holder questions share the toubao_Style array; a chosen 是 hides the inputs and any
            // other answer shows them.
            style = 23;
            showDialogSelect(R.array.toubao_Style);

        } else if (id == R.id.tv_sameWithBeiBaoRen) {//是否与被保人手机持有人相同
            style = 24;
            showDialogSelect(R.array.toubao_Style);

        } else if (id == R.id.tv_sameWithOperator) {//是否与经办人相同
            style = 25;
            showDialogSelect(R.array.toubao_Style);

        } else if (id == R.id.tv_operatorSameWithDriver) {//经办人与车辆关系（同车主、同被保人 或 不同）
            // Operator relation dialog; only 不同 opens the operator input group.
            style = 27;
            showDialogSelect(R.array.toubao_Style5);

        } else if (id == R.id.btn_normal) {      //发起报价,车辆信息不全时先打开车辆信息界面
            // A quick second tap is ignored. Without a vehicle kind code the car info screen opens
            // and nothing is validated. Otherwise check must pass and getValues must succeed,
            // failing on a * in a name or ID, before GotoQuote sends the rebuilt users.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_normal)) {
                if (TextUtils.isEmpty(response.getVehicleKindCode())) {
                    //打开车辆信息界面
                    IntentUtil.IntentToCarInfo(this, response, true);
                    return;
                }

                //检测是否有输入
                if (check()) {
                    //检测完毕,获取服务器请求需要的参数
                    if (!getValues()) return;

                    GotoQuote();
                }
            }

        } else if (id == R.id.tv_toubaoreninput) {    //投保人-识别
            // Owner, applicant and insured pass their ID type label (styles 7, 8, 9); the operator
            // and the three holders always ask for an ID card (16 to 19). The style tells the OCR
            // callback which boxes to fill.
            style = 8;
            recognize(tvToubaorenIdType.getText().toString());

        } else if (id == R.id.tv_driverinput) {
            //车主-识别
            style = 7;
            recognize(tvDriverIdType.getText().toString());

        } else if (id == R.id.tv_beibaoreninput) {
            //被保人-识别
            style = 9;
            recognize(tvBeibaorenIdType.getText().toString());

        } else if (id == R.id.tv_operatorOcr) {  //经办人OCR识别
            style = 16;
            recognize("身份证");
        } else if (id == R.id.tv_operatorOcr_holder) {  //经办人手机持有人OCR识别
            style = 17;
            recognize("身份证");
        } else if (id == R.id.tv_touBaoRen_holder) {  //投保人手机持有人OCR识别
            style = 18;
            recognize("身份证");
        } else if (id == R.id.tv_beiBaoRen_holder) {  //被保人手机持有人OCR识别
            style = 19;
            recognize("身份证");
        } else if (id == R.id.tv_driverIdType) {
            // ID type dialogs list what CheckPartyUtil.getCertificates returns for the party's
            // customer type and the order's city; it goes to showDialogSelect(int), so it is an
            // array resource id.
            style = 12;
            showDialogSelect(CheckPartyUtil.getCertificates(tvDriverType.getText().toString(), response.getCity()));

        } else if (id == R.id.tv_toubaorenIdType) {
            style = 13;
            showDialogSelect(CheckPartyUtil.getCertificates(tvToubaorenType.getText().toString(), response.getCity()));

        } else if (id == R.id.tv_beibaorenIdType) {
            style = 14;
            showDialogSelect(CheckPartyUtil.getCertificates(tvBeibaorenType.getText().toString(), response.getCity()));

        } else if (id == R.id.iv_driverSearch) {//车主查询按钮,不做处理

        } else if (id == R.id.iv_toubaorenSearch) {//投保人查询按钮,不做处理

        } else if (id == R.id.iv_beibaorenSearch) {//被保人查询按钮,不做处理

        } else if (id == R.id.tv_driverBirthDay) {
            // Opens the date dialog preset with the shown date, then records 28, 29 or 30 for the
            // R.id.btn_ok branch to pick the target.
            newBirthDaySelect(tvDriverBirthDay.getText().toString());
            style = 28;
        } else if (id == R.id.tv_tbrBirthDay) {
            newBirthDaySelect(tvTbrBirthDay.getText().toString());
            style = 29;

        } else if (id == R.id.tv_bbrBirthDay) {
            newBirthDaySelect(tvBbrBirthDay.getText().toString());
            style = 30;
        } else if (id == R.id.tv_driverSex) {
            // Sex dialogs use sex_style; the picked label is stored as text and turned into a code
            // only by getValues.
            style = 31;
            showDialogSelect(R.array.sex_style);
        } else if (id == R.id.tv_tbrSex) {
            style = 32;
            showDialogSelect(R.array.sex_style);
        } else if (id == R.id.tv_bbrSex) {
            style = 33;
            showDialogSelect(R.array.sex_style);
        } else if (id == R.id.tv_driverCountry) {
            // Opens the country picker; style 34 to 36 is read when it returns with result code
            // 1110.
            selectCountry();
            style = 34;
        } else if (id == R.id.tv_tbrCountry) {
            selectCountry();
            style = 35;
        } else if (id == R.id.tv_bbrCountry) {
            selectCountry();
            style = 36;
        } else if (id == R.id.btn_ok) {//选择日期确定方法
            // The date dialog's confirm button arrives here because newBirthDaySelect makes this
            // activity its wheel click listener. When DateUtils.isPastNowDate flags the picked
            // time, T.showToast gets the message and the dialog stays open; otherwise style 28 to
            // 30 picks the row and the dialog closes.
            if (birthDay == null) return;

            //判断生日不能大于当前时间
            if (DateUtils.isPastNowDate(birthDay.getTime(), "yyyy-MM-dd")) {
                T.showToast("出生日期不能大于当前日期");
                return;
            }

            if (style == 28) {
                tvDriverBirthDay.setText(birthDay.getTime());
            } else if (style == 29) {
                tvTbrBirthDay.setText(birthDay.getTime());
            } else if (style == 30) {
                tvBbrBirthDay.setText(birthDay.getTime());
            }
            birthDay.dismiss();
        }
    }

    //出生日期选择
    private void newBirthDaySelect(String time) {
        // A new dialog is made each time: with no shown date it uses the dialog's own default,
        // otherwise the shown date is passed in so the wheel starts there.
        if (TextUtils.isEmpty(time)) {
            birthDay = new DialogRegisterDate(this);
        } else {
            birthDay = new DialogRegisterDate(this, time);
        }
        birthDay.setWheelOnclickListener(this);
        birthDay.show();
    }

    /*显示选择对话框*/
    private void showDialogSelect(int id) {
        // Loads the item array and shows a DialogSelect whose pick arrives in
        // SelectDialogItemclickListener; the dialog is not kept, and the style set by the caller
        // decides where the pick goes.
        String[] mItems = getResources().getStringArray(id);
        DialogSelect dialogSelect = new DialogSelect(this, mItems);
        dialogSelect.setSelectDialogListener(this);
        dialogSelect.show();
    }

    /*选择国籍方法*/
    private void selectCountry() {
        // onActivityResult expects result code 1110 and a countryName extra from this screen.
        intentSelect = new Intent(CustomerInfoNormalActivity.this, CountrySelecterActivity.class);
        startActivityForResult(intentSelect, Contacts.COUNTRY_TYPE);
    }


    /**
     * 打开证件识别相机
     *
     * @param identifyType identifyType
     */
    private void recognize(String identifyType) {
        // The camera writes to the path from FileUtils.getSaveFile, the same file onActivityResult
        // later hands to RecognizeService. The label picks contentType for 身份证, 护照, 港澳通行证 or
        // 统一信用代码; any other label sets none.
        intentSelect = new Intent(CustomerInfoNormalActivity.this, CameraActivity.class);
        intentSelect.putExtra("outputFilePath", FileUtils.getSaveFile().getAbsolutePath());
        if (identifyType.equals("身份证")) {
            intentSelect.putExtra("contentType", "IDCardFront");
        } else if (identifyType.equals("护照")) {
            intentSelect.putExtra("contentType", "passport");
        } else if (identifyType.equals("港澳通行证")) {
            intentSelect.putExtra("contentType", "hongkong");
        } else if (identifyType.equals("统一信用代码")) {
            intentSelect.putExtra("contentType", "creditCode");
        }
        // Request code 135 is the value onActivityResult tests for the camera result.
        startActivityForResult(intentSelect, 135);
    }


    /*报价方法*/
    private void GotoQuote() {
        // The util is created once; of its three callbacks only checkDriverNameCallBack has a
        // body. Response and flags are set again on every call because the same util object is
        // reused across attempts.
        if (util == null) {
            util = new ModifyQuoteAgainUtil(CustomerInfoNormalActivity.this, TAG, new ModifyQuoteAgainUtil.OnQuoteListener() {
                @Override
                public void isRepeatActivityCallBack(SubmitOrderResponse response) {

                }

                @Override
                public void checkDriverNameCallBack(SubmitOrderResponse response) {
                    // Replaces the owner name with the returned owner, which the attached
                    // driverName watcher is notified of; getValues then rebuilds the response's
                    // users from the raw fields and util receives the new list.
                    edDriverName.setText(response.getOwner());
                    getValues();
                    // The qualified name is needed because the callback's parameter, also called
                    // response, hides the activity field.
                    util.setUsers(CustomerInfoNormalActivity.this.response.getUsers());
                }

                @Override
                public void isCompareRepeatActivityCallBack(OrderDetailsResponse response) {

                }
            });
        }
        util.setResponse(response);
        util.setCheckDriverName(true);
        util.setRepeatActivity(false);
        if (!TextUtils.isEmpty(source) && source.equals("first")) {
            util.quote();
        } else {
            util.quoteAgain();
        }
    }


    /**
     * Handles every DialogSelect pick by the style recorded when it opened; style values without a
     * branch here, such as the OCR or contacts ones, are ignored.
     */
    @Override
    public void SelectDialogItemclickListener(String result) {

        if (style == 1) {       //车主
            // Changing the owner type redisplays name and ID from the raw fields in the form used
            // for the new type. The watchers are removed around each setText so the raw values
            // survive. 个人客户 resets the label to 身份证 and the rows to code "1"; any other type sets
            // 统一信用代码 and code "2".
            tvDriverType.setText(result);

            if (result.equals("个人客户")) {
                edDriverName.removeTextChangedListener(driverName);
                edDriverName.setText(UIUtils.getDisplayFirstName(name_1));
                edDriverName.addTextChangedListener(driverName);

                edCardId.removeTextChangedListener(cardId);
                edCardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                edCardId.addTextChangedListener(cardId);

                tvDriverIdType.setText("身份证");
                tvDriverNameTip.setText("姓名（选填）");
                tvAddressTip.setText("住址（选填）");
                showCountrySexBirth("1", "1");
            } else {
                edDriverName.removeTextChangedListener(driverName);
                edDriverName.setText(name_1);
                edDriverName.addTextChangedListener(driverName);

                edCardId.removeTextChangedListener(cardId);
                edCardId.setText(UIUtils.getDisplayStr(cardId_1));
                edCardId.addTextChangedListener(cardId);

                tvDriverIdType.setText("统一信用代码");
                tvDriverNameTip.setText("名称（选填）");
                tvAddressTip.setText("地址（选填）");
                showCountrySexBirth("1", "2");
            }
            // Hints and input type follow the new labels in the same way as in initValue.
            CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(), edCardId, this);
            edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0, 2));
            edAddress.setHint("车主" + tvAddressTip.getText().toString().substring(0, 2));
            edCardId.setHint(tvDriverIdType.getText().toString());

            //投保人同车主时,按车主类型刷新经办人及手机持有人显示
            if (tvTouSameWithDriver.getText().toString().equals("同车主")) {

                // When the applicant is the owner, the operator and applicant holder groups are
                // recomputed from the owner's labels, and an insured marked 同投保人 follows too; an
                // insured marked 同车主 is recomputed just below.
                hideOrShowOperator(tvDriverType.getText().toString());
                hideOrShowTouBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());

                if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                    hideOrShowBeiBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());
                }

            }
            //被保人同车主时,按车主类型刷新被保人手机持有人显示
            if (tvBeiSameWithDriver.getText().toString().equals("同车主")) {
                hideOrShowBeiBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());
            }
        } else if (style == 2) { //被保人
            // Same redisplay for the insured; only its own holder group is recomputed, since no
            // other party copies from the insured here.
            tvBeibaorenType.setText(result);
            if (result.equals("个人客户")) {
                edBeibaorenName.removeTextChangedListener(beibaorenName);
                edBeibaorenName.setText(UIUtils.getDisplayFirstName(name_3));
                edBeibaorenName.addTextChangedListener(beibaorenName);

                edBeibaorenCardId.removeTextChangedListener(beibaorenCardId);
                edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
                edBeibaorenCardId.addTextChangedListener(beibaorenCardId);

                tvBeibaorenIdType.setText("身份证");
                tvBeibaorenNameTip.setText("姓名（选填）");
                tvBeibaorenAddressTip.setText("住址（选填）");
                showCountrySexBirth("3", "1");
            } else {
                edBeibaorenName.removeTextChangedListener(beibaorenName);
                edBeibaorenName.setText(name_3);
                edBeibaorenName.addTextChangedListener(beibaorenName);

                edBeibaorenCardId.removeTextChangedListener(beibaorenCardId);
                edBeibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
                edBeibaorenCardId.addTextChangedListener(beibaorenCardId);

                tvBeibaorenIdType.setText("统一信用代码");
                tvBeibaorenNameTip.setText("名称（选填）");
                tvBeibaorenAddressTip.setText("地址（选填）");
                showCountrySexBirth("3", "2");
            }
            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
            edBeibaorenAddress.setHint("被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(), edBeibaorenCardId, this);
            hideOrShowBeiBaoRenHolder(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString());


        } else if (style == 3) {  //投保人

            // Applicant type change also recomputes the operator group, which follows the
            // applicant's type, and the insured holder group when the insured is 同投保人.
            tvToubaorenType.setText(result);
            if (result.equals("个人客户")) {
                edToubaorenName.removeTextChangedListener(toubaorenName);
                edToubaorenName.setText(UIUtils.getDisplayFirstName(name_2));
                edToubaorenName.addTextChangedListener(toubaorenName);

                edToubaorenCardId.removeTextChangedListener(toubaorenCardId);
                edToubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                edToubaorenCardId.addTextChangedListener(toubaorenCardId);

                tvToubaorenIdType.setText("身份证");
                tvToubaorenNameTip.setText("姓名（选填）");
                tvToubaorenAddressTip.setText("住址（选填）");
                showCountrySexBirth("2", "1");
            } else {
                edToubaorenName.removeTextChangedListener(toubaorenName);
                edToubaorenName.setText(name_2);
                edToubaorenName.addTextChangedListener(toubaorenName);

                edToubaorenCardId.removeTextChangedListener(toubaorenCardId);
                edToubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                edToubaorenCardId.addTextChangedListener(toubaorenCardId);

                tvToubaorenIdType.setText("统一信用代码");
                tvToubaorenNameTip.setText("名称（选填）");
                tvToubaorenAddressTip.setText("地址（选填）");
                showCountrySexBirth("2", "2");
            }
            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
            edToubaorenAddress.setHint("投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(), edToubaorenCardId, this);

            hideOrShowOperator(tvToubaorenType.getText().toString());
            hideOrShowTouBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());
            //被保人同投保人时,按投保人类型刷新被保人手机持有人显示
            if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                hideOrShowBeiBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());
            }

        } else if (style == 4) {     //投保人与车主关系
            // 同车主 hides the applicant group, copies the owner's phone and email, and takes
            // operator and holder visibility from the owner; an insured marked 同投保人 then also
            // takes the owner's values. Any other answer shows the applicant group, uses the
            // applicant's own labels, and refills an insured marked 同投保人 from the applicant.
            tvTouSameWithDriver.setText(result);
            if (result.equals("同车主")) {
                llInfoToubaoren.setVisibility(View.GONE);
                keepTouSameDriverPhoneAndEmail();

                hideOrShowOperator(tvDriverType.getText().toString());
                hideOrShowTouBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());


                //同车主联动同投保人
                if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {

                    llInfoBeibaoren.setVisibility(View.GONE);
                    keepBeiSameDriverPhoneAndEmail();

                    hideOrShowBeiBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());
                }
            } else {
                llInfoToubaoren.setVisibility(View.VISIBLE);

                hideOrShowOperator(tvToubaorenType.getText().toString());
                hideOrShowTouBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());

                //从同车主状态 变为 不同
                if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                    llInfoBeibaoren.setVisibility(View.GONE);
                    keepBeiSameTouPhoneAndEmail();

                    hideOrShowBeiBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());

                }
            }

        } else if (style == 5) {   //被保人与车主或投保人关系
            // 同车主 and 同投保人 both hide the insured group. For 同投保人 the holder group follows the
            // owner when the applicant is 同车主 and the applicant otherwise, and phone and email
            // come from the applicant boxes. 不同 shows the group and uses the insured's own labels.
            tvBeiSameWithDriver.setText(result);
            if (result.equals("同车主")) {
                //车主，被保人信息只留一个就好
                llInfoBeibaoren.setVisibility(View.GONE);
                keepBeiSameDriverPhoneAndEmail();

                hideOrShowBeiBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());
            } else if (result.equals("同投保人")) {

                if (tvTouSameWithDriver.getText().toString().equals("同车主")) {
                    llInfoBeibaoren.setVisibility(View.GONE);
                    hideOrShowBeiBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());

                } else {
                    llInfoBeibaoren.setVisibility(View.GONE);
                    hideOrShowBeiBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());

                }
                keepBeiSameTouPhoneAndEmail();
            } else {
                llInfoBeibaoren.setVisibility(View.VISIBLE);
                hideOrShowBeiBaoRenHolder(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString());
            }

        } else if (style == 23) {//是否与投保人手机持有人相同
            // After 是, getValues copies name, ID and phone from the party; after any other answer
            // it sends the holder's own raw fields with an empty phone.
            tvSameWithTouBaoRen.setText(result);
            if (result.equals("是")) {
                llTouBaoRenInputHolder.setVisibility(View.GONE);
            } else {
                llTouBaoRenInputHolder.setVisibility(View.VISIBLE);
            }

        } else if (style == 24) {//是否与被保人手机持有人相同
            tvSameWithBeiBaoRen.setText(result);
            if (result.equals("是")) {
                llBeiBaoRenInputHolder.setVisibility(View.GONE);
            } else {
                llBeiBaoRenInputHolder.setVisibility(View.VISIBLE);
            }

        } else if (style == 25) {    //是否与经办人手机持有人相同
            tvSameWithOperator.setText(result);
            if (result.equals("是")) {
                llOperatorInputHolder.setVisibility(View.GONE);

            } else {
                llOperatorInputHolder.setVisibility(View.VISIBLE);

            }

        } else if (style == 27) {     //经办人与车辆关系
            // Besides 不同, the other answers make getValues copy the owner or the insured as the
            // operator.
            tvOperatorSameWithDriver.setText(result);
            if (result.equals("不同")) {
                llOperatorViOrHi.setVisibility(View.VISIBLE);
            } else {
                llOperatorViOrHi.setVisibility(View.GONE);


            }
        } else if (style == 12) {
            // An ID type change keeps the typed ID but updates hints, input type and the holder
            // groups of parties that copy the owner, then maps the label back to a code for
            // showCountrySexBirth.
            tvDriverIdType.setText(result);
            edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0, 2));
            edAddress.setHint("车主" + tvAddressTip.getText().toString().substring(0, 2));
            edCardId.setHint(tvDriverIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(), edCardId, this);

            if (tvTouSameWithDriver.getText().toString().equals("同车主")) {
                hideOrShowTouBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());

                if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                    hideOrShowBeiBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());
                }

            }
            if (tvBeiSameWithDriver.getText().toString().equals("同车主")) {
                hideOrShowBeiBaoRenHolder(tvDriverType.getText().toString(), tvDriverIdType.getText().toString());
            }
            showCountrySexBirth("1", CityAndLogoUtils.getIdentifyType(tvDriverIdType.getText().toString()));

        } else if (style == 13) {

            // Applicant ID type change: the same updates, including the insured holder group when
            // the insured is 同投保人.
            tvToubaorenIdType.setText(result);
            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
            edToubaorenAddress.setHint("投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(), edToubaorenCardId, this);

            hideOrShowTouBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());
            if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                hideOrShowBeiBaoRenHolder(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString());
            }
            showCountrySexBirth("2", CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));

        } else if (style == 14) {

            // Insured ID type change only touches the insured's own hints, input type, holder
            // group and extra rows.
            tvBeibaorenIdType.setText(result);
            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
            edBeibaorenAddress.setHint("被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(), edBeibaorenCardId, this);

            hideOrShowBeiBaoRenHolder(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString());
            showCountrySexBirth("3", CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));

        }  else if (style == 31) {
            // The sex label is stored as text; getValues converts it with NationUtil.getSexCode
            // only when the passport group is visible.
            tvDriverSex.setText(result);

        } else if (style == 32) {
            tvTbrSex.setText(result);
        } else if (style == 33) {
            tvBbrSex.setText(result);
        }
    }

    /**
     * 获取报价界面所需要的Values
     */
    private boolean getValues() {
        //存放投保人，车主，被保人，经办人客户数据
        List<User> users = new ArrayList<>();
        // Users are built in a fixed order: owner, applicant and insured, then applicant holder,
        // insured holder, operator and operator holder when their groups are visible, so the list
        // has 3 to 7 entries. A * in any name or ID taken from raw fields returns false before the
        // response is touched.
        User driver = new User();//车主
        User toubaoren = new User();//投保人
        User beibaoren = new User();//被保人
        //车主信息
        driver.setInsuredType(CityAndLogoUtils.getDriverCode(tvDriverType.getText().toString()));
        // Names and IDs come from the raw fields, not the boxes; the type and ID type labels are
        // turned into codes with CityAndLogoUtils.
        driver.setInsuredName(name_1);
        // The * test runs on the value about to be sent; on failure T.showToast gets the message
        // and the quote stops.
        if (driver.getInsuredName().contains("*")){
            T.showToast("车主姓名不能包含*");
            return false;
        }
        driver.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvDriverIdType.getText().toString()));
        driver.setIdentifyNumber(cardId_1.trim().toUpperCase());
        if (driver.getIdentifyNumber().contains("*")){
            T.showToast("车主证件号码不能包含*");
            return false;
        }

        //需要出生日期和性别时带出,否则置为空
        if (llDriverPassPortNeed.getVisibility() == View.VISIBLE) {
            // Birthday and sex are sent only when showCountrySexBirth left the passport group
            // visible; otherwise empty strings replace any loaded values.
            driver.setBirthday(tvDriverBirthDay.getText().toString());
            driver.setSex(NationUtil.getSexCode(tvDriverSex.getText().toString()));
        } else {//如不是则置为空
            driver.setBirthday("");
            driver.setSex("");
        }

        //车主带出国籍
        if (llDriverCountry.getVisibility() == View.VISIBLE) {
            // Nationality is sent only when the country row is visible, so a code needing birthday
            // and sex but not country still sends an empty nationality.
            driver.setNationality(NationUtil.getNationCode(tvDriverCountry.getText().toString()));
        } else {//如不是则置为空
            driver.setNationality("");
        }

        // The address is read from the box and trimmed, the phone is the raw field, and the email
        // is sent as typed.
        driver.setInsuredAddress(edAddress.getText().toString().trim());
        driver.setPhone(phone);//车主Phone
        driver.setMailbox(edDriverEmail.getText().toString());//Driver邮箱地址
        driver.setRole("1");
        // Values this screen cannot edit are written back exactly as loaded.
        driver.setNation(nation);
        driver.setIssuingAgency(issuingAgency);
        driver.setEffectiveDateBefore(effectiveDateBefore);
        driver.setEffectiveDateEnd(effectiveDateEnd);
        users.add(driver);
        //投保人信息
        //与车主为同一人的情况

        if (tvTouSameWithDriver.getText().toString().equals("同车主")) {
            // An applicant marked 同车主 copies identity, address and extra rows from the owner
            // object, so the owner's * tests already cover it. Its phone and email still come from
            // the applicant's own raw phone and email box, which the copy helpers and phoneWatcher
            // keep in line with the owner.
            toubaoren.setInsuredType(driver.getInsuredType());
            toubaoren.setInsuredName(driver.getInsuredName());
            toubaoren.setIdentifyType(driver.getIdentifyType());
            toubaoren.setIdentifyNumber(driver.getIdentifyNumber());
            toubaoren.setInsuredAddress(driver.getInsuredAddress());
            toubaoren.setBirthday(driver.getBirthday());
            toubaoren.setSex(driver.getSex());
            toubaoren.setNationality(driver.getNationality());
        } else {

            // An applicant marked otherwise is built from its own labels, raw fields and visible
            // rows, with the same * tests as the owner.
            toubaoren.setInsuredType(CityAndLogoUtils.getDriverCode(tvToubaorenType.getText().toString().trim()));
            toubaoren.setInsuredName(name_2);
            if (toubaoren.getInsuredName().contains("*")){
                T.showToast("投保人姓名不能包含*");
                return false;
            }
            toubaoren.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));
            toubaoren.setIdentifyNumber(cardId_2.trim().toUpperCase());
            if (toubaoren.getIdentifyNumber().contains("*")){
                T.showToast("投保人证件号码不能包含*");
                return false;
            }
            toubaoren.setInsuredAddress(edToubaorenAddress.getText().toString().trim());


            //投保人需要出生日期和性别时带出
            if (llTbrPassPortNeed.getVisibility() == View.VISIBLE) {
                toubaoren.setBirthday(tvTbrBirthDay.getText().toString());
                toubaoren.setSex(NationUtil.getSexCode(tvTbrSex.getText().toString()));
            } else {
                toubaoren.setBirthday("");
                toubaoren.setSex("");
            }

            //投保人带出国籍
            if (llTbrCountry.getVisibility() == View.VISIBLE) {
                toubaoren.setNationality(NationUtil.getNationCode(tvTbrCountry.getText().toString()));
            } else {
                toubaoren.setNationality("");
            }
        }
        toubaoren.setPhone(tbrphone);//投保人Phone
        toubaoren.setMailbox(edToubaorenEmail.getText().toString().trim());//Toubaoren邮箱地址
        toubaoren.setRole("2");
        toubaoren.setNation(tbrnation);
        toubaoren.setIssuingAgency(tbrissuingAgency);
        toubaoren.setEffectiveDateBefore(tbreffectiveDateBefore);
        toubaoren.setEffectiveDateEnd(tbreffectiveDateEnd);
        users.add(toubaoren);
        //被保人信息,此处分三种情况
        if (tvBeiSameWithDriver.getText().toString().equals("同车主")) {//与车主为同一人的情况
            // The insured copies the owner object, or the applicant object, which may itself hold
            // owner data, or is built from its own fields when marked 不同.
            beibaoren.setInsuredType(driver.getInsuredType());
            beibaoren.setInsuredName(driver.getInsuredName());
            beibaoren.setIdentifyType(driver.getIdentifyType());
            beibaoren.setIdentifyNumber(driver.getIdentifyNumber());
            beibaoren.setInsuredAddress(driver.getInsuredAddress());
            beibaoren.setBirthday(driver.getBirthday());
            beibaoren.setSex(driver.getSex());
            beibaoren.setNationality(driver.getNationality());

        } else if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) { //与投保人为同一人的情况

            beibaoren.setInsuredType(toubaoren.getInsuredType());
            beibaoren.setInsuredName(toubaoren.getInsuredName());
            beibaoren.setIdentifyType(toubaoren.getIdentifyType());
            beibaoren.setIdentifyNumber(toubaoren.getIdentifyNumber());
            beibaoren.setInsuredAddress(toubaoren.getInsuredAddress());
            beibaoren.setBirthday(toubaoren.getBirthday());
            beibaoren.setSex(toubaoren.getSex());
            beibaoren.setNationality(toubaoren.getNationality());
        } else {
            beibaoren.setInsuredType(CityAndLogoUtils.getDriverCode(tvBeibaorenType.getText().toString().trim()));
            beibaoren.setInsuredName(name_3);
            if (beibaoren.getInsuredName().contains("*")){
                T.showToast("被保人姓名不能包含*");
                return false;
            }
            beibaoren.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));
            beibaoren.setIdentifyNumber(cardId_3.trim().toUpperCase());
            if (beibaoren.getIdentifyNumber().contains("*")){
                T.showToast("被保人证件号码不能包含*");
                return false;
            }
            beibaoren.setInsuredAddress(edBeibaorenAddress.getText().toString().trim());

            //被保人需要出生日期和性别时带出
            if (llBbrPassPortNeed.getVisibility() == View.VISIBLE) {
                beibaoren.setBirthday(tvBbrBirthDay.getText().toString());
                beibaoren.setSex(NationUtil.getSexCode(tvBbrSex.getText().toString()));
            } else {
                beibaoren.setBirthday("");
                beibaoren.setSex("");
            }

            //被保人带出国籍
            if (llBbrCountry.getVisibility() == View.VISIBLE) {
                beibaoren.setNationality(NationUtil.getNationCode(tvBbrCountry.getText().toString()));
            } else {
                beibaoren.setNationality("");
            }
        }
        // Phone, email and the loaded extras always come from the insured's own fields, whichever
        // branch filled the identity.
        beibaoren.setPhone(bbrphone);//被保人Phone
        beibaoren.setMailbox(edBeibaorenEmail.getText().toString().trim());//被保人邮箱地址
        beibaoren.setRole("3");
        beibaoren.setNation(bbrnation);
        beibaoren.setIssuingAgency(bbrissuingAgency);
        beibaoren.setEffectiveDateBefore(bbreffectiveDateBefore);
        beibaoren.setEffectiveDateEnd(bbreffectiveDateEnd);
        users.add(beibaoren);

        //如果显示投保人手机持有者
        if (llTouBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            // Phone holders are sent with ID type "1", insured type 1 and roles "21" or "31".
            // Answer 是 copies name, ID and phone from the built party; otherwise the raw holder
            // fields are sent, the ID uppercased, with an empty phone.
            User touBaoRenHolder = new User();
            touBaoRenHolder.setIdentifyType("1");
            touBaoRenHolder.setInsuredType(1);
            touBaoRenHolder.setRole("21");
            if (tvSameWithTouBaoRen.getText().toString().equals("是")) {
                touBaoRenHolder.setInsuredName(toubaoren.getInsuredName());
                touBaoRenHolder.setIdentifyNumber(toubaoren.getIdentifyNumber());
                touBaoRenHolder.setPhone(toubaoren.getPhone());
            } else {
                touBaoRenHolder.setInsuredName(tbrNameHolder);
                touBaoRenHolder.setIdentifyNumber(tbrCardIdHolder.toUpperCase());
                touBaoRenHolder.setPhone("");
            }
            users.add(touBaoRenHolder);
        }

        //如果显示被保人手机持有者
        if (llBeiBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            User beiBaoRenHolder = new User();
            beiBaoRenHolder.setIdentifyType("1");
            beiBaoRenHolder.setInsuredType(1);
            beiBaoRenHolder.setRole("31");
            if (tvSameWithBeiBaoRen.getText().toString().equals("是")) {
                beiBaoRenHolder.setInsuredName(beibaoren.getInsuredName());
                beiBaoRenHolder.setIdentifyNumber(beibaoren.getIdentifyNumber());
                beiBaoRenHolder.setPhone(beibaoren.getPhone());
            } else {
                beiBaoRenHolder.setInsuredName(bbrNameHolder);
                beiBaoRenHolder.setIdentifyNumber(bbrCardIdHolder.toUpperCase());
                beiBaoRenHolder.setPhone("");
            }
            users.add(beiBaoRenHolder);
        }

        //经办人的信息
        if (llOperatorInfo.getVisibility() == View.VISIBLE) {
            // The operator is sent with ID type "1", insured type 1 and role "4"; 同车主 copies the
            // owner object, 同被保人 the insured object, and anything else the raw operator fields.
            User operator = new User();
            operator.setIdentifyType("1");
            operator.setInsuredType(1);
            operator.setRole("4");

            //经办人同车主
            if (tvOperatorSameWithDriver.getText().toString().equals("同车主")) {
                operator.setInsuredName(driver.getInsuredName());
                operator.setIdentifyNumber(driver.getIdentifyNumber());
                operator.setPhone(driver.getPhone());

            } else if (tvOperatorSameWithDriver.getText().toString().equals("同被保人")) {  //经办人同被保人
                operator.setInsuredName(beibaoren.getInsuredName());
                operator.setIdentifyNumber(beibaoren.getIdentifyNumber());
                operator.setPhone(beibaoren.getPhone());

            } else {
                operator.setInsuredName(operatorName);
                operator.setIdentifyNumber(operatorCardId.toUpperCase());
                operator.setPhone(operatorPhone);
            }
            users.add(operator);

            //如果显示经办人手机持有人
            if (llOperatorInfoHolder.getVisibility() == View.VISIBLE) {
                // The role 41 holder is built only inside the operator branch, following the same
                // 是 or raw-fields rule as the other holders.
                User operatorHolder = new User();
                operatorHolder.setIdentifyType("1");
                operatorHolder.setInsuredType(1);
                operatorHolder.setRole("41");
                if (tvSameWithOperator.getText().toString().equals("是")) {
                    operatorHolder.setInsuredName(operator.getInsuredName());
                    operatorHolder.setIdentifyNumber(operator.getIdentifyNumber());
                    operatorHolder.setPhone(operator.getPhone());
                } else {
                    operatorHolder.setInsuredName(operatorNameHolder);
                    operatorHolder.setIdentifyNumber(operatorCardIdHolder.toUpperCase());
                    operatorHolder.setPhone("");
                }
                users.add(operatorHolder);
            }
        }

        // Replaces the response's user list; GotoQuote then hands this response to
        // ModifyQuoteAgainUtil.
        response.setUsers(users);
        // Passes the Gson JSON of the new list to L.d.
        L.d(new Gson().toJson(users));
        return true;
    }

    //校验是否输入正确
    private boolean check() {
        // Checks run in order and stop at the first failure, passing a message to T.showToast;
        // optional boxes are validated only when non-empty. The owner's type and ID type labels
        // must both be set.
        if (TextUtils.isEmpty(tvDriverType.getText().toString().trim())) {
            T.showToast("请选择车主类型");
            return false;
        }
        if (TextUtils.isEmpty(tvDriverIdType.getText().toString())) {
            T.showToast("请选择车主证件类型");
            return false;
        }

        if (!TextUtils.isEmpty(edCardId.getText().toString().trim())) {
            if (!CheckPartyUtil.checkCertificates("车主", tvDriverIdType.getText().toString(), cardId_1)) {
                return false;
            }
        }

        if (!TextUtils.isEmpty(edAddress.getText().toString().trim())) {
            // A non-empty address needs at least 6 characters after trimming, so a 5-character
            // address is refused.
            if (edAddress.getText().toString().trim().length() < 6) {
                T.showToast("车主地址请不少于6个字");
                return false;
            }
        }

        //手机号不是空的情况下
        if (!TextUtils.isEmpty(edDriverMobilePhoneNo.getText().toString().trim())) {
            // Emptiness is read from the box, but the format test runs on the raw phone, because
            // the box shows the UIUtils display form after loading.
            if (!ValidateUtils.isMobileAndTel(phone)) {
                T.showToast("请输入正确的车主手机号码");
                return false;
            }
        }
        //Email地址非空情况下
        if (!TextUtils.isEmpty(edDriverEmail.getText().toString().trim())) {
            if (!ValidateUtils.isEmail(edDriverEmail.getText().toString().trim())) {
                T.showToast("请输入正确的车主邮箱地址");
                return false;
            }
        }

        //投保人不同车主的情况
        if (tvTouSameWithDriver.getText().toString().equals("不同")) {
            // Applicant type, ID type, ID and address are checked only when the relation is
            // exactly 不同; the applicant phone and email below are checked whatever the relation.
            if (TextUtils.isEmpty(tvToubaorenType.getText().toString().trim())) {
                T.showToast("请选择投保人类型");
                return false;
            }
            if (TextUtils.isEmpty(tvToubaorenIdType.getText().toString())) {
                T.showToast("请选择投保人证件类型");
                return false;
            }
            if (!TextUtils.isEmpty(edToubaorenCardId.getText().toString().trim())) {
                if (!CheckPartyUtil.checkCertificates("投保人", tvToubaorenIdType.getText().toString(), cardId_2)) {
                    return false;
                }
            }

            if (!TextUtils.isEmpty(edToubaorenAddress.getText().toString().trim())) {
                if (edToubaorenAddress.getText().toString().trim().length() < 6) {
                    T.showToast("投保人地址请不少于6个字");
                    return false;
                }
            }
        }
        //手机号不是空的情况下,投保人
        if (!TextUtils.isEmpty(edToubaorenMobilePhoneNo.getText().toString().trim())) {
            if (!ValidateUtils.isMobileAndTel(tbrphone)) {
                T.showToast("请输入正确的投保人手机号码");
                return false;
            }
        }

        //Email地址非空情况下
        if (!TextUtils.isEmpty(edToubaorenEmail.getText().toString().trim())) {
            if (!ValidateUtils.isEmail(edToubaorenEmail.getText().toString().trim())) {
                T.showToast("请输入正确的投保人邮箱地址");
                return false;
            }
        }


        //被保人不同车主且不同投保人的情况
        if (tvBeiSameWithDriver.getText().toString().equals("不同")) {
            // Insured identity is checked only when its relation is 不同, that is neither 同车主 nor
            // 同投保人.
            if (TextUtils.isEmpty(tvBeibaorenType.getText().toString().trim())) {
                T.showToast("请选择被保人类型");
                return false;
            }
            if (TextUtils.isEmpty(tvBeibaorenIdType.getText().toString())) {
                T.showToast("请选择被保人证件类型");
                return false;
            }
            if (!TextUtils.isEmpty(edBeibaorenCardId.getText().toString().trim())) {
                if (!CheckPartyUtil.checkCertificates("被保人", tvBeibaorenIdType.getText().toString(), cardId_3)) {
                    return false;
                }
            }


            //被保人地址
            if (!TextUtils.isEmpty(edBeibaorenAddress.getText().toString().trim())) {
                if (edBeibaorenAddress.getText().toString().trim().length() < 6) {
                    T.showToast("被保人地址请不少于6个字");
                    return false;
                }
            }
        }
        //手机号不是空的情况下,被保人
        if (!TextUtils.isEmpty(edBeibaorenMobilePhoneNo.getText().toString().trim())) {
            if (!ValidateUtils.isMobileAndTel(bbrphone)) {
                T.showToast("请输入正确的被保人手机号码");
                return false;
            }
        }
        //Email地址非空情况下,被保人
        if (!TextUtils.isEmpty(edBeibaorenEmail.getText().toString().trim())) {
            if (!ValidateUtils.isEmail(edBeibaorenEmail.getText().toString().trim())) {
                T.showToast("请输入正确的被保人邮箱地址");
                return false;
            }
        }

        //与投保人手机持有人关系
        if (llTouBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            // Holder IDs are checked as 身份证 only when the group is shown, the answer is 否 and the
            // box is non-empty.
            if (tvSameWithTouBaoRen.getText().toString().equals("否")) {
                if (!TextUtils.isEmpty(edTouBaoRenCardIdHolder.getText().toString().trim())) {
                    if (!CheckPartyUtil.checkCertificates("投保人手机持有人", "身份证", tbrCardIdHolder)) {
                        return false;
                    }
                }
            }
        }

        //与被保人手机持有人关系
        if (llBeiBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            if (tvSameWithBeiBaoRen.getText().toString().equals("否")) {
                if (!TextUtils.isEmpty(edBeiBaoRenCardIdHolder.getText().toString().trim())) {
                    if (!CheckPartyUtil.checkCertificates("被保人手机持有人", "身份证", bbrCardIdHolder)) {
                        return false;
                    }
                }
            }
        }

        //判断经办人信息
        if (llOperatorInfo.getVisibility() == View.VISIBLE) {
            // The operator must resolve to an ID card holder. 同车主 needs the owner's label to be
            // 身份证; 同被保人 follows the insured's relation, so an insured marked 同投保人 with an
            // applicant marked 同车主 tests the owner's label. Any other answer checks the operator's
            // own ID and phone.
            if (tvOperatorSameWithDriver.getText().toString().equals("同车主")) {
                if (!tvDriverIdType.getText().toString().equals("身份证")) {
                    T.showToast("经办人必须为身份证信息");
                    return false;
                }
            } else if (tvOperatorSameWithDriver.getText().toString().equals("同被保人")) {
                if (tvBeiSameWithDriver.getText().toString().equals("同车主")) {
                    //确保经办人是身份证
                    if (!tvDriverIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                } else if (tvBeiSameWithDriver.getText().toString().equals("同投保人")) {
                    if (!(tvTouSameWithDriver.getText().toString().equals("同车主") ? tvDriverIdType : tvToubaorenIdType).getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                } else {
                    if (!tvBeibaorenIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }

            } else {

                // The operator ID is always validated as 身份证, since the operator has no ID type
                // choice on this screen.
                if (!TextUtils.isEmpty(edOperatorCardId.getText().toString().trim())) {
                    if (!CheckPartyUtil.checkCertificates("经办人", "身份证", operatorCardId)) {
                        return false;
                    }
                }
                //手机号不是空的情况下
                if (!TextUtils.isEmpty(edOperatorMobilePhoneNo.getText().toString().trim())) {
                    // The operator phone is tested with ValidateUtils.isMobile, where the other
                    // parties use isMobileAndTel.
                    if (!ValidateUtils.isMobile(operatorPhone)) {
                        T.showToast("请输入正确的经办人手机号码");
                        return false;
                    }
                }
            }
        }

        //经办人与经办人手机持有人关系
        if (llOperatorInfoHolder.getVisibility() == View.VISIBLE) {
            if (tvSameWithOperator.getText().toString().equals("否")) {
                if (!TextUtils.isEmpty(edOperatorCardIdHolder.getText().toString().trim())) {
                    // This is the last test, so its result is returned directly; an empty holder
                    // ID falls through to the final true.
                    return CheckPartyUtil.checkCertificates("经办人手机持有人", "身份证", operatorCardIdHolder);
                }
            }
        }

        return true;
    }

    /**
     * Handles the camera result (135), the contacts result (Contacts.CONTACT_PERSION) and the
     * country result (Contacts.COUNTRY_TYPE with result code 1110), each dispatched by style.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the base class has run, a result without a data intent is ignored, whatever its
        // result code.
        if (data == null) return;

        if (requestCode == 135 && resultCode == RESULT_OK) {
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                showWaitDialog();
                int ocrCode;
                // CheckPartyUtil maps the returned contentType to an OCR code, and
                // RecognizeService reads the image saved at FileUtils.getSaveFile; the wait dialog
                // shown before the call is hidden in both callbacks.
                ocrCode = CheckPartyUtil.getOcrCode(contentType);
                //发起识别操作,识别完成后执行回调返回识别数据
                RecognizeService.getInstance().RecognizeInter(CustomerInfoNormalActivity.this,
                        FileUtils.getSaveFile(),
                        ocrCode,
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(Recognition bean) {
                                hideWaitDialog();
                                // Only RecIDCardBean results are used. Styles 7, 8 and 9 fill
                                // name, ID and address of owner, applicant and insured, and 16 to
                                // 19 fill name and ID of the operator and holders. The name and ID
                                // boxes have watchers attached, so these setText calls reach them.
                                if (bean instanceof RecIDCardBean) {
                                    RecIDCardBean recIDCardBean = (RecIDCardBean) bean;
                                    switch (style) {
                                        case 7:         //车主
                                            edDriverName.setText(recIDCardBean.getName());
                                            edCardId.setText(recIDCardBean.getIdNumber());
                                            edAddress.setText(recIDCardBean.getAddress());
                                            break;
                                        case 8:         //投保人
                                            edToubaorenName.setText(recIDCardBean.getName());
                                            edToubaorenCardId.setText(recIDCardBean.getIdNumber());
                                            edToubaorenAddress.setText(recIDCardBean.getAddress());
                                            break;
                                        case 9:         //被保人
                                            edBeibaorenName.setText(recIDCardBean.getName());
                                            edBeibaorenCardId.setText(recIDCardBean.getIdNumber());
                                            edBeibaorenAddress.setText(recIDCardBean.getAddress());
                                            break;
                                        case 16:         //经办人
                                            edOperatorName.setText((recIDCardBean.getName()));
                                            edOperatorCardId.setText(recIDCardBean.getIdNumber());
                                            break;
                                        case 17:         //经办人手机持有人
                                            edOperatorNameHolder.setText((recIDCardBean.getName()));
                                            edOperatorCardIdHolder.setText(recIDCardBean.getIdNumber());
                                            break;
                                        case 18:         //投保人手机持有人
                                            edTouBaoRenNameHolder.setText((recIDCardBean.getName()));
                                            edTouBaoRenCardIdHolder.setText(recIDCardBean.getIdNumber());
                                            break;
                                        case 19:         //被保人手机持有人
                                            edBeiBaoRenNameHolder.setText((recIDCardBean.getName()));
                                            edBeiBaoRenCardIdHolder.setText(recIDCardBean.getIdNumber());
                                            break;

                                    }
                                }
                            }

                            @Override
                            public void onError(String error) {
                                hideWaitDialog();
                                T.showToast(error);
                            }
                        });
            }
            // The camera case returns here so the contacts and country tests below are not
            // reached.
            return;
        }

        //处理通信录返回
        if (requestCode == Contacts.CONTACT_PERSION) {
            if (resultCode == RESULT_OK) {
                // 得到contentProvider返回的数据
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                // Reads the first row of the picked contact; the second entry of the array from
                // CityAndLogoUtils.getContactPhone is passed to getPhoneNum.
                cursor.moveToFirst();
                String[] contract = CityAndLogoUtils.getContactPhone(cursor, this);
                String phoneNum = CityAndLogoUtils.getPhoneNum(contract[1]);
                // Styles 10, 11, 15 and 26 map to applicant, insured, operator and owner; each box
                // has its phone watcher attached, so an owner number also flows to parties marked
                // as the owner.
                switch (style) {

                    case 10:    //投保人
                        edToubaorenMobilePhoneNo.setText(phoneNum);
                        break;
                    case 11:    //被保人
                        edBeibaorenMobilePhoneNo.setText(phoneNum);
                        break;
                    case 15:   // 经办人
                        edOperatorMobilePhoneNo.setText(phoneNum);
                        break;
                    case 26:  //车主
                        edDriverMobilePhoneNo.setText(phoneNum);
                        break;
                }

            }
        } else if (requestCode == Contacts.COUNTRY_TYPE && resultCode == 1110) {
            //国籍回调
            switch (style) {

                // The country name is stored as a label; getValues converts it with
                // NationUtil.getNationCode when the country row is visible.
                case 34:   // 车主
                    tvDriverCountry.setText(data.getStringExtra("countryName"));
                    break;
                case 35:    //投保人
                    tvTbrCountry.setText(data.getStringExtra("countryName"));
                    break;
                case 36:    //被保人
                    tvBbrCountry.setText(data.getStringExtra("countryName"));
                    break;
            }
        }
    }

    @Override
    public void permissionSuccess(int permsRequestCode, Object o) {
        super.permissionSuccess(permsRequestCode, o);
        // Request code 5 is the one the contact buttons use; the picker's answer returns to
        // onActivityResult under Contacts.CONTACT_PERSION.
        if (permsRequestCode == 5) {
            //打开通讯录选择联系人
            intentSelect = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intentSelect, Contacts.CONTACT_PERSION);
        }
    }

    /**
     * Adds nothing beyond the base class's onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
