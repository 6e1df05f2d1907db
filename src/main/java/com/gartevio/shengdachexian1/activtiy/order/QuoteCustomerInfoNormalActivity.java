/*
 * Collects the owner, applicant and insured party details for a vehicle insurance quote, prefills
 * them from an order-details response, and submits the quote again. init reads the response from
 * the intent, initValue copies each stored user into one of three parallel sets of views and
 * shadow strings, and six TextWatchers then keep those shadow strings in step with the user's
 * edits. Customer-type, id-type and same-as-owner pickers and the ID-card scan all report back
 * through the shared style field, which records which picker or scan is pending. On submit, check
 * validates the fields, getValues rebuilds the three users into the response, and GotoQuote hands
 * the response to ModifyQuoteAgainUtil, whose owner-name callback rewrites the owner and submits
 * once more.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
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
 * Acts as the click listener for every interactive view, so onClick dispatches on view id. It is
 * also the SelectDialogListener of each picker it opens, so every choice comes back to
 * SelectDialogItemclickListener, which reads style to decide what the choice applies to.
 */
public class QuoteCustomerInfoNormalActivity extends BaseActivity implements View.OnClickListener, SelectDialog.SelectDialogListener {

	/**
	 * Returned by getTAG and passed to ModifyQuoteAgainUtil when GotoQuote creates it.
	 */
	private final String TAG = QuoteCustomerInfoNormalActivity.class.getSimpleName();
	/**
	 * Created on the first submit and reused afterwards, so the listener given at creation handles
	 * the owner-name callback for every later submit too.
	 */
	private ModifyQuoteAgainUtil util;
	private TitleBar mTitleBar;
	private LinearLayout ll_info_toubaoren, ll_info_beibaoren, ll_gerenToubaoren, ll_gerenDriver, ll_gerenBeibaoren;
	private TextView tv_touSameWithDriver, tv_beiSameWithDriver, tv_driverType, tv_toubaorenType, tv_beibaorenType;
	private MyEditText ed_driverName, ed_toubaorenName, ed_beibaorenName;
	private EditText ed_cardId, ed_toubaorenCardId, ed_beibaorenCardId;
	private TextView tv_toubaorenNameTip, tv_toubaorenCardIdTip, tv_driverNameTip, tv_cardIdTip, tv_beibaorenNameTip, tv_beibaorenCardIdTip;
	private LinearLayout ll_toubaorenIdType, ll_beibaorenIdType, ll_driverIdType;
	private TextView tv_toubaorenIdType, tv_beibaorenIdType, tv_driverIdType;
	private Button btn_customerinfo_submit;
	//1车主类型 2被保人类型 3投保人类型 4投保人同车主 5被保人同车主 7/8/9车主/投保人/被保人扫描 10/11/12车主/投保人/被保人证件类型
	private int style = 0;

	//选择dialog
	private SelectDialog selectDialog;
	/**
	 * Options of the picker opened most recently; they are only handed to the SelectDialog
	 * constructor, and the chosen string comes back through the callback rather than by index.
	 */
	private String[] arrays;
	/**
	 * Camera intent built by recognize; only recognize reads or writes it.
	 */
	private Intent intentSelect;

	/**
	 * All three users are rebuilt by each getValues call, so none of them carries state from an
	 * earlier submit.
	 */
	private User contactInfo;//车主
	private User contactInfo1;//投保人
	private User contactInfo2;//被保人
	/**
	 * A new list is allocated on every getValues call and becomes the response's user list, in
	 * owner, applicant, insured order.
	 */
	private List<User> list;

	/**
	 * Shadow values for the identity numbers and names: suffix 1 is the owner, 2 the applicant, 3
	 * the insured. These, not the edit fields, are what getValues submits and what check
	 * validates; the fields show what UIUtils returns for them, which need not be the same text,
	 * so the TextWatchers replay each edit onto these strings by position.
	 */
	private String cardId_1 = "";
	private String cardId_2 = "";
	private String cardId_3 = "";
	private String name_1 = "";
	private String name_2 = "";
	private String name_3 = "";

	/**
	 * Owner details with no editable view here. initValue loads them from the role 1 user and
	 * getValues writes them back unchanged; each starts and falls back to an empty string, so no
	 * null is copied into the rebuilt user.
	 */
	private String phone = "";
	private String address = "";
	private String mail = "";
	private String nation = "";
	private String issuingAgency = "";
	private String effectiveDateBefore = "";
	private String effectiveDateEnd = "";

	/**
	 * Applicant details with no view, loaded from the role 2 user and written back by getValues
	 * only when the applicant is not the same as the owner.
	 */
	private String tbrphone = "";
	private String tbraddress = "";
	private String tbrmail = "";
	private String tbrnation = "";
	private String tbrissuingAgency = "";
	private String tbreffectiveDateBefore = "";
	private String tbreffectiveDateEnd = "";
	/**
	 * Insured details with no view, loaded from the role 3 user only when the saved city code is
	 * not 110100, and written back only when the insured is not the same as the owner.
	 */
	private String bbrphone = "";
	private String bbraddress = "";
	private String bbrmail = "";
	private String bbrnation = "";
	private String bbrissuingAgency = "";
	private String bbreffectiveDateBefore = "";
	private String bbreffectiveDateEnd = "";
	/**
	 * Order being edited. init replaces a missing one with an empty OrderDetailsResponse, so later
	 * calls such as getLicenseNo and getCompanyCode always have an object to run on.
	 */
	private OrderDetailsResponse response;

	/**
	 * Title bar center text, set once in initView to include the licence number.
	 */
	private TextView centerText;
	/**
	 * Holds the identity type name for the owner. Hints, key listeners, validation messages,
	 * validator choice and the submitted identify type all read its text, so it works as state and
	 * not only as display.
	 */
	private RobotoTextView tv_showDriverType;
	private TextView tv_driverinput;
	private RobotoTextView tv_showtoubaorenType;
	private TextView tv_toubaoreninput;
	private RobotoTextView tv_showbeibaorenType;
	private TextView tv_beibaoreninput;
	/**
	 * Each party has an input row and a scanner row, and the code keeps exactly one of them
	 * visible; the matching tv_*input label names the mode a click on it would switch to.
	 */
	private LinearLayout ll_driver_input, ll_driver_scanner;
	private LinearLayout ll_toubaoren_input, ll_toubaoren_scanner;
	private LinearLayout ll_beibaoren_input, ll_beibaoren_scanner;
	/**
	 * Entry point marker from the modifyGXRSource extra; init compares it with orderDetail.
	 */
	private String source = "";

	@Override
	protected void initViews() {
		// Only looks up views. init relies on every one of these references, so this binding must
		// have run before init.
		setContentView(R.layout.activity_quote_customer_normal);
		mTitleBar = findViewById(R.id.title_customerInfo);
		centerText = mTitleBar.getCenterTextView();
		ll_info_toubaoren = findViewById(R.id.ll_info_toubaoren);
		ll_info_beibaoren = findViewById(R.id.ll_info_beibaoren);
		tv_touSameWithDriver = findViewById(R.id.tv_touSameWithDriver);
		tv_beiSameWithDriver = findViewById(R.id.tv_beiSameWithDriver);
		tv_driverType = findViewById(R.id.tv_driverType);
		tv_toubaorenType = findViewById(R.id.tv_toubaorenType);
		tv_beibaorenType = findViewById(R.id.tv_beibaorenType);
		ed_driverName = findViewById(R.id.ed_driverName);
		ed_cardId = findViewById(R.id.ed_cardId);
		ed_toubaorenName = findViewById(R.id.ed_toubaorenName);
		ed_toubaorenCardId = findViewById(R.id.ed_toubaorenCardId);
		ed_beibaorenName = findViewById(R.id.ed_beibaorenName);
		ed_beibaorenCardId = findViewById(R.id.ed_beibaorenCardId);
		tv_toubaorenNameTip = findViewById(R.id.tv_toubaorenNameTip);
		tv_toubaorenCardIdTip = findViewById(R.id.tv_toubaorenCardIdTip);
		tv_driverNameTip = findViewById(R.id.tv_driverNameTip);
		tv_cardIdTip = findViewById(R.id.tv_cardIdTip);
		tv_beibaorenNameTip = findViewById(R.id.tv_beibaorenNameTip);
		tv_beibaorenCardIdTip = findViewById(R.id.tv_beibaorenCardIdTip);
		tv_toubaorenIdType = findViewById(R.id.tv_toubaorenIdType);
		ll_toubaorenIdType = findViewById(R.id.ll_toubaorenIdType);
		ll_gerenToubaoren = findViewById(R.id.ll_gerenToubaoren);
		tv_showDriverType = findViewById(R.id.tv_showDriverType);
		tv_driverinput = findViewById(R.id.tv_driverinput);
		ll_driver_input = findViewById(R.id.ll_driver_input);
		ll_driver_scanner = findViewById(R.id.ll_driver_scanner);
		tv_driverIdType = findViewById(R.id.tv_driverIdType);
		ll_driverIdType = findViewById(R.id.ll_driverIdType);
		ll_gerenDriver = findViewById(R.id.ll_gerenDriver);
		tv_showtoubaorenType = findViewById(R.id.tv_showtoubaorenType);
		tv_toubaoreninput = findViewById(R.id.tv_toubaoreninput);
		ll_toubaoren_input = findViewById(R.id.ll_toubaoren_input);
		ll_toubaoren_scanner = findViewById(R.id.ll_toubaoren_scanner);
		tv_showbeibaorenType = findViewById(R.id.tv_showbeibaorenType);
		tv_beibaoreninput = findViewById(R.id.tv_beibaoreninput);
		ll_beibaoren_input = findViewById(R.id.ll_beibaoren_input);
		ll_beibaoren_scanner = findViewById(R.id.ll_beibaoren_scanner);
		tv_beibaorenIdType = findViewById(R.id.tv_beibaorenIdType);
		ll_beibaorenIdType = findViewById(R.id.ll_beibaorenIdType);
		ll_gerenBeibaoren = findViewById(R.id.ll_gerenBeibaoren);
		btn_customerinfo_submit = findViewById(R.id.btn_customerinfo_submit);
	}

	@Override
	protected void init() {
		// Both the detail bundle and the source extra are optional here; a missing bundle leaves
		// response null until the fallback just below.
		if (getIntent() != null) {
			if (getIntent().getBundleExtra(Contacts.detailBundle) != null) {
				Bundle bundle = getIntent().getBundleExtra(Contacts.detailBundle);
				response = (OrderDetailsResponse) bundle.getSerializable(Contacts.detailResponse);
			}
			source = getIntent().getStringExtra(Contacts.modifyGXRSource);
		}
		if (response == null) {
			response = new OrderDetailsResponse();
		}
		// Only the order-details entry point rebuilds the insurance JSON from the response; any
		// other source keeps whatever insurancesJson the response already carries.
		if (source.equals("orderDetail")) {
			//从订单详情进入时需要组装险种数据
			response.setInsurancesJson(CityAndLogoUtils.responseToSubmitInsurance(response));
		}
		// Order matters: initValue fills the edit fields before textChangeEvent attaches the
		// watchers, so those setText calls are not replayed onto the shadow strings that initValue
		// has just set directly.
		initView();
		myEvent();
		initValue();
		textChangeEvent();
	}

	@Override
	protected String getTAG() {
		// Returns the simple class name stored in TAG.
		return TAG;
	}

	private void initView() {
		// Title reads 关系人 followed by the licence number in parentheses.
		centerText.setText("关系人" + "(" + response.getLicenseNo() + ")");
		// Baseline for all three parties before initValue runs: personal customer with an identity
		// card type, the enterprise id-type row hidden, and the scan or input toggle shown reading
		// 手动输入.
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

		// When InsuranceConfig.isInfoInput is true for the company, names and numbers are
		// mandatory and check enforces them; otherwise the labels carry the optional marker and
		// check only validates numbers that were actually entered. The same test drives the labels
		// again in initValue and the type picker callback.
		if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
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

	private void myEvent() {
		//返回
		mTitleBar.setOnLeftClickListener(this);
		// Back, every picker, each input toggle, each scanner row and the submit button share this
		// activity as click listener.
		mTitleBar.setOnLeftClickListener(this);
		tv_driverType.setOnClickListener(this);
		tv_toubaorenType.setOnClickListener(this);
		tv_beibaorenType.setOnClickListener(this);
		tv_touSameWithDriver.setOnClickListener(this);
		tv_beiSameWithDriver.setOnClickListener(this);
		// The number fields display through AllCapTransformationMethod; the shadow numbers are
		// upper-cased separately in initValue and getValues, independent of what the field
		// displays.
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
		//提交
		btn_customerinfo_submit.setOnClickListener(this);
	}

	/**
	 * Walks the response's users and fills one party per role: role 1 owner, 2 applicant, 3
	 * insured. Users with an empty role are skipped, and a repeated role overwrites the earlier
	 * one because each branch assigns the same fields. After the loop, empty applicant or insured
	 * sections default to the owner, and the same-as-owner flags are set from the comparison of
	 * the results.
	 */
	private void initValue() {
		if (response != null && response.getUsers() != null) {
			for (User user : response.getUsers()) {
				if (TextUtils.isEmpty(user.getRole())) {
					continue;
				}
				// The role is compared as a string, so a role such as "01" matches none of the
				// three branches and the user is ignored.
				if (user.getRole().equals("1")) {
					// Each extra detail falls back to an empty string when missing, so the owner
					// user built later never receives null for these fields.
					phone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
					address = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
					mail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
					nation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
					issuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
					effectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
					effectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();
					// Name is trimmed and the number trimmed and upper-cased, so a stored number "
					// ab12x " becomes the shadow "AB12X".
					name_1 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
					cardId_1 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
					// Insured types 0 and 1 are both handled as a personal customer and type 2 as
					// an enterprise; any other type sets the shadow strings but leaves the views
					// at their initView defaults.
					if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
						// The shown type name comes from CityAndLogoUtils.getIdentifyTypeName for
						// the stored insured and identify types, and the hints and messages below
						// are built from it.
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
						// Hints are built from the shown type name, so for a type named X the
						// hints read X上的姓名 and X号码.
						ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
						ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
						ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
						// With neither name nor number present the owner opens in scan mode; if
						// either is present it opens on the input row so the prefilled values are
						// visible.
						if (TextUtils.isEmpty(name_1) && TextUtils.isEmpty(cardId_1)) {//两个都为空
							tv_driverinput.setText("手动输入");
							tv_driverinput.setVisibility(View.VISIBLE);
							ll_driver_input.setVisibility(View.GONE);
							ll_driver_scanner.setVisibility(View.VISIBLE);
						} else {//任何一个不为空
							tv_driverinput.setText("拍照或图片上传");
							tv_driverinput.setVisibility(View.VISIBLE);
							ll_driver_input.setVisibility(View.VISIBLE);
							ll_driver_scanner.setVisibility(View.GONE);
						}
					} else if (user.getInsuredType() == 2) {
						// Enterprise owners get the id-type picker row, and the toggle is hidden,
						// so the owner stays in input mode with no scan path.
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
						// The number field's input setup is delegated to
						// CityAndLogoUtils.setEditTextType with the stored identify type, whereas
						// the personal branch sets its key listener directly.
						CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_cardId, this);
					}
				}
				// Applicant branch mirrors the owner branch field for field, writing the tbr*
				// details, name_2, cardId_2 and the applicant views.
				if (user.getRole().equals("2")) {
					tbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone();
					tbraddress = TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress();
					tbrmail = TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox();
					tbrnation = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation();
					tbrissuingAgency = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency();
					tbreffectiveDateBefore = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore();
					tbreffectiveDateEnd = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd();

					// Same trimming and upper-casing as the owner shadows, so the comparisons with
					// the owner after the loop see normalised values.
					name_2 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
					cardId_2 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
					if (user.getInsuredType() == 1 || user.getInsuredType() == 0) {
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
						// Same rule as the owner: scan mode only when both applicant values are
						// empty.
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
					} else if (user.getInsuredType() == 2) {
						// Enterprise applicant: picker row shown, toggle hidden, input row forced
						// visible.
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
						CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_toubaorenCardId, this);
					}
				}
				// Insured branch mirrors the owner branch for the *_3 state.
				if (user.getRole().equals("3")) {
					// Insured data is loaded only when the saved city code is not 110100;
					// otherwise name_3 and cardId_3 stay empty, so the defaulting below can give
					// the insured the owner's data when the owner has any.
					if (!SharedPreferencesHelper.getInstance().getCity().equals("110100")) {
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
							if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
								tv_beibaorenNameTip.setText("姓名");
							} else {
								tv_beibaorenNameTip.setText("姓名（选填）");
							}
							ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的姓名");
							ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString() + "号码");
							ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
							// Same rule as the owner: scan mode only when both insured values are
							// empty.
							if (TextUtils.isEmpty(name_3) && TextUtils.isEmpty(cardId_3)) {
								tv_beibaoreninput.setText("手动输入");
								tv_beibaoreninput.setVisibility(View.VISIBLE);
								ll_beibaoren_input.setVisibility(View.GONE);
								ll_beibaoren_scanner.setVisibility(View.VISIBLE);
							} else {
								tv_beibaoreninput.setText("拍照或图片上传");
								tv_beibaoreninput.setVisibility(View.VISIBLE);
								ll_beibaoren_input.setVisibility(View.VISIBLE);
								ll_beibaoren_scanner.setVisibility(View.GONE);
							}
						} else if (user.getInsuredType() == 2) {
							// Enterprise insured: picker row shown, toggle hidden, input row
							// forced visible.
							ll_beibaorenIdType.setVisibility(View.VISIBLE);
							ll_gerenBeibaoren.setVisibility(View.GONE);
							tv_showbeibaorenType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
							tv_beibaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType()));
							ed_beibaorenName.setText(UIUtils.getDisplayBisName(name_3));
							tv_beibaorenType.setText("企业,团体客户");
							ed_beibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
							if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
								tv_beibaorenNameTip.setText("名称");
							} else {
								tv_beibaorenNameTip.setText("名称（选填）");
							}
							ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的名称");
							ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString());
							tv_beibaoreninput.setVisibility(View.GONE);
							ll_beibaoren_input.setVisibility(View.VISIBLE);
							ll_beibaoren_scanner.setVisibility(View.GONE);
							CityAndLogoUtils.setEditTextType(user.getIdentifyType(), ed_beibaorenCardId, this);
						}
					}
				}
			}
		}
		//车主已填写而投保人未填写时，投保人默认取车主信息
		if ((!TextUtils.isEmpty(ed_driverName.getText().toString()) || !TextUtils.isEmpty(ed_cardId.getText().toString())) && (TextUtils.isEmpty(ed_toubaorenName.getText().toString()) && TextUtils.isEmpty(ed_toubaorenCardId.getText().toString()))) {
			// The copy takes the owner's customer type label, shown type and both shadow strings,
			// so the same-as-owner comparison below finds the two parties equal and leaves the
			// applicant section as the layout set it.
			tv_toubaorenType.setText(tv_driverType.getText().toString().trim());
			name_2 = name_1;
			ed_toubaorenName.setText(ed_driverName.getText().toString().trim());
			// Personal copy resets the key listener to letters and digits; the enterprise copy
			// picks the key listener from the shown type name, and a name outside the three listed
			// keeps the current listener.
			if (tv_toubaorenType.getText().toString().equals("个人客户")) {
				ll_toubaorenIdType.setVisibility(View.GONE);
				ll_gerenToubaoren.setVisibility(View.VISIBLE);
				tv_showtoubaorenType.setText(tv_showDriverType.getText().toString());
				tv_toubaoreninput.setText("拍照或图片上传");
				tv_toubaoreninput.setVisibility(View.VISIBLE);
				ed_toubaorenName.setHint(tv_showtoubaorenType.getText().toString() + "上的姓名");
				ed_toubaorenCardId.setHint(tv_showtoubaorenType.getText().toString() + "号码");
				ed_toubaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
			} else {//统一信用代码,组织机构代码，营业执照
				ll_toubaorenIdType.setVisibility(View.VISIBLE);
				ll_gerenToubaoren.setVisibility(View.GONE);
				tv_showtoubaorenType.setText(tv_showDriverType.getText().toString());
				tv_toubaorenIdType.setText(tv_showDriverType.getText().toString());
				tv_toubaoreninput.setVisibility(View.GONE);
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
			// The label is copied from the owner, so it already carries the required or optional
			// wording chosen for the owner.
			tv_toubaorenNameTip.setText(tv_driverNameTip.getText().toString());
			// The number field shows getDisplayStr of the shadow for both customer types here,
			// whereas the role branches use getDisplayIdCard for personal customers.
			cardId_2 = cardId_1;
			ed_toubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
			// Copied data always opens on the input row, so the user sees what was taken from the
			// owner.
			ll_toubaoren_input.setVisibility(View.VISIBLE);
			ll_toubaoren_scanner.setVisibility(View.GONE);
		}
		//车主已填写而被保人未填写时，被保人默认取车主信息
		if ((!TextUtils.isEmpty(ed_driverName.getText().toString()) || !TextUtils.isEmpty(ed_cardId.getText().toString())) && (TextUtils.isEmpty(ed_beibaorenName.getText().toString()) && TextUtils.isEmpty(ed_beibaorenCardId.getText().toString()))) {
			// Same defaulting for the insured: runs only when the owner shows a name or number and
			// the insured shows neither.
			tv_beibaorenType.setText(tv_driverType.getText().toString().trim());
			name_3 = name_1;
			ed_beibaorenName.setText(ed_driverName.getText().toString().trim());
			// Personal copy uses the letters and digits key listener; enterprise copy chooses by
			// the shown type name as for the applicant.
			if (tv_beibaorenType.getText().toString().equals("个人客户")) {
				ll_beibaorenIdType.setVisibility(View.GONE);
				ll_gerenBeibaoren.setVisibility(View.VISIBLE);
				tv_showbeibaorenType.setText(tv_showDriverType.getText().toString());
				tv_beibaoreninput.setText("拍照或图片上传");
				tv_beibaoreninput.setVisibility(View.VISIBLE);
				ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的姓名");
				ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString() + "号码");
				ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
			} else {//统一信用代码,组织机构代码，营业执照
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
			// Copies the owner's label, then the number shadow, then shows the input row.
			tv_beibaorenNameTip.setText(tv_driverNameTip.getText().toString());
			cardId_3 = cardId_1;
			ed_beibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
			ll_beibaoren_input.setVisibility(View.VISIBLE);
			ll_beibaoren_scanner.setVisibility(View.GONE);
		}
		// Applicant section opens, with its flag set to 否, when the number, name or shown type
		// differs from the owner's. Example: owner and applicant both named A with equal numbers
		// and types leave the flag and section at their layout state; an applicant number
		// differing by one character opens the section.
		if (!cardId_2.equals(cardId_1) || !name_2.equals(name_1) || !tv_showtoubaorenType.getText().toString().equals(tv_showDriverType.getText().toString())) {
			tv_touSameWithDriver.setText("否");
			ll_info_toubaoren.setVisibility(View.VISIBLE);
		}
		// Same comparison for the insured, against the owner's number, name and shown type.
		if (!cardId_3.equals(cardId_1) || !name_3.equals(name_1) || !tv_showbeibaorenType.getText().toString().equals(tv_showDriverType.getText().toString())) {
			tv_beiSameWithDriver.setText("否");
			ll_info_beibaoren.setVisibility(View.VISIBLE);
		}

		// Puts the cursor at the end of each prefilled name; the watchers are not attached yet, so
		// this only moves the caret.
		ed_driverName.setSelection(ed_driverName.getText().length());
		ed_toubaorenName.setSelection(ed_toubaorenName.getText().length());
		ed_beibaorenName.setSelection(ed_beibaorenName.getText().length());
	}

	/**
	 * Attaches one watcher per field, each updating only its own shadow string.
	 * SelectDialogItemclickListener detaches and reattaches the matching pair around its
	 * programmatic setText so a re-render does not rewrite the shadows.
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
	 * Replays each edit on ed_driverName onto name_1 by position instead of copying the field,
	 * because the field may show text that differs from the shadow. Only onTextChanged does work:
	 * start is where the change begins, before how many characters it removed, count how many it
	 * inserted. The three cases below are tested one after another, so one event can run more than
	 * one.
	 */
	private TextWatcher driverName = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
			//删除
			if (before > 0 && (count == 0 || start > 0)) {
				// Removal case. Example: name_1 = "ABC", deleting B gives start 1, before 1, count
				// 0, so name_1 becomes "A" + "C" = "AC". The length guard skips the cut when start
				// + before runs past the shadow's end.
				if ((start + before) <= name_1.length()) {
					name_1 = name_1.substring(0, start) + name_1.substring(start + before);
				}
			}
			//添加
			if (count > 0 && (before == 0 || start > 0)) {
				//一次性copy进多个字符，需要插入多个字符
				CharSequence charSequence = s.subSequence(start, start + count);
				// Insertion case: the new characters are read from s at the change position and
				// inserted into the shadow at start. Example: name_1 = "AC", typing B at index 1
				// gives start 1, before 0, count 1, so name_1 becomes "ABC".
				StringBuilder stringBuilder = new StringBuilder(name_1);
				stringBuilder.insert(start, charSequence.toString());
				name_1 = stringBuilder.toString();
			}
			//从开头替换
			if (start == 0 && before > 0 && count > 0) {
				// Replacement from index 0, as a setText on a non-empty field produces, fails both
				// earlier conditions and copies s outright. Example: field "AB" set to "XYZ" gives
				// start 0, before 2, count 3, so name_1 = "XYZ". A replacement starting after
				// index 0 instead runs the removal and then the insertion branch.
				name_1 = s.toString();
			}
			L.d("name_1=============" + name_1);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable ed) {
		}
	};

	/**
	 * Same replay rules as driverName, applied to ed_toubaorenName and name_2; the applicant name
	 * shadow is what getValues submits when the applicant differs from the owner.
	 */
	private TextWatcher toubaorenName = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
			//删除
			if (before > 0 && (count == 0 || start > 0)) {
				// Removal: cuts the replaced range out of name_2 when it lies within the shadow.
				if ((start + before) <= name_2.length()) {
					name_2 = name_2.substring(0, start) + name_2.substring(start + before);
				}
			}
			//添加
			if (count > 0 && (before == 0 || start > 0)) {
				//一次性copy进多个字符，需要插入多个字符
				CharSequence charSequence = s.subSequence(start, start + count);
				// Insertion: puts the newly typed or pasted characters into name_2 at start.
				StringBuilder stringBuilder = new StringBuilder(name_2);
				stringBuilder.insert(start, charSequence.toString());
				name_2 = stringBuilder.toString();
			}
			//从开头替换
			if (start == 0 && before > 0 && count > 0) {
				// Replacement from index 0 copies the whole field into name_2.
				name_2 = s.toString();
			}
			L.d("name_2=============" + name_2);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable ed) {
		}
	};
	/**
	 * Same replay rules as driverName, applied to ed_beibaorenName and name_3.
	 */
	private TextWatcher beibaorenName = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
			//删除
			if (before > 0 && (count == 0 || start > 0)) {
				if ((start + before) <= name_3.length()) {
					// Removal: cuts the replaced range out of name_3 when it lies within the
					// shadow.
					name_3 = name_3.substring(0, start) + name_3.substring(start + before);
				}
			}
			//添加
			if (count > 0 && (before == 0 || start > 0)) {
				//一次性copy进多个字符，需要插入多个字符
				CharSequence charSequence = s.subSequence(start, start + count);
				// Insertion: puts the new characters into name_3 at start.
				StringBuilder stringBuilder = new StringBuilder(name_3);
				stringBuilder.insert(start, charSequence.toString());
				name_3 = stringBuilder.toString();
			}
			//从开头替换
			if (start == 0 && before > 0 && count > 0) {
				// Replacement from index 0 copies the whole field into name_3.
				name_3 = s.toString();
			}
			L.d("name_3=============" + name_3);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable ed) {
		}
	};
	/**
	 * Same replay rules as driverName for the owner number. cardId_1 keeps the characters as
	 * entered; getValues trims and upper-cases it when building the user, while check passes it to
	 * the validators.
	 */
	private TextWatcher cardId = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
			//删除
			if (before > 0 && (count == 0 || start > 0)) {
				if ((start + before) <= cardId_1.length()) {
					// Example: cardId_1 = "12X", deleting the X gives start 2, before 1, count 0,
					// so cardId_1 becomes "12".
					cardId_1 = cardId_1.substring(0, start) + cardId_1.substring(start + before);
				}
			}
			//添加
			if (count > 0 && (before == 0 || start > 0)) {
				//一次性copy进多个字符，需要插入多个字符
				CharSequence charSequence = s.subSequence(start, start + count);
				StringBuilder stringBuilder = new StringBuilder(cardId_1);
				stringBuilder.insert(start, charSequence.toString());
				// Example: cardId_1 = "12", typing x at the end gives start 2, before 0, count 1,
				// so cardId_1 becomes "12x".
				cardId_1 = stringBuilder.toString();
			}
			//从开头替换
			if (start == 0 && before > 0 && count > 0) {
				// Replacement from index 0, such as an OCR fill over an existing number, copies
				// the whole field into cardId_1.
				cardId_1 = s.toString();
			}
			L.d("cardId_1=============" + cardId_1);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable ed) {
		}
	};
	/**
	 * Same replay rules as driverName, applied to ed_toubaorenCardId and cardId_2.
	 */
	private TextWatcher toubaorenCardId = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
			//删除
			if (before > 0 && (count == 0 || start > 0)) {
				if ((start + before) <= cardId_2.length()) {
					// Removal: cuts the replaced range out of cardId_2 when it lies within the
					// shadow.
					cardId_2 = cardId_2.substring(0, start) + cardId_2.substring(start + before);
				}
			}
			//添加
			if (count > 0 && (before == 0 || start > 0)) {
				//一次性copy进多个字符，需要插入多个字符
				CharSequence charSequence = s.subSequence(start, start + count);
				StringBuilder stringBuilder = new StringBuilder(cardId_2);
				stringBuilder.insert(start, charSequence.toString());
				// Insertion: puts the new characters into cardId_2 at start.
				cardId_2 = stringBuilder.toString();
			}
			//从开头替换
			if (start == 0 && before > 0 && count > 0) {
				// Replacement from index 0 copies the whole field into cardId_2.
				cardId_2 = s.toString();
			}
			L.d("cardId_2=============" + cardId_2);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable ed) {
		}
	};
	/**
	 * Same replay rules as driverName, applied to ed_beibaorenCardId and cardId_3.
	 */
	private TextWatcher beibaorenCardId = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			L.d("s=" + s + ",start=" + start + ",before=" + before + ",count=" + count);
			//删除
			if (before > 0 && (count == 0 || start > 0)) {
				if ((start + before) <= cardId_3.length()) {
					// Removal: cuts the replaced range out of cardId_3 when it lies within the
					// shadow.
					cardId_3 = cardId_3.substring(0, start) + cardId_3.substring(start + before);
				}
			}
			//添加
			if (count > 0 && (before == 0 || start > 0)) {
				//一次性copy进多个字符，需要插入多个字符
				CharSequence charSequence = s.subSequence(start, start + count);
				StringBuilder stringBuilder = new StringBuilder(cardId_3);
				stringBuilder.insert(start, charSequence.toString());
				// Insertion: puts the new characters into cardId_3 at start.
				cardId_3 = stringBuilder.toString();
			}
			//从开头替换
			if (start == 0 && before > 0 && count > 0) {
				// Replacement from index 0 copies the whole field into cardId_3.
				cardId_3 = s.toString();
			}
			L.d("cardId_3=============" + cardId_3);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable ed) {
		}
	};

	@Override
	public void onClick(View v) {
		// Each picker or scan click stores its target in style before opening anything, because
		// SelectDialogItemclickListener and the OCR callback read style to know which party a
		// result belongs to. Note the applicant type picker uses 3 and the insured type picker
		// uses 2.
		switch (v.getId()) {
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
			case R.id.tv_driverType:
				style = 1;
				// All three customer-type pickers use the driver_Style options; the chosen string
				// is compared with 个人客户 in the callback, and any other string is handled as an
				// enterprise.
				arrays = getResources().getStringArray(R.array.driver_Style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.tv_toubaorenType:
				style = 3;
				arrays = getResources().getStringArray(R.array.driver_Style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.tv_beibaorenType:
				style = 2;
				arrays = getResources().getStringArray(R.array.driver_Style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.tv_touSameWithDriver:
				style = 4;
				// Both same-as-owner pickers use toubao_Style; the chosen text is compared with 是
				// in the callback, in check and in getValues.
				arrays = getResources().getStringArray(R.array.toubao_Style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.tv_beiSameWithDriver:
				style = 5;
				arrays = getResources().getStringArray(R.array.toubao_Style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.tv_driverinput:
				// The toggle reads its own label: 拍照或图片上传 means the party is in input mode, so it
				// switches to the scanner and relabels itself 手动输入; any other label switches back
				// to input.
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
				// Same label-driven toggle for the applicant.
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
				// Same label-driven toggle for the insured.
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
			case R.id.btn_customerinfo_submit:
				// Submit runs in order: double-click guard, check on the visible fields, getValues
				// which can still reject a '*' in a shadow, then GotoQuote. A failing check or
				// getValues has already shown its toast, so returning here sends nothing.
				if (ButtonUtils.isFastDoubleClick()) {
					return;
				}
				if (!check()) {
					return;
				}
				if (!getValues()) {
					return;
				}
				//提交报价，并校验车主姓名
				GotoQuote();
				break;
			case R.id.tv_driverIdType:
				style = 10;
				// All three id-type pickers use the zhengjian_style options, and the callback
				// compares the choice against 统一信用代码, 组织机构代码 and 营业执照.
				arrays = getResources().getStringArray(R.array.zhengjian_style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.tv_toubaorenIdType:
				style = 11;
				arrays = getResources().getStringArray(R.array.zhengjian_style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.tv_beibaorenIdType:
				style = 12;
				arrays = getResources().getStringArray(R.array.zhengjian_style);
				selectDialog = new SelectDialog(this, arrays);
				selectDialog.setSelectDialogListener(this);
				selectDialog.show();
				break;
			case R.id.rl_back:
				// Views with id rl_back go back the same way as the system back action.
				onBackPressed();
				break;
		}
	}

	/**
	 * Starts CameraActivity for the front side of an ID card, giving it the save path from
	 * FileUtils.getSaveFile; the result arrives in onActivityResult under request code 135, and
	 * the style set by onClick says which party to fill.
	 */
	private void recognize() {
		//保存路径
		intentSelect = new Intent(QuoteCustomerInfoNormalActivity.this, CameraActivity.class);
		intentSelect.putExtra("outputFilePath",
				FileUtils.getSaveFile(this).getAbsolutePath());
		//调用正面拍照
		intentSelect.putExtra("contentType", "IDCardFront");
		// 135 must match the request code onActivityResult tests, or the photo is never
		// recognised.
		startActivityForResult(intentSelect, 135);
	}

	/**
	 * Shows a non-cancelable progress dialog and submits the current response through
	 * ModifyQuoteAgainUtil with owner-name checking on and repeat-activity off. The util and its
	 * listener are created only once; later submits reuse them and refresh only the response and
	 * flags.
	 */
	private void GotoQuote() {
		ProgressDialogUtil.getInstance().startProgressDialog(this);
		ProgressDialogUtil.getInstance().setDialogCancelable(false);
		if (util == null) {
			// The listener's owner-name callback is where a returned owner replaces the entered
			// one and the quote is submitted a second time.
			util = new ModifyQuoteAgainUtil(this, TAG, new ModifyQuoteAgainUtil.OnQuoteListener() {

				@Override
				public void checkDriverNameCallBack(SubmitOrderResponse response) {
					//用返回的车主姓名替换
					ed_driverName.setText(response.getOwner());
					// The watcher already ran on the setText above and may have changed name_1 by
					// position; assigning the returned owner here makes the shadow exactly that
					// name whatever the watcher did.
					name_1 = response.getOwner();

					//重新获取用户输入的参数
					if (!QuoteCustomerInfoNormalActivity.this.getValues()) {
						// If getValues rejects the rebuilt data, for example a '*' in a name, the
						// second submit is skipped after its toast.
						return;
					}
					// Second submit: a fresh non-cancelable dialog, the rebuilt response, and the
					// flags as GotoQuote last set them.
					ProgressDialogUtil.getInstance().startProgressDialog(QuoteCustomerInfoNormalActivity.this);
					ProgressDialogUtil.getInstance().setDialogCancelable(false);
					if (util != null) {
						util.setResponse(QuoteCustomerInfoNormalActivity.this.response);
						util.tijiaoOrder("", "", "", "");
					}
				}

				@Override
				public void isRepeatActivityCallBack(SubmitOrderResponse response) {
				}
			});
		}
		 // Flags are set on every call, so each submit from the button starts with owner-name
		 // checking on and repeat-activity off.
		 util.setResponse(response);
		 util.setCheckDriverName(true);
		 util.setRepeatActivity(false);
		 util.tijiaoOrder("","","","");
	}


	/**
	 * 数据回调
	 *
	 * @param str
	 */
	@Override
	public void SelectDialogItemclickListener(String str) {
		// Style 1 applies a chosen owner customer type. Switching type re-renders the stored
		// shadows in the format for that type with the watchers detached, so the programmatic
		// setText does not rewrite name_1 or cardId_1, then reattaches them before the user types
		// again.
		if (style == 1) {
			tv_driverType.setText(str);
			if (str.equals("个人客户")) {
				ed_driverName.removeTextChangedListener(driverName);
				ed_cardId.removeTextChangedListener(cardId);
				ed_driverName.setText(UIUtils.getDisplayName(name_1));
				ed_cardId.setText(UIUtils.getDisplayIdCard(cardId_1));
				ed_driverName.addTextChangedListener(driverName);
				ed_cardId.addTextChangedListener(cardId);
				ll_driverIdType.setVisibility(View.GONE);
				ll_gerenDriver.setVisibility(View.VISIBLE);
				tv_showDriverType.setText("身份证");
				// Required or optional wording follows InsuranceConfig.isInfoInput, as in
				// initView.
				if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
					tv_driverNameTip.setText("姓名");
				} else {
					tv_driverNameTip.setText("姓名（选填）");
				}
				ed_driverName.setHint(tv_showDriverType.getText().toString() + "上的姓名");
				ed_cardId.setHint(tv_showDriverType.getText().toString() + "号码");
				ed_cardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
				// Scan or input mode is chosen from the re-rendered field text: both empty opens
				// the scanner, otherwise the input row.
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
			} else {//统一信用代码,组织机构代码，营业执照
				// Any choice other than 个人客户 re-renders the shadows for an enterprise and resets
				// the id type to 统一信用代码 with its key listener; another id type is picked later
				// through style 10.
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
				// Enterprise owners have no scan toggle, so the input row is forced visible.
				tv_driverinput.setVisibility(View.GONE);
				ll_driver_input.setVisibility(View.VISIBLE);
				ll_driver_scanner.setVisibility(View.GONE);
			}
		} else if (style == 2) {
			// Style 2 is the insured type, not the applicant; it mirrors the owner branch on
			// name_3, cardId_3 and the insured views.
			tv_beibaorenType.setText(str);
			if (str.equals("个人客户")) {
				// Watchers are detached while the insured fields are re-rendered from the shadows,
				// then attached again.
				ed_beibaorenName.removeTextChangedListener(beibaorenName);
				ed_beibaorenCardId.removeTextChangedListener(beibaorenCardId);
				ed_beibaorenName.setText(UIUtils.getDisplayName(name_3));
				ed_beibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
				ed_beibaorenName.addTextChangedListener(beibaorenName);
				ed_beibaorenCardId.addTextChangedListener(beibaorenCardId);
				ll_beibaorenIdType.setVisibility(View.GONE);
				ll_gerenBeibaoren.setVisibility(View.VISIBLE);
				tv_showbeibaorenType.setText("身份证");
				if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
					tv_beibaorenNameTip.setText("姓名");
				} else {
					tv_beibaorenNameTip.setText("姓名（选填）");
				}
				ed_beibaorenName.setHint(tv_showbeibaorenType.getText().toString() + "上的姓名");
				ed_beibaorenCardId.setHint(tv_showbeibaorenType.getText().toString() + "号码");
				ed_beibaorenCardId.setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.org_upperzimu_num_digits)));
				if (TextUtils.isEmpty(ed_beibaorenName.getText().toString()) && TextUtils.isEmpty(ed_beibaorenCardId.getText().toString())) {
					tv_beibaoreninput.setText("手动输入");
					tv_beibaoreninput.setVisibility(View.VISIBLE);
					ll_beibaoren_input.setVisibility(View.GONE);
					ll_beibaoren_scanner.setVisibility(View.VISIBLE);
				} else {
					tv_beibaoreninput.setText("拍照或图片上传");
					tv_beibaoreninput.setVisibility(View.VISIBLE);
					ll_beibaoren_input.setVisibility(View.VISIBLE);
					ll_beibaoren_scanner.setVisibility(View.GONE);
				}
			} else {//统一信用代码,组织机构代码，营业执照
				// Non-personal insured: re-render with watchers detached, then reset the id type
				// to 统一信用代码.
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
				if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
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
			// Style 3 is the applicant type; it mirrors the owner branch on name_2, cardId_2 and
			// the applicant views.
			tv_toubaorenType.setText(str);
			if (str.equals("个人客户")) {
				// Watchers are detached while the applicant fields are re-rendered from the
				// shadows, then attached again.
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
			} else {//统一信用代码,组织机构代码，营业执照
				// Non-personal applicant: re-render with watchers detached, then reset the id type
				// to 统一信用代码.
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
			// Same-as-owner choices only toggle the section; check skips the applicant unless the
			// text is 否, and getValues copies the owner when it is 是, so the hidden fields are
			// then ignored.
			tv_touSameWithDriver.setText(str);
			if (str.equals("是")) {
				ll_info_toubaoren.setVisibility(View.GONE);
			} else {
				ll_info_toubaoren.setVisibility(View.VISIBLE);
			}
		} else if (style == 5) {
			// Same for the insured section and its flag.
			tv_beiSameWithDriver.setText(str);
			if (str.equals("是")) {
				ll_info_beibaoren.setVisibility(View.GONE);
			} else {
				ll_info_beibaoren.setVisibility(View.VISIBLE);
			}
		} else if (style == 10) {
			// Id-type choice updates the picker label and the shown type and rebuilds hint and key
			// listener from it; a name outside the three listed keeps the previous key listener.
			// The field text and shadow are left alone, so a number typed for the old type is
			// validated against the new type only at check.
			tv_driverIdType.setText(str);
			tv_showDriverType.setText(str);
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
			// Applicant id-type choice, handled as for the owner.
			tv_toubaorenIdType.setText(str);
			tv_showtoubaorenType.setText(str);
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
			// Insured id-type choice, handled as for the owner.
			tv_beibaorenIdType.setText(str);
			tv_showbeibaorenType.setText(str);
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
	 * Builds fresh owner, applicant and insured users from the shadow strings and selections,
	 * appends them to a new list in that order, and stores it as the response's users. Returns
	 * false with a toast on the first name or number containing '*', before the list is stored, so
	 * the response keeps its previous users in that case.
	 */
	private boolean getValues() {
		list = new ArrayList<>();
		contactInfo = new User();
		contactInfo1 = new User();
		contactInfo2 = new User();

		//车主
		contactInfo.setInsuredType(CityAndLogoUtils.getDriverCode(tv_driverType.getText().toString().trim()));
		// Insured type is the code CityAndLogoUtils.getDriverCode maps from the customer-type
		// label; the name is the shadow, not the field text, and is not trimmed here.
		contactInfo.setInsuredName(name_1);
		// A '*' anywhere in the shadow name is refused, e.g. "A*B" stops the build here.
		if (contactInfo.getInsuredName().contains("*")) {
			T.showShort(this, "车主姓名不能包含*");
			return false;
		}
		// For a personal customer the identify type is the insured type as a string, e.g. insured
		// type 1 gives "1"; otherwise it is looked up by CityAndLogoUtils.getIdentifyType from the
		// shown id-type name.
		if (tv_driverType.getText().toString().trim().equals("个人客户")) {
			contactInfo.setIdentifyType("" + contactInfo.getInsuredType());
		} else {//企业-identifyType
			contactInfo.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showDriverType.getText().toString()));
		}
		// Number is trimmed and upper-cased before the '*' test, e.g. " ab12x" is stored as
		// "AB12X".
		contactInfo.setIdentifyNumber(cardId_1.trim().toUpperCase());
		if (contactInfo.getIdentifyNumber().contains("*")) {
			T.showShort(this, "车主证件号码不能包含*");
			return false;
		}
		// The view-less owner details loaded in initValue are passed through unchanged, with role
		// fixed to "1".
		contactInfo.setPhone(phone);
		contactInfo.setInsuredAddress(address);
		contactInfo.setRole("1");
		contactInfo.setNation(nation);
		contactInfo.setIssuingAgency(issuingAgency);
		contactInfo.setEffectiveDateBefore(effectiveDateBefore);
		contactInfo.setEffectiveDateEnd(effectiveDateEnd);
		contactInfo.setMailbox(mail);
		list.add(contactInfo);

		//投保人=车主
		if (tv_touSameWithDriver.getText().toString().equals("是")) {
			// Same as owner: every field is copied from the owner user just built, with only the
			// role set to "2", so the applicant shadows and tbr* details are not used.
			contactInfo1.setInsuredType(contactInfo.getInsuredType());
			contactInfo1.setInsuredName(contactInfo.getInsuredName());
			contactInfo1.setIdentifyType(contactInfo.getIdentifyType());//表示同车主
			contactInfo1.setIdentifyNumber(contactInfo.getIdentifyNumber());
			contactInfo1.setPhone(contactInfo.getPhone());
			contactInfo1.setInsuredAddress(contactInfo.getInsuredAddress());
			contactInfo1.setRole("2");
			contactInfo1.setNation(contactInfo.getNation());
			contactInfo1.setIssuingAgency(contactInfo.getIssuingAgency());
			contactInfo1.setEffectiveDateBefore(contactInfo.getEffectiveDateBefore());
			contactInfo1.setEffectiveDateEnd(contactInfo.getEffectiveDateEnd());
			contactInfo1.setMailbox(contactInfo.getMailbox());
		} else {//不同车主
			// Different from owner: built like the owner from name_2, cardId_2, the applicant
			// labels and the tbr* details, with the same '*' checks.
			contactInfo1.setInsuredType(CityAndLogoUtils.getDriverCode(tv_toubaorenType.getText().toString().trim()));
			contactInfo1.setInsuredName(name_2);
			if (contactInfo1.getInsuredName().contains("*")) {
				T.showShort(this, "投保人姓名不能包含*");
				return false;
			}
			if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
				contactInfo1.setIdentifyType("" + contactInfo1.getInsuredType());
			} else {//企业-identifyType
				contactInfo1.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showtoubaorenType.getText().toString()));
			}

			contactInfo1.setIdentifyNumber(cardId_2.trim().toUpperCase());
			if (contactInfo1.getIdentifyNumber().contains("*")) {
				T.showShort(this, "投保人证件号码不能包含*");
				return false;
			}
			//投保人电话
			contactInfo1.setPhone(tbrphone);
			contactInfo1.setRole("2");
			contactInfo1.setInsuredAddress(tbraddress);
			contactInfo1.setNation(tbrnation);
			contactInfo1.setIssuingAgency(tbrissuingAgency);
			contactInfo1.setEffectiveDateBefore(tbreffectiveDateBefore);
			contactInfo1.setEffectiveDateEnd(tbreffectiveDateEnd);
			contactInfo1.setMailbox(tbrmail);
		}
		list.add(contactInfo1);

		//被保人=车主
		if (tv_beiSameWithDriver.getText().toString().equals("是")) {
			// Same as owner: copies the owner user with only the role set to "3", ignoring the
			// insured shadows and bbr* details.
			contactInfo2.setInsuredType(contactInfo.getInsuredType());
			contactInfo2.setInsuredName(contactInfo.getInsuredName());
			contactInfo2.setIdentifyType(contactInfo.getIdentifyType());//表示同车主
			contactInfo2.setIdentifyNumber(contactInfo.getIdentifyNumber());
			contactInfo2.setPhone(contactInfo.getPhone());
			contactInfo2.setInsuredAddress(contactInfo.getInsuredAddress());
			contactInfo2.setRole("3");

			contactInfo2.setNation(contactInfo.getNation());
			contactInfo2.setIssuingAgency(contactInfo.getIssuingAgency());
			contactInfo2.setEffectiveDateBefore(contactInfo.getEffectiveDateBefore());
			contactInfo2.setEffectiveDateEnd(contactInfo.getEffectiveDateEnd());
			contactInfo2.setMailbox(contactInfo.getMailbox());
		} else {//被保人不同
			// Different from owner: built from name_3, cardId_3, the insured labels and the bbr*
			// details, with the same '*' checks.
			contactInfo2.setInsuredType(CityAndLogoUtils.getDriverCode(tv_beibaorenType.getText().toString().trim()));
			contactInfo2.setInsuredName(name_3);
			if (contactInfo2.getInsuredName().contains("*")) {
				T.showShort(this, "被保人姓名不能包含*");
				return false;
			}
			if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
				contactInfo2.setIdentifyType("" + contactInfo2.getInsuredType());
			} else {//企业-identifyType
				contactInfo2.setIdentifyType(CityAndLogoUtils.getIdentifyType(tv_showbeibaorenType.getText().toString()));
			}
			contactInfo2.setIdentifyNumber(cardId_3.trim().toUpperCase());
			if (contactInfo2.getIdentifyNumber().contains("*")) {
				T.showShort(this, "被保人证件号码不能包含*");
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
		list.add(contactInfo2);
		// Reached only when all three users passed; this list is what GotoQuote then submits
		// through the util.
		response.setUsers(list);
		L.d(new Gson().toJson(list));
		return true;
	}

	//校验车主、投保人、被保人的类型、名称和证件号码
	private boolean check() {
		//车主
		if (TextUtils.isEmpty(tv_driverType.getText().toString().trim())) {
			// Validation stops at the first failure, showing one toast; owner checks come first,
			// then the applicant and insured only when their flags read 否.
			T.showShort(this, "请选择车主类型");
			return false;
		}
		// The id-type row is only made visible for enterprise customers, so this requirement
		// applies only then.
		if (ll_driverIdType.getVisibility() == View.VISIBLE) {
			if (TextUtils.isEmpty(tv_driverIdType.getText().toString())) {
				T.showShort(this, "请选择车主证件类型");
				return false;
			}
		}
		// Strict mode, chosen by InsuranceConfig.isInfoInput for the company: name and number must
		// be non-empty in the fields, then the number is validated by type. Emptiness is judged on
		// the field text, while the validators run on the shadow cardId_1.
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
			if (TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {
				T.showShort(this, "请输入车主" + tv_showDriverType.getText().toString());
				return false;
			}
			if (tv_driverType.getText().toString().trim().equals("个人客户")) {
				// Personal numbers go through IDCardUtil.isIDCard; enterprise numbers go to the
				// ValidateUtils check matching the shown id type, and a type name outside the
				// three listed skips number validation.
				if (!IDCardUtil.isIDCard(cardId_1.trim())) {
					T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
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
		} else {//选填时只校验已填写的证件号码
			// Optional mode: names are never required, and a number is validated only when its
			// field is non-empty, using the same per-type validators as strict mode.
			if (!TextUtils.isEmpty(ed_cardId.getText().toString().trim())) {
				if (tv_driverType.getText().toString().trim().equals("个人客户")) {
					if (!IDCardUtil.isIDCard(cardId_1.trim())) {
						T.showShort(this, "请输入正确的车主" + tv_showDriverType.getText().toString());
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
		//投保人
		if (tv_touSameWithDriver.getText().toString().equals("否")) {
			// Applicant checks run only when the flag reads 否; with 是 getValues copies the owner,
			// who has already been checked above.
			if (TextUtils.isEmpty(tv_toubaorenType.getText().toString().trim())) {
				T.showShort(this, "请选择投保人类型");
				return false;
			}
			if (ll_toubaorenIdType.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(tv_toubaorenIdType.getText().toString())) {
					T.showShort(this, "请选择投保人证件类型");
					return false;
				}
			}
			// Strict mode for the applicant: name and number required, then validated by customer
			// and id type against cardId_2.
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
				if (TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {
					T.showShort(this, "请输入投保人" + tv_showtoubaorenType.getText().toString());
					return false;
				}
				if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
					if (!IDCardUtil.isIDCard(cardId_2)) {
						T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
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
			} else {
				// Optional mode for the applicant: only a non-empty number is validated.
				if (!TextUtils.isEmpty(ed_toubaorenCardId.getText().toString().trim())) {
					if (tv_toubaorenType.getText().toString().trim().equals("个人客户")) {
						if (!IDCardUtil.isIDCard(cardId_2)) {
							T.showShort(this, "请输入正确的投保人" + tv_showtoubaorenType.getText().toString());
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
		}
		//被保人
		if (tv_beiSameWithDriver.getText().toString().equals("否")) {
			// Insured checks run only when the insured flag reads 否, in the same order as the
			// applicant's.
			if (TextUtils.isEmpty(tv_beibaorenType.getText().toString().trim())) {
				T.showShort(this, "请选择被保人类型");
				return false;
			}
			if (ll_beibaorenIdType.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(tv_beibaorenIdType.getText().toString())) {
					T.showShort(this, "请选择被保人证件类型");
					return false;
				}
			}
			// Strict mode for the insured: name and number required, then validated against
			// cardId_3.
			if (InsuranceConfig.isInfoInput(response.getCompanyCode())) {
				if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
					if (TextUtils.isEmpty(ed_beibaorenName.getText().toString().trim())) {
						T.showShort(this, "请输入被保人姓名");
						return false;
					}
				} else {
					if (TextUtils.isEmpty(ed_beibaorenName.getText().toString().trim())) {
						T.showShort(this, "请输入被保人名称");
						return false;
					}
				}
				if (TextUtils.isEmpty(ed_beibaorenCardId.getText().toString().trim())) {
					T.showShort(this, "请输入被保人" + tv_showbeibaorenType.getText().toString());
					return false;
				}
				if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
					if (!IDCardUtil.isIDCard(cardId_3)) {
						T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
						return false;
					}
				} else {
					if (tv_showbeibaorenType.getText().toString().equals("统一信用代码")) {
						if (!ValidateUtils.isCreditCode(cardId_3)) {
							T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
							return false;
						}
					} else if (tv_showbeibaorenType.getText().toString().equals("组织机构代码")) {
						if (!ValidateUtils.isOrganixationCode(cardId_3)) {
							T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
							return false;
						}
					} else if (tv_showbeibaorenType.getText().toString().equals("营业执照")) {
						if (!ValidateUtils.isBussinessCode(cardId_3)) {
							T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
							return false;
						}
					}
				}
			} else {
				// Optional mode for the insured: only a non-empty number is validated.
				if (!TextUtils.isEmpty(ed_beibaorenCardId.getText().toString().trim())) {
					if (tv_beibaorenType.getText().toString().trim().equals("个人客户")) {
						if (!IDCardUtil.isIDCard(cardId_3)) {
							T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
							return false;
						}
					} else {
						if (tv_showbeibaorenType.getText().toString().equals("统一信用代码")) {
							if (!ValidateUtils.isCreditCode(cardId_3)) {
								T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
								return false;
							}
						} else if (tv_showbeibaorenType.getText().toString().equals("组织机构代码")) {
							if (!ValidateUtils.isOrganixationCode(cardId_3)) {
								T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
								return false;
							}
						} else if (tv_showbeibaorenType.getText().toString().equals("营业执照")) {
							if (!ValidateUtils.isBussinessCode(cardId_3)) {
								T.showShort(this, "请输入正确的被保人" + tv_showbeibaorenType.getText().toString());
								return false;
							}
						}
					}
				}
			}
		}
		// Every checked party passed; getValues may still refuse a '*' in a shadow.
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data intent returns right after the superclass call, so a cancelled camera leaves
		// the party in scan mode.
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Handles only code 135 with RESULT_OK, and only when the returned contentType is
		// IDCardFront.
		if (requestCode == 135 && resultCode == Activity.RESULT_OK && data != null) {
			String contentType = data.getStringExtra("contentType");
			// The image path is asked from FileUtils.getSaveFile again rather than read from the
			// result, so recognition depends on it returning the same file that recognize gave the
			// camera.
			String idFile = FileUtils.getSaveFile(this).getAbsolutePath();
			if (!TextUtils.isEmpty(contentType) && "IDCardFront".equals(contentType)) {
				// The dialog opened here is closed in recIDCard's onResult or onError.
				ProgressDialogUtil.getInstance().startProgressDialog(this);
				recIDCard("front", idFile);
			}
		}
	}

	/**
	 * Sends the saved photo to the OCR SDK's ID-card recognizer with the given side, direction
	 * detection on and image quality 20, then fills the party chosen by style from the name and
	 * number it returns.
	 */
	private void recIDCard(String type, String file) {
		IDCardParams param = new IDCardParams();
		param.setImageFile(new File(file));

		// 设置身份证正反面
		param.setIdCardSide(type);

		// 检测图片方向
		param.setDetectDirection(true);

		// 图像质量
		param.setImageQuality(20);

		// 调用身份证识别服务
		OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
			@Override
			public void onResult(IDCardResult result) {
				// The dialog is closed before the null test, so it also closes when the result is
				// null.
				ProgressDialogUtil.getInstance().stopProgressDialog();
				if (result != null) {
					L.d("身份证正面识别：", result.toString());

					// style is read when the result arrives, so the fill goes to whichever scan or
					// picker set it last; values other than 7, 8 and 9 drop the result.
					if (style == 7) {
						if (result.getName() != null) {
							// The name watcher is attached, so this setText also updates name_1:
							// into an empty field it inserts the whole text, over non-empty text
							// the start-0 replacement copies it.
							ed_driverName.setText(result.getName().toString());
						}
						if (result.getIdNumber() != null) {
							// The number watcher updates cardId_1 the same way; the recognised
							// number is not upper-cased until getValues.
							ed_cardId.setText(result.getIdNumber().toString());
						}
						// After a scan the owner is shown on the input row, and the toggle offers
						// scanning again.
						ll_driver_scanner.setVisibility(View.GONE);
						ll_driver_input.setVisibility(View.VISIBLE);
						tv_driverinput.setText("拍照或图片上传");
					} else if (style == 8) {
						// Applicant fill: the watchers update name_2 and cardId_2 from these
						// setText calls.
						if (result.getName() != null) {
							ed_toubaorenName.setText(result.getName().toString());
						}
						if (result.getIdNumber() != null) {
							ed_toubaorenCardId.setText(result.getIdNumber().toString());
						}
						ll_toubaoren_scanner.setVisibility(View.GONE);
						ll_toubaoren_input.setVisibility(View.VISIBLE);
						tv_toubaoreninput.setText("拍照或图片上传");
					} else if (style == 9) {
						// Insured fill: the watchers update name_3 and cardId_3 from these setText
						// calls.
						if (result.getName() != null) {
							ed_beibaorenName.setText(result.getName().toString());
						}
						if (result.getIdNumber() != null) {
							ed_beibaorenCardId.setText(result.getIdNumber().toString());
						}
						ll_beibaoren_scanner.setVisibility(View.GONE);
						ll_beibaoren_input.setVisibility(View.VISIBLE);
						tv_beibaoreninput.setText("拍照或图片上传");
					}
				}
			}

			@Override
			public void onError(OCRError error) {
				// An error only closes the dialog and shows the message; the party stays in scan
				// mode for another try.
				ProgressDialogUtil.getInstance().stopProgressDialog();
				T.showShort(QuoteCustomerInfoNormalActivity.this, "识别错误" + error.getMessage());
			}
		});
	}


	@Override
	protected void onDestroy() {
		// Only calls through to the superclass; no listener, dialog or util is released here.
		super.onDestroy();
	}
}
