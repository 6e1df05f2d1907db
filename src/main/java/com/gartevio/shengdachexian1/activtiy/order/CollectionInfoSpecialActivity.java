/*
 * Shows the identity data of an order's policyholder (user role "2") and insured person (role "3")
 * from the OrderDetailsResponse passed in the intent. The user fills in nation, issuing authority,
 * issue date and validity with pickers, a nation selector or an ID-card-back scan. The code then
 * sends the data to request an SMS code, verifies that code and moves into payment. The response's
 * isIdentityCollect value decides which section is shown and which user is collected: 1 is the
 * insured, 2 is the policyholder, and 0 skips collection and goes straight to the pay-status
 * query. The shared style field records which picker or scan is active, so the common confirm
 * click and the scan callback know which views to fill.
 */
package com.gartevio.shengdachexian1.activtiy.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ocr_ui.CameraActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.activtiy.NationSelecterActivity;
import com.gartevio.shengdachexian1.activtiy.pay.SelectPayTypeActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean;
import com.gartevio.shengdachexian1.base.bean.User;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.IdentityCollectResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.dialog.DialogPayPaic;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.FileUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.example.netlibrary.util.JsonUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so that a single onClick handles the title bar, the text views, the
 * submit button and the wheel dialogs' btn_ok, because every one of them is registered with this.
 */
public class CollectionInfoSpecialActivity extends BaseActivity implements View.OnClickListener {

    private Button btnSubmitAndCheck;
    private MyEditText edBeibaorenAddress;
    private EditText edBeibaorenCardId;
    private MyEditText edBeibaorenName;
    private MyEditText edBeibaorenSign;
    private EditText edCheckCode;
    private MyEditText edToubaorenAddress;
    private EditText edToubaorenCardId;
    private MyEditText edToubaorenName;
    private MyEditText edToubaorenSign;
    private LinearLayout llBeibaorenInput;
    private LinearLayout llGerenBeibaoren;
    private LinearLayout llGerenToubaoren;
    private LinearLayout llInfoBeibaoren;
    private LinearLayout llInfoToubaoren;
    private LinearLayout llPersonInfoBei;
    private LinearLayout llPersonInfoTou;
    private LinearLayout llToubaorenInput;
    private TitleBar titleCustomerInfo;
    private TextView tvBeibaorenAddressTip;
    private TextView tvBeibaorenCertificateValidity;
    private TextView tvBeibaorenCountry;
    private TextView tvBeibaorenDateIssue;
    private TextView tvBeibaorenNameTip;
    private TextView tvBeibaoreninput;
    private TextView tvCheckPhone;
    private TextView tvGetCheckCode;
    private TextView tvShowbeibaorenType;
    private TextView tvShowtoubaorenType;
    private TextView tvToubaorenAddressTip;
    private TextView tvToubaorenCertificateValidity;
    private TextView tvToubaorenCountry;
    private TextView tvToubaorenDateIssue;
    private TextView tvToubaorenNameTip;
    private TextView tvToubaoreninput;
    /**
     * Returned by getTAG and passed as the tag argument of every network request made here.
     */
    private final String TAG = CollectionInfoSpecialActivity.class.getSimpleName();
    /**
     * Created lazily by newDateIssueWheel and reused for both people, so the policyholder and
     * insured issue-date pickers share one dialog and its wheel state.
     */
    private DialogRegisterDate DateIssueWheel;//签发日期选择弹窗
    /**
     * Created lazily by newCertificateValidityWheel and shared by the policyholder (style 5) and
     * insured (style 17) validity pickers.
     */
    private DialogOneWheel CertificateValidityWheel;//证件有效期选择弹窗
    /**
     * Set just before a picker is shown or a scan starts. The btn_ok switch in onClick and the
     * recognition callback in onActivityResult read it to choose the target views, so it must be
     * set before the dialog or camera opens.
     */
    private int style = 0;//当前操作 5/17:证件有效期 6/18:签发日期 9/19:扫描证件
    /**
     * The user whose role matches what isIdentityCollect asks for, chosen in initValue. It stays
     * null when no such user exists, and saveValues then refuses to continue. getCode sends this
     * object as JSON.
     */
    private User currentUser;
    /**
     * Rebuilt each time checkPayOrNot receives the MESSAGE_PAY or NEED_DQ code.
     */
    private DialogPayPaic dialogPayPaic;
    /**
     * Taken from the intent, or an empty instance when the intent has none. The flow updates it as
     * it goes: the verification expiry is set by getCode, and isIdentityCollect is set to 0 after
     * a successful check or a NOT_NEED_VERIFICATION reply.
     */
    private OrderDetailsResponse response;
    /**
     * Reused for every activity launch from this screen.
     */
    private Intent intent;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        btnSubmitAndCheck = (Button) findViewById(R.id.btn_submitAndCheck);
        edBeibaorenAddress = (MyEditText) findViewById(R.id.ed_beibaorenAddress);
        edBeibaorenCardId = (EditText) findViewById(R.id.ed_beibaorenCardId);
        edBeibaorenName = (MyEditText) findViewById(R.id.ed_beibaorenName);
        edBeibaorenSign = (MyEditText) findViewById(R.id.ed_beibaorenSign);
        edCheckCode = (EditText) findViewById(R.id.ed_checkCode);
        edToubaorenAddress = (MyEditText) findViewById(R.id.ed_toubaorenAddress);
        edToubaorenCardId = (EditText) findViewById(R.id.ed_toubaorenCardId);
        edToubaorenName = (MyEditText) findViewById(R.id.ed_toubaorenName);
        edToubaorenSign = (MyEditText) findViewById(R.id.ed_toubaorenSign);
        llBeibaorenInput = (LinearLayout) findViewById(R.id.ll_beibaoren_input);
        llGerenBeibaoren = (LinearLayout) findViewById(R.id.ll_gerenBeibaoren);
        llGerenToubaoren = (LinearLayout) findViewById(R.id.ll_gerenToubaoren);
        llInfoBeibaoren = (LinearLayout) findViewById(R.id.ll_info_beibaoren);
        llInfoToubaoren = (LinearLayout) findViewById(R.id.ll_info_toubaoren);
        llPersonInfoBei = (LinearLayout) findViewById(R.id.ll_personInfo_bei);
        llPersonInfoTou = (LinearLayout) findViewById(R.id.ll_personInfo_tou);
        llToubaorenInput = (LinearLayout) findViewById(R.id.ll_toubaoren_input);
        titleCustomerInfo = (TitleBar) findViewById(R.id.title_customerInfo);
        tvBeibaorenAddressTip = (TextView) findViewById(R.id.tv_beibaorenAddressTip);
        tvBeibaorenCertificateValidity = (TextView) findViewById(R.id.tv_beibaorenCertificateValidity);
        tvBeibaorenCountry = (TextView) findViewById(R.id.tv_beibaorenCountry);
        tvBeibaorenDateIssue = (TextView) findViewById(R.id.tv_beibaorenDateIssue);
        tvBeibaorenNameTip = (TextView) findViewById(R.id.tv_beibaorenNameTip);
        tvBeibaoreninput = (TextView) findViewById(R.id.tv_beibaoreninput);
        tvCheckPhone = (TextView) findViewById(R.id.tv_checkPhone);
        tvGetCheckCode = (TextView) findViewById(R.id.tv_getCheckCode);
        tvShowbeibaorenType = (TextView) findViewById(R.id.tv_showbeibaorenType);
        tvShowtoubaorenType = (TextView) findViewById(R.id.tv_showtoubaorenType);
        tvToubaorenAddressTip = (TextView) findViewById(R.id.tv_toubaorenAddressTip);
        tvToubaorenCertificateValidity = (TextView) findViewById(R.id.tv_toubaorenCertificateValidity);
        tvToubaorenCountry = (TextView) findViewById(R.id.tv_toubaorenCountry);
        tvToubaorenDateIssue = (TextView) findViewById(R.id.tv_toubaorenDateIssue);
        tvToubaorenNameTip = (TextView) findViewById(R.id.tv_toubaorenNameTip);
        tvToubaoreninput = (TextView) findViewById(R.id.tv_toubaoreninput);
    }

    @Override
    protected void init() {
        // The fallback empty response keeps initValue and the click handlers from dereferencing
        // null. With it, getUsers is read as-is, so no user fields are filled.
        if (getIntent() != null)
            this.response = getIntent().getParcelableExtra(Contacts.detailResponse);
        if (response == null)
            response = new OrderDetailsResponse();

        // Listeners are registered first, then initValue fills the views and picks currentUser
        // from the response.
        myEvent();
        initValue();
    }

    private void myEvent() {
        titleCustomerInfo.setOnLeftClickListener(this);
        tvToubaoreninput.setOnClickListener(this);
        tvBeibaoreninput.setOnClickListener(this);
        tvToubaorenDateIssue.setOnClickListener(this);
        tvToubaorenCountry.setOnClickListener(this);
        tvToubaorenCertificateValidity.setOnClickListener(this);
        tvBeibaorenDateIssue.setOnClickListener(this);
        tvBeibaorenCountry.setOnClickListener(this);
        tvBeibaorenCertificateValidity.setOnClickListener(this);
        btnSubmitAndCheck.setOnClickListener(this);
        tvGetCheckCode.setOnClickListener(this);
    }

    //初始化数据
    private void initValue() {
        // Users with an empty role are skipped. If two users share a role, the later one
        // overwrites the earlier one's views and, when it matches, also replaces currentUser.
        List<User> users = response.getUsers();
        if (users != null && users.size() > 0) {
            for (User user : users) {
                String role = user.getRole();
                if (TextUtils.isEmpty(role)) continue;
                //投保人
                if (role.equals("2")) {
                    //需要采集投保人信息
                    if (response.getIsIdentityCollect() == 2) {
                        currentUser = user;
                    }
                    String insuredName = user.getInsuredName();
                    // The name and ID number go through UIUtils display helpers before they are
                    // shown. The ID is trimmed and upper-cased first, so a lower-case check letter
                    // appears in capitals.
                    edToubaorenName.setText(UIUtils.getDisplayFirstName(TextUtils.isEmpty(insuredName) ? "" : insuredName.trim()));
                    String idCardNumber = user.getIdentifyNumber();//身份证号码
                    edToubaorenCardId.setText(UIUtils.getDisplayIdCard(TextUtils.isEmpty(idCardNumber) ? "" : idCardNumber.trim().toUpperCase()));
                    String address = user.getInsuredAddress();
                    edToubaorenAddress.setText(TextUtils.isEmpty(address) ? "" : address.trim());
                    String nation = user.getNation();
                    tvToubaorenCountry.setText(TextUtils.isEmpty(nation) ? "" : nation.trim());
                    String organ = user.getIssuingAgency();
                    edToubaorenSign.setText(TextUtils.isEmpty(organ) ? "" : organ.trim());
                    String EffectiveDateBefore = user.getEffectiveDateBefore();
                    tvToubaorenDateIssue.setText(TextUtils.isEmpty(EffectiveDateBefore) ? "" : EffectiveDateBefore.trim());
                    String EffectiveDateEnd = user.getEffectiveDateEnd();
                    // The fixed end-date sentinel is shown as 长期. Any other end date, including an
                    // empty one, is passed with the start date to DateUtils.getYearTwoDate to
                    // produce the validity text.
                    if (!TextUtils.isEmpty(EffectiveDateEnd) && user.getEffectiveDateEnd().equals("2199-12-31")) {
                        tvToubaorenCertificateValidity.setText("长期");
                    } else
                        tvToubaorenCertificateValidity.setText(DateUtils.getYearTwoDate(user.getEffectiveDateBefore(), user.getEffectiveDateEnd()));
                }
                //被保人
                if (role.equals("3")) {
                    //需要采集被保人信息
                    if (response.getIsIdentityCollect() == 1) {
                        currentUser = user;
                    }
                    String insuredName = user.getInsuredName();
                    edBeibaorenName.setText(UIUtils.getDisplayFirstName(TextUtils.isEmpty(insuredName) ? "" : insuredName.trim()));
                    String idCardNumber = user.getIdentifyNumber();//身份证号码
                    edBeibaorenCardId.setText(UIUtils.getDisplayIdCard(TextUtils.isEmpty(idCardNumber) ? "" : idCardNumber.trim().toUpperCase()));
                    String address = user.getInsuredAddress();
                    edBeibaorenAddress.setText(TextUtils.isEmpty(address) ? "" : address.trim());
                    String nation = user.getNation();
                    tvBeibaorenCountry.setText(TextUtils.isEmpty(nation) ? "" : nation.trim());
                    String organ = user.getIssuingAgency();
                    edBeibaorenSign.setText(TextUtils.isEmpty(organ) ? "" : organ.trim());
                    String EffectiveDateBefore = user.getEffectiveDateBefore();
                    tvBeibaorenDateIssue.setText(TextUtils.isEmpty(EffectiveDateBefore) ? "" : EffectiveDateBefore.trim());
                    String EffectiveDateEnd = user.getEffectiveDateEnd();
                    // Same sentinel rule as for the policyholder: the stored sentinel becomes 长期,
                    // and any other value is converted by DateUtils.getYearTwoDate.
                    if (!TextUtils.isEmpty(EffectiveDateEnd) && user.getEffectiveDateEnd().equals("2199-12-31")) {
                        tvBeibaorenCertificateValidity.setText("长期");
                    } else
                        tvBeibaorenCertificateValidity.setText(DateUtils.getYearTwoDate(user.getEffectiveDateBefore(), user.getEffectiveDateEnd()));
                }
            }
        }

        // Only values 1 and 2 change visibility. For 0 or any other value both sections keep their
        // layout default, and check() only validates the sections that are visible.
        if (response.getIsIdentityCollect() == 1) {//需要采集被保人信息
            llInfoBeibaoren.setVisibility(View.VISIBLE);
            llInfoToubaoren.setVisibility(View.GONE);
        } else if (response.getIsIdentityCollect() == 2) {//需要采集投保人信息
            llInfoToubaoren.setVisibility(View.VISIBLE);
            llInfoBeibaoren.setVisibility(View.GONE);
        }
        // The phone shown is the collected user's, so it is blank whenever currentUser is null.
        tvCheckPhone.setText(currentUser != null ? currentUser.getPhone() : "");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The pickers and scans first set style, and the shared btn_ok
        // branch then writes the selected value to the view that matches style.
        int id = v.getId();
        if (id == R.id.tv_toubaorenCountry) {//选择投保人民族
            intent = new Intent(this, NationSelecterActivity.class);
            // Request codes 10012 (policyholder) and 10013 (insured) pair with the nation branches
            // in onActivityResult, which expect result code 1110.
            startActivityForResult(intent, 10012);
        } else if (id == R.id.tv_beibaorenCountry) {//选择被保人民族
            intent = new Intent(this, NationSelecterActivity.class);
            startActivityForResult(intent, 10013);
        } else if (id == R.id.rl_back) {
            onBackPressed();
        } else if (id == R.id.tv_toubaorenCertificateValidity) {//投保人证件有效期选择
            // Styles 5 and 17 use the validity wheel for the policyholder and insured. Styles 6
            // and 18 use the issue-date wheel.
            style = 5;
            newCertificateValidityWheel();
            CertificateValidityWheel.show();
        } else if (id == R.id.tv_toubaorenDateIssue) {//投保人签发日期
            style = 6;
            newDateIssueWheel();
            DateIssueWheel.show();
        } else if (id == R.id.tv_beibaorenCertificateValidity) {//被保人证件有效期选择
            style = 17;
            newCertificateValidityWheel();
            CertificateValidityWheel.show();
        } else if (id == R.id.tv_beibaorenDateIssue) {//被保人签发日期
            style = 18;
            newDateIssueWheel();
            DateIssueWheel.show();
        } else if (id == R.id.btn_ok) {
            switch (style) {
                case 5: //证件有效期选择
                    tvToubaorenCertificateValidity.setText(CertificateValidityWheel.getStringValue());
                    CertificateValidityWheel.dismiss();
                    break;
                case 6: //签发日期选择
                    if (DateUtils.isPastNowDate(DateIssueWheel.getTime(), "yyyy-MM-dd")) {
                        T.showToast("发证日期不能大于当前日期");
                    } else {
                        tvToubaorenDateIssue.setText(DateIssueWheel.getTime());
                        DateIssueWheel.dismiss();
                    }
                    break;
                case 17: //证件有效期选择
                    tvBeibaorenCertificateValidity.setText(CertificateValidityWheel.getStringValue());
                    CertificateValidityWheel.dismiss();
                    break;
                case 18: //签发日期选择
                    if (DateUtils.isPastNowDate(DateIssueWheel.getTime(), "yyyy-MM-dd")) {
                        T.showToast("发证日期不能大于当前日期");
                    } else {
                        tvBeibaorenDateIssue.setText(DateIssueWheel.getTime());
                        DateIssueWheel.dismiss();
                    }
                    break;
            }
        } else if (id == R.id.tv_toubaoreninput) {//点击投保人签发机关扫描证件获取数据
            // Styles 9 and 19 tell the recognition callback whether the scanned card back belongs
            // to the policyholder or the insured. Both scans use the IDCardBack content type.
            style = 9;
            recognize("IDCardBack");
        } else if (id == R.id.tv_beibaoreninput) {//点击被保人签发机关扫描证件获取数据
            style = 19;
            recognize("IDCardBack");
        } else if (id == R.id.tv_getCheckCode) {//获取短信验证码
            // Short-circuit order matters: saveValues copies the picked values into currentUser
            // only after check passes, and getCode sends currentUser only when both succeed.
            if (check() && saveValues()) {
                //提交证件信息并获取验证码
                getCode();
            }
        } else if (id == R.id.btn_submitAndCheck) { //识别或者展示后采集
            // Debounces repeated taps so that one tap cannot fire duplicate pay or verification
            // requests.
            if (ButtonUtils.isFastDoubleClick(R.id.btn_submitAndCheck)) return;
            // When no collection is needed, the pay status is queried right away. The wait dialog
            // shown here is hidden by checkPayOrNot's callbacks.
            if (response.getIsIdentityCollect() == 0) { //不需要采集 直接支付流程
                showWaitDialog();
                checkPayOrNot();

            } else {
                //校验证件信息
                if (!check()) return;
                // Submission needs the verification expiry that getCode stores in response. An
                // empty expiry and a false result from DateUtils.isPastNowDay both block with the
                // same prompt to get a code.
                if (TextUtils.isEmpty(response.getVerificationExpiryDate())) {
                    T.showToast("请获取验证码");
                    return;
                }
                if (!DateUtils.isPastNowDay(response.getVerificationExpiryDate())) {
                    T.showToast("请获取验证码");
                    return;
                }
                if (TextUtils.isEmpty(edCheckCode.getText().toString().trim())) {
                    T.showToast("请输入验证码");
                    return;
                }
                identityCheck();

            }
        }
    }

    /**
     * The camera writes to FileUtils.getSaveFile(), and onActivityResult gives the same file to
     * the recognizer. Request code 135 pairs with that branch, and contentType is returned so the
     * callback can confirm what was scanned.
     */
    private void recognize(String i) {
        intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtils.getSaveFile().getAbsolutePath());
        intent.putExtra("contentType", i);
        startActivityForResult(intent, 135);//扫描证件
    }

    /**
     * 身份证信息校验
     */
    private void identityCheck() {
        // Sends the token, the order and the raw code text. The code was only trimmed for the
        // emptiness test, so any surrounding spaces are sent as typed.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        params.put("checkCode", edCheckCode.getText().toString());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.identityCheck, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse data) {
                if (data == null) {
                    hideWaitDialog();
                    return;
                }
                if (data.isSuccess()) {
                    // On success the wait dialog stays up, and checkPayOrNot's callbacks hide it.
                    // Setting isIdentityCollect to 0 makes later submit taps take the direct-pay
                    // branch, and the COLLECTION event tells subscribers to refresh.
                    checkPayOrNot();
                    //更新订单状态 改变为可支付
                    response.setIsIdentityCollect(0);
                    LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class).post(new RefreshEvent("COLLECTION"));

                } else {
                    hideWaitDialog();
                    DialogTool.createOneBtnErrorStyleOne(CollectionInfoSpecialActivity.this, 10, "hint",
                            TextUtils.isEmpty(data.getDesc()) ? "" : data.getDesc(), "确认", v -> {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            });
                }
            }

            @Override
            public void onErrorResponse(String info) {
                hideWaitDialog();
                T.showToast(info);
            }
        }, params, TAG);
    }

    /**
     * @Description :订单状态
     */
    private void checkPayOrNot() {
        // Does not show the wait dialog itself. Every caller shows it first, and both callbacks
        // here hide it.
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.checkPay, new NetResponse<OrderStatusResponse>() {

            @Override
            public void onSuccessResponse(OrderStatusResponse obj) {
                hideWaitDialog();
                if (obj == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (obj.isSuccess()) {
                    // Only status 31 leads to gotoPay. Any other status on a successful reply
                    // opens the system-error screen with the reply's description.
                    if (obj.getStatus() == 31) {
                        gotoPay(obj);

                    } else {
                        IntentUtil.showIntentSysError(CollectionInfoSpecialActivity.this, MainActivity.class, obj.getDesc());
                    }
                } else if (obj.getCode().equals("MESSAGE_PAY")) {
                    // In "pay" mode, the name and number chosen in the dialog go to PaicPay. The
                    // listener's third argument is not used.
                    dialogPayPaic = new DialogPayPaic(CollectionInfoSpecialActivity.this, response.getUsers(), "pay", response.getCompanyCode());
                    dialogPayPaic.setOnPayClickListener((name, number, extra) -> {
                        PaicPay(name, number);

                    });
                    dialogPayPaic.show();
                } else if (obj.getCode().equals("NEED_DQ")) {
                    //换绑
                    dialogPayPaic = new DialogPayPaic(CollectionInfoSpecialActivity.this, response.getUsers(), "dq", response.getCompanyCode());
                    dialogPayPaic.setOnPayClickListener((name, number, extra) -> {
                        dq(name, number);

                    });
                    dialogPayPaic.show();
                } else {
                    IntentUtil.showIntentSysError(CollectionInfoSpecialActivity.this, MainActivity.class, obj.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String info) {
                hideWaitDialog();
                T.showToast(info);
            }

        }, params, TAG);
    }

    /**
     * 发送支付申请
     */
    private void PaicPay(String name, String number) {
        // The payment request carries the order, payType "204", the order premium as money, and
        // the name and number picked in DialogPayPaic.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        params.put("payType", "204");
        params.put("money", response.getPayPremium());
        params.put("name", name);
        params.put("number", number);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.pay, new NetResponse<APIResponse>() {

            @Override
            public void onSuccessResponse(APIResponse obj) {
                hideWaitDialog();
                if (obj == null) return;
                if (obj.isSuccess()) {
                    // A successful reply only shows the status dialog. On failure, the dialog's
                    // button opens MainActivity with KEY "order" and then dismisses itself.
                    DialogTool.createPAICPayStatusDialog(CollectionInfoSpecialActivity.this, 16, true, "", v -> {
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();
                    });
                } else {
                    DialogTool.createPAICPayStatusDialog(CollectionInfoSpecialActivity.this, 16, false, obj.getDesc(), v -> {
                        Intent intent = new Intent(CollectionInfoSpecialActivity.this, MainActivity.class);
                        intent.putExtra("KEY", "order");
                        startActivity(intent);
                        Dialog dialog = (Dialog) v.getTag();
                        dialog.dismiss();
                    });
                }
            }

            @Override
            public void onErrorResponse(String info) {
                hideWaitDialog();
                T.showToast(info);
            }
        }, params, TAG);
    }

    /**
     * 发送换绑申请
     */
    private void dq(String name, String number) {
        // This request uses the keys orderId and phoneNumber rather than order, and sends only the
        // number.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("orderId", response.getOrder());
        params.put("phoneNumber", number);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.dqSms, new NetResponse<APIResponse>() {

            @Override
            public void onSuccessResponse(APIResponse obj) {
                hideWaitDialog();
                if (obj == null) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (obj.isSuccess()) {
                    // After a successful request, timerP locks the submit button for 60 seconds
                    // before the user can retry payment.
                    T.showToast("请确认电子签名成功并等待60秒后申请支付");
                    timerP.start();
                } else {
                    T.showToast(obj.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String info) {
                hideWaitDialog();
                T.showToast(info);
            }

        }, params, TAG);
    }

    private void gotoPay(OrderStatusResponse obj) {
        // Builds the pay object from the order and copies the pay fields from the status reply.
        // The object is only used on the payment-type screen. If isDirectPay and isRedirect are
        // both 1, the redirect URL is opened; if only isDirectPay is 1, SelectPayTypeActivity is
        // opened; otherwise a contact dialog is shown, and its second button requests CALL_PHONE
        // with request code 1.
        PayObject payObject = CityAndLogoUtils.conver(response, null);
        payObject.setIsDirectPay(obj.getIsDirectPay());
        payObject.setPayTypezhi(obj.getPayType());
        payObject.setPaymentTypes(obj.getPaymentTypes());
        payObject.setBiTbPolicyNo(obj.getBiTbPolicyNo());
        payObject.setCiTbPolicyNo(obj.getCiTbPolicyNo());
        if (obj.getIsDirectPay() == 1) {
            if (obj.getIsRedirect() == 1) {//打开支付地址
                IntentUtil.showIntent(CollectionInfoSpecialActivity.this, obj.getRedirectUrl(), "支付链接", true);
            } else {//选择支付方式
                intent = new Intent(CollectionInfoSpecialActivity.this, SelectPayTypeActivity.class);
                intent.putExtra("payInfo", payObject);
                startActivity(intent);
            }
        } else {
            DialogTool.createTwoButErrorStyleOne(this, 11, "hint", false, UIUtils.getString(R.string.pay_isDirectPay), "暂不联系", "立即联系", v -> {
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
            }, v -> {
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
            });
        }
    }

    /**
     * 保存修改过的数据
     */
    private boolean saveValues() {
        // 选中的-->被修改
        if (currentUser == null) {
            T.showToast("采集信息配置有误");
            return false;
        }

        if (response.getIsIdentityCollect() == 1) {//被保人信息
            // 长期 is stored as the end-date sentinel. Any other value makes the end date with
            // DateUtils.getNextYearDate from the issue date and the validity text with "年"
            // removed, so "10年" is passed as "10". Only nation, authority and the two dates are
            // copied back. Name, ID and address edits are not saved.
            if (tvBeibaorenCertificateValidity.getText().toString().equals("长期"))
                currentUser.setEffectiveDateEnd("2199-12-31");
            else
                currentUser.setEffectiveDateEnd(DateUtils.getNextYearDate(tvBeibaorenDateIssue.getText().toString().trim(), tvBeibaorenCertificateValidity.getText().toString().replace("年", "")));
            currentUser.setNation(tvBeibaorenCountry.getText().toString().trim());
            currentUser.setIssuingAgency(edBeibaorenSign.getText().toString().trim());
            currentUser.setEffectiveDateBefore(tvBeibaorenDateIssue.getText().toString().trim());


        } else if (response.getIsIdentityCollect() == 2) {//投保人信息
            if (tvToubaorenCertificateValidity.getText().toString().equals("长期"))
                currentUser.setEffectiveDateEnd("2199-12-31");
            else
                currentUser.setEffectiveDateEnd(DateUtils.getNextYearDate(tvToubaorenDateIssue.getText().toString().trim(), tvToubaorenCertificateValidity.getText().toString().replace("年", "")));
            currentUser.setNation(tvToubaorenCountry.getText().toString().trim());
            currentUser.setIssuingAgency(edToubaorenSign.getText().toString().trim());
            currentUser.setEffectiveDateBefore(tvToubaorenDateIssue.getText().toString().trim());

        }

        return true;
    }

    /**
     * 检查民族、签发机关、发证日期、证件有效期是否填写
     */
    private boolean check() {

        // Checks the visible sections in this order: nation, authority, issue date, validity. The
        // first empty field shows a toast and returns false. If both sections are hidden, it
        // returns true.
        if (llInfoToubaoren.getVisibility() == View.VISIBLE) {//投保人信息
            if (TextUtils.isEmpty(tvToubaorenCountry.getText().toString().trim())) {
                T.showToast("请选择民族");
                return false;
            }
            if (TextUtils.isEmpty(edToubaorenSign.getText().toString().trim())) {
                T.showToast("请输入签发机关");
                return false;
            }
            if (TextUtils.isEmpty(tvToubaorenDateIssue.getText().toString().trim())) {
                T.showToast("请选择发证日期");
                return false;
            }
            if (TextUtils.isEmpty(tvToubaorenCertificateValidity.getText().toString().trim())) {
                T.showToast("请选择证件有效期");
                return false;
            }

        }
        if (llInfoBeibaoren.getVisibility() == View.VISIBLE) {//被保人信息

            if (TextUtils.isEmpty(tvBeibaorenCountry.getText().toString().trim())) {
                T.showToast("请选择民族");
                return false;
            }
            if (TextUtils.isEmpty(edBeibaorenSign.getText().toString().trim())) {
                T.showToast("请输入签发机关");
                return false;
            }
            if (TextUtils.isEmpty(tvBeibaorenDateIssue.getText().toString().trim())) {
                T.showToast("请选择发证日期");
                return false;
            }
            if (TextUtils.isEmpty(tvBeibaorenCertificateValidity.getText().toString().trim())) {
                T.showToast("请选择证件有效期");
                return false;
            }

        }

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, even for request code 135.
        if (data == null) return;
        // Only an IDCardBack scan is recognized. The image saved by the camera is read back from
        // FileUtils.getSaveFile().
        if (requestCode == 135 && resultCode == Activity.RESULT_OK) {
            // 身份证背面识别回调
            if (data != null) {
                String contentType = StringUtils.trimNull(data.getStringExtra("contentType"));
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardBack".equals(contentType)) {
                        showWaitDialog();
                        RecognizeService.getInstance().RecognizeInter(this, FileUtils.getSaveFile(), 22, new RecognizeService.ServiceListener() {

                            @Override
                            public void onResult(Recognition result) {
                                hideWaitDialog();
                                // Results that are not RecIDCardBean are ignored. Style 9 fills
                                // the policyholder views, 19 fills the insured views, and any
                                // other style leaves every field unchanged.
                                if (result instanceof RecIDCardBean) {
                                    RecIDCardBean bean = (RecIDCardBean) result;
                                    //身份证信息显示 for 投保人
                                    if (style == 9) {
                                        edToubaorenSign.setText(bean.getIssueAuthority());
                                        // The authority is always written, but the dates only when
                                        // both are present. A sign date and an expiry such as 长期
                                        // give 长期. Otherwise both are normalised with strTostrymd
                                        // and converted to validity text by getYearTwoDate.
                                        if (bean.getSignDate() != null && bean.getExpiryDate() != null) {
                                            //签发日期
                                            String signDate = DateUtils.strTostrymd(bean.getSignDate());
                                            //证件有效期
                                            String expDate = bean.getExpiryDate();
                                            tvToubaorenDateIssue.setText(signDate);
                                            if (expDate.contains("长期")) {
                                                tvToubaorenCertificateValidity.setText("长期");
                                            } else {
                                                expDate = DateUtils.strTostrymd(expDate);
                                                tvToubaorenCertificateValidity.setText(DateUtils.getYearTwoDate(signDate, expDate));
                                            }
                                        }

                                        //身份证信息显示 for 被保人
                                    } else if (style == 19) {
                                        edBeibaorenSign.setText(bean.getIssueAuthority());
                                        if (bean.getSignDate() != null && bean.getExpiryDate() != null) {
                                            //签发日期
                                            String signDate = DateUtils.strTostrymd(bean.getSignDate());
                                            //证件有效期
                                            String expDate = bean.getExpiryDate();
                                            tvBeibaorenDateIssue.setText(signDate);
                                            if (expDate.contains("长期")) {
                                                tvBeibaorenCertificateValidity.setText("长期");
                                            } else {
                                                expDate = DateUtils.strTostrymd(expDate);
                                                tvBeibaorenCertificateValidity.setText(DateUtils.getYearTwoDate(signDate, expDate));
                                            }
                                        }
                                    }


                                }
                            }

                            @Override
                            public void onError(String err) {
                                hideWaitDialog();
                                T.showToast(err);
                            }
                        });
                    }


                }
            }
        } else if (requestCode == 10012 && resultCode == 1110) {
            //选择民族返回数据
            tvToubaorenCountry.setText(StringUtils.trimNull(data.getStringExtra("nationName")));

        } else if (requestCode == 10013 && resultCode == 1110) {
            tvBeibaorenCountry.setText(StringUtils.trimNull(data.getStringExtra("nationName")));
        }
    }

    /**
     * 初始化签发日期滚轮
     */
    private void newDateIssueWheel() {
        // Created only once. The initial date comes from the policyholder issue date when that is
        // non-empty, otherwise from the dialog default. Later calls, including those for the
        // insured, reuse the existing dialog.
        if (DateIssueWheel == null) {

            if (TextUtils.isEmpty(tvToubaorenDateIssue.getText().toString())) {
                DateIssueWheel = new DialogRegisterDate(this);
            } else {
                DateIssueWheel = new DialogRegisterDate(this, tvToubaorenDateIssue.getText().toString());
            }
            DateIssueWheel.setWheelOnclickListener(this);
        }
    }

    /**
     * 初始化证件有效期
     */
    private void newCertificateValidityWheel() {
        // The array is read on every call but only used when the dialog is first created.
        String[] provinceArray = getResources().getStringArray(R.array.IdCard_CertificateValidity);
        if (CertificateValidityWheel == null) {
            CertificateValidityWheel = new DialogOneWheel(this, provinceArray);
            CertificateValidityWheel.setWheelOnclickListener(this);
        }

    }


    /**
     * 换绑后等待申请支付的倒计时
     */
    private final CountDownTimer timerP = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            btnSubmitAndCheck.setText(l / 1000 + "秒");
            btnSubmitAndCheck.setEnabled(false);
        }

        @Override
        public void onFinish() {
            timerP.cancel();
            btnSubmitAndCheck.setEnabled(true);
            btnSubmitAndCheck.setText("提交信息并支付");
        }
    };


    /**
     * 获取短信验证码倒计时
     */
    private final CountDownTimer timer = new CountDownTimer(3 * 60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvGetCheckCode.setText(l / 1000 + "秒");
            tvGetCheckCode.setTextColor(UIUtils.getColor(R.color.c_888888));
            tvGetCheckCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            initCodeAuth();
        }
    };

    /**
     * Resets the get-code view. It runs when the timer finishes and on every failure path of
     * getCode, so a failed request unlocks the button at once.
     */
    private void initCodeAuth() {
        timer.cancel();
        tvGetCheckCode.setText("获取验证码");
        tvGetCheckCode.setTextColor(UIUtils.getColor(R.color.c_3D95FC));
        tvGetCheckCode.setEnabled(true);
    }

    private void getCode() {
        // The timer starts before the request so the button is locked while the request runs.
        // Failure branches reset it, while a successful send or NOT_NEED_VERIFICATION leaves it
        // running.
        timer.start();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", response.getOrder());
        // The server receives currentUser as JSON, so the values saveValues copied in are what is
        // submitted.
        params.put("user", currentUser == null ? "" : JsonUtil.jsonFromObject(currentUser));
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.identityCollect, new NetResponse<IdentityCollectResponse>() {
            @Override
            public void onSuccessResponse(IdentityCollectResponse data) {
                if (data == null) {
                    T.showToast(R.string.unknown_error);
                    initCodeAuth();
                    return;
                }
                if (data.isSuccess()) {
                    T.showToast("验证码发送成功");
                    // The stored expiry is what the submit branch in onClick requires. The
                    // EXPIRYDATE event passes it on to subscribers.
                    response.setVerificationExpiryDate(data.getVerificationExpiryDate());
                    LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class).post(new RefreshEvent("EXPIRYDATE", data.getVerificationExpiryDate()));

                } else if (data.code.equals("NOT_NEED_VERIFICATION")) {//客户不需要信息验证
                    // The server says no verification is needed, so the flow switches to direct
                    // payment.
                    noIdendityCollection();
                } else if (data.getCode().equals("SYSTEM_ERROR")) {
                    T.showToast("验证码发送失败，请重新获取");
                    initCodeAuth();
                } else {
                    DialogTool.createOneBtnErrorStyleOne(CollectionInfoSpecialActivity.this, 10, "hint",
                            TextUtils.isEmpty(data.getDesc()) ? "" : data.getDesc(), "确认", v -> {
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                            });
                    initCodeAuth();

                }
            }

            @Override
            public void onErrorResponse(String info) {
                initCodeAuth();
                T.showToast(info);
            }
        }, params, TAG);
    }

    /**
     * 不用采集信息支付
     */
    private void noIdendityCollection() {
        // Marks the order as not needing collection and notifies subscribers. The dialog's second
        // button shows the wait dialog and starts the pay-status query.
        response.setIsIdentityCollect(0);
        LiveEventBus.get().with(Contacts.EVENT_COLLECTION, RefreshEvent.class).post(new RefreshEvent("COLLECTION"));
        DialogTool.createTwoButErrorStyleTwo(this, 11, "提示", false, getString(R.string.ndentycollection_tip),
                Gravity.START, R.color.c_333333, "确定", "立即支付", v -> {
                    ((Dialog) v.getTag()).dismiss();
                }, v -> {
                    showWaitDialog();
                    checkPayOrNot();

                    ((Dialog) v.getTag()).dismiss();
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers so that their ticks cannot update views after the activity is gone.
        timer.cancel();
        timerP.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Layout that contains every view id bound in initViews.
        return R.layout.activity_collection_special;
    }
}
