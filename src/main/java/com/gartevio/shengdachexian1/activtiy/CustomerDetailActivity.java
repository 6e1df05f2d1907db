/*
 * Shows and edits one insurance customer record: plate type and number with an optional city
 * prefix, contact name and phone, customer type, the commercial and compulsory expiry dates, a
 * memo, an uploaded-image count and renewal lookup results. init reads the "customerDetail"
 * parcelable into customerDetailResponse, and a null value puts the screen in new-customer mode,
 * which setView uses to decide what is editable. Actions that need a saved customer (renewal
 * query, memo, images) go through checkShowSaveDateDialog, which can save first and then resume by
 * passing the action's label to saveCusomerInfo. The fields customerDetailResponse,
 * defaultBeanInput, biendTime and ciendTime are shared by the click handlers, network callbacks
 * and event-bus observers, and initViews must fill the view fields before init runs.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.common.bean.CarKindCodeBean;
import com.gartevio.shengdachexian1.base.bean.CustomerRenewal;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;
import com.gartevio.shengdachexian1.base.bean.User;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse;
import com.gartevio.shengdachexian1.base.response.CustomerRenewalResponse;
import com.gartevio.shengdachexian1.base.response.SaveResponse;
import com.gartevio.shengdachexian1.dialog.DialogCitySelect;
import com.gartevio.shengdachexian1.dialog.DialogListSelectTwo;
import com.gartevio.shengdachexian1.dialog.DialogYMDHM;
import com.gartevio.shengdachexian1.event.CustomerImageAdd;
import com.gartevio.shengdachexian1.event.MemoEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.LisenceTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.RenwalUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One onClick switch keyed by view id handles the title bar, buttons, pickers and the date
 * dialogs' confirm button, and the same layout serves both a new customer and an existing one.
 */
public class CustomerDetailActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = CustomerDetailActivity.class.getSimpleName();
    private TitleBar titleCustomerDetail;
    /**
     * Reused for each navigation to the memo and image screens, and overwritten on every launch.
     */
    private Intent intent;
    private ImageView ivSelectPhoneTou;
    private Button btnSave;//保存
    private Button btnQuote;//报价
    private LinearLayout llButton;
    /**
     * Null means the customer has not been saved yet. It is set from the launch intent, or by
     * saveCusomerInfo after a successful save that has a follow-up action, and the memo, image and
     * renewal observers write into it.
     */
    private CustomerDetailResponse customerDetailResponse;

    private ClickTextView tvCity;//城市
    private DialogCitySelect dialogCitySelect;
    private EditText etLicense;//车牌号
    private LisenceTypeSelectUtil lisenceTypeSelectUtil;
    private TextView tvLicenseType;//号牌类型

    private TextView tvCustomerType;//客户类型
    private DialogListSelectTwo dialogListSelect;
    private TextView tvAddMemo;//添加备忘

    private TextView tvAddImageData;//上传影像资料

    private EditText edContactName;//联系人姓名
    private EditText edContactNum;//联系人手机号

    private TextView tvBiEndTime;//商业到期
    private TextView tvCiEndTime;//交强到期

    private LinearLayout llMemoMessage;//备忘
    private TextView tvMemoDate;//备忘时间日期
    private TextView tvMemoHintDate;//备忘提醒时间
    private TextView tvMark;//备忘内容

    private TextView tvRenewal;//续保查询

    private LinearLayout llRenwwal;//续保结果
    private TextView tvRenwwalEmpty;//无续保结果

    private LinearLayout llCarInfo;//车辆信息
    private TextView tvCarEmpty;//车辆信息

    private LinearLayout llGxrInfo;//关系人
    private TextView tvGxrEmpty;//关系人
    private LinearLayout llDriverInfo;//车主
    private LinearLayout llTbrInfo;//投保人
    private LinearLayout llBbrInfo;//被保人
    private LinearLayout llInsuranceInfo;//投保信息
    private TextView tvInsuracneEmpty;//投保信息

    /**
     * The selected plate type. Its code, regular expression, maximum length and short-name flag
     * drive validation, the textWatcher limit, the city-prefix visibility and request params;
     * setView and the type picker can replace it.
     */
    private CarKindCodeBean defaultBeanInput = CityAndLogoUtils.getDefaultCarKindCodes().get(0);
    private LinearLayout llUseType;//使用性质
    private TextView tvBrandName;//品牌型号
    private TextView tvVin;//车架号
    private TextView tvEngine;//发动机号
    private TextView tvEnrollDate;//注册日期
    private TextView tvIsTransfer;//是否过户
    private TextView tvUseType;//使用性质
    private TextView tvDriverCardId;//车主证件
    private TextView tvDriverCardIdTip;//车主证件title
    private TextView tvDriverName;//车主姓名
    private TextView tvTbrName;//投保人姓名
    private TextView tvTbrCardIdTip;//投保人证件类型
    private TextView tvTbrCardId;//投保人证件
    private TextView tvBbrName;//被保人姓名
    private TextView tvBbrCardIdTip;//被保人证件标题
    private TextView tvBbrCardId;//被保人证件

    private TextView tvBiInfo;//商业信息

    private TextView tvCiInfo;//交强信息
    private TextView tvTax;//车船税
    private TextView tvPremium;//总保费

    /**
     * Raw expiry date strings that go straight into the save params; an empty string means no date
     * is set. They are filled from the loaded record, the date dialogs, or a renewal result.
     */
    private String biendTime = "";
    private String ciendTime = "";
    /**
     * Each date dialog is built lazily on first use and then reused, so it keeps the initial date
     * it was given at that time.
     */
    private DialogYMDHM dialogYMDHM_bi;
    private DialogYMDHM dialogYMDHM_ci;
    /**
     * Set to 1 or 2 right before a date dialog opens, so the shared btn_ok case knows whether the
     * commercial or the compulsory date is being confirmed.
     */
    private int style = 0;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerdetail;
    }

    @Override
    protected void initViews() {
        // Each lookup goes through requireView, so a layout that lacks one of these ids fails at
        // startup with the resource name, not later with a bare NullPointerException when the view
        // is used.
        btnQuote = requireView(R.id.btn_quote);
        btnSave = requireView(R.id.btn_save);
        edContactName = requireView(R.id.ed_contactName);
        edContactNum = requireView(R.id.ed_contactNum);
        etLicense = requireView(R.id.et_license);
        ivSelectPhoneTou = requireView(R.id.iv_selectPhone_tou);
        llBbrInfo = requireView(R.id.ll_bbrInfo);
        llButton = requireView(R.id.ll_button);
        llCarInfo = requireView(R.id.ll_carInfo);
        llDriverInfo = requireView(R.id.ll_driverInfo);
        llGxrInfo = requireView(R.id.ll_gxrInfo);
        llInsuranceInfo = requireView(R.id.ll_insuranceInfo);
        llMemoMessage = requireView(R.id.ll_memoMessage);
        llRenwwal = requireView(R.id.ll_renwwal);
        llTbrInfo = requireView(R.id.ll_tbrInfo);
        llUseType = requireView(R.id.ll_useType);
        titleCustomerDetail = requireView(R.id.title_customerDetail);
        tvAddImageData = requireView(R.id.tv_addImageData);
        tvAddMemo = requireView(R.id.tv_addMemo);
        tvBbrCardId = requireView(R.id.tv_bbrCardId);
        tvBbrCardIdTip = requireView(R.id.tv_bbrCardIdTip);
        tvBbrName = requireView(R.id.tv_bbrName);
        tvBiEndTime = requireView(R.id.tv_biEndTime);
        tvBiInfo = requireView(R.id.tv_biInfo);
        tvBrandName = requireView(R.id.tv_brandName);
        tvCarEmpty = requireView(R.id.tv_carEmpty);
        tvCiEndTime = requireView(R.id.tv_ciEndTime);
        tvCiInfo = requireView(R.id.tv_ciInfo);
        tvCity = requireView(R.id.tv_city);
        tvCustomerType = requireView(R.id.tv_customerType);
        tvDriverCardId = requireView(R.id.tv_driverCardId);
        tvDriverCardIdTip = requireView(R.id.tv_driverCardIdTip);
        tvDriverName = requireView(R.id.tv_driverName);
        tvEngine = requireView(R.id.tv_engine);
        tvEnrollDate = requireView(R.id.tv_enrollDate);
        tvGxrEmpty = requireView(R.id.tv_gxrEmpty);
        tvInsuracneEmpty = requireView(R.id.tv_insuracneEmpty);
        tvIsTransfer = requireView(R.id.tv_isTransfer);
        tvLicenseType = requireView(R.id.tv_licenseType);
        tvMark = requireView(R.id.tv_mark);
        tvMemoDate = requireView(R.id.tv_memoDate);
        tvMemoHintDate = requireView(R.id.tv_memoHintDate);
        tvPremium = requireView(R.id.tv_premium);
        tvRenewal = requireView(R.id.tv_renewal);
        tvRenwwalEmpty = requireView(R.id.tv_renwwalEmpty);
        tvTax = requireView(R.id.tv_tax);
        tvTbrCardId = requireView(R.id.tv_tbrCardId);
        tvTbrCardIdTip = requireView(R.id.tv_tbrCardIdTip);
        tvTbrName = requireView(R.id.tv_tbrName);
        tvUseType = requireView(R.id.tv_useType);
        tvVin = requireView(R.id.tv_vin);
    }

    //查找必需的view，不存在时抛出异常
    private <V extends View> V requireView(int id) {
        // The target type is inferred from the field being assigned, so a view of the wrong class
        // fails at that assignment, not here.
        V view = findViewById(id);
        if (view == null) {
            // Turns the numeric id into its resource name so the exception message identifies the
            // missing view.
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    protected void init() {
        // Observers are registered with this activity as lifecycle owner, so they only deliver
        // while the screen is alive.
        registerLiveDateBus();
        // Must run before the branch below, because it is what loads customerDetailResponse from
        // the intent and sets up editability.
        initView();
        if (customerDetailResponse != null) {
            // For an existing customer, setView may already have replaced defaultBeanInput with
            // the bean matching the stored car kind code, so this label shows the stored type.
            tvLicenseType.setText(defaultBeanInput == null ? "" : defaultBeanInput.getName());
            etLicense.setText(TextUtils.isEmpty(customerDetailResponse.getLicenseNo()) ? "" : customerDetailResponse.getLicenseNo());
            edContactName.setText(customerDetailResponse.getName());
            edContactNum.setText(customerDetailResponse.getPhone());
            // The stored type code is mapped to its display label; saveCusomerInfo maps the label
            // back with getCustomerCode.
            tvCustomerType.setText(TextUtils.isEmpty(customerDetailResponse.getCustomerType()) ? "" : CityAndLogoUtils.getCustomerType(customerDetailResponse.getCustomerType()));
            setMemoViewValue();

            // Null dates become "" so the later isEmpty checks, the date dialogs and the save
            // params never see null.
            biendTime = customerDetailResponse.getCustomerBiEndTime() == null ? "" : customerDetailResponse.getCustomerBiEndTime();
            tvBiEndTime.setText(TextUtils.isEmpty(biendTime) ? "" : DateUtils.strToDateToChstr(biendTime));
            ciendTime = customerDetailResponse.getCustomerCiEndTime() == null ? "" : customerDetailResponse.getCustomerCiEndTime();
            tvCiEndTime.setText(TextUtils.isEmpty(ciendTime) ? "" : DateUtils.strToDateToChstr(ciendTime));
            // false keeps the "no renewal info" dialog from appearing just because the screen
            // opened; only an explicit query passes true.
            setValueForRenewal(false);
            setImageValue();
        } else {
            // New customer: the prefix is the abbreviation of the city stored in SpUtils. When
            // that lookup gives an empty string, the hard-coded "沪" is used.
            tvCity.setText(TextUtils.isEmpty(CityAndLogoUtils.getCityJC(SpUtils.getInstance().getCity())) ? "沪" : CityAndLogoUtils.getCityJC(SpUtils.getInstance().getCity()));

        }
        // Listeners are attached after the fields are filled, so the etLicense.setText above does
        // not pass through textWatcher's length cap.
        myEvent();
    }

    private void registerLiveDateBus() {
        // A delete event clears the memo. Any other event copies the in-date, text and remind date
        // into a fresh RemarkResult, and the memo block is then redrawn.
        LiveEventBus.get().with(Contacts.EVENT_MEMO, MemoEvent.class).observe(this, new Observer<MemoEvent>() {
            @Override
            public void onChanged(MemoEvent event) {
                RemarkResult remarkResult = null;
                if (event.isDelete()) {
                    remarkResult = null;
                } else {
                    remarkResult = new RemarkResult();
                    remarkResult.setInDate(event.getMemo().getInDate());
                    remarkResult.setMark(event.getMemo().getMark());
                    remarkResult.setRemindDate(event.getMemo().getRemindDate());
                }
                // With no loaded customer the update is dropped, and setMemoViewValue returns
                // early as well.
                if (customerDetailResponse != null)
                    customerDetailResponse.setMark(remarkResult);
                setMemoViewValue();
            }
        });
        // The event's size replaces the stored image count rather than adding to it, and the label
        // is then redrawn.
        LiveEventBus.get().with(Contacts.EVENT_IMAGEADD, CustomerImageAdd.class).observe(this, new Observer<CustomerImageAdd>() {
            @Override
            public void onChanged(CustomerImageAdd event) {
                if (customerDetailResponse != null)
                    customerDetailResponse.setImegeNum(event.getSize());
                setImageValue();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // With no "customerDetail" extra this stays null, which selects new-customer mode in
        // setView.
        if (getIntent() != null)
            customerDetailResponse = getIntent().getParcelableExtra("customerDetail");
        setView();
    }

    private void myEvent() {
        btnSave.setOnClickListener(this);
        titleCustomerDetail.setOnLeftClickListener(this);
        titleCustomerDetail.setOnRightTextClickListener(this);
        tvLicenseType.setOnClickListener(this);
        tvBiEndTime.setOnClickListener(this);
        tvCiEndTime.setOnClickListener(this);
        ivSelectPhoneTou.setOnClickListener(this);
        tvCustomerType.setOnClickListener(this);
        tvAddMemo.setOnClickListener(this);
        tvAddImageData.setOnClickListener(this);
        tvRenewal.setOnClickListener(this);
        btnQuote.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        // The transformation only changes how the plate is displayed, so getLiscense uppercases
        // the real text separately.
        etLicense.setTransformationMethod(new AllCapTransformationMethod());
        etLicense.addTextChangedListener(textWatcher);
    }

    //设置备忘录
    private void setMemoViewValue() {
        if (customerDetailResponse == null) return;
        // With no memo the block is hidden and tvAddMemo is set to empty. The tv_addMemo click
        // reads that empty text to choose AddRemarkActivity; the "详情" text set below selects
        // ShowRemarkActivity.
        if (customerDetailResponse.getMark() == null) {
            llMemoMessage.setVisibility(View.GONE);
            tvMemoDate.setText("");
            tvMemoHintDate.setText("");
            tvMark.setText("");
            tvAddMemo.setText("");
        } else {
            llMemoMessage.setVisibility(View.VISIBLE);
            tvMemoDate.setText(customerDetailResponse.getMark().getInDate() + "备忘记录");
            // An empty remind date shows the fixed "无定时提醒" text instead of a formatted date.
            tvMemoHintDate.setText(TextUtils.isEmpty(customerDetailResponse.getMark().getRemindDate()) ? "无定时提醒" : DateUtils.strTostrYMDH(customerDetailResponse.getMark().getRemindDate()));
            tvMark.setText(customerDetailResponse.getMark().getMark());
            tvAddMemo.setText("详情");
        }

    }

    //设置影像资料
    private void setImageValue() {
        if (customerDetailResponse == null) return;
        // A zero count leaves the label blank; a count of 3, for example, renders as "已上传3张".
        if (customerDetailResponse.getImegeNum() == 0) {
            tvAddImageData.setText("");
        } else {
            tvAddImageData.setText(String.format("已上传%d张",customerDetailResponse.getImegeNum()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quote:
                // Quote checks only the plate, not the contact fields, then hands a PassBean to
                // RenwalUtil.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_save)) break;
                if (!checkLiscenseValue()) break;
                quote(true);
                break;
            // btn_ok belongs to the date dialogs, which get this activity as their wheel listener.
            // Returning on a past date leaves the dialog open so the user can pick again.
            case R.id.btn_ok:
                if (style == 1) {
                    if (checkCurrentDate(dialogYMDHM_bi)) {
                        return;
                    }
                    // The dialog's time string is stored raw for saving, while the label shows it
                    // converted by strToDateToChstr.
                    biendTime = dialogYMDHM_bi.getTime();
                    tvBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
                    dialogYMDHM_bi.dismiss();
                }
                if (style == 2) {
                    if (checkCurrentDate(dialogYMDHM_ci)) {
                        return;
                    }
                    ciendTime = dialogYMDHM_ci.getTime();
                    tvCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
                    dialogYMDHM_ci.dismiss();
                }
                break;
            // A renewal query needs a valid plate and a saved customer. If the customer is
            // unsaved, the prompt offers to save, and this label tells saveCusomerInfo to run the
            // query afterwards.
            case R.id.tv_renewal://续保查询
                if (checkLiscenseValue()) {
                    if (checkShowSaveDateDialog("续保查询")) {
                        CustomerReneal(true);
                    }
                }
                break;
            case R.id.tv_addImageData://上传影像资料
                if (checkLiscenseValue()) {
                    if (checkShowSaveDateDialog("上传影像资料")) {
                        intent = new Intent(this, CustomerCollectionActivity.class);
                        Memo memo = new Memo();
                        // customerDetailResponse is non-null here, because checkShowSaveDateDialog
                        // returns true only in that case.
                        memo.setCustomerId(customerDetailResponse.getCustomerNo());
                        intent.putExtra("memo", memo);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_addMemo:
                if (checkLiscenseValue()) {
                    if (checkShowSaveDateDialog("添加备忘信息")) {
                        // Empty text means setMemoViewValue found no memo, so the add screen
                        // opens; otherwise the existing memo is shown.
                        if (TextUtils.isEmpty(tvAddMemo.getText().toString())) {
                            intent = new Intent(this, AddRemarkActivity.class);
                        } else {
                            intent = new Intent(this, ShowRemarkActivity.class);

                        }
                        Memo memo = new Memo();
                        memo.setCustomerId(customerDetailResponse.getCustomerNo());
                        intent.putExtra("memo", memo);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_selectPhone_tou:
                // Request code 5 is matched in permissionSuccess, which then opens the contact
                // picker.
                requestPermission(new String[]{Manifest.permission.READ_CONTACTS}, 5, null);
                break;
            case R.id.tv_customerType:
                // The current label is passed in as the preselected item, and a choice only
                // updates the label until the record is saved.
                String[] listCustomerType = getResources().getStringArray(R.array.customerType);
                dialogListSelect = new DialogListSelectTwo(this
                        , listCustomerType, new DialogListSelectTwo.OnItemSelectListener() {
                    @Override
                    public void setOnItemClick(String result) {
                        tvCustomerType.setText(result);
                    }
                }, tvCustomerType.getText().toString().trim());
                dialogListSelect.show();
                break;
            // Leaves without saving; nothing typed on the screen is kept.
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_save:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_save)) break;
                if (!checkLiscenseValue()) break;
                // checkUserValue already showed its own message; returning here ends onClick the
                // same way a break would.
                if (!checkUserValue()) return;
                // An empty label tells saveCusomerInfo to finish the screen after a successful
                // save instead of continuing to a follow-up action.
                saveCusomerInfo("");
                break;
            case R.id.tv_licenseType:
                // The picker is created once and reused, so the listener below captures the first
                // instance only.
                if (lisenceTypeSelectUtil == null) {
                    lisenceTypeSelectUtil = new LisenceTypeSelectUtil(this, TAG);
                    lisenceTypeSelectUtil.setClickListener(new LisenceTypeSelectUtil.ItemClickListener() {
                        @Override
                        public void onItemClick(CarKindCodeBean bean) {
                            if (bean != null) {
                                tvLicenseType.setText(bean.getName());
                                defaultBeanInput = bean;
                                // The plate is editable only when no stored plate exists. In that
                                // case, switching the type clears the typed plate and re-applies
                                // the new type's short-name flag to the prefix; the watcher's
                                // length cap also follows the new type.
                                if (customerDetailResponse == null || TextUtils.isEmpty(customerDetailResponse.getLicenseNo())) {
                                    etLicense.setText("");
                                    shortNameShow(defaultBeanInput);
                                }
                            }
                        }
                    });
                }
                // The current type code is passed so the picker can preselect it, and an empty
                // string is passed when no type is set.
                lisenceTypeSelectUtil.show(defaultBeanInput == null ? "" : defaultBeanInput.getCode());
                break;

            case R.id.tv_biEndTime:
                // style must be set before the dialog shows, because its confirm click comes back
                // through the btn_ok case.
                style = 1;
                // If the dialog already exists this returns at once, so it keeps the initial date
                // it was first built with.
                newDialogYMDHM_bi();
                dialogYMDHM_bi.show();
                break;
            case R.id.tv_ciEndTime:
                style = 2;
                newDialogYMDHM_ci();
                dialogYMDHM_ci.show();
                break;
            // tv_next is the title bar's right text, which setView labels "删除" and enables only
            // for an existing customer. Delete runs only after confirmation.
            case R.id.tv_next://删除
                DialogTool.createTwoButErrorStyleTwo(this, 11, "提示", false, "是否确认删除该车辆信息？", 17, R.color.c_FF0000, "确定", "暂不", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty customer number makes deleteRequest return without sending
                        // anything.
                        deleteRequest(customerDetailResponse == null ? "" : customerDetailResponse.getCustomerNo());
                        ((Dialog) v.getTag()).dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog) v.getTag()).dismiss();
                    }
                });
                break;
            case R.id.tv_city:
                // The callback index picks an entry from Contacts.city_first for the prefix, and
                // the current prefix is passed in as the preselection.
                dialogCitySelect = new DialogCitySelect(this, Contacts.city_first,
                        infoIndex -> tvCity.setText(Contacts.city_first[infoIndex]), 7, tvCity.getText().toString());
                dialogCitySelect.show();
                break;
            default:
                break;

        }
    }

    private void deleteRequest(String customerNo) {
        // With no id, no wait dialog is shown and no request is made.
        if (TextUtils.isEmpty(customerNo))
            return;
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("customerId", customerNo);
        // Sends the token and customer id to Contacts.black through RequestCheckRsaUtil; both
        // callbacks hide the wait dialog.
        RequestCheckRsaUtil.getInstance().requestIntercept(
                this, Contacts.black, new NetResponse<APIResponse>() {
                    @Override
                    public void onSuccessResponse(APIResponse apiResponse) {
                        hideWaitDialog();
                        // A null response only hides the wait dialog; a failed one also shows its
                        // description.
                        if (apiResponse == null || !apiResponse.isSuccess()) {
                            if (apiResponse != null) T.showToast(apiResponse.getDesc());
                            return;
                        }
                        // On success a RefreshEvent("CAR") is posted on EVENT_SAVECUSTOMERSUCCESS,
                        // the same event a save sends, and the screen closes.
                        LiveEventBus.get().with(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
                        finish();

                    }

                    @Override
                    public void onErrorResponse(String error) {
                        hideWaitDialog();
                        T.showToast(error);
                    }
                }, params, TAG);
    }

    //续保
    private void CustomerReneal(boolean isShowWaitDialog) {
        // The save-then-query path passes false because saveCusomerInfo already shows the wait
        // dialog, and these callbacks hide it either way.
        if (isShowWaitDialog) showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        // The plate includes the city prefix whenever tvCity is visible; see getLiscense.
        params.put("licenseNo", getLiscense());
        params.put("carKindCode", defaultBeanInput == null ? "" : defaultBeanInput.getCode());
        RequestCheckRsaUtil.getInstance().requestIntercept(CustomerDetailActivity.this, Contacts.customerRenewal, new NetResponse<CustomerRenewalResponse>() {
            @Override
            public void onSuccessResponse(CustomerRenewalResponse bodyJsonO) {
                hideWaitDialog();
                // A null body ends silently after the wait dialog is hidden.
                if (bodyJsonO == null) return;
                if (!bodyJsonO.isSuccess()) {
                    T.showToast(bodyJsonO.getDesc());
                    return;
                }
                // The result is stored on the customer and redrawn with isShowMsg true, so an
                // empty result tells the user no renewal info was found.
                if (customerDetailResponse != null)
                    customerDetailResponse.setRenewal(bodyJsonO.getRenewal());
                setValueForRenewal(true);
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, params, TAG);
    }

    //报价
    private void quote(boolean isShowWaitDialog) {
        // Builds a PassBean with the full plate, isNew set to 0 and the selected type, and leaves
        // the lookup to RenwalUtil.queryRenewal.
        if (isShowWaitDialog) showWaitDialog();
        PassBean passBean = new PassBean();
        passBean.setLicenseNo(getLiscense());
        passBean.setIsNew(0);
        passBean.setCarKindCodeBean(defaultBeanInput);
        RenwalUtil renwalUtil = new RenwalUtil(CustomerDetailActivity.this);
        renwalUtil.queryRenewal(passBean, null, TAG);
    }

    private boolean checkLiscenseValue() {
        // A plate type is always required, even when the plate itself is locked.
        if (TextUtils.isEmpty(tvLicenseType.getText().toString().trim())) {
            T.showToast("请选择号牌类型");
            return false;
        }
        // The plate is checked only while it is editable; a stored plate is trusted as loaded.
        if (customerDetailResponse == null || TextUtils.isEmpty(customerDetailResponse.getLicenseNo())) {
            if (TextUtils.isEmpty(etLicense.getText().toString().trim())) {
                T.showToast("请输入车牌号码");
                return false;
            }
            // The regular expression from the selected type is applied to the full plate,
            // including the city prefix when shown. With no type bean, an empty pattern is passed.
            if (!ValidateUtils.isCarnumberNO(getLiscense(), defaultBeanInput == null ? "" : defaultBeanInput.getRegular())) {
                T.showToast("请输入正确的车牌号码");
                return false;
            }
        }
        return true;
    }

    private boolean checkUserValue() {

        // Customer type is the only required field here; name and phone are checked only when
        // filled in.
        if (TextUtils.isEmpty(tvCustomerType.getText().toString())) {
            T.showToast("请选择客户类型");
            return false;
        }
        // Emptiness is tested on the raw text but length on the trimmed text. So "A" (1) or a
        // 21-character name fails, and three spaces also fail because they trim to length 0.
        if (!TextUtils.isEmpty(edContactName.getText().toString()) && (edContactName.getText().toString().trim().length() > 20 || edContactName.getText().toString().trim().length() < 2)) {
            T.showToast("请输入正确的联系人姓名");
            return false;
        }

        // The phone number is validated untrimmed, so surrounding spaces reach isMobile as typed.
        if (!TextUtils.isEmpty(edContactNum.getText().toString()) && !ValidateUtils.isMobile(edContactNum.getText().toString())) {
            T.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Returns true only when a customer record exists. Otherwise it shows a save prompt and
     * returns false; confirming saves with msg so the blocked action resumes after the save, and
     * cancelling only closes the prompt.
     */
    private boolean checkShowSaveDateDialog(String msg) {
        if (customerDetailResponse == null) {
            DialogTool.createTwoButErrorStyleOne(this, 11, "hint", false, msg + "前，需要保存客户信息，是否保存？", "保存", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCusomerInfo(msg);
                    ((Dialog) v.getTag()).dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    //保存客户信息
    private void saveCusomerInfo(String msg) {
        // The wait dialog stays up across the follow-up renewal request and is hidden in the
        // branches below.
        showWaitDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("uname", edContactName.getText().toString());
        params.put("phone", edContactNum.getText().toString());
        params.put("licenseNo", getLiscense());
        // The displayed type label is mapped back to its code, the reverse of the mapping done in
        // init.
        params.put("customerType", CityAndLogoUtils.getCustomerCode(tvCustomerType.getText().toString()));
        params.put("carKindCode", defaultBeanInput == null ? "" : defaultBeanInput.getCode());
        params.put("ciEndTime", ciendTime);
        params.put("biEndTime", biendTime);
        // An empty customerId is sent for a new customer; an existing one sends its number.
        params.put("customerId", customerDetailResponse == null ? "" : customerDetailResponse.getCustomerNo());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.customerSave, new NetResponse<SaveResponse>() {
            @Override
            public void onSuccessResponse(SaveResponse bodyJsonO) {
                // Failure hides the wait dialog here. On success each branch below hides it
                // itself, except renewal, whose own callbacks hide it.
                if (bodyJsonO == null || !bodyJsonO.isSuccess()) {
                    hideWaitDialog();
                    if (bodyJsonO != null) T.showToast(bodyJsonO.getDesc());
                    return;
                }
                LiveEventBus.get().with(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
                // A plain save with no follow-up action finishes the screen once the refresh event
                // has been posted.
                if (TextUtils.isEmpty(msg)) {
                    hideWaitDialog();
                    finish();
                    return;
                }
                // A minimal record is built from what was just saved so the follow-up action has a
                // customer number. Memo, renewal and image count start unset.
                customerDetailResponse = new CustomerDetailResponse();
                customerDetailResponse.setLicenseNo(getLiscense());
                customerDetailResponse.setCarKindCode(defaultBeanInput == null ? "" : defaultBeanInput.getCode());
                customerDetailResponse.setCustomerNo(bodyJsonO.getCustomerId());
                // The full plate, prefix included, may be longer than the type's maxLength, which
                // the watcher would cut. getLiscense is read here while tvCity is still visible,
                // so "沪" plus "A12345" becomes "沪A12345" before setView hides the prefix and locks
                // the field.
                etLicense.removeTextChangedListener(textWatcher);// 设置之前，先注销
                etLicense.setText(getLiscense());
                setView();
                // msg is compared with the exact labels the onClick cases pass to
                // checkShowSaveDateDialog.
                if (msg.equals("添加备忘信息")) {
                    hideWaitDialog();
                    intent = new Intent(CustomerDetailActivity.this, AddRemarkActivity.class);
                    Memo memo = new Memo();
                    memo.setCustomerId(customerDetailResponse.getCustomerNo());
                    intent.putExtra("memo", memo);
                    startActivity(intent);
                } else if (msg.equals("上传影像资料")) {
                    hideWaitDialog();
                    intent = new Intent(CustomerDetailActivity.this, CustomerCollectionActivity.class);
                    Memo memo = new Memo();
                    memo.setCustomerId(customerDetailResponse.getCustomerNo());
                    intent.putExtra("memo", memo);
                    startActivity(intent);
                } else if (msg.equals("续保查询")) {
                    // false because the wait dialog from this save is still showing, and
                    // CustomerReneal's callbacks will hide it.
                    CustomerReneal(false);
                }

            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, params, TAG);

    }

    /**
     * Caps the plate at the selected type's getMaxLength. With a max of 7, pasting 9 characters
     * keeps the first 7 and moves the cursor to the end; that setText re-enters afterTextChanged
     * with exactly 7, which hides the keyboard.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() > defaultBeanInput.getMaxLength()) {
                etLicense.setText(s.toString().substring(0, defaultBeanInput.getMaxLength()));
                etLicense.setSelection(etLicense.getText().length());
                return;
            }
            if (s.toString().length() == defaultBeanInput.getMaxLength()) {
                hideSoftWindow();
            }

        }
    };

    /**
     * 获取车牌号
     *
     * @return 车牌号加上简称
     */
    private String getLiscense() {
        // The prefix is added only while tvCity is visible, and only the typed part is uppercased;
        // for example "沪" plus "a12345" gives "沪A12345". Once setView locks a stored plate, the
        // field text alone is returned.
        if (tvCity.getVisibility() == View.VISIBLE) {
            return tvCity.getText().toString() + etLicense.getText().toString().toUpperCase();
        }
        return etLicense.getText().toString().toUpperCase();
    }

    //set view
    private void setView() {
        //设置view的显示
        if (customerDetailResponse == null) {
            // New customer: the delete text is cleared and disabled, quote is hidden, and the
            // plate is editable with the prefix shown.
            titleCustomerDetail.getRightTextView().setText("");
            titleCustomerDetail.getRightTextView().setEnabled(false);
            btnQuote.setVisibility(View.GONE);
            tvCity.setVisibility(View.VISIBLE);
            etLicense.setEnabled(true);//车牌号可输
        } else {
            btnQuote.setVisibility(View.VISIBLE);
            titleCustomerDetail.getRightTextView().setText("删除");
            titleCustomerDetail.getRightTextView().setEnabled(true);
            // When the stored type code differs from the current bean, the matching bean is looked
            // up. If none is found, a bare bean carrying only that code is used, so its regular
            // expression, maxLength and short-name flag are whatever CarKindCodeBean defaults to.
            if (!TextUtils.isEmpty(customerDetailResponse.getCarKindCode()) && !customerDetailResponse.getCarKindCode().equals(defaultBeanInput.getCode())) {
                defaultBeanInput = CityAndLogoUtils.getCarKindBean(customerDetailResponse.getCarKindCode());
                if (defaultBeanInput == null) {
                    defaultBeanInput = new CarKindCodeBean();
                    defaultBeanInput.setCode(customerDetailResponse.getCarKindCode());
                }
            }
            // A stored type locks the type picker; removing the drawables also removes its visual
            // hint that it can be tapped.
            if (!TextUtils.isEmpty(customerDetailResponse.getCarKindCode())) {
                tvLicenseType.setCompoundDrawables(null, null, null, null);
                tvLicenseType.setEnabled(false);
            }
            // A stored plate is shown as-is with the prefix hidden. Without a stored plate, the
            // plate stays editable and the type's flag decides the prefix.
            if (!TextUtils.isEmpty(customerDetailResponse.getLicenseNo())) {
                tvCity.setVisibility(View.GONE);
                etLicense.setEnabled(false);//车牌号不可输
            } else {
                tvCity.setVisibility(View.VISIBLE);
                etLicense.setEnabled(true);//车牌号可输
                shortNameShow(defaultBeanInput);
            }
        }
    }

    /**
     * A flag of 0 hides the prefix and any other value shows it; a null bean leaves the visibility
     * unchanged.
     */
    private void shortNameShow(CarKindCodeBean defaultBeanInput) {
        if (defaultBeanInput == null) return;
        if (defaultBeanInput.getIsNeedShorterName() == 0) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setVisibility(View.VISIBLE);
        }
    }

    //设置续保的view
    private void setValueForRenewal(boolean isShowMsg) {
        // No customer, or no renewal data, shows the empty state. The dialog appears only for an
        // explicit query.
        if (customerDetailResponse == null || customerDetailResponse.getRenewal() == null) {
            llRenwwal.setVisibility(View.GONE);
            tvRenwwalEmpty.setVisibility(View.VISIBLE);
            showNorenwalDialog(isShowMsg);
            return;
        }
        CustomerRenewal renewal = customerDetailResponse.getRenewal();
        // A renewal with all three sections empty is treated the same as no renewal at all.
        if (renewal.carInfoIsEmpty() && renewal.partyInfoIsEmpty() && renewal.insuranceInfoIsEmpty()) {
            llRenwwal.setVisibility(View.GONE);
            tvRenwwalEmpty.setVisibility(View.VISIBLE);
            showNorenwalDialog(isShowMsg);
            return;
        } else {
            llRenwwal.setVisibility(View.VISIBLE);
            tvRenwwalEmpty.setVisibility(View.GONE);
        }
        //设置车辆信息
        if (renewal.carInfoIsEmpty()) {
            llCarInfo.setVisibility(View.GONE);
            tvCarEmpty.setVisibility(View.VISIBLE);
        } else {
            llCarInfo.setVisibility(View.VISIBLE);
            tvCarEmpty.setVisibility(View.GONE);

            // Each missing field shows "未获取". VIN and engine numbers are passed to
            // UIUtils.getDisplayStr with the given arguments before display.
            tvBrandName.setText(TextUtils.isEmpty(renewal.getBrandName()) ? "未获取" : renewal.getBrandName());
            tvVin.setText(TextUtils.isEmpty(renewal.getVin()) ? "未获取" : UIUtils.getDisplayStr(renewal.getVin().trim(), 0, 8, 10));
            tvEngine.setText(TextUtils.isEmpty(renewal.getEngine()) ? "未获取" : UIUtils.getDisplayStr(renewal.getEngine().trim(), 4, 0, 2));
            tvEnrollDate.setText(TextUtils.isEmpty(renewal.getEnrollDate()) ? "未获取" : renewal.getEnrollDate());
            // Any non-empty transfer date counts as transferred.
            if (TextUtils.isEmpty(renewal.getTransferDate())) {
                tvIsTransfer.setText("否");
            } else {
                tvIsTransfer.setText("是");
            }
            tvUseType.setText(TextUtils.isEmpty(renewal.getCarUsedType()) ? "未获取" : CityAndLogoUtils.getUsedType(renewal.getCarUsedType().trim()));
        }
        //设置关系人信息
        if (renewal.partyInfoIsEmpty()) {
            llGxrInfo.setVisibility(View.GONE);
            tvGxrEmpty.setVisibility(View.VISIBLE);
        } else {
            llGxrInfo.setVisibility(View.VISIBLE);
            tvGxrEmpty.setVisibility(View.GONE);
            // Role "1", "2" and "3" fill the owner, policyholder and insured blocks. If two users
            // share a role, the later one overwrites the earlier, and other roles are ignored.
            for (User user : renewal.getUsers()) {
                if (user.getRole().equals("1")) {
                    // Insured type 1 gets a generic "证件号码" title and its number goes through
                    // getDisplayIdCard. Other types get a title looked up from the insured type,
                    // identify type and stored city, and their number goes through getDisplayStr.
                    if (user.getInsuredType() == 1)
                        tvDriverCardIdTip.setText("证件号码");
                    else
                        tvDriverCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), SpUtils.getInstance().getCity()));
                    // A missing name shows the "未输入，系统自动设置" placeholder. For type 1 with a name
                    // present, the name is passed through getDisplayFirstName.
                    String name = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName()))
                        name = UIUtils.getDisplayFirstName(name);
                    // Rendered as "name(type label)", with the label taken from the insured type.
                    tvDriverName.setText(String.format("%s(%s)", name, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tvDriverCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tvDriverCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tvDriverCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
                if (user.getRole().equals("2")) {
                    if (user.getInsuredType() == 1)
                        tvTbrCardIdTip.setText("证件号码");
                    else
                        tvTbrCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), SpUtils.getInstance().getCity()));
                    String name = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName()))
                        name = UIUtils.getDisplayFirstName(name);
                    tvTbrName.setText(String.format("%s(%s)", name, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tvTbrCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tvTbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tvTbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
                if (user.getRole().equals("3")) {
                    if (user.getInsuredType() == 1)
                        tvBbrCardIdTip.setText("证件号码");
                    else
                        tvBbrCardIdTip.setText(CityAndLogoUtils.getIdentifyTypeName(user.getInsuredType(), user.getIdentifyType(), SpUtils.getInstance().getCity()));
                    String name = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                    if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName()))
                        name = UIUtils.getDisplayFirstName(name);
                    tvBbrName.setText(String.format("%s(%s)", name, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                    if (TextUtils.isEmpty(user.getIdentifyNumber())) {
                        tvBbrCardId.setText("未输入，系统自动设置");
                    } else {
                        if (user.getInsuredType() == 1) {
                            tvBbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                        } else {
                            tvBbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                        }
                    }
                }
            }

        }
        //设置投保信息
        if (renewal.insuranceInfoIsEmpty()) {
            llInsuranceInfo.setVisibility(View.GONE);
            tvInsuracneEmpty.setVisibility(View.VISIBLE);
        } else {
            llInsuranceInfo.setVisibility(View.VISIBLE);
            tvInsuracneEmpty.setVisibility(View.GONE);

            // Each line reads "company，premium，end date", and any missing part shows its "未获取"
            // placeholder. The compulsory line below tests the same conditions with the branches
            // swapped.
            String biCompanyName = TextUtils.isEmpty(renewal.getLastBiCompany()) ? "保险公司未获取，" : renewal.getLastBiCompany() + "，";
            String biPremium = "保费" + NumberUtil.getForMatDoubleTwo(renewal.getBiPremium()) + "，";
            String biEndTimes = TextUtils.isEmpty(renewal.getBiEndTime()) ? "到期时间未获取，" : "到期时间" + DateUtils.strTostr(renewal.getBiEndTime());
            tvBiInfo.setText(biCompanyName + biPremium + biEndTimes);

            String ciCompanyName = !TextUtils.isEmpty(renewal.getLastCiCompany()) ? renewal.getLastCiCompany() + "，" : "保险公司未获取，";
            String ciPremium = "保费" + NumberUtil.getForMatDoubleTwo(renewal.getCiPremium()) + "，";
            String ciEndTimes = !TextUtils.isEmpty(renewal.getCiEndTime()) ? "到期时间" + DateUtils.strTostr(renewal.getCiEndTime()) : "到期时间未获取，";
            tvCiInfo.setText(ciCompanyName + ciPremium + ciEndTimes);

            tvTax.setText(NumberUtil.getForMatDoubleTwo(renewal.getTax()));
            // The total is commercial plus compulsory premium plus tax; for example 3000.5 + 950 +
            // 360 = 4310.5, which is then formatted by getForMatDoubleTwo.
            double premium = renewal.getBiPremium() + renewal.getCiPremium() + renewal.getTax();
            tvPremium.setText(NumberUtil.getForMatDoubleTwo(premium));
        }
        // When DateUtils.isPastNowDay accepts the renewal's commercial end date, that date
        // replaces the local one and the field is locked against editing. The compulsory date
        // below follows the same rule.
        if (!TextUtils.isEmpty(renewal.getBiEndTime()) && DateUtils.isPastNowDay(renewal.getBiEndTime())) {
            biendTime = renewal.getBiEndTime();
            tvBiEndTime.setText(DateUtils.strToDateToChstr(biendTime));
            tvBiEndTime.setCompoundDrawables(null, null, null, null);
            tvBiEndTime.setEnabled(false);
        }
        if (!TextUtils.isEmpty(renewal.getCiEndTime()) && DateUtils.isPastNowDay(renewal.getCiEndTime())) {
            ciendTime = renewal.getCiEndTime();
            tvCiEndTime.setText(DateUtils.strToDateToChstr(ciendTime));
            tvCiEndTime.setCompoundDrawables(null, null, null, null);
            tvCiEndTime.setEnabled(false);
        }

    }

    private void showNorenwalDialog(boolean isShowMsg) {
        // Only an explicit renewal query passes true, so opening the screen never shows this
        // dialog.
        if (isShowMsg) {
            DialogTool.createOneBtnErrorStyleTwo(this, 10, "提示", "续保信息暂未获取", 17, R.color.c_333333, "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        }

    }

    //商业险日期
    private void newDialogYMDHM_bi() {
        // Built once. It starts at biendTime only when isPastNowDay accepts that date; otherwise
        // the dialog uses its default date. Its confirm click comes back to onClick's btn_ok case.
        if (dialogYMDHM_bi != null) return;
        if (TextUtils.isEmpty(biendTime)) {
            dialogYMDHM_bi = new DialogYMDHM(this);
        } else {
            if (!DateUtils.isPastNowDay(biendTime)) {
                dialogYMDHM_bi = new DialogYMDHM(this);
            } else {
                dialogYMDHM_bi = new DialogYMDHM(this, biendTime);
            }
        }
        dialogYMDHM_bi.setWheelOnclickListener(this);
    }

    //交强险日期
    private void newDialogYMDHM_ci() {
        // Same rule as the commercial dialog, applied to ciendTime.
        if (dialogYMDHM_ci != null) return;
        if (TextUtils.isEmpty(ciendTime)) {
            dialogYMDHM_ci = new DialogYMDHM(this);
        } else {
            if (!DateUtils.isPastNowDay(ciendTime)) {
                dialogYMDHM_ci = new DialogYMDHM(this);
            } else {
                dialogYMDHM_ci = new DialogYMDHM(this, ciendTime);
            }
        }
        dialogYMDHM_ci.setWheelOnclickListener(this);
    }

    /**
     * Returns true to reject a date. For example, a chosen time one minute before now is rejected
     * and the dialog stays open, while a time equal to or after now passes.
     */
    private boolean checkCurrentDate(DialogYMDHM dialogYMDHM) {
        //所选到期时间不能早于当前时间
        Date date = new Date();
        Date selectDate = DateUtils.ymdhmsToDate(dialogYMDHM.getTime());
        if (selectDate.getTime() < date.getTime()) {
            T.showToast("所选时间不能早于当前时间!");
            return true;
        }
        return false;
    }

    @Override
    public void permissionSuccess(int requestCode, Object data) {
        super.permissionSuccess(requestCode, data);
        // Request code 5 is the one sent by the contact icon; the picker's result returns with
        // Contacts.CONTACT_PERSION.
        if (requestCode == 5) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), Contacts.CONTACT_PERSION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick can deliver a null intent, and in that case nothing is changed.
        if (intent == null) return;
        if (requestCode == Contacts.CONTACT_PERSION && resultCode == Activity.RESULT_OK) {
            // The picked contact's first row is read. Element 0 of the result fills the name, and
            // element 1 is normalized by getPhoneNum before filling the phone field.
            Cursor c = managedQuery(intent.getData(), null, null, null, null);
            c.moveToFirst();
            String[] result = CityAndLogoUtils.getContactPhone(c, this);
            edContactName.setText(result[0]);
            edContactNum.setText(CityAndLogoUtils.getPhoneNum(result[1]));
        }
    }
}
