/*
 * Lets the user complete the parties of an insurance order and its invoice choices, then sends the
 * order to be quoted again. The parties are the vehicle owner (role "1"), the policyholder ("2"),
 * the insured ("3") and an optional handler ("4"). init reads an OrderDetailsResponse from the
 * intent, wires the listeners and fills the views and the name, card and phone fields from its
 * users. It then attaches text watchers and loads the invoice settings. The int field style
 * records which picker, scan or contact lookup is open, and the shared callbacks (onClick,
 * SelectDialogItemclickListener and the three result launchers) branch on it to find their target.
 * On submit, check validates, getValues and getReceiptInfo write users and receipt data into that
 * same response, and SupplyQuoteAndVerifyUtil quotes it again; the skip path passes the response
 * on without calling getValues.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.ocr_ui.CameraActivity;
import com.google.gson.Gson;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.AddSpecialActivity;
import com.gartevio.shengdachexian1.activtiy.CountrySelecterActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean;
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean;
import com.gartevio.shengdachexian1.base.bean.ReceiptInfo;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.InvoiceConfigResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.dialog.DialogSelect;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.NationUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.HideTextWatcher;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerInfoSupplySpecialActivity extends BaseActivity implements DialogSelect.SelectDialogListener, View.OnClickListener {

    private final String TAG = CustomerInfoSupplySpecialActivity.class.getSimpleName();

    private Button btnSupplySpecial;

    /**
     * The order being edited. It is read from the intent under Contacts.detailResponse, or
     * replaced by an empty OrderDetailsResponse when absent. getValues and getReceiptInfo update
     * it in place before it is handed to SupplyQuoteAndVerifyUtil or AddSpecialActivity.
     */
    private OrderDetailsResponse response;
    /**
     * 当前正在操作的选择项，用于区分弹窗、识别、联系人等回调的目标
     */
    private int style=0;
    /**
     * 保存车主名字
     */
    private String name_1="";
    /**
     * 保存投保人名字
     */
    private String name_2="";
    /**
     * 保存被保人名字
     */
    private String name_3="";
    /**
     * 保存车主证件号
     */
    private String cardId_1="";
    /**
     * 保存投保人证件号
     */
    private String cardId_2="";
    /**
     * 保存被保人证件号
     */
    private String cardId_3="";
    /**
     * 车主手机号
     */
    private String phone="";
    /**
     * 车主证件附加信息
     */
    private String nation="";
    /**
     * Like nation, these owner values are loaded only from the role "1" user in initValue and are
     * copied unchanged into the rebuilt owner in getValues. No view edits them.
     */
    private String issuingAgency="";
    private String effectiveDateBefore="";
    private String effectiveDateEnd="";
    /**
     * 投保人手机号
     */
    private String tbrphone="";
    /**
     * 投保人证件附加信息
     */
    private String tbrnation="";
    /**
     * Policyholder counterparts of the owner's carried-through values; they are set only in
     * initValue and read only in getValues.
     */
    private String tbrissuingAgency="";
    private String tbreffectiveDateBefore="";
    private String tbreffectiveDateEnd="";
    /**
     * 被保人手机号
     */
    private String bbrphone="";
    /**
     * 被保人证件附加信息
     */
    private String bbrnation="";
    /**
     * Insured counterparts of the owner's carried-through values; they are set only in initValue
     * and read only in getValues.
     */
    private String bbrissuingAgency="";
    private String bbreffectiveDateBefore="";
    private String bbreffectiveDateEnd="";
    /**
     * 保存经办人名字
     */
    private String operatorName="";
    /**
     * 保存经办人证件号
     */
    private String operatorCardId="";
    /**
     * 经办人手机号
     */
    private String operatorPhone="";
    /**
     * Intent extra "source", turned to "" when null by StringUtils.trimNull. The value
     * "orderDetail" disables the title bar's right text in initValue.
     */
    private String source="";

    private Intent intentSelect;

    private TitleBar titleCustomerInfo;
    private TextView tvDriverType, tvToubaorenType, tvBeibaorenType;
    private TextView tvDriverSameWithTou, tvBeiSameWithTou, tvDriverIdType, tvToubaorenIdType, tvBeibaorenIdType, tvOperatorSameWithDriver;
    /**
     * Name, card and phone edits show the UIUtils display form. The full values live in the
     * name_x, cardId_x and phone fields, which the HideTextWatcher fields below keep up to date.
     * check and getValues read those fields for ids and phones.
     */
    private MyEditText edDriverName, edToubaorenName, edBeibaorenName,edOperatorName;
    private EditText edCardId, edToubaorenCardId, edBeibaorenCardId,edOperatorCardId;
    private EditText edDriverMobilePhoneNo, edToubaorenMobilePhoneNo, edBeibaorenMobilePhoneNo,edOperatorMobilePhoneNo;
    private EditText edDriverEmail, edToubaorenEmail, edBeibaorenEmail;
    private EditText edCpicFpCardId;
    private MyEditText edCpicFpName;
    private MyEditText edAddress, edToubaorenAddress, edBeibaorenAddress;
    private TextView tvToubaoreninput,tvDriverinput,tvBeibaoreninput,tvOperatorOcr;
    private TextView tvSpecialTicketTip;
    private TextView tvFpHeader,tvFpStyle;
    private CheckBox cbFp;
    private CheckBox cbCpicFp;
    private LinearLayout llOperatorViOrHi;
    /**名称、地址前文字内容*/
    private TextView tvDriverNameTip,tvToubaorenNameTip,tvBeibaorenNameTip,tvAddressTip,tvToubaorenAddressTip,tvBeibaorenAddressTip;
    private ImageView ivSelectPhone,ivSelectPhoneTou,ivSelectPhoneBei,ivSelectPhoneOperator;
    private ImageView ivDriverSearch,ivToubaorenSearch,ivBeibaorenSearch;
    /**
     * Birth date and sex rows per party. showCountrySexBirth sets their visibility, and that
     * visibility decides whether check requires a birthday and sex and whether getValues sends
     * them.
     */
    private LinearLayout llDriverPassPortNeed,llTbrPassPortNeed,llBbrPassPortNeed;
    private LinearLayout llToubaorenIdType,llBeibaorenIdType,llDriverIdType;
    private LinearLayout llCpicFp;
    /**
     * 车主、投保人、被保人回显信息
     */
    private TextView tvDriverBirthDay,tvTbrBirthDay,tvBbrBirthDay;
    private TextView tvDriverSex,tvTbrSex,tvBbrSex;
    private TextView tvDriverCountry,tvTbrCountry,tvBbrCountry;
    private TextView tvCpicFpStyle;
    private TextView tvDriverBirthDayHit,tvTbrBirthDayHit,tvBbrBirthDayHit;
    private TextView tvDriverSexHit,tvTbrSexHit,tvBbrSexHit;
    private TextView tvDriverCountryHit,tvTbrCountryHit,tvBbrCountryHit;

    private TextView tvDriverPhoneTip,tvTbrPhoneTip,tvBbrPhoneTip;
    private TextView tvDriverEmailTip,tvTbrEmailTip,tvBbrEmailTip;

    private LinearLayout llDriverXuantian,llToubaorenXuantian,llBeibaorenXuantian;
    /**
     * Country rows per party. They are shown by showCountrySexBirth, and check and getValues treat
     * nationality as needed only while the row is visible.
     */
    private LinearLayout llDriverCountry,llTbrCountry,llBbrCountry;
    private LinearLayout llDriverInput,llToubaorenInput,llBeibaorenInput;
    /**
     * 开票抬头相关
     */
    private InvoiceConfigBean fpBean;
    /**
     * llFpInfo is shown only after getInvoiceInfo gets a bean, and llFp follows cbFp. check and
     * getReceiptInfo use the invoice header and type only while both are visible.
     */
    private LinearLayout llFpInfo,llFp;
    /**
     * Shown only for company codes that InsuranceConfig.isCPIC accepts. Together with llCpicFp,
     * which cbCpicFp toggles, it gates the extra invoice name and id checks and the matching
     * receipt fields.
     */
    private LinearLayout llCpicFpInfoContainer;
    /**被保人、车主、经办人信息*/
    private LinearLayout llInfoBeibaoren, llInfoDriver, llOperatorInfo, llOperatorInput;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // Every view is bound through requireView. A layout that lacks any of these ids stops the
        // activity here with the missing resource name, rather than failing later on a null field.
        btnSupplySpecial = requireView(R.id.btn_supplySpecial);
        llCpicFpInfoContainer = requireView(R.id.ll_cpicFpInfoContainer);
        cbCpicFp = requireView(R.id.cb_cpicFp);
        edCpicFpName = requireView(R.id.ed_cpicFpName);
        tvCpicFpStyle = requireView(R.id.tv_cpicFpStyle);
        edCpicFpCardId = requireView(R.id.ed_cpicFpCardId);
        llCpicFp = requireView(R.id.ll_cpicFp);
        llFpInfo = requireView(R.id.ll_fpInfo);
        tvFpHeader = requireView(R.id.tv_fpHeader);
        tvFpStyle = requireView(R.id.tv_fpStyle);
        cbFp = requireView(R.id.cb_fp);
        llFp = requireView(R.id.ll_fp);
        tvSpecialTicketTip = requireView(R.id.tv_specialTicketTip);
        titleCustomerInfo = requireView(R.id.title_customerInfo);
        tvDriverType = requireView(R.id.tv_driverType);
        tvToubaorenType = requireView(R.id.tv_toubaorenType);
        tvBeibaorenType = requireView(R.id.tv_beibaorenType);
        tvDriverSameWithTou = requireView(R.id.tv_driverSameWithTou);
        tvBeiSameWithTou = requireView(R.id.tv_beiSameWithTou);
        tvDriverIdType = requireView(R.id.tv_driverIdType);
        tvToubaorenIdType = requireView(R.id.tv_toubaorenIdType);
        tvBeibaorenIdType = requireView(R.id.tv_beibaorenIdType);
        edDriverName = requireView(R.id.ed_driverName);
        edToubaorenName = requireView(R.id.ed_toubaorenName);
        edBeibaorenName = requireView(R.id.ed_beibaorenName);
        edOperatorName = requireView(R.id.ed_operatorName);
        edCardId = requireView(R.id.ed_cardId);
        edToubaorenCardId = requireView(R.id.ed_toubaorenCardId);
        edBeibaorenCardId = requireView(R.id.ed_beibaorenCardId);
        edOperatorCardId = requireView(R.id.ed_operatorCardId);
        edDriverMobilePhoneNo = requireView(R.id.ed_driverMobilePhoneNo);
        edToubaorenMobilePhoneNo = requireView(R.id.ed_toubaorenMobilePhoneNo);
        edBeibaorenMobilePhoneNo = requireView(R.id.ed_beibaorenMobilePhoneNo);
        edOperatorMobilePhoneNo = requireView(R.id.ed_operatorMobilePhoneNo);
        edDriverEmail = requireView(R.id.ed_driverEmail);
        edToubaorenEmail = requireView(R.id.ed_toubaorenEmail);
        edBeibaorenEmail = requireView(R.id.ed_beibaorenEmail);
        edAddress = requireView(R.id.ed_address);
        edToubaorenAddress = requireView(R.id.ed_toubaorenAddress);
        edBeibaorenAddress = requireView(R.id.ed_beibaorenAddress);
        llInfoDriver = requireView(R.id.ll_info_driver);
        llInfoBeibaoren = requireView(R.id.ll_info_beibaoren);
        llOperatorInfo = requireView(R.id.ll_operatorInfo);
        tvOperatorSameWithDriver = requireView(R.id.tv_operatorSameWithDriver);
        tvToubaoreninput = requireView(R.id.tv_toubaoreninput);
        tvDriverinput = requireView(R.id.tv_driverinput);
        tvBeibaoreninput = requireView(R.id.tv_beibaoreninput);
        tvOperatorOcr = requireView(R.id.tv_operatorOcr);
        llOperatorViOrHi = requireView(R.id.ll_operatorViOrHi);
        ivSelectPhone = requireView(R.id.iv_selectPhone);
        ivSelectPhoneTou = requireView(R.id.iv_selectPhone_tou);
        ivSelectPhoneBei = requireView(R.id.iv_selectPhone_bei);
        ivSelectPhoneOperator = requireView(R.id.iv_selectPhone_operator);
        llBeibaorenIdType = requireView(R.id.ll_beibaorenIdType);
        llToubaorenIdType = requireView(R.id.ll_toubaorenIdType);
        llDriverIdType = requireView(R.id.ll_driverIdType);
        llOperatorInput = requireView(R.id.ll_operatorInput);
        tvAddressTip = requireView(R.id.tv_addressTip);
        tvToubaorenAddressTip = requireView(R.id.tv_toubaorenAddressTip);
        tvBeibaorenAddressTip = requireView(R.id.tv_beibaorenAddressTip);
        tvDriverNameTip = requireView(R.id.tv_driverNameTip);
        tvToubaorenNameTip = requireView(R.id.tv_toubaorenNameTip);
        tvBeibaorenNameTip = requireView(R.id.tv_beibaorenNameTip);
        ivDriverSearch = requireView(R.id.iv_driverSearch);
        ivToubaorenSearch = requireView(R.id.iv_toubaorenSearch);
        ivBeibaorenSearch = requireView(R.id.iv_beibaorenSearch);


        tvDriverBirthDay = requireView(R.id.tv_driverBirthDay);//车主出生日期
        tvTbrBirthDay = requireView(R.id.tv_tbrBirthDay);//投保人出生日期
        tvBbrBirthDay = requireView(R.id.tv_bbrBirthDay);//被保人出生日期
        tvDriverSex = requireView(R.id.tv_driverSex);//车主性别
        tvTbrSex = requireView(R.id.tv_tbrSex);//投保人性别
        tvBbrSex = requireView(R.id.tv_bbrSex);//被保人性别
        tvDriverCountry = requireView(R.id.tv_driverCountry);//车主国籍
        tvTbrCountry = requireView(R.id.tv_tbrCountry);//投保人国籍
        tvBbrCountry = requireView(R.id.tv_bbrCountry);//被保人国籍
        tvDriverBirthDayHit = requireView(R.id.tv_driverBirthDayHit);//车主出生日期提示
        tvTbrBirthDayHit = requireView(R.id.tv_tbrBirthDayHit);//投保人出生日期提示
        tvBbrBirthDayHit = requireView(R.id.tv_bbrBirthDayHit);//被保人出生日期提示
        tvDriverSexHit = requireView(R.id.tv_driverSexHit);//车主性别提示
        tvTbrSexHit = requireView(R.id.tv_tbrSexHit);//投保人性别提示
        tvBbrSexHit = requireView(R.id.tv_bbrSexHit);//被保人性别提示
        tvDriverCountryHit = requireView(R.id.tv_driverCountryHit);//车主国别提示
        tvTbrCountryHit = requireView(R.id.tv_tbrCountryHit);//投保人国别提示
        tvBbrCountryHit = requireView(R.id.tv_bbrCountryHit);//被保人国别提示


        llDriverPassPortNeed = requireView(R.id.ll_driverPassPortNeed);
        llTbrPassPortNeed = requireView(R.id.ll_tbrPassPortNeed);
        llBbrPassPortNeed = requireView(R.id.ll_bbrPassPortNeed);

        llDriverCountry = requireView(R.id.ll_driverCountry);
        llTbrCountry = requireView(R.id.ll_tbrCountry);
        llBbrCountry = requireView(R.id.ll_bbrCountry);

        llDriverXuantian = requireView(R.id.ll_driver_xuantian);
        llToubaorenXuantian = requireView(R.id.ll_toubaoren_xuantian);
        llBeibaorenXuantian = requireView(R.id.ll_beibaoren_xuantian);

        llDriverInput = requireView(R.id.ll_driver_input);
        llToubaorenInput = requireView(R.id.ll_toubaoren_input);
        llBeibaorenInput = requireView(R.id.ll_beibaoren_input);

        //车主、投保人、被保人手机号提示
        tvDriverPhoneTip = requireView(R.id.tv_driverPhoneTip);
        tvTbrPhoneTip = requireView(R.id.tv_tbrPhoneTip);
        tvBbrPhoneTip = requireView(R.id.tv_bbrPhoneTip);

        //车主、投保人、被保人邮箱提示
        tvDriverEmailTip = requireView(R.id.tv_driverEmailTip);
        tvTbrEmailTip = requireView(R.id.tv_tbrEmailTip);
        tvBbrEmailTip = requireView(R.id.tv_bbrEmailTip);
    }

    /**
     * 查找控件，布局中缺少时抛出异常
     */
    private <V extends View> V requireView(int id) {
        V view = findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its "package:type/name" form for the
            // exception message.
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    protected void init() {
        // The steps run in a fixed order. initValue fills the edits before textChangeEvent
        // attaches the watchers, so the display text written while loading never passes through
        // them. Each watcher is instead seeded with setValue from a field that initValue filled.
        // Invoice settings load last and asynchronously.
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
            source=StringUtils.trimNull(getIntent().getStringExtra("source"));
        }
        // A missing extra yields an empty OrderDetailsResponse, so later calls such as getUsers,
        // getCity and setUsers run on an object rather than on null.
        if(response==null){
            response=new OrderDetailsResponse();
        }
        myEvent();
        initValue();
        textChangeEvent();
        getInvoiceInfo();
    }

    private void getInvoiceInfo() {
        // Requests the invoice settings for the order's city and company, sending the stored
        // token. Inside the callback, the parameter named response shadows the activity's response
        // field. Only a successful reply that carries a bean stores fpBean and shows llFpInfo; a
        // null reply or an error leaves fpBean null and the section's visibility unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("city", response.getCity());
        map.put("company", response.getCompanyCode());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.invoiceConfig, new NetResponse<InvoiceConfigResponse>() {
            @Override
            public void onSuccessResponse(InvoiceConfigResponse response) {
                if (response == null) {
                    return;
                }
                if (response.isSuccess() && response.getBean() != null) {
                    fpBean = response.getBean();
                    llFpInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onErrorResponse(String result) {
            }
        }, map, TAG);
    }

    private void myEvent() {
        // Nearly every tappable view is routed to onClick, which tells them apart by view id; the
        // title bar's left and right actions go there too. The two invoice check boxes instead
        // toggle their own detail rows directly.
        titleCustomerInfo.setOnLeftClickListener(this);
        titleCustomerInfo.setOnRightTextClickListener(this);
        tvDriverType.setOnClickListener(this);
        tvToubaorenType.setOnClickListener(this);
        tvBeibaorenType.setOnClickListener(this);
        tvDriverSameWithTou.setOnClickListener(this);
        tvBeiSameWithTou.setOnClickListener(this);
        tvOperatorSameWithDriver.setOnClickListener(this);
        tvToubaoreninput.setOnClickListener(this);
        tvDriverinput.setOnClickListener(this);
        tvBeibaoreninput.setOnClickListener(this);
        tvOperatorOcr.setOnClickListener(this);
        // The card-number edits display in capitals through AllCapTransformationMethod. The stored
        // card values are upper-cased separately, in initValue and in getValues.
        edCardId.setTransformationMethod(new AllCapTransformationMethod());
        edToubaorenCardId.setTransformationMethod(new AllCapTransformationMethod());
        edBeibaorenCardId.setTransformationMethod(new AllCapTransformationMethod());
        ivSelectPhone.setOnClickListener(this);
        ivSelectPhoneTou.setOnClickListener(this);
        ivSelectPhoneBei.setOnClickListener(this);
        ivSelectPhoneOperator.setOnClickListener(this);
        tvDriverIdType.setOnClickListener(this);
        tvToubaorenIdType.setOnClickListener(this);
        tvBeibaorenIdType.setOnClickListener(this);
        tvDriverIdType.setOnClickListener(this);
        tvToubaorenIdType.setOnClickListener(this);
        tvBeibaorenIdType.setOnClickListener(this);
        tvFpHeader.setOnClickListener(this);
        tvFpStyle.setOnClickListener(this);
        // Checking the box shows llFp. check and getReceiptInfo treat a hidden llFp as no invoice
        // request, so unchecking discards the header and type chosen earlier.
        cbFp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llFp.setVisibility(View.VISIBLE);
                } else {
                    llFp.setVisibility(View.GONE);
                }
            }
        });
        // Toggles the extra invoice inputs. Hiding them makes getReceiptInfo send empty name and
        // number and id type "0".
        cbCpicFp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llCpicFp.setVisibility(View.VISIBLE);
                } else {
                    llCpicFp.setVisibility(View.GONE);
                }
            }
        });
        /**
         *  车主、投保人、被保人出生日期、性别、国籍
         */
        tvDriverBirthDay.setOnClickListener(this);
        tvDriverSex.setOnClickListener(this);
        tvDriverCountry.setOnClickListener(this);
        tvTbrBirthDay.setOnClickListener(this);
        tvTbrSex.setOnClickListener(this);
        tvTbrCountry.setOnClickListener(this);
        tvBbrBirthDay.setOnClickListener(this);
        tvBbrSex.setOnClickListener(this);
        tvBbrCountry.setOnClickListener(this);



        tvCpicFpStyle.setOnClickListener(this);

        btnSupplySpecial.setOnClickListener(this);
    }

    private void initValue() {
        // The title joins the licence number and the company with "-". The rest of the method
        // copies each loaded user into its section by role. It then derives the phone hints, the
        // handler visibility and the same-as selectors from what was loaded.
        titleCustomerInfo.setCenterText(String.format("%s-%s", response.getLicenseNo(), response.getCompany()));
        // The extra invoice block appears only for company codes that InsuranceConfig.isCPIC
        // accepts; for every other company it is hidden.
        if (InsuranceConfig.isCPIC(response.getCompanyCode())) {
            llCpicFpInfoContainer.setVisibility(View.VISIBLE);
        } else {
            llCpicFpInfoContainer.setVisibility(View.GONE);
        }

        // With source "orderDetail", the right title text is blanked and disabled so it takes no
        // clicks. Any other or missing source shows "跳过", which leads to the skip dialog in
        // onClick.
        if(!TextUtils.isEmpty(source) && source.equals("orderDetail")){
            titleCustomerInfo.getRightTextView().setText("");
            titleCustomerInfo.getRightTextView().setEnabled(false);
        }else{
            titleCustomerInfo.getRightTextView().setText("跳过");
            titleCustomerInfo.getRightTextView().setEnabled(true);
        }
        List<User> users = response.getUsers();
        // A missing or empty user list leaves every section as the layout defines it. Users with
        // an empty role are skipped, and a role outside "1" to "4" fills nothing. When two users
        // share a role, the later one wins because each branch overwrites its fields.
        if (users != null && users.size() > 0) {
            for (User user : users) {
                if (TextUtils.isEmpty(user.getRole())) continue;
                if (user.getRole().equals("1")) {// 车主
                    // The fields keep the trimmed full values, with card numbers upper-cased,
                    // while the edits get UIUtils display forms. insuredType 1 uses
                    // getDisplayIdCard and getDisplayFirstName; 2 uses getDisplayStr and the plain
                    // name. Any other insuredType leaves the type text, tips and edits as they
                    // were.
                    name_1 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    cardId_1 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                    tvDriverIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    if (user.getInsuredType() == 1) {
                        tvDriverNameTip.setText("姓名");
                        tvAddressTip.setText("住址（必填）");
                        tvDriverType.setText("个人客户");
                        edCardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                        edDriverName.setText(UIUtils.getDisplayFirstName(name_1));
                    } else if (user.getInsuredType() == 2) {
                        tvDriverNameTip.setText("名称");
                        tvAddressTip.setText("地址（选填）");
                        tvDriverType.setText("企业,团体客户");
                        edCardId.setText(UIUtils.getDisplayStr(cardId_1));
                        edDriverName.setText(name_1);
                    }
                    // Hints are built from the id type and the first two characters of the tip.
                    // With "身份证" and "姓名" the name hint is "身份证上的姓名", and "住址（必填）" gives the
                    // address hint "车主住址". The tip must hold at least two characters at this
                    // point.
                    edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0, 2));
                    edAddress.setHint("车主" + tvAddressTip.getText().toString().substring(0, 2));
                    edCardId.setHint(tvDriverIdType.getText().toString());
                    // CityAndLogoUtils.setEditTextType reads the customer type and id type texts
                    // to configure edCardId, so it has to run after tvDriverIdType is set.
                    CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(), edCardId, this);
                    edAddress.setText(TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim());
                    phone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                    edDriverMobilePhoneNo.setText(UIUtils.getDisplayPhone(phone));
                    edDriverEmail.setText(TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim());
                    tvDriverBirthDay.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday().trim());
                    tvDriverSex.setText(NationUtil.getSexString(user.getSex()));
                    tvDriverCountry.setText(NationUtil.getNationString(user.getNationality()));

                    // These four values are not shown in any view. They are only carried through
                    // to getValues.
                    nation   = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                    issuingAgency   = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                    effectiveDateBefore   = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                    effectiveDateEnd   = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();
                }
                // The policyholder branch repeats the owner's steps on its own fields and views,
                // including the hint building and the input type setup.
                if (user.getRole().equals("2")) {// 投保人
                    name_2 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    cardId_2 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                    tvToubaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    if (user.getInsuredType() == 1) {
                        tvToubaorenNameTip.setText("姓名");
                        tvToubaorenAddressTip.setText("住址（必填）");
                        tvToubaorenType.setText("个人客户");
                        edToubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                        edToubaorenName.setText(UIUtils.getDisplayFirstName(name_2));
                    } else if (user.getInsuredType() == 2) {
                        tvToubaorenNameTip.setText("名称");
                        tvToubaorenAddressTip.setText("地址（选填）");
                        tvToubaorenType.setText("企业,团体客户");
                        edToubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                        edToubaorenName.setText(name_2);
                    }
                    edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
                    edToubaorenAddress.setHint("投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
                    edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
                    CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(), edToubaorenCardId, this);
                    edToubaorenAddress.setText(TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim());
                    tbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                    edToubaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(tbrphone));
                    edToubaorenEmail.setText(TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim());
                    tvTbrBirthDay.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday().trim());
                    tvTbrSex.setText(NationUtil.getSexString(user.getSex()));
                    tvTbrCountry.setText(NationUtil.getNationString(user.getNationality()));

                    tbrnation   = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                    tbrissuingAgency   = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                    tbreffectiveDateBefore   = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                    tbreffectiveDateEnd   = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();
                }
                if (user.getRole().equals("3")) {// 被保人
                    name_3 = TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    cardId_3 = TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                    tvBeibaorenIdType.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), response.getCity()));
                    if (user.getInsuredType() == 1) {
                        tvBeibaorenNameTip.setText("姓名");
                        tvBeibaorenAddressTip.setText("住址（必填）");
                        tvBeibaorenType.setText("个人客户");
                        edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
                        edBeibaorenName.setText(UIUtils.getDisplayFirstName(name_3));
                    } else if (user.getInsuredType() == 2) {
                        tvBeibaorenNameTip.setText("名称");
                        tvBeibaorenAddressTip.setText("地址（选填）");
                        tvBeibaorenType.setText("企业,团体客户");
                        edBeibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
                        edBeibaorenName.setText(name_3);
                    }
                    edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
                    edBeibaorenAddress.setHint("被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
                    edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
                    CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(), edBeibaorenCardId, this);
                    edBeibaorenAddress.setText(TextUtils.isEmpty(user.getInsuredAddress()) ? "" : user.getInsuredAddress().trim());
                    bbrphone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                    edBeibaorenMobilePhoneNo.setText(UIUtils.getDisplayPhone(bbrphone));
                    edBeibaorenEmail.setText(TextUtils.isEmpty(user.getMailbox()) ? "" : user.getMailbox().trim());
                    tvBbrBirthDay.setText(TextUtils.isEmpty(user.getBirthday()) ? "" : user.getBirthday().trim());
                    tvBbrSex.setText(NationUtil.getSexString(user.getSex()));
                    tvBbrCountry.setText(NationUtil.getNationString(user.getNationality()));

                    bbrnation   = TextUtils.isEmpty(user.getNation()) ? "" : user.getNation().trim();
                    bbrissuingAgency   = TextUtils.isEmpty(user.getIssuingAgency()) ? "" : user.getIssuingAgency().trim();
                    bbreffectiveDateBefore   = TextUtils.isEmpty(user.getEffectiveDateBefore()) ? "" : user.getEffectiveDateBefore().trim();
                    bbreffectiveDateEnd   = TextUtils.isEmpty(user.getEffectiveDateEnd()) ? "" : user.getEffectiveDateEnd().trim();
                }
                // The handler has no type or id-type picker. Only name, id number and phone are
                // loaded, with the number shown through getDisplayIdCard and the phone through
                // getDisplayPhone.
                if (user.getRole().equals("4")) {//经办人
                    operatorName=TextUtils.isEmpty(user.getInsuredName()) ? "" : user.getInsuredName().trim();
                    operatorCardId=TextUtils.isEmpty(user.getIdentifyNumber()) ? "" : user.getIdentifyNumber().trim().toUpperCase();
                    edOperatorName.setText(UIUtils.getDisplayFirstName(operatorName));
                    edOperatorCardId.setText(UIUtils.getDisplayIdCard(operatorCardId));
                    operatorPhone = TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone().trim();
                    edOperatorMobilePhoneNo.setText(UIUtils.getDisplayPhone(operatorPhone));
                }

                // 展示国别 性别 出生日期
                showCountrySexBirth(user.getRole(), user.getIdentifyType());
            }
        }
        // Puts the cursor at the end of each name edit after loading.
        edDriverName.setSelection(edDriverName.getText().length());
        edToubaorenName.setSelection(edToubaorenName.getText().length());
        edBeibaorenName.setSelection(edBeibaorenName.getText().length());

        // An empty type text is treated as "个人客户", so the phone hints default to required. The
        // insured line tests the opposite condition but chooses in the same way.
        setDriverPhoneStyle((TextUtils.isEmpty(tvDriverType.getText().toString())) ? "个人客户" : tvDriverType.getText().toString());
        setTbrPhoneStyle((TextUtils.isEmpty(tvToubaorenType.getText().toString())) ? "个人客户" : tvToubaorenType.getText().toString());
        setBbrPhoneStyle((!TextUtils.isEmpty(tvBeibaorenType.getText().toString())) ? tvBeibaorenType.getText().toString() : "个人客户");

        // Here the handler visibility uses each party's own type text, before keepSame has settled
        // the same-as selectors.
        hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
        // keepSame runs last because it compares the fields and the id-type texts that the loop
        // has just set.
        keepSame();
    }

    private void setFpType(String fp_header) {
        // Resolves the invoice header choice to the customer type of the party that will actually
        // be sent, following the same-as selectors. For example, header "被保人" with insured "同车主"
        // and owner "同投保人" leads to the policyholder, so tvToubaorenType's text is used. An empty
        // or unknown header changes nothing.
        if (TextUtils.isEmpty(fp_header)) {
            return;
        }
        if (fp_header.equals("车主")) {
            if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
                defaultFpType(tvToubaorenType.getText().toString());
            } else {
                defaultFpType(tvDriverType.getText().toString());
            }
        } else if (fp_header.equals("投保人")) {
            defaultFpType(tvToubaorenType.getText().toString());
        } else if (fp_header.equals("被保人")) {
            if (tvBeiSameWithTou.getText().toString().equals("同车主")) {
                if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
                    defaultFpType(tvToubaorenType.getText().toString());
                } else {
                    defaultFpType(tvDriverType.getText().toString());
                }
            } else if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
                defaultFpType(tvToubaorenType.getText().toString());
            } else {
                defaultFpType(tvBeibaorenType.getText().toString());
            }
        }
    }

    private void defaultFpType(String fpType) {
        // The resolved customer type is kept as tvFpStyle's tag. If a different non-empty type was
        // stored before, the picked invoice type and the special-ticket tip are cleared, because
        // the invoice type list depends on that type (see the tv_fpStyle click). On the first call
        // there is no tag, the cast gives null and nothing is cleared.
        String type_old = (String) tvFpStyle.getTag();
        if (!TextUtils.isEmpty(type_old) && !type_old.equals(fpType)) {
            tvFpStyle.setText("");
            tvSpecialTicketTip.setVisibility(View.GONE);
        }
        tvFpStyle.setTag(fpType);
    }

    private void setDriverPhoneStyle(String type) {
        // The "（选填）" suffix is the switch that check reads with contains("选填"). For "个人客户", phone
        // and email are required; for any other type text they may be blank, but a non-blank entry
        // is still validated.
        if (type.equals("个人客户")) {
            tvDriverPhoneTip.setText("手机号码");
            tvDriverEmailTip.setText("电子邮箱");
        } else {
            tvDriverPhoneTip.setText("手机号码（选填）");
            tvDriverEmailTip.setText("电子邮箱（选填）");
        }
    }

    private void setTbrPhoneStyle(String type) {
        // Only the policyholder's phone hint changes with the type. check requires a policyholder
        // email for every customer type.
        if (type.equals("个人客户")) {
            tvTbrPhoneTip.setText("手机号码");
        } else {
            tvTbrPhoneTip.setText("手机号码（选填）");
        }
    }

    private void setBbrPhoneStyle(String type) {
        if (type.equals("个人客户")) {
            tvBbrPhoneTip.setText("手机号码");
            tvBbrEmailTip.setText("电子邮箱");
        } else {
            tvBbrPhoneTip.setText("手机号码（选填）");
            tvBbrEmailTip.setText("电子邮箱（选填）");
        }
    }

    private void keepSame() {
        // Owner: any difference from the policyholder in card number, name or id-type text sets
        // "不同" and shows the owner section. When all three match, tvDriverSameWithTou keeps
        // whatever text it already had.
        if (!cardId_1.equals(cardId_2) || !name_1.equals(name_2) || !tvDriverIdType.getText().toString().equals(tvToubaorenIdType.getText().toString())) {
            tvDriverSameWithTou.setText("不同");
            llInfoDriver.setVisibility(View.VISIBLE);
        }
        // Insured: the policyholder match is tested first, so an insured who equals both the
        // policyholder and the owner shows "同投保人".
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
        // Handler: a party matches only if its id type is "身份证", at least one of its name, card or
        // phone is non-empty, and all three equal the handler's values. The non-empty test keeps
        // an all-empty party from matching an empty handler. The policyholder is tried before the
        // owner and the insured, and with no match the selector and section stay as they were.
        if (tvToubaorenIdType.getText().toString().equals("身份证") && (!TextUtils.isEmpty(name_2) || !TextUtils.isEmpty(cardId_2) || !TextUtils.isEmpty(tbrphone))
                && name_2.equals(operatorName) && cardId_2.equals(operatorCardId) && tbrphone.equals(operatorPhone)) {
            tvOperatorSameWithDriver.setText("同投保人");
            llOperatorViOrHi.setVisibility(View.GONE);
        } else if (tvDriverIdType.getText().toString().equals("身份证") && (!TextUtils.isEmpty(name_1) || !TextUtils.isEmpty(cardId_1) || !TextUtils.isEmpty(phone))
                && name_1.equals(operatorName) && cardId_1.equals(operatorCardId) && phone.equals(operatorPhone)) {
            tvOperatorSameWithDriver.setText("同车主");
            llOperatorViOrHi.setVisibility(View.GONE);
        } else if (tvBeibaorenIdType.getText().toString().equals("身份证") && (!TextUtils.isEmpty(name_3) || !TextUtils.isEmpty(cardId_3) || !TextUtils.isEmpty(bbrphone))
                && name_3.equals(operatorName) && cardId_3.equals(operatorCardId) && bbrphone.equals(operatorPhone)) {
            tvOperatorSameWithDriver.setText("同被保人");
            llOperatorViOrHi.setVisibility(View.GONE);
        }
    }

    /**
     * 展示国别 性别 出生日期
     *
     * @param role 角色
     * @param identifyType 证件类型代码
     */
    private void showCountrySexBirth(String role, String identifyType) {
        // Sets which extra rows show for one role. Codes "5" and "16" show both the birth/sex row
        // and the country row. "25", "26", "07" and "17" show only birth/sex, and any other code
        // hides both. Because check and getValues read these visibilities, this also decides what
        // is required and sent. An empty role or code returns with the rows unchanged, and role
        // "4" changes nothing.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return;
        boolean isCountryNeed = identifyType.equals("5") || identifyType.equals("16") ? true : false;
        boolean isPassPortNeed = identifyType.equals("25") || identifyType.equals("26")
                || identifyType.equals("07") || identifyType.equals("17") ? true : false;
        if (role.equals("1")) {
            if (isCountryNeed) {
                llDriverPassPortNeed.setVisibility(View.VISIBLE);
                llDriverCountry.setVisibility(View.VISIBLE);
            } else if (isPassPortNeed) {
                llDriverPassPortNeed.setVisibility(View.VISIBLE);
                llDriverCountry.setVisibility(View.GONE);
            } else {
                llDriverPassPortNeed.setVisibility(View.GONE);
                llDriverCountry.setVisibility(View.GONE);
            }

            // The scan button is shown or hidden per id type by CityAndLogoUtils.isShowRecon,
            // independently of the rows above.
            if (CityAndLogoUtils.isShowRecon(identifyType)) {
                tvDriverinput.setVisibility(View.VISIBLE);
            } else {
                tvDriverinput.setVisibility(View.GONE);
            }
        }
        if (role.equals("2")) {
            if(isCountryNeed) {
                llTbrPassPortNeed.setVisibility(View.VISIBLE);
                llTbrCountry.setVisibility(View.VISIBLE);
            }else if (isPassPortNeed) {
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
        if (role.equals("3")) {
            if(isCountryNeed) {
                llBbrPassPortNeed.setVisibility(View.VISIBLE);
                llBbrCountry.setVisibility(View.VISIBLE);
            }else if (isPassPortNeed) {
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

    private boolean isBeiSameDriver() {
        // True only when the card and name fields and the id-type texts are all equal. An insured
        // and owner that are both empty and share an id-type text therefore count as the same.
        if (cardId_3.equals(cardId_1) && name_3.equals(name_1) && tvBeibaorenIdType.getText().toString().equals(tvDriverIdType.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isBeiSameTou() {
        // Same comparison against the policyholder. keepSame tries this before isBeiSameDriver.
        if (cardId_3.equals(cardId_2) && name_3.equals(name_2) && tvBeibaorenIdType.getText().toString().equals(tvToubaorenIdType.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    private void hideOrShowOperator(String driverType, String toubaorenType, String beibaorenType) {
        // Shows the handler section when InsuranceConfig.isWantOperatorInfo holds for the city,
        // the company list and any one of the three types. Callers pass the types that will really
        // be sent, for example the policyholder's type in place of an owner marked "同投保人".
        if (InsuranceConfig.isWantOperatorInfo(response.getCity(), response.getCompanyStrings(), driverType) || InsuranceConfig.isWantOperatorInfo(response.getCity(), response.getCompanyStrings(), toubaorenType)
                || InsuranceConfig.isWantOperatorInfo(response.getCity(), response.getCompanyStrings(), beibaorenType)) {
            llOperatorInfo.setVisibility(View.VISIBLE);
        } else {
            llOperatorInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Each watcher passes its view's value to a callback that stores it in the matching field.
     * textChangeEvent attaches them only after loading.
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
    private final HideTextWatcher operatorNameWatcher=new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            operatorName=value;
        }
    });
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
    private final HideTextWatcher operatorCardIdWatcher=new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
           operatorCardId=value;
        }
    });
    private final HideTextWatcher phoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            phone = value;
        }
    });
    private final HideTextWatcher tbrPhoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            tbrphone = value;
        }
    });
    private final HideTextWatcher bbrPhoneWatcher = new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            bbrphone = value;
        }
    });
    private final HideTextWatcher operatorPhoneWatcher=new HideTextWatcher(new HideTextWatcher.WantTextValueListener() {
        @Override
        public void textValue(String value) {
            operatorPhone=value;
        }
    });

    private void textChangeEvent() {
        // Each watcher is seeded with setValue from its field before it is attached. That is why
        // this method runs after initValue has filled the fields.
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
        phoneWatcher.setValue(phone);
        edDriverMobilePhoneNo.addTextChangedListener(phoneWatcher);
        tbrPhoneWatcher.setValue(tbrphone);
        edToubaorenMobilePhoneNo.addTextChangedListener(tbrPhoneWatcher);
        bbrPhoneWatcher.setValue(bbrphone);
        edBeibaorenMobilePhoneNo.addTextChangedListener(bbrPhoneWatcher);
        operatorPhoneWatcher.setValue(operatorPhone);
        edOperatorMobilePhoneNo.addTextChangedListener(operatorPhoneWatcher);
    }

    @Override
    public void onClick(View view) {
        // Every listener set in myEvent and the birth date dialog's wheel listener arrive here.
        // Most branches set style before opening a picker so the shared callbacks know their
        // target: 1–3 customer types, 4 and 13 owner and insured same-as, 10–12 id types,
        // 7/8/14/17 scans, 15/16/18/41 contacts. Further codes are 28–30 invoice header, invoice
        // type and handler same-as, 31–33 birth dates, 34–36 sex, 37–39 country and 40 extra
        // invoice id type.
        int viewId = view.getId();
        if (viewId == R.id.tv_next) {
            // Skip confirmation dialog. The first button only closes it, and the second calls jump
            // and then closes it. Each button finds its dialog through the clicked view's tag.
            DialogTool.createTwoButErrorStyleOne(this, 11, "warn", false, "如您想要付款出单，请不要跳过！", "取消", "跳过", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump();
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        } else if (viewId == R.id.rl_back) {
            onBackPressed();
        } else if (viewId == R.id.iv_selectPhone) {
            style = 41;
            // Contact picking goes through requestPermission with request code 5.
            // permissionSuccess then launches the picker, and its callback reads style to choose
            // the phone edit.
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);
        } else if (viewId == R.id.iv_selectPhone_tou) {
            style = 15;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);
        } else if (viewId == R.id.iv_selectPhone_bei) {
            style = 16;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);
        } else if (viewId == R.id.tv_driverType) {
            style = 1;
            showDialogSelect(R.array.driver_Style);
        } else if (viewId == R.id.tv_beibaorenType) {
            style = 2;
            showDialogSelect(R.array.driver_Style);
        } else if (viewId == R.id.tv_toubaorenType) {
            style = 3;
            showDialogSelect(R.array.driver_Style);
        } else if (viewId == R.id.tv_driverSameWithTou) {
            style = 4;
            showDialogSelect(R.array.toubao_Style3);
        } else if (viewId == R.id.tv_beiSameWithTou) {
            style = 13;
            showDialogSelect(R.array.toubao_Style4);
        } else if (viewId == R.id.tv_toubaoreninput) {
            style = 8;
            recognize(tvToubaorenIdType.getText().toString());
        } else if (viewId == R.id.tv_driverinput) {
            style = 7;
            recognize(tvDriverIdType.getText().toString());
        } else if (viewId == R.id.tv_beibaoreninput) {
            style = 14;
            recognize(tvBeibaorenIdType.getText().toString());
        } else if (viewId == R.id.btn_supplySpecial) {
            // A rapid second tap is ignored. Otherwise check validates, getValues rebuilds the
            // response's users (stopping on a '*' value), getReceiptInfo writes the invoice data
            // and GotoQuoteAndVerify sends the response. getValues has to come before the quote so
            // the request carries the edited users.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_supplySpecial) && check()) {
                if(!getValues()){
                    return;
                }
                getReceiptInfo();
                GotoQuoteAndVerify();
            }
        } else if (viewId == R.id.tv_driverIdType) {
            style = 10;
            // The id-type choices depend on the party's current customer type and on the order
            // city.
            showDialogSelect(CheckPartyUtil.getCertificates(tvDriverType.getText().toString(), response.getCity()));
        } else if (viewId == R.id.tv_toubaorenIdType) {
            style = 11;
            showDialogSelect(CheckPartyUtil.getCertificates(tvToubaorenType.getText().toString(), response.getCity()));
        } else if (viewId == R.id.tv_beibaorenIdType) {
            style = 12;
            showDialogSelect(CheckPartyUtil.getCertificates(tvBeibaorenType.getText().toString(), response.getCity()));
        } else if (viewId == R.id.tv_operatorOcr) {
            style = 17;
            recognize("身份证");
        }else if(viewId==R.id.iv_selectPhone_operator){
            style = 18;
            requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);
        } else if (viewId == R.id.tv_fpHeader) {
            style = 28;
            // The header choices come from fpBean's allowed titles rather than from an array
            // resource.
            DialogSelect select = new DialogSelect(this, CityAndLogoUtils.getAllowInvoiceTitles(fpBean));
            select.setSelectDialogListener(this);
            select.show();
        } else if (viewId == R.id.tv_fpStyle) {
            style = 29;
            // tvFpStyle's tag, set through setFpType, holds the header party's customer type;
            // without it no invoice type list is offered. "个人客户" picks the personal list, and any
            // other type picks the business list.
            String fp_type = (String) tvFpStyle.getTag();
            if (TextUtils.isEmpty(fp_type)) {
                T.showToast("请选择开票抬头");
                return;
            }
            if (fp_type.equals("个人客户")) {
                showDialogSelect(R.array.fp_type_person);
            } else {
                showDialogSelect(R.array.fp_type_business);
            }
        } else if (viewId == R.id.tv_operatorSameWithDriver) {
            style = 30;
            showDialogSelect(R.array.toubao_Style6);
        }  else if (viewId == R.id.iv_driverSearch || viewId == R.id.iv_toubaorenSearch || viewId == R.id.iv_beibaorenSearch) {
            // 搜索按钮不做处理
        }  else if(viewId == R.id.tv_driverBirthDay){
            // style is set after the dialog opens. That is enough because style is read only when
            // the dialog's confirm button comes back to onClick as btn_ok.
            newBirthDaySelect(tvDriverBirthDay.getText().toString());
            style = 31;
        } else if(viewId == R.id.tv_tbrBirthDay){
            newBirthDaySelect(tvTbrBirthDay.getText().toString());
            style = 32;
        } else if(viewId == R.id.tv_bbrBirthDay){
            newBirthDaySelect(tvBbrBirthDay.getText().toString());
            style = 33;
        } else if(viewId == R.id.tv_driverSex){
            style = 34;
            showDialogSelect(R.array.sex_style);
        } else if(viewId == R.id.tv_tbrSex){
            style = 35;
            showDialogSelect(R.array.sex_style);
        } else if(viewId == R.id.tv_bbrSex){
            style = 36;
            showDialogSelect(R.array.sex_style);
        } else if(viewId == R.id.tv_driverCountry){
            // The country result arrives later in countrySelectLauncher, which reads the style
            // assigned just below.
            selectCountry();
            style = 37;
        } else if(viewId == R.id.tv_tbrCountry){
            selectCountry();
            style = 38;
        } else if(viewId == R.id.tv_bbrCountry){
            selectCountry();
            style = 39;
        }else if(viewId == R.id.tv_cpicFpStyle){
            showDialogSelect(R.array.zhengjian_style_cpic);
            style = 40;
        } else if(viewId == R.id.btn_ok){

            // Confirm button of the birth date dialog; nothing happens if no dialog has been
            // created yet. A date past today, per DateUtils.isPastNowDate with "yyyy-MM-dd", shows
            // a message and leaves the dialog open. Otherwise the date goes to the row named by
            // style 31, 32 or 33 and the dialog closes.
            if(birthday== null){
                return;
            }
            if (DateUtils.isPastNowDate(birthday.getTime(),"yyyy-MM-dd")) {
                T.showToast("出生日期不能大于当前日期");
                return;
            }
            if(style ==31){
                tvDriverBirthDay.setText(birthday.getTime());
            }else if(style == 32){
                tvTbrBirthDay.setText(birthday.getTime());
            }else if(style == 33) {
                tvBbrBirthDay.setText(birthday.getTime());
            }
            birthday.dismiss();
        }
    }

    private DialogRegisterDate birthday;

    /**
     * A new dialog is built on each tap, starting at the row's current date when one is set. The
     * field keeps the latest dialog for the btn_ok branch.
     */
    private void newBirthDaySelect(String birthday_) {
        if (TextUtils.isEmpty(birthday_)) {
            birthday = new DialogRegisterDate(this);
        } else {
            birthday = new DialogRegisterDate(this,birthday_);
        }
        birthday.setWheelOnclickListener(this);
        birthday.show();
    }

    /**
     * 选择窗口
     *
     * @param arrRes 选项数组资源
     */
    private void showDialogSelect(int arrRes) {
        // Opens a list built from a string-array resource. The picked item returns through
        // SelectDialogItemclickListener, with this activity as the listener.
        String[] driverStyle = getResources().getStringArray(arrRes);
        DialogSelect select = new DialogSelect(this, driverStyle);
        select.setSelectDialogListener(this);
        select.show();
    }

    private void selectCountry(){
        // The chosen country comes back through countrySelectLauncher.
        countrySelectLauncher.launch(new Intent(this,CountrySelecterActivity.class));
    }

    /**
     * 跳过补充信息
     */
    private void jump() {
        // On the skip path, getValues and getReceiptInfo are not called. The response goes on with
        // the users it already holds: either those loaded from the intent or those written by an
        // earlier submit's getValues. agreementsExist equal to 1 opens AddSpecialActivity with the
        // response; otherwise a lazily built util runs verify(true).
        if(response.getAgreementsExist() ==1) {
            //有协议
            IntentUtil.showIntent(this, AddSpecialActivity.class,response);
        } else {
            if (supplyQuoteAndVerifyUtil_jump == null) {
                supplyQuoteAndVerifyUtil_jump = new SupplyQuoteAndVerifyUtil(this, TAG, null);
            }
            supplyQuoteAndVerifyUtil_jump.setResponse(response);
            supplyQuoteAndVerifyUtil_jump.verify(true);
        }
    }

    /**
     * Kept separate from supplyQuoteAndVerifyUtil, which carries the owner-name callback; this one
     * is created with a null listener.
     */
    private SupplyQuoteAndVerifyUtil supplyQuoteAndVerifyUtil_jump;

    private void recognize(String idType) {
        // The camera is told where to save the capture (FileUtils.getSaveFile) and, for four id
        // type names, which content to expect. Other id types add no contentType extra. The result
        // handler recognises an image only when the returned intent carries a non-empty
        // contentType.
        intentSelect = new Intent(this, CameraActivity.class);
        intentSelect.putExtra("outputFilePath", FileUtils.getSaveFile().getAbsolutePath());
        switch (idType) {
            case "统一信用代码":
                intentSelect.putExtra("contentType", "creditCode");
                break;
            case "身份证":
                intentSelect.putExtra("contentType", "IDCardFront");
                break;
            case "港澳通行证":
                intentSelect.putExtra("contentType", "hongkong");
                break;
            case "护照":
                intentSelect.putExtra("contentType", "passport");
                break;
        }
        // The result comes back through recognizeLauncher, which uses the style set by the caller
        // to choose the section.
        recognizeLauncher.launch(intentSelect);
    }

    private SupplyQuoteAndVerifyUtil supplyQuoteAndVerifyUtil;

    private void GotoQuoteAndVerify() {
        // The util is built once and keeps its listener. When it reports an owner name through
        // checkDriverNameCallBack, the owner is split from the policyholder if needed and the name
        // is written into edDriverName. getValues then rebuilds the users, and the new list goes
        // back to the util.
        if (supplyQuoteAndVerifyUtil == null) {
            supplyQuoteAndVerifyUtil = new SupplyQuoteAndVerifyUtil(this, TAG, new SupplyQuoteAndVerifyUtil.OnQuoteListener() {
                @Override
                public void checkDriverNameCallBack(SubmitOrderResponse submitOrderResponse) {
                    if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
                        tvDriverSameWithTou.setText("不同");
                        llInfoDriver.setVisibility(View.VISIBLE);
                    }
                    edDriverName.setText(submitOrderResponse.getOwner());
                    getValues();
                    supplyQuoteAndVerifyUtil.setUsers(response.getUsers());
                }
            });
        }
        // The response is set again before every quoteAgain, because getValues may have replaced
        // its users since the last call.
        supplyQuoteAndVerifyUtil.setResponse(response);
        supplyQuoteAndVerifyUtil.quoteAgain();
    }

    @Override
    public void SelectDialogItemclickListener(String value) {
        // One callback serves every list picker, and style decides what the value applies to.
        // Styles 1–3 change a customer type. The id type resets to "身份证" for "个人客户" and to
        // "统一信用代码" otherwise, the tips, hints and input type follow, and the name and card edits
        // are rewritten from the fields.
        if (style == 1) {
            tvDriverType.setText(value);
            if (value.equals("个人客户")) {
                // The watcher is detached while the display form is written and reattached
                // afterwards, so this change of text is not seen by driverName or cardId; name_1
                // and cardId_1 keep the full values.
                edDriverName.removeTextChangedListener(driverName);
                edDriverName.setText(UIUtils.getDisplayFirstName(name_1));
                edDriverName.addTextChangedListener(driverName);
                edCardId.removeTextChangedListener(cardId);
                edCardId.setText(UIUtils.getDisplayIdCard(cardId_1));
                edCardId.addTextChangedListener(cardId);
                tvDriverIdType.setText("身份证");
                tvDriverNameTip.setText("姓名");
                tvAddressTip.setText("住址（必填）");
                // The code passed here is "1" for "个人客户" and "2" otherwise, and it only drives row
                // and scan-button visibility in showCountrySexBirth.
                showCountrySexBirth("1","1");
            } else {
                edDriverName.removeTextChangedListener(driverName);
                edDriverName.setText(name_1);
                edDriverName.addTextChangedListener(driverName);
                edCardId.removeTextChangedListener(cardId);
                edCardId.setText(UIUtils.getDisplayStr(cardId_1));
                edCardId.addTextChangedListener(cardId);
                tvDriverIdType.setText("统一信用代码");
                tvDriverNameTip.setText("名称");
                tvAddressTip.setText("地址（选填）");
                showCountrySexBirth("1","2");
            }
            CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(), edCardId, this);
            edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0, 2));
            edAddress.setHint("车主" + tvAddressTip.getText().toString().substring(0, 2));
            edCardId.setHint(tvDriverIdType.getText().toString());
            setDriverPhoneStyle(tvDriverType.getText().toString());
            // The handler visibility uses the insured's effective type: the owner's type when the
            // insured is "同车主", and the policyholder's when it is "同投保人".
            if (tvBeiSameWithTou.getText().toString().equals("同车主")) {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvDriverType.getText().toString());
            } else if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString());
            } else {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            }
            // The invoice header may resolve to this party, so its customer type is resolved
            // again, which can clear an invoice type picked earlier.
            setFpType(tvFpHeader.getText().toString());
        } else if (style == 2) {
            tvBeibaorenType.setText(value);
            if (value.equals("个人客户")) {
                edBeibaorenName.removeTextChangedListener(beibaorenName);
                edBeibaorenName.setText(UIUtils.getDisplayFirstName(name_3));
                edBeibaorenName.addTextChangedListener(beibaorenName);
                edBeibaorenCardId.removeTextChangedListener(beibaorenCardId);
                edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_3));
                edBeibaorenCardId.addTextChangedListener(beibaorenCardId);
                tvBeibaorenIdType.setText("身份证");
                tvBeibaorenNameTip.setText("姓名");
                tvBeibaorenAddressTip.setText("住址（必填）");
                showCountrySexBirth("3","1");
            } else {
                edBeibaorenName.removeTextChangedListener(beibaorenName);
                edBeibaorenName.setText(name_3);
                edBeibaorenName.addTextChangedListener(beibaorenName);
                edBeibaorenCardId.removeTextChangedListener(beibaorenCardId);
                edBeibaorenCardId.setText(UIUtils.getDisplayStr(cardId_3));
                edBeibaorenCardId.addTextChangedListener(beibaorenCardId);
                tvBeibaorenIdType.setText("统一信用代码");
                tvBeibaorenNameTip.setText("名称");
                tvBeibaorenAddressTip.setText("地址（选填）");
                showCountrySexBirth("3","2");
            }
            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(), edBeibaorenCardId, this);
            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
            edBeibaorenAddress.setHint("被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
            setBbrPhoneStyle(tvBeibaorenType.getText().toString());
            // When the owner is "同投保人", the policyholder's type stands in for the owner in the
            // handler visibility test.
            if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
                hideOrShowOperator(tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            } else {
                hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            }
            setFpType(tvFpHeader.getText().toString());
        } else if (style == 3) {
            tvToubaorenType.setText(value);
            if (value.equals("个人客户")) {
                edToubaorenName.removeTextChangedListener(toubaorenName);
                edToubaorenName.setText(UIUtils.getDisplayFirstName(name_2));
                edToubaorenName.addTextChangedListener(toubaorenName);
                edToubaorenCardId.removeTextChangedListener(toubaorenCardId);
                edToubaorenCardId.setText(UIUtils.getDisplayIdCard(cardId_2));
                edToubaorenCardId.addTextChangedListener(toubaorenCardId);
                tvToubaorenIdType.setText("身份证");
                tvToubaorenNameTip.setText("姓名");
                tvToubaorenAddressTip.setText("住址（必填）");
                showCountrySexBirth("2","1");
            } else {
                edToubaorenName.removeTextChangedListener(toubaorenName);
                edToubaorenName.setText(name_2);
                edToubaorenName.addTextChangedListener(toubaorenName);
                edToubaorenCardId.removeTextChangedListener(toubaorenCardId);
                edToubaorenCardId.setText(UIUtils.getDisplayStr(cardId_2));
                edToubaorenCardId.addTextChangedListener(toubaorenCardId);
                tvToubaorenIdType.setText("统一信用代码");
                tvToubaorenNameTip.setText("名称");
                tvToubaorenAddressTip.setText("地址（选填）");
                showCountrySexBirth("2","2");
            }
            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(), edToubaorenCardId, this);
            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
            edToubaorenAddress.setHint("投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
            setTbrPhoneStyle(tvToubaorenType.getText().toString());
            // setOperatorShowOrHide resolves all three effective types from the same-as selectors,
            // since the policyholder's type can stand in for either of the others.
            setOperatorShowOrHide();
            setFpType(tvFpHeader.getText().toString());
        } else if (style == 4) {
            // Choosing "同投保人" hides the owner section. check then skips the owner validation, and
            // getValues copies the policyholder into the owner.
            tvDriverSameWithTou.setText(value);
            if (value.equals("同投保人")) {
                llInfoDriver.setVisibility(View.GONE);
            } else {
                llInfoDriver.setVisibility(View.VISIBLE);
            }
            setOperatorShowOrHide();
            setFpType(tvFpHeader.getText().toString());
        } else if (style == 13) {
            // Either same-as choice hides the insured section, and getValues copies the chosen
            // party. Handler visibility and the invoice type are resolved again because the
            // effective insured changed.
            tvBeiSameWithTou.setText(value);
            if (value.equals("同投保人")) {
                llInfoBeibaoren.setVisibility(View.GONE);
            } else if (value.equals("同车主")) {
                llInfoBeibaoren.setVisibility(View.GONE);
            } else {
                llInfoBeibaoren.setVisibility(View.VISIBLE);
            }
            setOperatorShowOrHide();
            setFpType(tvFpHeader.getText().toString());
        } else if (style == 10) {
            // A new id type keeps the customer type but refreshes the hints and the input type.
            // CityAndLogoUtils.getIdentifyType maps the name back to a code so showCountrySexBirth
            // can set the rows.
            tvDriverIdType.setText(value);
            edDriverName.setHint(tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0, 2));
            edAddress.setHint("车主" + tvAddressTip.getText().toString().substring(0, 2));
            edCardId.setHint(tvDriverIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvDriverType.getText().toString(), tvDriverIdType.getText().toString(), edCardId, this);
            showCountrySexBirth("1", CityAndLogoUtils.getIdentifyType(tvDriverIdType.getText().toString()));
        } else if (style == 11) {
            tvToubaorenIdType.setText(value);
            edToubaorenName.setHint(tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
            edToubaorenAddress.setHint("投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
            edToubaorenCardId.setHint(tvToubaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvToubaorenType.getText().toString(), tvToubaorenIdType.getText().toString(), edToubaorenCardId, this);
            showCountrySexBirth("2", CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));
        } else if (style == 12) {
            tvBeibaorenIdType.setText(value);
            edBeibaorenName.setHint(tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
            edBeibaorenAddress.setHint("被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
            edBeibaorenCardId.setHint(tvBeibaorenIdType.getText().toString());
            CityAndLogoUtils.setEditTextType(tvBeibaorenType.getText().toString(), tvBeibaorenIdType.getText().toString(), edBeibaorenCardId, this);
            showCountrySexBirth("3", CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));
        } else if (style == 28) {//开票抬头
            // Resolving the new header may clear a previously picked invoice type if the party's
            // customer type differs.
            tvFpHeader.setText(value);
            setFpType(tvFpHeader.getText().toString());
        } else if (style == 29) {//开票类型
            // For the three listed invoice kinds, the matching fpBean flag drives the
            // special-ticket tip. Other values, or a null fpBean, leave the tip as it is.
            tvFpStyle.setText(value);
            if (fpBean != null) {
                if (value.equals("电子普票")) {
                    specialTipShowOrHide(fpBean.getElectronGeneral());
                } else if (value.equals("纸质普票")) {
                    specialTipShowOrHide(fpBean.getPaperGeneral());
                } else if (value.equals("纸质专票")) {
                    specialTipShowOrHide(fpBean.getPaperSpecial());
                }
            }
        } else if (style == 30) {//经办人
            // Only "不同" shows the handler's own input block. The other choices take the handler
            // from a party in getValues.
            tvOperatorSameWithDriver.setText(value);
            if (value.equals("不同")) {
                llOperatorViOrHi.setVisibility(View.VISIBLE);
            } else {
                llOperatorViOrHi.setVisibility(View.GONE);
            }
        } else if(style == 34){
            tvDriverSex.setText(value);
        } else if(style == 35){
            tvTbrSex.setText(value);
        } else if(style == 36){
            tvBbrSex.setText(value);
        } else if(style == 40){
            // The extra invoice id type is passed as both type arguments of setEditTextType.
            tvCpicFpStyle.setText(value);
            CityAndLogoUtils.setEditTextType(tvCpicFpStyle.getText().toString(), tvCpicFpStyle.getText().toString(), edCpicFpCardId, this);
        }
    }

    private void specialTipShowOrHide(int isSupport) {
        // 0 shows the tip, 1 hides it, and any other value leaves it unchanged.
        if (isSupport == 0) {
            tvSpecialTicketTip.setVisibility(View.VISIBLE);
        } else if (isSupport == 1) {
            tvSpecialTicketTip.setVisibility(View.GONE);
        }
    }

    /**
     * 设置经办人显示 隐藏
     */
    private void setOperatorShowOrHide() {
        // Example: owner "同投保人" with insured "同投保人" or "同车主" gives the policyholder's type three
        // times, because the insured then resolves through the owner to the policyholder too.
        if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
            if (!tvBeiSameWithTou.getText().toString().equals("不同")) {
                hideOrShowOperator(tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString());
            } else {
                hideOrShowOperator(tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
            }
        } else if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
            hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvToubaorenType.getText().toString());
        } else if (tvBeiSameWithTou.getText().toString().equals("同车主")) {
            hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvDriverType.getText().toString());
        } else {
            hideOrShowOperator(tvDriverType.getText().toString(), tvToubaorenType.getText().toString(), tvBeibaorenType.getText().toString());
        }
    }

    /**
     * 组装车主、投保人、被保人、经办人信息
     * @return 姓名或证件号码包含*时返回false
     */
    private boolean getValues() {
        // Builds a new list in the order policyholder (role "2"), owner ("1"), insured ("3"), then
        // the handler ("4") if its section is visible, and stores it in response only at the end.
        // A '*' in any name or id number it reads from the fields stops with a message and returns
        // false before response is touched, so the previous users remain.
        List<User> users = new ArrayList<>();

        User driver = new User();
        User toubaoren = new User();
        User beibaoren = new User();

        // CityAndLogoUtils.getDriverCode maps the customer type text to the insuredType code, and
        // getIdentifyType maps the id type name to its code.
        toubaoren.setInsuredType(CityAndLogoUtils.getDriverCode(tvToubaorenType.getText().toString().trim()));
        toubaoren.setInsuredName(name_2);
        if(toubaoren.getInsuredName().contains("*")){
            T.showToast("投保人姓名不能包含*");
            return false;
        }
        toubaoren.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvToubaorenIdType.getText().toString()));
        toubaoren.setIdentifyNumber(cardId_2.trim().toUpperCase());
        if(toubaoren.getIdentifyNumber().contains("*")){
            T.showToast("投保人证件号码不能包含*");
            return false;
        }
        // Birthday and sex are sent only while the birth/sex row is shown; otherwise empty strings
        // are sent. Nationality follows the country row in the same way.
        if(llTbrPassPortNeed.getVisibility() == View.VISIBLE){
            toubaoren.setBirthday(tvTbrBirthDay.getText().toString());
            toubaoren.setSex(NationUtil.getSexCode(tvTbrSex.getText().toString()));
        }else{
            toubaoren.setBirthday("");
            toubaoren.setSex("");
        }
        if(llTbrCountry.getVisibility() == View.VISIBLE){
            toubaoren.setNationality(NationUtil.getNationCode(tvTbrCountry.getText().toString()));
        }else{
            toubaoren.setNationality("");
        }
        toubaoren.setInsuredAddress(edToubaorenAddress.getText().toString().trim());
        toubaoren.setPhone(tbrphone);
        toubaoren.setMailbox(edToubaorenEmail.getText().toString().trim());

        toubaoren.setNation(tbrnation);
        toubaoren.setIssuingAgency(tbrissuingAgency);
        toubaoren.setEffectiveDateBefore(tbreffectiveDateBefore);
        toubaoren.setEffectiveDateEnd(tbreffectiveDateEnd);

        toubaoren.setRole("2");
        users.add(toubaoren);

        // An owner marked "同投保人" copies the policyholder's identity, contact, birthday, sex and
        // nationality. The nation, agency and validity dates set below still come from the owner's
        // own loaded fields.
        if (tvDriverSameWithTou.getText().toString().equals("同投保人")) {
            driver.setInsuredType(toubaoren.getInsuredType());
            driver.setInsuredName(toubaoren.getInsuredName());
            driver.setIdentifyType(toubaoren.getIdentifyType());
            driver.setIdentifyNumber(toubaoren.getIdentifyNumber());
            driver.setInsuredAddress(toubaoren.getInsuredAddress());
            driver.setPhone(toubaoren.getPhone());
            driver.setMailbox(toubaoren.getMailbox());

            driver.setBirthday(toubaoren.getBirthday());
            driver.setSex(toubaoren.getSex());
            driver.setNationality(toubaoren.getNationality());
        } else {
            driver.setInsuredType(CityAndLogoUtils.getDriverCode(tvDriverType.getText().toString().trim()));
            driver.setInsuredName(name_1);
            if(driver.getInsuredName().contains("*")){
                T.showToast("姓名不能包含*");
                return false;
            }
            driver.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvDriverIdType.getText().toString()));
            driver.setIdentifyNumber(cardId_1.trim().toUpperCase());
            if(driver.getIdentifyNumber().contains("*")){
                T.showToast("证件号码不能包含*");
                return false;
            }
            if(llDriverPassPortNeed.getVisibility() == View.VISIBLE){
                driver.setBirthday(tvDriverBirthDay.getText().toString());
                driver.setSex(NationUtil.getSexCode(tvDriverSex.getText().toString()));
            }else{
                driver.setBirthday("");
                driver.setSex("");
            }
            if(llDriverCountry.getVisibility() == View.VISIBLE){
                driver.setNationality(NationUtil.getNationCode(tvDriverCountry.getText().toString()));
            }else{
                driver.setNationality("");
            }
            driver.setInsuredAddress(edAddress.getText().toString().trim());
            driver.setPhone(phone);
            driver.setMailbox(edDriverEmail.getText().toString());
        }
        driver.setNation(nation);
        driver.setIssuingAgency(issuingAgency);
        driver.setEffectiveDateBefore(effectiveDateBefore);
        driver.setEffectiveDateEnd(effectiveDateEnd);
        driver.setRole("1");
        users.add(driver);

        // The insured copies either the policyholder or the owner built above. Because that owner
        // may itself be a copy of the policyholder, "同车主" can end up with policyholder data.
        if (tvBeiSameWithTou.getText().toString().equals("同投保人")) {
            beibaoren.setInsuredType(toubaoren.getInsuredType());
            beibaoren.setInsuredName(toubaoren.getInsuredName());
            beibaoren.setIdentifyType(toubaoren.getIdentifyType());
            beibaoren.setIdentifyNumber(toubaoren.getIdentifyNumber());
            beibaoren.setInsuredAddress(toubaoren.getInsuredAddress());
            beibaoren.setPhone(toubaoren.getPhone());
            beibaoren.setMailbox(toubaoren.getMailbox());

            beibaoren.setBirthday(toubaoren.getBirthday());
            beibaoren.setSex(toubaoren.getSex());
            beibaoren.setNationality(toubaoren.getNationality());
        } else if (tvBeiSameWithTou.getText().toString().equals("同车主")) {
            beibaoren.setInsuredType(driver.getInsuredType());
            beibaoren.setInsuredName(driver.getInsuredName());
            beibaoren.setIdentifyType(driver.getIdentifyType());
            beibaoren.setIdentifyNumber(driver.getIdentifyNumber());
            beibaoren.setInsuredAddress(driver.getInsuredAddress());
            beibaoren.setPhone(driver.getPhone());
            beibaoren.setMailbox(driver.getMailbox());

            beibaoren.setBirthday(driver.getBirthday());
            beibaoren.setSex(driver.getSex());
            beibaoren.setNationality(driver.getNationality());
        } else {
            beibaoren.setInsuredType(CityAndLogoUtils.getDriverCode(tvBeibaorenType.getText().toString().trim()));
            beibaoren.setInsuredName(name_3);
            if(beibaoren.getInsuredName().contains("*")){
                T.showToast("被保人姓名不能包含*");
                return false;
            }
            beibaoren.setIdentifyType(CityAndLogoUtils.getIdentifyType(tvBeibaorenIdType.getText().toString()));
            beibaoren.setIdentifyNumber(cardId_3.trim().toUpperCase());
            if(beibaoren.getIdentifyNumber().contains("*")){
                T.showToast("被保人证件号码不能包含*");
                return false;
            }
            if(llBbrPassPortNeed.getVisibility() == View.VISIBLE){
                beibaoren.setBirthday(tvBbrBirthDay.getText().toString());
                beibaoren.setSex(NationUtil.getSexCode(tvBbrSex.getText().toString()));
            }else{
                beibaoren.setBirthday("");
                beibaoren.setSex("");
            }
            if(llBbrCountry.getVisibility() == View.VISIBLE){
                beibaoren.setNationality(NationUtil.getNationCode(tvBbrCountry.getText().toString()));
            }else{
                beibaoren.setNationality("");
            }
            beibaoren.setInsuredAddress(edBeibaorenAddress.getText().toString().trim());
            beibaoren.setPhone(bbrphone);
            beibaoren.setMailbox(edBeibaorenEmail.getText().toString().trim());
        }

        beibaoren.setNation(bbrnation);
        beibaoren.setIssuingAgency(bbrissuingAgency);
        beibaoren.setEffectiveDateBefore(bbreffectiveDateBefore);
        beibaoren.setEffectiveDateEnd(bbreffectiveDateEnd);

        beibaoren.setRole("3");
        users.add(beibaoren);

        // The handler always gets id type "1" and insured type 1. Its name, id number and phone
        // come from the chosen party's built user or, for "不同", from the handler fields, with the
        // id number upper-cased.
        if (llOperatorInfo.getVisibility() == View.VISIBLE) {
            User operat = new User();
            operat.setIdentifyType("1");
            operat.setInsuredType(1);
            operat.setRole("4");
            if (tvOperatorSameWithDriver.getText().toString().equals("同车主")) {
                operat.setInsuredName(driver.getInsuredName());
                operat.setIdentifyNumber(driver.getIdentifyNumber());
                operat.setPhone(driver.getPhone());
            } else if (tvOperatorSameWithDriver.getText().toString().equals("同投保人")) {
                operat.setInsuredName(toubaoren.getInsuredName());
                operat.setIdentifyNumber(toubaoren.getIdentifyNumber());
                operat.setPhone(toubaoren.getPhone());
            } else if(tvOperatorSameWithDriver.getText().toString().equals("同被保人")) {
                operat.setInsuredName(beibaoren.getInsuredName());
                operat.setIdentifyNumber(beibaoren.getIdentifyNumber());
                operat.setPhone(beibaoren.getPhone());
            }else{
                operat.setInsuredName(operatorName);
                operat.setIdentifyNumber(operatorCardId.toUpperCase());
                operat.setPhone(operatorPhone);
            }
            users.add(operat);
        }
        // This replaces the whole user list, so any loaded user with a role this method does not
        // build is dropped from the response.
        response.setUsers(users);
        // The list is serialised to JSON with Gson and passed to L.d.
        L.d(new Gson().toJson(users));
        return true;
    }

    private void getReceiptInfo() {
        // Invoice title and type are set only when llFpInfo and llFp are both visible; otherwise
        // the title type is "" and the invoice type is "0". The extra name, id number and id type
        // are filled only when llCpicFpInfoContainer and llCpicFp are both visible, and are
        // otherwise "", "" and "0". The result replaces the response's receipt info.
        ReceiptInfo receiptInfo = new ReceiptInfo();
        if (llFpInfo.getVisibility() == View.VISIBLE && llFp.getVisibility() == View.VISIBLE) {
            receiptInfo.setInvoiceTitleType(CityAndLogoUtils.getAllowInvoiceCode(tvFpHeader.getText().toString()));
            receiptInfo.setInvoiceType(CityAndLogoUtils.getInvoiceType(tvFpStyle.getText().toString()));
        } else {
            receiptInfo.setInvoiceTitleType("");
            receiptInfo.setInvoiceType("0");
        }
        if (llCpicFpInfoContainer.getVisibility() == View.VISIBLE && llCpicFp.getVisibility() == View.VISIBLE) {
            receiptInfo.setInvoiceTitleName(edCpicFpName.getText().toString());
            receiptInfo.setInvoiceIdentifyNumber(edCpicFpCardId.getText().toString());
            receiptInfo.setInvoiceIdentifyType(CityAndLogoUtils.getIdentifyType((tvCpicFpStyle.getText().toString())));
        }else {
            receiptInfo.setInvoiceTitleName("");
            receiptInfo.setInvoiceIdentifyNumber("");
            receiptInfo.setInvoiceIdentifyType("0");
        }
        response.setReceiptInfo(receiptInfo);
    }

    /**
     * 校验投保人、车主、被保人、经办人及开票信息
     * @return 全部通过时返回true
     */
    private boolean check() {

        // Validates in a fixed order: policyholder, then the owner if "不同", the insured if "不同",
        // the handler if visible, the invoice and the extra invoice. It stops at the first failure
        // with a message. Emptiness is tested on the edit text, while the certificate and phone
        // formats are tested on the stored fields, which hold the full values behind the display
        // text.
        if (TextUtils.isEmpty(tvToubaorenType.getText().toString().trim())) {
            T.showToast("请选择投保人类型");
            return false;
        }
        if (TextUtils.isEmpty(tvToubaorenIdType.getText().toString())) {
            T.showToast("请选择投保人证件类型");
            return false;
        }
        if (TextUtils.isEmpty(edToubaorenName.getText().toString().trim())) {
            T.showToast("请输入投保人" + tvToubaorenIdType.getText().toString() + "上的" + tvToubaorenNameTip.getText().toString().substring(0, 2));
            return false;
        }
        if (TextUtils.isEmpty(edToubaorenCardId.getText().toString().trim())) {
            T.showToast("请输入投保人" + tvToubaorenIdType.getText().toString());
            return false;
        }
        // CheckPartyUtil.checkCertificates gets the role label, the id type name and the full card
        // number. When it returns false, check stops without a message of its own.
        if(!CheckPartyUtil.checkCertificates("投保人", tvToubaorenIdType.getText().toString(), cardId_2)){
            return false;
        }
        if(llTbrPassPortNeed.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(tvTbrBirthDay.getText().toString())){
                T.showToast("请选择投保人出生日期");
                return false;
            }
            if(TextUtils.isEmpty(tvTbrSex.getText().toString())){
                T.showToast("请选择投保人性别");
                return false;
            }
        }
        if(llTbrCountry.getVisibility() == View.VISIBLE){
            if(TextUtils.isEmpty(tvTbrCountry.getText().toString())){
                T.showToast("请选择投保人国籍");
                return false;
            }
        }
        // For "个人客户" an address is required and must have at least 6 characters after trimming.
        // For other types it may be empty, but a non-empty address still needs 6, so a 5-character
        // entry fails either way.
        if (tvToubaorenType.getText().toString().trim().equals("个人客户")) {
            if (TextUtils.isEmpty(edToubaorenAddress.getText().toString().trim())) {
                T.showToast("请输入投保人" + tvToubaorenAddressTip.getText().toString().substring(0, 2));
                return false;
            }
            if (edToubaorenAddress.getText().toString().trim().length() < 6) {
                T.showToast("投保人地址请不少于6个字");
                return false;
            }
        } else {
            if (!TextUtils.isEmpty(edToubaorenAddress.getText().toString().trim())) {
                if (edToubaorenAddress.getText().toString().trim().length() < 6) {
                    T.showToast("投保人地址请不少于6个字");
                    return false;
                }
            }
        }

        // The "选填" suffix set by setTbrPhoneStyle makes the phone optional. A non-empty phone is
        // still checked against tbrphone with ValidateUtils.isMobileAndTel.
        if (!tvTbrPhoneTip.getText().toString().contains("选填")) {
            if (TextUtils.isEmpty(edToubaorenMobilePhoneNo.getText().toString().trim())) {
                T.showToast("请输入投保人手机号码");
                return false;
            }
            if (!ValidateUtils.isMobileAndTel(tbrphone)) {
                T.showToast("请输入正确的投保人手机号码");
                return false;
            }
        } else {
            if(!TextUtils.isEmpty(edToubaorenMobilePhoneNo.getText().toString().trim())){
                if (!ValidateUtils.isMobileAndTel(tbrphone)) {
                    T.showToast("请输入正确的投保人手机号码");
                    return false;
                }
            }
        }
        // The policyholder email is required for every customer type, unlike the owner's and
        // insured's.
        if (TextUtils.isEmpty(edToubaorenEmail.getText().toString().trim())) {
            T.showToast("请输入投保人邮箱地址");
            return false;
        }
        if (!ValidateUtils.isEmail(edToubaorenEmail.getText().toString().trim())) {
            T.showToast("请输入正确的投保人邮箱地址");
            return false;
        }

        // The owner block is checked only when the owner is "不同". A copied owner relies on the
        // policyholder checks above.
        if (tvDriverSameWithTou.getText().toString().equals("不同")) {
            if (TextUtils.isEmpty(tvDriverType.getText().toString().trim())) {
                T.showToast("请选择车主类型");
                return false;
            }

            if (TextUtils.isEmpty(tvDriverIdType.getText().toString())) {
                T.showToast("请选择车主证件类型");
                return false;
            }
            if (TextUtils.isEmpty(edDriverName.getText().toString().trim())) {
                T.showToast("请输入车主" + tvDriverIdType.getText().toString() + "上的" + tvDriverNameTip.getText().toString().substring(0, 2));
                return false;
            }
            if (TextUtils.isEmpty(edCardId.getText().toString().trim())) {
                T.showToast("请输入车主" + tvDriverIdType.getText().toString());
                return false;
            }
            if(!CheckPartyUtil.checkCertificates("车主", tvDriverIdType.getText().toString(), cardId_1)){
                return false;
            }
            if(llDriverPassPortNeed.getVisibility() == View.VISIBLE){
                if(TextUtils.isEmpty(tvDriverBirthDay.getText().toString())){
                    T.showToast("请选择车主出生日期");
                    return false;
                }
                if(TextUtils.isEmpty(tvDriverSex.getText().toString())){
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

            if (tvDriverType.getText().toString().trim().equals("个人客户")) {
                if (TextUtils.isEmpty(edAddress.getText().toString().trim())) {
                    T.showToast("请输入车主" + tvAddressTip.getText().toString().substring(0, 2));
                    return false;
                }
                if (edAddress.getText().toString().trim().length() < 6) {
                    T.showToast("车主地址请不少于6个字");
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(edAddress.getText().toString().trim())) {
                    if (edAddress.getText().toString().trim().length() < 6) {
                        T.showToast("车主地址请不少于6个字");
                        return false;
                    }
                }
            }
            // For the owner and the insured, the "选填" hint makes phone and email optional
            // together.
            if (!tvDriverPhoneTip.getText().toString().contains("选填")) {
                if (TextUtils.isEmpty(edDriverMobilePhoneNo.getText().toString().trim())) {
                    T.showToast("请输入车主手机号码");
                    return false;
                }
                if (!ValidateUtils.isMobileAndTel(phone)) {
                    T.showToast("请输入正确的车主手机号码");
                    return false;
                }
                if (TextUtils.isEmpty(edDriverEmail.getText().toString().trim())) {
                    T.showToast("请输入车主邮箱地址");
                    return false;
                }
                if (!ValidateUtils.isEmail(edDriverEmail.getText().toString().trim())) {
                    T.showToast("请输入正确的车主邮箱地址");
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(edDriverMobilePhoneNo.getText().toString().trim())) {
                    if (!ValidateUtils.isMobileAndTel(phone)) {
                        T.showToast("请输入正确的车主手机号码");
                        return false;
                    }
                }
                if (!TextUtils.isEmpty(edDriverEmail.getText().toString().trim())) {
                    if (!ValidateUtils.isEmail(edDriverEmail.getText().toString().trim())) {
                        T.showToast("请输入正确的车主邮箱地址");
                        return false;
                    }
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
            if (TextUtils.isEmpty(edBeibaorenName.getText().toString().trim())) {
                T.showToast("请输入被保人" + tvBeibaorenIdType.getText().toString() + "上的" + tvBeibaorenNameTip.getText().toString().substring(0, 2));
                return false;
            }

            if (TextUtils.isEmpty(edBeibaorenCardId.getText().toString().trim())) {
                T.showToast("请输入被保人" + tvBeibaorenIdType.getText().toString());
                return false;
            }
            if(!CheckPartyUtil.checkCertificates("被保人", tvBeibaorenIdType.getText().toString(), cardId_3)){
                return false;
            }
            if(llBbrPassPortNeed.getVisibility() == View.VISIBLE){
                if(TextUtils.isEmpty(tvBbrBirthDay.getText().toString())){
                    T.showToast("请选择被保人出生日期");
                    return false;
                }
                if(TextUtils.isEmpty(tvBbrSex.getText().toString())){
                    T.showToast("请选择被保人性别");
                    return false;
                }
            }

            if(llBbrCountry.getVisibility() == View.VISIBLE){
                if(TextUtils.isEmpty(tvBbrCountry.getText().toString())){
                    T.showToast("请选择被保人国籍");
                    return false;
                }
            }
            if (tvBeibaorenType.getText().toString().trim().equals("个人客户")) {
                if (TextUtils.isEmpty(edBeibaorenAddress.getText().toString().trim())) {
                    T.showToast("请输入被保人" + tvBeibaorenAddressTip.getText().toString().substring(0, 2));
                    return false;
                }
                if (edBeibaorenAddress.getText().toString().trim().length() < 6) {
                    T.showToast("被保人地址请不少于6个字");
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(edBeibaorenAddress.getText().toString().trim())) {
                    if (edBeibaorenAddress.getText().toString().trim().length() < 6) {
                        T.showToast("被保人地址请不少于6个字");
                        return false;
                    }
                }
            }
            if (!tvBbrPhoneTip.getText().toString().contains("选填")) {
                if (TextUtils.isEmpty(edBeibaorenMobilePhoneNo.getText().toString().trim())) {
                    T.showToast("请输入被保人手机号码");
                    return false;
                }
                if (!ValidateUtils.isMobileAndTel(bbrphone)) {
                    T.showToast("请输入正确的被保人手机号码");
                    return false;
                }
                if (TextUtils.isEmpty(edBeibaorenEmail.getText().toString().trim())) {
                    T.showToast("请输入被保人邮箱地址");
                    return false;
                }
                if (!ValidateUtils.isEmail(edBeibaorenEmail.getText().toString().trim())) {
                    T.showToast("请输入正确的被保人邮箱地址");
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(edBeibaorenMobilePhoneNo.getText().toString().trim())) {
                    if (!ValidateUtils.isMobileAndTel(bbrphone)) {
                        T.showToast("请输入正确的被保人手机号码");
                        return false;
                    }
                }
                if (!TextUtils.isEmpty(edBeibaorenEmail.getText().toString().trim())) {
                    if (!ValidateUtils.isEmail(edBeibaorenEmail.getText().toString().trim())) {
                        T.showToast("请输入正确的被保人邮箱地址");
                        return false;
                    }
                }
            }
        }
        // A handler copied from a party requires that party's effective id type to be "身份证",
        // resolved through the same-as selectors. For example, "同被保人" with insured "同车主" and owner
        // "同投保人" checks the policyholder. A separate handler needs a name, an id number checked as
        // "身份证", and a phone accepted by ValidateUtils.isMobile.
        if (llOperatorInfo.getVisibility() == View.VISIBLE) {
            if (tvOperatorSameWithDriver.getText().toString().equals("同投保人")) {
                if (!tvToubaorenIdType.getText().toString().equals("身份证")) {
                    T.showToast("经办人必须为身份证信息");
                    return false;
                }
            } else if (tvOperatorSameWithDriver.getText().toString().equals("同车主")){
                if(tvDriverSameWithTou.getText().toString().equals("同投保人")){
                    if (!tvToubaorenIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }else{
                    if (!tvDriverIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }
            } else if (tvOperatorSameWithDriver.getText().toString().equals("同被保人")){
                if(tvBeiSameWithTou.getText().toString().equals("同投保人")){
                    if (!tvToubaorenIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }else if(tvBeiSameWithTou.getText().toString().equals("同车主")){
                    String ownerIdType = tvDriverSameWithTou.getText().toString().equals("同投保人") ? tvToubaorenIdType.getText().toString() : tvDriverIdType.getText().toString();
                    if (!ownerIdType.equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }else{
                    if (!tvBeibaorenIdType.getText().toString().equals("身份证")) {
                        T.showToast("经办人必须为身份证信息");
                        return false;
                    }
                }
            }else {
                if(TextUtils.isEmpty(edOperatorName.getText().toString().trim())){
                    T.showToast("请输入经办人姓名");
                    return false;
                }
                if(TextUtils.isEmpty(edOperatorCardId.getText().toString().trim())){
                    T.showToast("请输入经办人身份证号码");
                    return false;
                }
                if(!CheckPartyUtil.checkCertificates("经办人", "身份证", operatorCardId)){
                    return false;
                }
                if(TextUtils.isEmpty(edOperatorMobilePhoneNo.getText().toString().trim())){
                    T.showToast("请输入经办人手机号码");
                    return false;
                }
                if(!ValidateUtils.isMobile(operatorPhone)){
                    T.showToast("请输入正确的经办人手机号码");
                    return false;
                }
            }
        }

        // The invoice header and type are needed only when the invoice settings loaded and the
        // invoice box is checked.
        if (llFpInfo.getVisibility() == View.VISIBLE && llFp.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tvFpHeader.getText().toString())) {
                T.showToast("请选择开票抬头");
                return false;
            }
            if (TextUtils.isEmpty(tvFpStyle.getText().toString())) {
                T.showToast("请选择开票类型");
                return false;
            }
        }
        /**
         *  太保开票信息
         */
        if (llCpicFpInfoContainer.getVisibility() == View.VISIBLE && llCpicFp.getVisibility() == View.VISIBLE) {
            // The extra invoice fields are validated as raw edit text, since no watcher keeps
            // separate values for them.
            if(TextUtils.isEmpty(edCpicFpName.getText().toString())){
                T.showToast("请输入开票名称");
                return false;
            }
            if(TextUtils.isEmpty(tvCpicFpStyle.getText().toString())){
                T.showToast("请选择开票证件类型");
                return false;
            }
            if(TextUtils.isEmpty(edCpicFpCardId.getText().toString())){
                T.showToast("请输入开票证件号码");
                return false;
            }
            if(!CheckPartyUtil.checkCertificates("开票", tvCpicFpStyle.getText().toString(), edCpicFpCardId.getText().toString())){
                return false;
            }
        }

        return true;
    }

    @Override
    public void permissionSuccess(int requestCode, Object value) {
        // Only request code 5, the contacts permission asked for in onClick, launches the picker.
        // The PickContact contract takes no input, hence null.
        super.permissionSuccess(requestCode, value);
        if (requestCode == 5) {
            pickContactLauncher.launch(null);
        }
    }

    /**
     * A result is accepted only with data and result code 1110. Its "countryName" extra goes to
     * the country row chosen by style 37, 38 or 39, and any other result is ignored.
     */
    private final ActivityResultLauncher<Intent> countrySelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result != null && result.getData() != null && result.getResultCode() == 1110) {
                if(style == 37){
                    tvDriverCountry.setText(result.getData().getStringExtra("countryName"));
                }else if(style == 38){
                    tvTbrCountry.setText(result.getData().getStringExtra("countryName"));
                }else if(style == 39){
                    tvBbrCountry.setText(result.getData().getStringExtra("countryName"));
                }
            }
        }
    });


    /**
     * After RESULT_OK with data and a non-empty contentType, the image saved at
     * FileUtils.getSaveFile is recognised with the code CheckPartyUtil.getOcrCode gives for that
     * type. A wait dialog is shown before the call and hidden in both callbacks. Only
     * RecIDCardBean results are applied, to the section chosen by style 7, 8, 14 or 17; the
     * handler gets name and id number but no address.
     */
    private final ActivityResultLauncher<Intent> recognizeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result != null && result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                String contentType = result.getData().getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    RecognizeService.ServiceListener listener = new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(Recognition recongin) {
                            CustomerInfoSupplySpecialActivity.this.hideWaitDialog();
                            if (recongin instanceof RecIDCardBean) {
                                RecIDCardBean cardBean = (RecIDCardBean) recongin;
                                if (style == 7) {
                                    edDriverName.setText(cardBean.getName());
                                    edCardId.setText(cardBean.getIdNumber());
                                    edAddress.setText(cardBean.getAddress());
                                } else if (style == 8) {
                                    edToubaorenName.setText(cardBean.getName());
                                    edToubaorenCardId.setText(cardBean.getIdNumber());
                                    edToubaorenAddress.setText(cardBean.getAddress());
                                } else if (style == 14) {
                                    edBeibaorenName.setText(cardBean.getName());
                                    edBeibaorenCardId.setText(cardBean.getIdNumber());
                                    edBeibaorenAddress.setText(cardBean.getAddress());
                                } else if(style == 17){
                                    edOperatorName.setText(cardBean.getName());
                                    edOperatorCardId.setText(cardBean.getIdNumber());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            CustomerInfoSupplySpecialActivity.this.hideWaitDialog();
                            T.showToast(error);
                        }
                    };
                    CustomerInfoSupplySpecialActivity.this.showWaitDialog();
                    RecognizeService.getInstance().RecognizeInter(CustomerInfoSupplySpecialActivity.this, FileUtils.getSaveFile(), CheckPartyUtil.getOcrCode(contentType), listener);
                }
            }
        }
    });


    /**
     * A null uri means no contact was picked, and a null cursor also stops here. The phone is read
     * from index 1 of the array that CityAndLogoUtils.getContactPhone returns and normalised by
     * getPhoneNum. It is written to the phone edit chosen by style 15, 16, 18 or 41.
     */
    private final ActivityResultLauncher<Void> pickContactLauncher = registerForActivityResult(
            new ActivityResultContracts.PickContact(), uri -> {
                if (uri != null) {
                    Cursor cursor = CustomerInfoSupplySpecialActivity.this.getContentResolver().query(uri, null, null, null, null);
                    if (cursor == null) {
                        return;
                    }
                    cursor.moveToFirst();
                    String[] str = CityAndLogoUtils.getContactPhone(cursor, CustomerInfoSupplySpecialActivity.this);
                    String phoneNo = CityAndLogoUtils.getPhoneNum(str[1]);
                    if (style == 15) {
                        edToubaorenMobilePhoneNo.setText(phoneNo);
                    } else if (style == 16) {
                        edBeibaorenMobilePhoneNo.setText(phoneNo);
                    }else if(style == 18){
                        edOperatorMobilePhoneNo.setText(phoneNo);
                    } else if(style == 41){
                        edDriverMobilePhoneNo.setText(phoneNo);
                    }
                }
            });

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_special;
    }
}
