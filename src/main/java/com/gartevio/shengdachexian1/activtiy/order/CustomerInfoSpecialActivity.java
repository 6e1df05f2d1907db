/*
 * Edits the parties of a vehicle insurance order and then starts a quote. The parties are the
 * vehicle owner (role "1"), the policyholder (role "2"), the insured (role "3") and an optional
 * agent (role "4"). init reads an OrderDetailsResponse from the intent and fills the form from its
 * users. Only after that does it attach HideTextWatchers, which copy later edits into the
 * name_/cardId_/operator fields that hold the values actually submitted. Every dialog, camera,
 * contacts and country result is routed through the shared style field, which the click handler
 * sets when the chooser is opened. Saving runs check(), then getValues() to rebuild the response's
 * user list, then GotoQuote() through ModifyQuoteAgainUtil.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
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
 * 特殊客户的关系人信息录入
 */
public class CustomerInfoSpecialActivity extends BaseActivity implements View.OnClickListener, DialogSelect.SelectDialogListener {
    /**
     * Returned by getTAG and also passed to ModifyQuoteAgainUtil when the quote helper is first
     * built.
     */
    private final String TAG = CustomerInfoSpecialActivity.class.getSimpleName();

    private TitleBar titleCustomerInfo;
    /*经办人信息*/
    private LinearLayout llOperatorInput;
    /**
     * The agent's name, ID card and phone inputs. Their text reaches operatorName, operatorCardId
     * and operatorPhone through the watchers attached in textChangeEvent. Those fields, not the
     * inputs, are what check and getValues read.
     */
    private MyEditText edOperatorName;/*经办人姓名*/
    private EditText edOperatorCardId;/*经办人身份证号码*/
    private EditText edOperatorMobilePhoneNo;/*经办人手机号码*/

    /*填充按钮*/
    private TextView tvDriverinput;
    /**
     * OCR entry points for the three parties. showCountrySexBirth hides each one when
     * CityAndLogoUtils.isShowRecon rejects the current ID type code, and a click calls recognize
     * with style 7, 8 or 9.
     */
    private TextView tvToubaoreninput;
    private TextView tvBeibaoreninput;
    /*证件类型*/
    private TextView tvDriverIdType;
    /**
     * ID-type labels. Their text, such as "身份证", is shown to the user and is also converted by
     * CityAndLogoUtils.getIdentifyType into the code sent with each user, so the label text
     * decides the submitted type.
     */
    private TextView tvToubaorenIdType;
    private TextView tvBeibaorenIdType;
    /*点击搜索图标*/
    private ImageView ivDriverSearch;
    private ImageView ivToubaorenSearch;
    private ImageView ivBeibaorenSearch;
    /**
     * The order being edited. It is never null after init, because a missing extra is replaced by
     * an empty OrderDetailsResponse. getValues replaces its user list, and GotoQuote hands it to
     * ModifyQuoteAgainUtil.
     */
    private OrderDetailsResponse response;
    //保存修改后的联系人信息
    private List<User> list;
    /**
     * contactInfo is the owner, contactInfo1 the policyholder and contactInfo2 the insured.
     * getValues creates fresh instances each time, so "same as" copies always read values from the
     * current pass.
     */
    private User contactInfo;
    private User contactInfo1;
    private User contactInfo2;

    private Button btnSpecial;

    //提示信息
    private TextView tips;

    /*车主 投保人 被保险人的 性别、国籍、出生日期 */
    private TextView tvBbrBirthDay;
    /**
     * Each party has a value view that opens a chooser when clicked and a matching *Hit label.
     * mustInput shortens only the owner's labels.
     */
    private TextView tvBbrBirthDayHit;
    private TextView tvBbrCountry;
    private TextView tvBbrCountryHit;
    private TextView tvBbrSex;
    private TextView tvBbrSexHit;
    private TextView tvTbrBirthDay;
    private TextView tvTbrBirthDayHit;
    private TextView tvTbrCountry;
    private TextView tvTbrCountryHit;
    private TextView tvTbrSex;
    private TextView tvTbrSexHit;
    private TextView tvDriverBirthDay;
    private TextView tvDriverBirthDayHit;
    private TextView tvDriverCountry;
    private TextView tvDriverCountryHit;
    private TextView tvDriverSex;
    private TextView tvDriverSexHit;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerinfo_special;
    }

    @Override
    protected void initViews() {
        // Binds every view by id. Later methods use these fields without null checks, so each id
        // must exist in activity_customerinfo_special.
        btnSpecial = (Button) findViewById(R.id.btn_special);
        edBeibaorenCardId = (EditText) findViewById(R.id.ed_beibaorenCardId);
        edBeibaorenName = (MyEditText) findViewById(R.id.ed_beibaorenName);
        edCardId = (EditText) findViewById(R.id.ed_cardId);
        edDriverName = (MyEditText) findViewById(R.id.ed_driverName);
        edOperatorCardId = (EditText) findViewById(R.id.ed_operatorCardId);
        edOperatorMobilePhoneNo = (EditText) findViewById(R.id.ed_operatorMobilePhoneNo);
        edOperatorName = (MyEditText) findViewById(R.id.ed_operatorName);
        edToubaorenCardId = (EditText) findViewById(R.id.ed_toubaorenCardId);
        edToubaorenName = (MyEditText) findViewById(R.id.ed_toubaorenName);
        ivBeibaorenSearch = (ImageView) findViewById(R.id.iv_beibaorenSearch);
        ivDriverSearch = (ImageView) findViewById(R.id.iv_driverSearch);
        ivSelectPhoneOperator = (ImageView) findViewById(R.id.iv_selectPhone_operator);
        ivToubaorenSearch = (ImageView) findViewById(R.id.iv_toubaorenSearch);
        llBbrCountry = (LinearLayout) findViewById(R.id.ll_bbrCountry);
        llBbrPassPortNeed = (LinearLayout) findViewById(R.id.ll_bbrPassPortNeed);
        llBeibaorenIdType = (LinearLayout) findViewById(R.id.ll_beibaorenIdType);
        llBeibaorenInput = (LinearLayout) findViewById(R.id.ll_beibaoren_input);
        llDriverCountry = (LinearLayout) findViewById(R.id.ll_driverCountry);
        llDriverIdType = (LinearLayout) findViewById(R.id.ll_driverIdType);
        llDriverInput = (LinearLayout) findViewById(R.id.ll_driver_input);
        llDriverPassPortNeed = (LinearLayout) findViewById(R.id.ll_driverPassPortNeed);
        llInfoBeibaoren = (LinearLayout) findViewById(R.id.ll_info_beibaoren);
        llInfoDriver = (LinearLayout) findViewById(R.id.ll_info_driver);
        llOperatorInfo = (LinearLayout) findViewById(R.id.ll_operatorInfo);
        llOperatorInput = (LinearLayout) findViewById(R.id.ll_operatorInput);
        llOperatorViOrHi = (LinearLayout) findViewById(R.id.ll_operatorViOrHi);
        llTbrCountry = (LinearLayout) findViewById(R.id.ll_tbrCountry);
        llTbrPassPortNeed = (LinearLayout) findViewById(R.id.ll_tbrPassPortNeed);
        llToubaorenIdType = (LinearLayout) findViewById(R.id.ll_toubaorenIdType);
        llToubaorenInput = (LinearLayout) findViewById(R.id.ll_toubaoren_input);
        titleCustomerInfo = (TitleBar) findViewById(R.id.title_customerInfo);
        tvBbrBirthDay = (TextView) findViewById(R.id.tv_bbrBirthDay);
        tvBbrBirthDayHit = (TextView) findViewById(R.id.tv_bbrBirthDayHit);
        tvBbrCountry = (TextView) findViewById(R.id.tv_bbrCountry);
        tvBbrCountryHit = (TextView) findViewById(R.id.tv_bbrCountryHit);
        tvBbrSex = (TextView) findViewById(R.id.tv_bbrSex);
        tvBbrSexHit = (TextView) findViewById(R.id.tv_bbrSexHit);
        tvBeiSameWithTou = (TextView) findViewById(R.id.tv_beiSameWithTou);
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
        tvDriverSameWithTou = (TextView) findViewById(R.id.tv_driverSameWithTou);
        tvDriverSex = (TextView) findViewById(R.id.tv_driverSex);
        tvDriverSexHit = (TextView) findViewById(R.id.tv_driverSexHit);
        tvDriverType = (TextView) findViewById(R.id.tv_driverType);
        tvDriverinput = (TextView) findViewById(R.id.tv_driverinput);
        tvOperatorOcr = (TextView) findViewById(R.id.tv_operatorOcr);
        tvOperatorSameWithDriver = (TextView) findViewById(R.id.tv_operatorSameWithDriver);
        tvTbrBirthDay = (TextView) findViewById(R.id.tv_tbrBirthDay);
        tvTbrBirthDayHit = (TextView) findViewById(R.id.tv_tbrBirthDayHit);
        tvTbrCountry = (TextView) findViewById(R.id.tv_tbrCountry);
        tvTbrCountryHit = (TextView) findViewById(R.id.tv_tbrCountryHit);
        tvTbrSex = (TextView) findViewById(R.id.tv_tbrSex);
        tvTbrSexHit = (TextView) findViewById(R.id.tv_tbrSexHit);
        tvToubaorenCardIdTip = (TextView) findViewById(R.id.tv_toubaorenCardIdTip);
        tvToubaorenIdType = (TextView) findViewById(R.id.tv_toubaorenIdType);
        tvToubaorenNameTip = (TextView) findViewById(R.id.tv_toubaorenNameTip);
        tvToubaorenType = (TextView) findViewById(R.id.tv_toubaorenType);
        tvToubaoreninput = (TextView) findViewById(R.id.tv_toubaoreninput);
        tips = (TextView) findViewById(R.id.tips);
    }

    @Override
    protected void init() {
        // The intent supplies the order under Contacts.detailResponse and a source flag under
        // Contacts.modifyGXRSource. GotoQuote uses the flag to choose between quote and
        // quoteAgain.
        if(null != getIntent()){
            response =  getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.modifyGXRSource));
        }
        // Replacing a missing order with an empty response keeps every later response.getX() call
        // from dereferencing null.
        if (response == null){
            response = new OrderDetailsResponse();
        }
        // The call order matters. initValue fills the inputs before textChangeEvent attaches the
        // watchers, so display text set while loading never reaches the watcher callbacks and the
        // loaded name_/cardId_ values stay raw. The watchers are seeded via setValue instead.
        initView();
        myEvent();
        initValue();
        textChangeEvent();
    }
    /*初始化标题和证件类型*/
    private void initView() {
        // Each party starts as "身份证" with its OCR button visible. initValue overwrites these
        // defaults for every role present in the order; a party missing from the order keeps them.
        titleCustomerInfo.setCenterText("关系人(" + response.getLicenseNo() + ")");
        tips.setText("关系人信息直接影响报价结果，请慎重填写！");
        tvDriverIdType.setText("身份证");
        tvDriverinput.setVisibility(View.VISIBLE);
        tvToubaorenIdType.setText("身份证");
        tvToubaoreninput.setVisibility(View.VISIBLE);
        tvBeibaorenIdType.setText("身份证");
        tvBeibaoreninput.setVisibility(View.VISIBLE);
    }
    /**
     * Registers this activity as the click listener for the title bar, type choosers, same-as
     * choosers, OCR buttons, ID-type labels, search icons, contact picker, birth date, sex and
     * country fields, and the save button. onClick then dispatches on the view id.
     */
    private void myEvent() {
        titleCustomerInfo.setOnLeftClickListener(this);//左边返回事件监听
        tvDriverType.setOnClickListener(this);//车主类型
        tvToubaorenType.setOnClickListener(this);
        tvBeibaorenType.setOnClickListener(this);

        tvDriverSameWithTou.setOnClickListener(this);
        tvBeiSameWithTou.setOnClickListener(this);
        tvOperatorSameWithDriver.setOnClickListener(this);

        // AllCapTransformationMethod changes only how the ID numbers are drawn, not the stored
        // text. That is why getValues still upper-cases cardId_1..3 before submitting. The agent's
        // ID input has no transformation and is upper-cased only on its own-entry path.
        edCardId.setTransformationMethod(new AllCapTransformationMethod());
        edToubaorenCardId.setTransformationMethod(new AllCapTransformationMethod());
        edBeibaorenCardId.setTransformationMethod(new AllCapTransformationMethod());

        tvDriverinput.setOnClickListener(this);//OCR识别证件信息
        tvToubaoreninput.setOnClickListener(this);
        tvBeibaoreninput.setOnClickListener(this);
        tvOperatorOcr.setOnClickListener(this);

        tvDriverIdType.setOnClickListener(this);//车主证件类型
        tvToubaorenIdType.setOnClickListener(this);
        tvBeibaorenIdType.setOnClickListener(this);

        // The search icons are registered, but onClick deliberately does nothing for them.
        ivDriverSearch.setOnClickListener(this);//搜索图标
        ivToubaorenSearch.setOnClickListener(this);
        ivBeibaorenSearch.setOnClickListener(this);

        // The click asks for READ_CONTACTS with request code 5. permissionSuccess then opens the
        // contact picker.
        ivSelectPhoneOperator.setOnClickListener(this);//经办人从通讯录选择

        /*添加监听事件*/
        tvDriverBirthDay.setOnClickListener(this);
        tvDriverSex.setOnClickListener(this);
        tvDriverCountry.setOnClickListener(this);
        tvTbrBirthDay.setOnClickListener(this);
        tvTbrSex.setOnClickListener(this);
        tvTbrCountry.setOnClickListener(this);
        tvBbrBirthDay.setOnClickListener(this);
        tvBbrSex.setOnClickListener(this);
        tvBbrCountry.setOnClickListener(this);

        btnSpecial.setOnClickListener(this);//保存
    }
    /**
     * Loads each user by its role code and fills that party's block. name_N/cardId_N keep the raw
     * values, while the inputs get UIUtils display forms. InsuredType 0 or 1 is treated as a
     * personal customer and 2 as a company; any other value leaves the type label and inputs
     * unchanged. Users with an empty role are skipped entirely.
     */
    private void initValue() {
        if (response != null && response.getUsers() != null) {
            for (User user :response.getUsers()) {
                if (!TextUtils.isEmpty(user.getRole())) {
                    if (user.getRole().equals("1")) {//车主信息
                        // These contact extras are never edited on this screen. They are kept so
                        // getValues can write them back unchanged: the owner's use the unprefixed
                        // names, the policyholder's tbr*, the insured's bbr*. A null or empty
                        // value becomes "", so later equals calls never see null.
                        phone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                        address = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim();
                        mail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim();
                        nation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                        issuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                        effectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                        effectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();

                        name_1 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                        // The raw ID is trimmed and upper-cased once here. The input shows
                        // getDisplayIdCard of it for a person and getDisplayStr for a company,
                        // while cardId_1 keeps the raw value that is compared and submitted.
                        cardId_1 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                        // The ID-type label depends on the insured type, the identify type code
                        // and the order's city. The hint, input type and row visibility are all
                        // derived from this label text afterwards.
                        tvDriverIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(),user.getIdentifyType(),response.getCity()));
                        if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                            tvDriverNameTip.setText("姓名（选填）");
                            tvDriverType.setText("个人客户");
                            edCardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                            edDriverName.setText(UIUtils.getDisplayFirstName(name_1));
                        } else if (user.getInsuredType() == 2) {
                            tvDriverNameTip.setText("名称（选填）");
                            tvDriverType.setText("企业,团体客户");
                            edCardId.setText(UIUtils.getDisplayStr(cardId_1));
                            edDriverName.setText(name_1);
                        }
                        // Hint example: ID type "身份证" with tip "姓名（选填）" gives "身份证上的姓名", because
                        // substring(0,2) keeps only the first two characters of the tip. The tip
                        // text must therefore have at least two characters.
                        edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0,2));
                        edCardId.setHint(tvDriverIdType.getText().toString());
                        // setEditTextType receives both the type and the ID-type label, so it must
                        // run after both labels are final for this user.
                        CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(),edCardId,this);

                        /*保存界面传递过来的数据 用以显示*/
                        String birthDay = TextUtils.isEmpty(user.getBirthday())?"":user.getBirthday().trim();
                        tvDriverBirthDay.setText(birthDay);
                        // Sex and nationality codes are turned into display text through
                        // NationUtil. getValues converts them back with getSexCode and
                        // getNationCode.
                        tvDriverSex.setText(NationUtil.getSexString(user.getSex()));
                        String  countryCode = NationUtil.getNationString(user.getNationality());
                        tvDriverCountry.setText(countryCode);
                    }
                    // Follows the same steps as the owner block, writing into the policyholder's
                    // fields and views.
                    if (user.getRole().equals("2")) {//投保人信息
                        tbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                        tbraddress = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim();
                        tbrmail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim();
                        tbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                        tbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                        tbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                        tbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();

                        name_2 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                        cardId_2 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                        tvToubaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(),user.getIdentifyType(),response.getCity()));
                        if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                            tvToubaorenNameTip.setText("姓名（选填）");
                            tvToubaorenType.setText("个人客户");
                            edToubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                            edToubaorenName.setText(UIUtils.getDisplayFirstName(name_2));
                        } else if (user.getInsuredType() == 2) {
                            tvToubaorenNameTip.setText("名称（选填）");
                            tvToubaorenType.setText("企业,团体客户");
                            edToubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                            edToubaorenName.setText(name_2);
                        }
                        edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0,2));
                        edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
                        CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(),edToubaorenCardId,this);

                        String birthDay =  TextUtils.isEmpty(user.getBirthday())?"":user.getBirthday().trim();
                        tvTbrBirthDay.setText(birthDay);
                        tvTbrSex.setText(NationUtil.getSexString(user.getSex()));
                        String  countryCode = NationUtil.getNationString(user.getNationality());
                        tvTbrCountry.setText(countryCode);
                    }
                    // Follows the same steps again for the insured.
                    if (user.getRole().equals("3")) {//被保险人信息
                        bbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                        bbraddress = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim();
                        bbrmail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim();
                        bbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                        bbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                        bbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                        bbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();

                        name_3 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                        cardId_3 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                        tvBeibaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(),user.getIdentifyType(),response.getCity()));
                        if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
                            tvBeibaorenNameTip.setText("姓名（选填）");
                            tvBeibaorenType.setText("个人客户");
                            edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
                            edBeibaorenName.setText(UIUtils.getDisplayFirstName(name_3));
                        } else if (user.getInsuredType() == 2) {
                            tvBeibaorenNameTip.setText("名称（选填）");
                            tvBeibaorenType.setText("企业,团体客户");
                            edBeibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
                            edBeibaorenName.setText(name_3);
                        }
                        edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0,2));
                        edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
                        CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(),edBeibaorenCardId,this);
                        String birthDay =  TextUtils.isEmpty(user.getBirthday())?"":user.getBirthday().trim();
                        tvBbrBirthDay.setText(birthDay);
                        tvBbrSex.setText(NationUtil.getSexString(user.getSex()));
                        String  countryCode = NationUtil.getNationString(user.getNationality());
                        tvBbrCountry.setText(countryCode);
                    }
                    // The agent fills only its three inputs and raw values. It has no type,
                    // ID-type, birth date or extra contact fields on this screen.
                    if (user.getRole().equals("4")) {//经办人
                        operatorName = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                        operatorCardId = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                        edOperatorName.setText(UIUtils.getDisplayFirstName(operatorName));
                        edOperatorCardId.setText(UIUtils.getDisplayIdCard(operatorCardId));
                        operatorPhone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                        edOperatorMobilePhoneNo.setText(UIUtils.getDisplayPhone(operatorPhone));
                    }
                    /*默认显示的情况*/
                    showCountrySexBirth(user.getRole(), user.getIdentifyType());
                }
            }
        }

        //如果车主信息有值，投保人没有值，车主赋值给投保人
        if ((!TextUtils.isEmpty(edDriverName.getText().toString()) || !TextUtils.isEmpty(edCardId.getText().toString())) && (TextUtils.isEmpty(edToubaorenName.getText().toString()) && TextUtils.isEmpty(edToubaorenCardId.getText().toString()))) {
            // Runs when the owner's inputs hold a name or ID but the policyholder's hold neither.
            // The policyholder takes the owner's type, display texts and ID type. name_2/cardId_2
            // take the owner's raw values, so the submitted data is not the display form.
            tvToubaorenType.setText(tvDriverType.getText().toString());
            edToubaorenName.setText(edDriverName.getText().toString());
            tvToubaorenIdType.setText(tvDriverIdType.getText().toString());
            name_2 = name_1;
            cardId_2 = cardId_1;
            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(),edToubaorenCardId,this);
            edToubaorenCardId.setText(edCardId.getText().toString());
            // Any type text other than "个人客户" is treated as a company when choosing the name tip.
            if (tvToubaorenType.getText().toString().equals("个人客户")) {
                tvToubaorenNameTip.setText("姓名（选填）");
            } else {
                tvToubaorenNameTip.setText("名称（选填）");
            }
            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0,2));
            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());

            // Visibility is recomputed from the copied ID type's code before the birth date, sex
            // and country texts are copied over.
            showCountrySexBirth("2", CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));
            tvTbrBirthDay.setText(tvDriverBirthDay.getText().toString());
            tvTbrSex.setText(tvDriverSex.getText().toString());
            tvTbrCountry.setText(tvDriverCountry.getText().toString());
        }
        //如果车主信息有值，被保险人没有值，车主赋值给被保险人
        if ((!TextUtils.isEmpty(edDriverName.getText().toString()) || !TextUtils.isEmpty(edCardId.getText().toString())) && (TextUtils.isEmpty(edBeibaorenName.getText().toString()) && TextUtils.isEmpty(edBeibaorenCardId.getText().toString()))) {
            // The same copy for the insured, checked after the policyholder copy. Both copies come
            // from the owner, so the policyholder's freshly copied values play no part in this
            // one.
            tvBeibaorenType.setText(tvDriverType.getText().toString().trim());
            edBeibaorenName.setText(edDriverName.getText().toString().trim());
            tvBeibaorenIdType.setText(tvDriverIdType.getText().toString());
            name_3 = name_1;
            cardId_3 = cardId_1;
            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(),tvBeibaorenIdType.getText().toString(),edBeibaorenCardId,this);
            edBeibaorenCardId.setText(edCardId.getText().toString());
            if (tvBeibaorenType.getText().toString().equals("个人客户")) {
                tvBeibaorenNameTip.setText("姓名（选填）");
            } else {
                tvBeibaorenNameTip.setText("名称（选填）");
            }
            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0,2));
            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
            /*同车主*/
            showCountrySexBirth("3", CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));
            tvBbrBirthDay.setText(tvDriverBirthDay.getText().toString());
            tvBbrSex.setText(tvDriverSex.getText().toString());
            tvBbrCountry.setText(tvDriverCountry.getText().toString());
        }
        // Places each cursor after the loaded text, so typing continues at the end of it.
        edDriverName.setSelection(edDriverName.getText().length());
        edToubaorenName.setSelection(edToubaorenName.getText().length());
        edBeibaorenName.setSelection(edBeibaorenName.getText().length());

        // These three calls must run after the copies. mustInput adjusts the owner's labels,
        // hideOrShowOperator reads the final type labels, and keepSame compares name_/cardId_
        // values that the copies may just have made equal.
        mustInput();

        hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
        //判断车主投保人被保险人是否相同
        keepSame();
    }
    /*针对特殊客户新建的，必填的提示*/
    private void mustInput(){
        // For a new order (getIsNew() == 1), the owner's labels are cut to their first 2 or 4
        // characters, so each label must already be at least that long. A second call changes
        // nothing, since a label already cut to that length stays the same. The owner-type handler
        // relies on this when it resets the name tip and calls mustInput again.
        if (response.getIsNew() == 1){
            tvDriverNameTip.setText(tvDriverNameTip.getText().toString().substring(0, 2));
            tvCardIdTip.setText(tvCardIdTip.getText().toString().substring(0, 4));

            tvDriverBirthDayHit.setText(tvDriverBirthDayHit.getText().toString().substring(0, 4));
            tvDriverSexHit.setText(tvDriverSexHit.getText().toString().substring(0, 2));
            tvDriverCountryHit.setText(tvDriverCountryHit.getText().toString().substring(0, 2));
        }
    }
    /**
     * 根据证件类型显示隐藏国籍、出生日期、性别及OCR识别按钮
     * @param type 1 车主、2 投保人、3 被保险人
     * @param identifyType 证件类型代码
     */
    private void showCountrySexBirth(String type, String identifyType) {
        //类型或证件类型为空时直接返回，延用之前界面样式
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(identifyType)) {
            // An empty role or ID-type code leaves the current visibility untouched, so a user
            // without an identify type keeps the default layout.
            return;
        }
        // The codes are compared as strings, so "07" matches while "7" would not. Codes "5" and
        // "16" show both the birth date/sex row and the country row. "25", "26", "07" and "17"
        // show only the birth date/sex row. Any other code hides both rows.
        boolean isShowPass = identifyType.equals("5") || identifyType.equals("16");
        boolean isShowPassAndCountry = identifyType.equals("25") || identifyType.equals("26") || identifyType.equals("07") || identifyType.equals("17");

        // Role "1" is the owner, "2" the policyholder and "3" the insured. Any other role, such as
        // the agent's "4", changes nothing.
        if(type.equals("1")) {
            if (isShowPass) {
                llDriverPassPortNeed.setVisibility(View.VISIBLE);
                llDriverCountry.setVisibility(View.VISIBLE);
            } else if (isShowPassAndCountry) {
                llDriverPassPortNeed.setVisibility(View.VISIBLE);
                llDriverCountry.setVisibility(View.GONE);
            } else {
                llDriverPassPortNeed.setVisibility(View.GONE);
                llDriverCountry.setVisibility(View.GONE);
            }
            /* 是否显示OCR识别*/
            if (CityAndLogoUtils.isShowRecon(identifyType)) {
                // OCR visibility depends only on CityAndLogoUtils.isShowRecon for the code,
                // independently of the two rows above.
                tvDriverinput.setVisibility(View.VISIBLE);
            } else {
                tvDriverinput.setVisibility(View.GONE);
            }
        }
        if(type.equals("2")){
            if (isShowPass) {
                llTbrPassPortNeed.setVisibility(View.VISIBLE);
                llTbrCountry.setVisibility(View.VISIBLE);
            } else if (isShowPassAndCountry) {
                llTbrPassPortNeed.setVisibility(View.VISIBLE);
                llTbrCountry.setVisibility(View.GONE);
            } else {
                llTbrPassPortNeed.setVisibility(View.GONE);
                llTbrCountry.setVisibility(View.GONE);
            }
            /* 是否显示OCR识别*/
            if (CityAndLogoUtils.isShowRecon(identifyType)) {
                tvToubaoreninput.setVisibility(View.VISIBLE);
            } else {
                tvToubaoreninput.setVisibility(View.GONE);
            }
        }
        if(type.equals("3")){
            if (isShowPass) {
                llBbrPassPortNeed.setVisibility(View.VISIBLE);
                llBbrCountry.setVisibility(View.VISIBLE);
            } else if (isShowPassAndCountry) {
                llBbrPassPortNeed.setVisibility(View.VISIBLE);
                llBbrCountry.setVisibility(View.GONE);
            } else {
                llBbrPassPortNeed.setVisibility(View.GONE);
                llBbrCountry.setVisibility(View.GONE);
            }
            /* 是否显示OCR识别*/
            if (CityAndLogoUtils.isShowRecon(identifyType)) {
                tvBeibaoreninput.setVisibility(View.VISIBLE);
            } else {
                tvBeibaoreninput.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the visible inputs rather than name_2/cardId_2, so display text loaded by initValue
     * counts as filled. Both inputs must be non-empty.
     */
    private boolean isTbInfoComplete() {
        return !TextUtils.isEmpty(edToubaorenName.getText().toString())
                && !TextUtils.isEmpty(edToubaorenCardId.getText().toString());
    }
    /*投保人身份证或名字变化时，同投保人判断*/
    private void driverShow() {
        // Called from both policyholder watchers on every name or ID change. For a new order whose
        // owner is "同投保人" and whose policyholder becomes incomplete, the owner is forced to "不同"
        // and its block is shown. It never switches back on its own.
        if (response.getIsNew() == 1
                && tvDriverSameWithTou.getText().toString().equals("同投保人")
                && !isTbInfoComplete()) {
            //切换成不同
            tvDriverSameWithTou.setText("不同");
            llInfoDriver.setVisibility(View.VISIBLE);
        }
    }

    private boolean isBeiSameDriver() {
        // Compares raw values and the ID-type label texts. Two parties that are both empty and
        // share a label count as equal.
        return cardId_3.equals(cardId_1) && name_3.equals(name_1) && tvBeibaorenIdType.getText().toString().equals(tvDriverIdType.getText().toString());
    }

    private boolean isBeiSameTou() {
        return cardId_3.equals(cardId_2) && name_3.equals(name_2) && tvBeibaorenIdType.getText().toString().equals(tvToubaorenIdType.getText().toString());
    }

    //判断车主投保人被保人 经办人是否相同
    private void keepSame() {
        // Compares owner and policyholder. When name, ID and ID-type label all match, the label is
        // left unchanged, except that a new order with an incomplete policyholder is switched to
        // "不同". Any difference always switches it to "不同" and shows the owner block.
        if (cardId_1.equals(cardId_2) && name_1.equals(name_2) && tvDriverIdType.getText().toString().equals(tvToubaorenIdType.getText().toString())) {
            if (response.getIsNew() == 1 && !isTbInfoComplete()) {
                tvDriverSameWithTou.setText("不同");
                llInfoDriver.setVisibility(View.VISIBLE);
            }
        } else {
            tvDriverSameWithTou.setText("不同");
            llInfoDriver.setVisibility(View.VISIBLE);
        }
        // The insured prefers "同投保人" over "同车主" when it matches both. Example: an order without
        // users keeps every value "" and every label "身份证", so isBeiSameTou is true and the
        // insured block is hidden.
        if (isBeiSameTou()) {
            tvBeiSameWithTou.setText("同投保人");
            llInfoBeibaoren.setVisibility(View.GONE);
        } else if (isBeiSameDriver()) {
            tvBeiSameWithTou.setText("同车主");
            llInfoBeibaoren.setVisibility(View.GONE);
        } else {
            tvBeiSameWithTou.setText("不同");
            llInfoBeibaoren.setVisibility(View.VISIBLE);
        }
        // The agent is checked against the policyholder, then the owner, then the insured. Each
        // check applies only to a party whose ID-type label is "身份证" and that has a name, ID or
        // phone. A match needs name, ID and phone all equal to the agent's. The first match sets
        // the label and hides the agent inputs; with no match both are left unchanged.
        if (tvToubaorenIdType.getText().toString().equals("身份证") && (!TextUtils.isEmpty(name_2) || !TextUtils.isEmpty(cardId_2) || !TextUtils.isEmpty(tbrphone))){
            if (name_2.equals(operatorName) && cardId_2.equals(operatorCardId) && tbrphone.equals(operatorPhone)) {
                tvOperatorSameWithDriver.setText("同投保人");
                llOperatorViOrHi.setVisibility(View.GONE);
                return;
            }
        }
        if (tvDriverIdType.getText().toString().equals("身份证") && (!TextUtils.isEmpty(name_1) || !TextUtils.isEmpty(cardId_1) || !TextUtils.isEmpty(phone))){
            if (name_1.equals(operatorName) && cardId_1.equals(operatorCardId) && phone.equals(operatorPhone)) {
                tvOperatorSameWithDriver.setText("同车主");
                llOperatorViOrHi.setVisibility(View.GONE);
                return;
            }
        }
        if (tvBeibaorenIdType.getText().toString().equals("身份证") && (!TextUtils.isEmpty(name_3) || !TextUtils.isEmpty(cardId_3) || !TextUtils.isEmpty(bbrphone))){
            if (name_3.equals(operatorName) && cardId_3.equals(operatorCardId) && bbrphone.equals(operatorPhone)) {
                tvOperatorSameWithDriver.setText("同被保人");
                llOperatorViOrHi.setVisibility(View.GONE);
            }
        }
    }

    //根据类型判断经办人输入框是否显示
    private void hideOrShowOperator(String driverType, String tbrType, String bbrType) {
        // Shows the agent block when InsuranceConfig.isWantOperatorInfo accepts the city, the
        // order's companies and any one of the three type texts. Callers pass the effective type
        // for parties marked as the same as another.
        if (InsuranceConfig.isWantOperatorInfo(response.getCity(), response.getCompanyStrings(), driverType) || InsuranceConfig.isWantOperatorInfo(response.getCity(), response.getCompanyStrings(), tbrType) || InsuranceConfig.isWantOperatorInfo(response.getCity(), response.getCompanyStrings(), bbrType)) {
            llOperatorInfo.setVisibility(View.VISIBLE);
        } else {
            llOperatorInfo.setVisibility(View.GONE);
        }
    }
    //监听输入框变化，保存输入的值
    private void textChangeEvent() {
        // Each watcher is seeded with the raw value before it is attached, and its callback then
        // stores every later edit into the matching field. Only the policyholder's name and ID
        // watchers also call driverShow.
        driverName.setValue(name_1);
        edDriverName.addTextChangedListener(driverName);
        toubaorenName.setValue(name_2);
        edToubaorenName.addTextChangedListener(toubaorenName);
        beibaorenName.setValue(name_3);
        edBeibaorenName.addTextChangedListener(beibaorenName);
        operatorNameWatcher.setValue(operatorName);
        edOperatorName.addTextChangedListener(operatorNameWatcher);

        cardId.setValue(cardId_1);
        edCardId.addTextChangedListener(cardId);
        toubaorenCardId.setValue(cardId_2);
        edToubaorenCardId.addTextChangedListener(toubaorenCardId);
        beibaorenCardId.setValue(cardId_3);
        edBeibaorenCardId.addTextChangedListener(beibaorenCardId);
        operatorCardIdWatcher.setValue(operatorCardId);
        edOperatorCardId.addTextChangedListener(operatorCardIdWatcher);
        operatorPhoneWatcher.setValue(operatorPhone);
        edOperatorMobilePhoneNo.addTextChangedListener(operatorPhoneWatcher);

    }
    /**
     * Records which chooser was opened last, so the shared callbacks know their target. 1 owner
     * type, 2 insured type, 3 policyholder type, 4 and 5 same-as, 7–9 and 13 OCR, 10–12 ID type,
     * 14 contact pick, 15 agent same-as, 16–18 birth date, 19–21 sex, 22–24 country. If another
     * chooser is opened before a result arrives, the result goes to the later target.
     */
    private int style = 0;

    /**
     * Dispatches on the clicked view's id. Most branches set style and open a chooser whose result
     * arrives later, in SelectDialogItemclickListener, onActivityResult or the btn_ok branch
     * below.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {//监听返回
            onBackPressed();
        } else if (id == R.id.tv_driverType) {//驾驶员
            style = 1;
            showDialogSelect(R.array.driver_Style);
        } else if (id == R.id.tv_beibaorenType) {
            style = 2;
            showDialogSelect(R.array.driver_Style);
        } else if (id == R.id.tv_toubaorenType) {
            style = 3;
            showDialogSelect(R.array.driver_Style);
        } else if (id == R.id.tv_driverSameWithTou) {
            style = 4;
            showDialogSelect(R.array.toubao_Style3);
        } else if (id == R.id.tv_beiSameWithTou) {
            style = 5;
            showDialogSelect(R.array.toubao_Style4);
        } else if (id == R.id.btn_special) {//保存
            // isFastDoubleClick filters repeated taps. Without a vehicle kind code, the car info
            // screen opens instead and nothing is validated or saved. Otherwise check and
            // getValues must both pass before a quote starts.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_special)) {
                if(TextUtils.isEmpty(response.getVehicleKindCode())){
                    IntentUtil.IntentToCarInfo(this,response,true);
                    return;
                }
                if (!check()) {
                    return;
                }
                if (!getValues()){
                    return;
                }
                GotoQuote();
            }
        } else if (id == R.id.tv_toubaoreninput) {
            style = 8;
            recognize(tvToubaorenIdType.getText().toString());
        } else if (id == R.id.tv_driverinput) {
            style = 7;
            recognize(tvDriverIdType.getText().toString());
        } else if (id == R.id.tv_beibaoreninput) {
            style = 9;
            recognize(tvBeibaorenIdType.getText().toString());
        } else if (id == R.id.tv_operatorOcr) {
            style = 13;
            // The agent is always recognised as an ID card front, whatever types the other parties
            // have.
            recognize("身份证");
        } else if (id == R.id.iv_selectPhone_operator) {
            style = 14;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);
        } else if (id == R.id.tv_driverIdType) {
            style = 10;
            // The offered certificate list depends on the party's current type text and the city,
            // so changing the type first changes which ID types are offered.
            showDialogSelect(CheckPartyUtil.getCertificates(tvDriverType.getText().toString(), response.getCity()));
        } else if (id == R.id.tv_toubaorenIdType) {
            style = 11;
            showDialogSelect(CheckPartyUtil.getCertificates(tvToubaorenType.getText().toString(), response.getCity()));
        } else if (id == R.id.tv_beibaorenIdType) {
            style = 12;
            showDialogSelect(CheckPartyUtil.getCertificates(tvBeibaorenType.getText().toString(), response.getCity()));
        } else if (id == R.id.tv_operatorSameWithDriver) {
            style = 15;
            showDialogSelect(R.array.toubao_Style6);
        } else if (id == R.id.iv_driverSearch || id == R.id.iv_toubaorenSearch || id == R.id.iv_beibaorenSearch) {
            //搜索图标点击不做处理
        } else if (id == R.id.tv_driverBirthDay) {
            /*出生日期*/
            newBirthDaySelect(tvDriverBirthDay.getText().toString());
            // Here style is set after the dialog is shown. That is enough, because the dialog
            // reports the choice only after a later tap.
            style = 16;
        } else if (id == R.id.tv_tbrBirthDay) {
            newBirthDaySelect(tvTbrBirthDay.getText().toString());
            style = 17;
        } else if (id == R.id.tv_bbrBirthDay) {
            newBirthDaySelect(tvBbrBirthDay.getText().toString());
            style = 18;
        } else if (id == R.id.tv_driverSex) {
            style = 19;
            showDialogSelect(R.array.sex_style);
        } else if (id == R.id.tv_tbrSex) {
            style = 20;
            showDialogSelect(R.array.sex_style);
        } else if (id == R.id.tv_bbrSex) {
            style = 21;
            showDialogSelect(R.array.sex_style);
        } else if (id == R.id.tv_driverCountry) {
            // style is set after startActivityForResult returns, which is still before any result
            // can be delivered to onActivityResult.
            selectCountry();
            style = 22;
        } else if (id == R.id.tv_tbrCountry) {
            selectCountry();
            style = 23;
        } else if (id == R.id.tv_bbrCountry) {
            selectCountry();
            style = 24;
        } else if (id == R.id.btn_ok) {
            // Confirmation from the birth date dialog, which was given this activity as its click
            // listener. With no dialog ever opened, birthDay is null and the tap is ignored.
            if (birthDay == null) {
                return;
            }
            // A date that DateUtils.isPastNowDate flags in yyyy-MM-dd form is rejected with a
            // toast saying it is later than today. The dialog stays open for another choice.
            if (DateUtils.isPastNowDate(birthDay.getTime(), "yyyy-MM-dd")) {
                T.showToast("出生日期不能大于当前日期");
                return;
            }
            // With any style other than 16–18, no field is written, but the dialog still closes.
            if (style == 16) {
                tvDriverBirthDay.setText(birthDay.getTime());
            } else if (style == 17) {
                tvTbrBirthDay.setText(birthDay.getTime());
            } else if (style == 18) {
                tvBbrBirthDay.setText(birthDay.getTime());
            }
            birthDay.dismiss();
        }

    }

    /*出生日期*/
    private DialogRegisterDate birthDay;

    /**
     * A new dialog is built on every open. An empty field opens it with no preset date; otherwise
     * the shown date text is passed in as its starting value.
     */
    private void newBirthDaySelect(String time) {
        if (TextUtils.isEmpty(time)) {
            birthDay = new DialogRegisterDate(this);
        } else {
            birthDay = new DialogRegisterDate(this, time);
        }
        birthDay.setWheelOnclickListener(this);
        birthDay.show();
    }

    /**
     * Reused for every outgoing intent; only the most recent one is kept.
     */
    private Intent intentSelect;

    /**
     * Builds a DialogSelect from a string-array resource. The picked text comes back through
     * SelectDialogItemclickListener, where style chooses the target.
     */
    private void showDialogSelect(int id) {
        String[] array = getResources().getStringArray(id);
        DialogSelect select = new DialogSelect(this, array);
        select.setSelectDialogListener(this);
        select.show();
    }

    /**
     * The picker result returns under Contacts.COUNTRY_TYPE and is applied only when its result
     * code is 1110.
     */
    private void selectCountry() {
        intentSelect = new Intent(this, CountrySelecterActivity.class);
        startActivityForResult(intentSelect, Contacts.COUNTRY_TYPE);
    }

    /**
     * Maps the ID-type text to a camera content type. "身份证", "护照", "港澳通行证" and "统一信用代码" are
     * mapped; any other text starts the camera without a contentType extra. The photo path comes
     * from FileUtils.getSaveFile, which onActivityResult passes to recognition again.
     */
    private void recognize(String idTypeCar) {
        intentSelect = new Intent(this, CameraActivity.class);
        intentSelect.putExtra("outputFilePath", FileUtils.getSaveFile().getAbsolutePath());
        if (idTypeCar.equals("身份证")) {
            intentSelect.putExtra("contentType", "IDCardFront");
        }else if (idTypeCar.equals("护照")){
            intentSelect.putExtra("contentType", "passport");
        }else if (idTypeCar.equals("港澳通行证")){
            intentSelect.putExtra("contentType", "hongkong");
        }else if (idTypeCar.equals("统一信用代码")){
            intentSelect.putExtra("contentType", "creditCode");
        }
        // Request code 135 is matched in onActivityResult to start recognition.
        startActivityForResult(intentSelect, 135);
    }
    /**
     * Created on the first quote and reused afterwards, so its listener stays the one built on
     * that first call.
     */
    private ModifyQuoteAgainUtil util;
/**
 * Taken from the intent. "first" selects quote(); anything else, including empty, selects
 * quoteAgain().
 */
private String source = ""   ;

    /**
     * Runs only after check and getValues succeed, so response already holds the rebuilt user list
     * when it is handed to util.
     */
    private void GotoQuote() {//报价
        if (util==null){
            util = new ModifyQuoteAgainUtil(this, TAG, new ModifyQuoteAgainUtil.OnQuoteListener() {

                // When ModifyQuoteAgainUtil reports an owner name through the SubmitOrderResponse,
                // the owner is separated from the policyholder and the name goes into the owner
                // input while its watcher is attached. getValues then rebuilds the users before
                // util receives them. If getValues fails, response keeps its earlier list and that
                // list is passed on.
                @Override
                public void checkDriverNameCallBack(SubmitOrderResponse orderResponse) {
                        /*车主名称校验回调：切换成不同并填入返回的车主名称*/
                        if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
                            tvDriverSameWithTou.setText("不同");
                            llInfoDriver.setVisibility(View.VISIBLE);
                        }
                        edDriverName.setText(orderResponse.getOwner());
                        getValues();
                        util.setUsers(response.getUsers());
                }

                // No action is taken for either repeat callback.
                @Override
                public void isRepeatActivityCallBack(SubmitOrderResponse orderResponse) {

                }

                @Override
                public void isCompareRepeatActivityCallBack(OrderDetailsResponse orderResponse) {

                }
            });
        }
        // These settings are reapplied on every call because util is shared across saves. Name
        // checking is always on and the repeat flag always off here.
        util.setResponse(response);
        util.setCheckDriverName(true);
        util.setRepeatActivity(false);
        if(!TextUtils.isEmpty(source) && source.equals("first")){
            util.quote();
        }else{
            util.quoteAgain();
        }

    }

    /**
     * Receives every DialogSelect choice and applies it to the target that style names. A style
     * without a branch here, such as 14 or 16, ignores the choice.
     */
    @Override
    public void SelectDialogItemclickListener(String s) {
        // Owner type change. The watchers are removed around each setText so the display text does
        // not reach them, which leaves name_1 and cardId_1 as the raw values. A personal customer
        // resets the ID type to "身份证" and a company to "统一信用代码", and visibility is recomputed with
        // codes "1" and "2".
        if (style == 1) {
            tvDriverType.setText(s);//个人客户、企业,团体客户
            if (s.equals("个人客户")) {
                edDriverName.removeTextChangedListener(driverName);//此处是显示名字的加*的方法
                edDriverName.setText(UIUtils.getDisplayFirstName(name_1));
                edDriverName.addTextChangedListener(driverName);
                edCardId.removeTextChangedListener(cardId);//此处是显示证件号码加*的方法
                edCardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                edCardId.addTextChangedListener(cardId);
                tvDriverIdType.setText("身份证");
                tvDriverNameTip.setText("姓名（选填）");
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
                showCountrySexBirth("1", "2");
            }
            CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(),edCardId,this);
            edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0,2));
            edCardId.setHint(tvDriverIdType.getText().toString());
            // The insured's effective type follows its same-as label, so the agent block is
            // decided on the types that getValues will actually submit.
            if (tvBeiSameWithTou.getText().toString().equals("同车主")) {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvDriverType.getText().toString());
            } else if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString());
            } else {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            }
            // The name tip was just reset to its full text, so mustInput cuts it again for new
            // orders.
            mustInput();
        }
        // Insured type change. It follows the same steps as the owner, without mustInput.
        if (style == 2) {
            tvBeibaorenType.setText(s);//个人客户、企业,团体客户
            if (s.equals("个人客户")) {
                edBeibaorenName.removeTextChangedListener(beibaorenName);//此处是显示名字的加*的方法
                edBeibaorenName.setText(UIUtils.getDisplayFirstName(name_3));
                edBeibaorenName.addTextChangedListener(beibaorenName);
                edBeibaorenCardId.removeTextChangedListener(beibaorenCardId);//此处是显示证件号码加*的方法
                edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
                edBeibaorenCardId.addTextChangedListener(beibaorenCardId);
                tvBeibaorenIdType.setText("身份证");
                tvBeibaorenNameTip.setText("姓名（选填）");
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
                showCountrySexBirth("3", "2");
            }
            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(),edBeibaorenCardId,this);
            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0,2));
            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
            // Only the owner's same-as state is resolved here; the insured type is passed exactly
            // as chosen.
            if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
                hideOrShowOperator(tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            } else {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            }

        }
        // Policyholder type change. setOperatorShowOrHide is used because the policyholder's type
        // can stand in for both other parties.
        if (style == 3) {
            tvToubaorenType.setText(s);//个人客户、企业,团体客户
            if (s.equals("个人客户")) {
                edToubaorenName.removeTextChangedListener(toubaorenName);//此处是显示名字的加*的方法
                edToubaorenName.setText(UIUtils.getDisplayFirstName(name_2));
                edToubaorenName.addTextChangedListener(toubaorenName);
                edToubaorenCardId.removeTextChangedListener(toubaorenCardId);//此处是显示证件号码加*的方法
                edToubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                edToubaorenCardId.addTextChangedListener(toubaorenCardId);
                tvToubaorenIdType.setText("身份证");
                tvToubaorenNameTip.setText("姓名（选填）");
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
                showCountrySexBirth("2", "2");
            }
            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(),edToubaorenCardId,this);
            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0,2));
            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());

            setOperatorShowOrHide();
        }
        if (style == 4) {
            // For a new order, the owner cannot follow an incomplete policyholder. The choice is
            // rejected and the label keeps its previous text.
            if(response.getIsNew() == 1 && s.equals("同投保人")&& !isTbInfoComplete() ){
                T.showToast("车主信息必填，投保人信息不全，不能保持一致");
                return;
            }
            tvDriverSameWithTou.setText(s);
            // Any choice other than "同投保人" shows the owner inputs again.
            if (s.equals("同投保人")) {
                llInfoDriver.setVisibility(View.GONE);

            } else {
                llInfoDriver.setVisibility(View.VISIBLE);
            }
            setOperatorShowOrHide();
        }
        if (style == 5) {
            tvBeiSameWithTou.setText(s);
            // Both same-as choices hide the insured inputs; getValues then copies identity from
            // the chosen party instead.
            if (s.equals("同投保人")) {
                llInfoBeibaoren.setVisibility(View.GONE);
            } else if (s.equals("同车主")) {
                llInfoBeibaoren.setVisibility(View.GONE);
            } else {
                llInfoBeibaoren.setVisibility(View.VISIBLE);
            }
            setOperatorShowOrHide();
        }
        // Changing only the ID type keeps the input text and the raw values. The hints, input type
        // and row visibility follow the new label.
        if (style == 10) {
            tvDriverIdType.setText(s);
            edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0,2));
            edCardId.setHint(tvDriverIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(),edCardId,this);
            showCountrySexBirth("1", CityAndLogoUtils.getIdentifyType(tvDriverIdType.getText().toString()));
        }
        if (style == 11) {
            tvToubaorenIdType.setText(s);
            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0,2));
            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(),edToubaorenCardId,this);
            showCountrySexBirth(  "2", CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));
        }
        if (style == 12) {
            tvBeibaorenIdType.setText(s);
            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0,2));
            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(),edBeibaorenCardId,this);
            showCountrySexBirth(  "3", CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));
        }
        // Any agent choice other than "不同" hides the agent inputs. getValues then copies name and
        // ID from the chosen party.
        if (style == 15) {
            tvOperatorSameWithDriver.setText(s);
            if (s.equals("不同")) {
                llOperatorViOrHi.setVisibility(View.VISIBLE);
            } else {
                llOperatorViOrHi.setVisibility(View.GONE);
            }
        }
        /*选择性别填充*/
        if (style == 19) {
            // The chosen sex text is stored as displayed. getValues converts it with
            // NationUtil.getSexCode only while the birth date/sex row is visible.
            tvDriverSex.setText(s);
        }
        if (style == 20) {
            tvTbrSex.setText(s);
        }
        if (style == 21) {
            tvBbrSex.setText(s);
        }
    }
    /**
     * Resolves each party's effective type before deciding the agent block. Example: owner "同投保人"
     * with insured "同车主" means all three share the policyholder's type. That is why any insured
     * label other than "不同" passes the policyholder type three times.
     */
    private void setOperatorShowOrHide() {
        if (tvDriverSameWithTou.getText().toString().equals("同投保人")){
            if (!tvBeiSameWithTou.getText().toString().equals("不同")) {
                hideOrShowOperator(tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString());
            } else {
                hideOrShowOperator(tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            }
        } else {
            if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString());
            } else if (tvBeiSameWithTou.getText().toString().equals("同车主")) {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvDriverType.getText().toString());
            } else {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            }
        }

    }

    /**
     * Raw name and ID for the owner (_1), policyholder (_2) and insured (_3), numbered like the
     * role codes. These values, not the input text, are compared in keepSame and submitted by
     * getValues.
     */
    private String name_1 = "";
    private String name_2 = "";
    private String name_3 = "";
    private String cardId_1 = "";
    private String cardId_2 = "";
    private String cardId_3 = "";

    /**
     * Owner extras set only in initValue and written back by getValues. phone also takes part in
     * the agent comparison in keepSame.
     */
    private String phone = "";
    private String address = "";
    private String mail = "";
    private String nation = "";
    private String issuingAgency = "";
    private String effectiveDateBefore = "";
    private String effectiveDateEnd = "";

    private String tbrphone = "";
    private String tbraddress = "";
    private String tbrmail = "";
    private String tbrnation = "";
    private String tbrissuingAgency = "";
    private String tbreffectiveDateBefore = "";
    private String tbreffectiveDateEnd = "";

    private String bbrphone = "";
    private String bbraddress = "";
    private String bbrmail = "";
    private String bbrnation = "";
    private String bbrissuingAgency = "";
    private String bbreffectiveDateBefore = "";
    private String bbreffectiveDateEnd = "";

    /**
     * Agent values, loaded in initValue and then kept current by the three operator watchers.
     */
    private String operatorName = "";
    private String operatorCardId = "";
    private String operatorPhone = "";

    //监听车主姓名，赋值给车主姓名
    private final HideTextWatcher driverName = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            name_1 = s;
        }
    });
    /**
     * Besides storing name_2, it re-checks whether the owner block must be shown. The policyholder
     * ID watcher below does the same.
     */
    private final HideTextWatcher toubaorenName = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            name_2 = s;
            //车主信息必填，投保人信息不全时，显示车主信息模块
            driverShow();
        }
    });
    private final HideTextWatcher beibaorenName = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            name_3 = s;
        }
    });
    private final HideTextWatcher operatorNameWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            operatorName = s;
        }
    });
    //监听车主证件号码，赋值给车主证件号码
    private final HideTextWatcher cardId = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            cardId_1 = s;

        }
    });
    private final HideTextWatcher toubaorenCardId = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            cardId_2 = s;
            //车主信息必填，投保人信息不全时，显示车主信息模块
            driverShow();
        }
    });
    private final HideTextWatcher beibaorenCardId = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            cardId_3 = s;
        }
    });
    private final HideTextWatcher operatorCardIdWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            operatorCardId = s;
        }
    });
    private final HideTextWatcher operatorPhoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String s) {
            operatorPhone = s;
        }
    });
    /*车主信息*/
    private TextView tvCardIdTip;
    private EditText edCardId;
    private MyEditText edDriverName;
    private LinearLayout llDriverIdType;
    private TextView tvDriverType;
    private TextView tvDriverSameWithTou;
    private TextView tvDriverNameTip;
    private LinearLayout llDriverInput;
    /**
     * Owner input block. It is hidden while the owner is "同投保人", and getValues then ignores the
     * owner inputs.
     */
    private LinearLayout llInfoDriver;

    /*投保人信息*/
    private EditText edToubaorenCardId;
    private MyEditText edToubaorenName;
    private LinearLayout llToubaorenIdType;
    private LinearLayout llToubaorenInput;
    private TextView tvToubaorenType;
    private TextView tvToubaorenNameTip;
    private ImageView ivSelectPhoneOperator;
    private TextView tvToubaorenCardIdTip;
    /**
     * Insured same-as label, declared with the policyholder fields. Its text drives keepSame,
     * setOperatorShowOrHide, check and getValues.
     */
    private TextView tvBeiSameWithTou;

    /*被保人信息*/
    private EditText edBeibaorenCardId;
    private MyEditText edBeibaorenName;
    private LinearLayout llBeibaorenIdType;
    private LinearLayout llBeibaorenInput;
    private TextView tvBeibaorenCardIdTip;
    private TextView tvBeibaorenType;
    private TextView tvBeibaorenNameTip;
    private LinearLayout llInfoBeibaoren;

    /*经办人信息*/
    private LinearLayout llOperatorViOrHi;
    private TextView tvOperatorSameWithDriver;//经办人是否同车主、投保人或被保人
    private TextView tvOperatorOcr;

    /*出生日期、性别、国籍相关布局*/
    private LinearLayout llDriverPassPortNeed; //车主是否需要显示 护照必须字段
    private LinearLayout llDriverCountry;//车主是否需要显示 国籍
    private LinearLayout llTbrPassPortNeed;//投保人是否需要显示护照必填字段
    private LinearLayout llTbrCountry;//投保人是否需要显示国籍
    private LinearLayout llBbrPassPortNeed;//被保险人是否需要显示护照必填字段
    private LinearLayout llBbrCountry; //被保险人是否需要显示国籍;
    /**
     * Its visibility also decides whether check validates the agent and whether getValues adds the
     * agent user.
     */
    private LinearLayout llOperatorInfo;//经办人信息

    /**
     * Handles three request codes: 135 for OCR, Contacts.CONTACT_PERSION for the contact picker
     * and Contacts.COUNTRY_TYPE for the country picker. Each applies its result to the party that
     * style names.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch reads data, so a result without data is ignored entirely.
        if (data == null) {
            return;
        }
        if (requestCode == 135 && resultCode == RESULT_OK) {
            // contentType is read back from the returned data and turned into an OCR code by
            // CheckPartyUtil.getOcrCode. An empty value skips recognition and shows no wait
            // dialog.
            String contentType = StringUtils.trimNull(data.getStringExtra("contentType"));
            if (!TextUtils.isEmpty(contentType)) {
                showWaitDialog();
                RecognizeService.getInstance().RecognizeInter(this, FileUtils.getSaveFile(), CheckPartyUtil.getOcrCode(contentType),new RecognizeService.ServiceListener() {
                    @Override
                    public void onResult(Recognition result) {
                        hideWaitDialog();
                        // Only RecIDCardBean results fill fields, and style picks the party. The
                        // inputs are set while their watchers are attached, unlike in the type
                        // handlers that detach them, so the watchers receive the recognised text.
                        if (result instanceof RecIDCardBean) {
                            RecIDCardBean idcardBean = (RecIDCardBean) result;
                            if (style == 7) {
                                edDriverName.setText(idcardBean.getName());
                                edCardId.setText(idcardBean.getIdNumber());
                            } else if (style == 8) {
                                edToubaorenName.setText(idcardBean.getName());
                                edToubaorenCardId.setText(idcardBean.getIdNumber());
                            } else if (style == 9) {
                                edBeibaorenName.setText(idcardBean.getName());
                                edBeibaorenCardId.setText(idcardBean.getIdNumber());
                            } else if (style == 13) {
                                edOperatorName.setText(idcardBean.getName());
                                edOperatorCardId.setText(idcardBean.getIdNumber());
                            }
                        }
                    }

                    @Override
                    public void onError(String mess) {
                        hideWaitDialog();
                        T.showToast(mess);
                    }
                });
            }
        } else if (requestCode == Contacts.CONTACT_PERSION) {
            if (resultCode == RESULT_OK) {
                // 拿到联系人信息 目的获取联系人电话号码
                Uri contactData = data.getData();
                // managedQuery returns a Cursor, and moveToFirst positions it on the picked
                // contact before CityAndLogoUtils.getContactPhone reads it. Element 1 of the
                // returned array is the number, which is normalised by getPhoneNum.
                @SuppressLint("Recycle") Cursor cursor = managedQuery(contactData, null, null, null, null);
                cursor.moveToFirst();
                String[] contact = CityAndLogoUtils.getContactPhone(cursor, this);
                contact[1] = CityAndLogoUtils.getPhoneNum(contact[1]);
                // Only the agent picks from contacts, as style 14. For any other style the number
                // is read but dropped.
                if (style == 14) {
                    edOperatorMobilePhoneNo.setText(contact[1]);
                }
            }
        } else if (requestCode == Contacts.COUNTRY_TYPE && resultCode == 1110) {
            if (style == 22) {
                tvDriverCountry.setText(StringUtils.trimNull(data.getStringExtra("countryName")));
            } else if (style == 23) {
                tvTbrCountry.setText(StringUtils.trimNull(data.getStringExtra("countryName")));
            } else if (style == 24) {
                tvBbrCountry.setText(StringUtils.trimNull(data.getStringExtra("countryName")));
            }
        }
    }
    @Override
    public void permissionSuccess(int requestCode, Object data) {
        super.permissionSuccess(requestCode, data);
        // Code 5 matches the READ_CONTACTS request made in onClick. The picker's result comes back
        // under Contacts.CONTACT_PERSION.
        if (requestCode == 5) {
            intentSelect = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intentSelect, Contacts.CONTACT_PERSION);
        }
    }
    /**
     * Builds a fresh user list in the order policyholder, owner, insured, agent. It replaces
     * response's users only when every step passes, so a false return leaves response untouched.
     * Any submitted name or ID containing "*" stops it with a toast.
     */
    private boolean getValues() {
        list = new ArrayList<>();
        contactInfo = new User();
        contactInfo1 = new User();
        contactInfo2 = new User();
        //投保人信息
        contactInfo1.setInsuredType(CityAndLogoUtils.getDriverCode(tvToubaorenType.getText().toString().trim()));
        contactInfo1.setInsuredName(name_2);
        if (contactInfo1.getInsuredName().contains("*")) {
            T.showToast("投保人姓名不能包含*");
            return false;
        }
        contactInfo1.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));
        contactInfo1.setIdentifyNumber(cardId_2.trim().toUpperCase());
        if (contactInfo1.getIdentifyNumber().contains("*")) {
            T.showToast("投保人证件号码不能包含*");
            return false;
        }
        // Birth date and sex are sent only while their row is visible, and nationality only while
        // the country row is visible. Otherwise empty strings are sent, so values picked in a
        // hidden row are dropped.
        if(llTbrPassPortNeed.getVisibility() == View.VISIBLE){
            contactInfo1.setBirthday(tvTbrBirthDay.getText().toString());
            contactInfo1.setSex(NationUtil.getSexCode(tvTbrSex.getText().toString()));
        }else{
            contactInfo1.setBirthday("");
            contactInfo1.setSex("");
        }
        if(llTbrCountry.getVisibility() == View.VISIBLE){
            contactInfo1.setNationality(NationUtil.getNationCode(tvTbrCountry.getText().toString()));
        }else{
            contactInfo1.setNationality("");
        }
        // The contact extras go back exactly as initValue loaded them.
        contactInfo1.setPhone(tbrphone);
        contactInfo1.setRole("2"); //1 车主 2 投保人 3 被保险人 4 经办人
        contactInfo1.setInsuredAddress(tbraddress);
        contactInfo1.setNation(tbrnation);
        contactInfo1.setIssuingAgency(tbrissuingAgency);
        contactInfo1.setEffectiveDateBefore(tbreffectiveDateBefore);
        contactInfo1.setEffectiveDateEnd(tbreffectiveDateEnd);
        contactInfo1.setMailbox(tbrmail);
        list.add(contactInfo1);
        //车主信息
        if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {//车主同投保人
            // A same-as owner copies identity, birth date, sex and nationality from the
            // policyholder but keeps its own phone, address and other extras set below. It skips
            // the "*" checks because the copied values already passed them.
            contactInfo.setInsuredType(contactInfo1.getInsuredType());
            contactInfo.setInsuredName(contactInfo1.getInsuredName());
            contactInfo.setIdentifyType(contactInfo1.getIdentifyType());
            contactInfo.setIdentifyNumber(contactInfo1.getIdentifyNumber());
            contactInfo.setBirthday(contactInfo1.getBirthday());
            contactInfo.setSex(contactInfo1.getSex());
            contactInfo.setNationality(contactInfo1.getNationality());
        } else {
            contactInfo.setInsuredType(CityAndLogoUtils.getDriverCode(tvDriverType.getText().toString().trim()));
            contactInfo.setInsuredName(name_1);
            if (contactInfo.getInsuredName().contains("*")) {
                T.showToast("车主姓名不能包含*");
                return false;
            }
            contactInfo.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvDriverIdType.getText().toString()));
            contactInfo.setIdentifyNumber(cardId_1.trim().toUpperCase());
            if (contactInfo.getIdentifyNumber().contains("*")) {
                T.showToast("车主证件号码不能包含*");
                return false;
            }
            if(llDriverPassPortNeed.getVisibility() == View.VISIBLE){
                contactInfo.setBirthday(tvDriverBirthDay.getText().toString());
                contactInfo.setSex(NationUtil.getSexCode(tvDriverSex.getText().toString()));
            }else{
                contactInfo.setBirthday("");
                contactInfo.setSex("");
            }
            if(llDriverCountry.getVisibility() == View.VISIBLE){
                contactInfo.setNationality(NationUtil.getNationCode(tvDriverCountry.getText().toString()));
            }else{
                contactInfo.setNationality("");
            }
        }
        contactInfo.setPhone(phone);
        contactInfo.setInsuredAddress(address);
        contactInfo.setRole("1");
        contactInfo.setNation(nation);
        contactInfo.setIssuingAgency(issuingAgency);
        contactInfo.setEffectiveDateBefore(effectiveDateBefore);
        contactInfo.setEffectiveDateEnd(effectiveDateEnd);
        contactInfo.setMailbox(mail);
        list.add(contactInfo);
        //被保人信息
        if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
            // The insured copies from the policyholder or the owner in the same way. Copying from
            // the owner uses contactInfo, which may itself be a copy of the policyholder.
            contactInfo2.setInsuredType(contactInfo1.getInsuredType());
            contactInfo2.setInsuredName(contactInfo1.getInsuredName());
            contactInfo2.setIdentifyType(contactInfo1.getIdentifyType());
            contactInfo2.setIdentifyNumber(contactInfo1.getIdentifyNumber());
            contactInfo2.setBirthday(contactInfo1.getBirthday());
            contactInfo2.setSex(contactInfo1.getSex());
            contactInfo2.setNationality(contactInfo1.getNationality());
        } else if (tvBeiSameWithTou.getText().toString().equals("同车主")) {
            contactInfo2.setInsuredType(contactInfo.getInsuredType());
            contactInfo2.setInsuredName(contactInfo.getInsuredName());
            contactInfo2.setIdentifyType(contactInfo.getIdentifyType());
            contactInfo2.setIdentifyNumber(contactInfo.getIdentifyNumber());
            contactInfo2.setBirthday(contactInfo.getBirthday());
            contactInfo2.setSex(contactInfo.getSex());
            contactInfo2.setNationality(contactInfo.getNationality());
        } else {
            contactInfo2.setInsuredType(CityAndLogoUtils.getDriverCode(tvBeibaorenType.getText().toString().trim()));
            contactInfo2.setInsuredName(name_3);
            if (contactInfo2.getInsuredName().contains("*")) {
                T.showToast("被保人姓名不能包含*");
                return false;
            }
            contactInfo2.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));
            contactInfo2.setIdentifyNumber(cardId_3.trim().toUpperCase());
            if (contactInfo2.getIdentifyNumber().contains("*")) {
                T.showToast("被保人证件号码不能包含*");
                return false;
            }
            if(llBbrPassPortNeed.getVisibility() == View.VISIBLE){
                contactInfo2.setBirthday(tvBbrBirthDay.getText().toString());
                contactInfo2.setSex(NationUtil.getSexCode(tvBbrSex.getText().toString()));
            }else{
                contactInfo2.setBirthday("");
                contactInfo2.setSex("");
            }
            if(llBbrCountry.getVisibility() == View.VISIBLE){
                contactInfo2.setNationality(NationUtil.getNationCode(tvBbrCountry.getText().toString()));
            }else{
                contactInfo2.setNationality("");
            }
        }
        contactInfo2.setPhone(bbrphone);
        contactInfo2.setInsuredAddress(bbraddress);
        contactInfo2.setRole("3");
        contactInfo2.setNation(bbrnation);
        contactInfo2.setIssuingAgency(bbrissuingAgency);
        contactInfo2.setEffectiveDateBefore(bbreffectiveDateBefore);
        contactInfo2.setEffectiveDateEnd(bbreffectiveDateEnd);
        contactInfo2.setMailbox(bbrmail);
        list.add(contactInfo2);
        //经办人信息
        if (llOperatorInfo.getVisibility() == View.VISIBLE) {
            // The agent is added only while its block is visible. It is always sent with identify
            // type "1" and insured type 1, and with its own phone even when name and ID come from
            // another party.
            User operatorInfo = new User();
            operatorInfo.setIdentifyType("1");
            operatorInfo.setInsuredType(1);
            operatorInfo.setRole("4");
            operatorInfo.setPhone(operatorPhone);
            if (tvOperatorSameWithDriver.getText().toString().equals("同车主")) {
                operatorInfo.setInsuredName(contactInfo.getInsuredName());
                operatorInfo.setIdentifyNumber(contactInfo.getIdentifyNumber());
            } else if (tvOperatorSameWithDriver.getText().toString().equals("同投保人")){
                operatorInfo.setInsuredName(contactInfo1.getInsuredName());
                operatorInfo.setIdentifyNumber(contactInfo1.getIdentifyNumber());
            }else if (tvOperatorSameWithDriver.getText().toString().equals("同被保人")){
                operatorInfo.setInsuredName(contactInfo2.getInsuredName());
                operatorInfo.setIdentifyNumber(contactInfo2.getIdentifyNumber());
            } else {
                operatorInfo.setInsuredName(operatorName);
                // Only this own-entry path upper-cases the agent's ID.
                operatorInfo.setIdentifyNumber(operatorCardId.toUpperCase());
            }
            list.add(operatorInfo);
        }
        // L.d logs the finished list as Gson JSON before success is reported.
        response.setUsers(list);
        L.d(new Gson().toJson(list));
        return true;
    }
    //保存检查
    private boolean check() {
        // Validates in the order policyholder, owner (only when "不同"), insured (only when "不同"),
        // then agent, and stops at the first failure. Failing branches show a toast here, except
        // checkCertificates failures, which show none from this method.
        if (TextUtils.isEmpty(tvToubaorenType.getText().toString().trim())) {
            T.showToast("请选择投保人类型");
            return false;
        }
        if (TextUtils.isEmpty(tvToubaorenIdType.getText().toString())) {
            T.showToast("请选择投保人证件类型");
            return false;
        }

        // An empty ID input skips the check. The raw cardId_2, not the display text, is what
        // checkCertificates validates.
        if (!TextUtils.isEmpty(edToubaorenCardId.getText().toString().trim())) {
            if (!CheckPartyUtil.checkCertificates("投保人", tvToubaorenIdType.getText().toString(), cardId_2)) {
                return false;
            }
        }
        if (tvDriverSameWithTou.getText().toString().equals("不同")) {
            if (TextUtils.isEmpty(tvDriverType.getText().toString().trim())) {
                T.showToast("请选择车主类型");
                return false;
            }
            if (TextUtils.isEmpty(tvDriverIdType.getText().toString())) {
                T.showToast("请选择车主证件类型");
                return false;
            }
            // A new order requires the owner's name and ID, a valid certificate, and any visible
            // birth date, sex and country. Other orders only validate an owner ID that was
            // entered.
            if (response.getIsNew() == 1) {
                if (TextUtils.isEmpty(edDriverName.getText().toString().trim())) {
                    // Example toast: "请输入车主身份证上的姓名" for an ID-card owner, built from the ID-type
                    // label and the first two characters of the name tip.
                    T.showToast("请输入车主" + tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0,2));
                    return false;
                }
                if (TextUtils.isEmpty(edCardId.getText().toString().trim())) {
                    T.showToast("请输入车主" + tvDriverIdType.getText().toString());
                    return false;
                }

                if (!CheckPartyUtil.checkCertificates("车主", tvDriverIdType.getText().toString(), cardId_1)) {
                    return false;
                }
                /*出生日期、性别、国籍 校验*/
                if(llDriverPassPortNeed.getVisibility() == View.VISIBLE){
                    if(TextUtils.isEmpty(tvDriverBirthDay.getText().toString())){
                        T.showToast("请选择车主出生日期");
                        return false;
                    }
                    if (TextUtils.isEmpty(tvDriverSex.getText().toString())){
                        T.showToast("请选择车主性别");
                        return false;
                    }
                }
                if(llDriverCountry.getVisibility() == View.VISIBLE){
                    if(TextUtils.isEmpty(tvDriverCountry.getText().toString())){
                        T.showToast("请选择车主国籍");
                        return false;
                    }
                }
            }
            // This runs for both new and other orders, so for a new order the owner's ID passes
            // checkCertificates twice.
            if (!TextUtils.isEmpty(edCardId.getText().toString().trim())) {
                if (!CheckPartyUtil.checkCertificates("车主", tvDriverIdType.getText().toString(), cardId_1)) {
                    return false;
                }
            }
        }
        if (tvBeiSameWithTou.getText().toString().equals("不同")) {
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

        }
        // Whichever party the agent copies must carry the "身份证" label, following the same-as
        // links. Example: with "同被保人", the insured "同车主" and the owner "同投保人", the policyholder's
        // label is the one checked.
        if (llOperatorInfo.getVisibility() == View.VISIBLE) {
            if (tvOperatorSameWithDriver.getText().toString().equals("同投保人")) {
                if (!tvToubaorenIdType.getText().toString().equals("身份证")) {
                    T.showToast("经办人必须为身份证信息");
                    return false;
                }
            } else if (tvOperatorSameWithDriver.getText().toString().equals("同车主")) {
                if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
                    if (!tvToubaorenIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                } else {
                    if (!tvDriverIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }
            }else if (tvOperatorSameWithDriver.getText().toString().equals("同被保人")) {
                if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
                    if (!tvToubaorenIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                } else if (tvBeiSameWithTou.getText().toString().equals("同车主")){
                    if (!(tvDriverSameWithTou.getText().toString().equals("同投保人") ? tvToubaorenIdType : tvDriverIdType).getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }else {
                    if (!tvBeibaorenIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }
            } else {
                // An agent entered by hand is validated as an ID card only when an ID was typed;
                // the raw operatorCardId is checked.
                if (!TextUtils.isEmpty(edOperatorCardId.getText().toString().trim())) {
                    if (!CheckPartyUtil.checkCertificates("经办人", "身份证", operatorCardId)) {
                        return false;
                    }
                }
            }
            // The phone is checked for every agent choice, but only when its input is not empty.
            // operatorPhone, not the display text, goes to ValidateUtils.isMobile.
            if (!TextUtils.isEmpty(edOperatorMobilePhoneNo.getText().toString().trim())) {
                if (!ValidateUtils.isMobile(operatorPhone)) {
                    T.showToast("请输入正确的经办人手机号码");
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
