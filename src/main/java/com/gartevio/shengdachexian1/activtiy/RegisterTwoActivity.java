/*
 * Second step of registration or profile completion: it reads the account, password, city and an
 * optional earlier login result from the launching Intent, prefills and locks any fields the
 * server already holds, and lets the user pick a city, a salesperson and an agent type through
 * child screens and a list dialog. On confirm, isCheck validates the form and next posts it to the
 * registration endpoint. After success it either re-logs in through login, which saves the login
 * values and opens MainActivity, or, for the visitor source, sends the user back to LoginActivity
 * or posts a refresh event. The agent-type label shown in tvUserType is the shared state that
 * init, the dialog callback, isCheck and next all turn into a code through getUserCode.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.SaleUser;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.RegisterResponse;
import com.gartevio.shengdachexian1.dialog.DialogListSelect;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.LoginUtil;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册第二个界面
 */
public class RegisterTwoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the screen tag and as the tag passed with each network request from this
     * screen.
     */
    private static final String TAG = "RegisterTwoActivity";
    private Button btnConfirm;
    private EditText edAddress;
    private EditText edCardNo;
    private EditText edName;
    private EditText edShopName;
    private LinearLayout llAddress;
    private LinearLayout llCard;
    private LinearLayout llName;
    private LinearLayout llShopName;
    private LinearLayout llYaoqiangma;
    private TitleBar titleWs;
    private TextView tvCity;
    private TextView tvDesc;
    private TextView tvInformationOld;
    private TextView tvLine;
    private TextView tvReceiveCode;
    private TextView tvUserType;
    /**
     * Reloaded from R.array.userType each time the agent-type selector is tapped.
     */
    private String[] arrays;
    private DialogListSelect dialogListSelect;
    /**
     * Stays -1 until SalesActivity returns a SaleUser; it is sent back to SalesActivity on the
     * next launch.
     */
    private int selectIndex = -1;//已选业务员的序号
    /**
     * Starts as the city from the Intent and is replaced by the result from CitySelectActivity;
     * next sends this value as "city".
     */
    private String cityCode;//城市
    /**
     * Starts empty, so next sends "" as saleUser if no salesperson was ever chosen; it is filled
     * from loginResponse or from the returned SaleUser.
     */
    private String salesPhone = "";
    private Intent intent;
    /**
     * Defaults to "" so that, when there is no Intent, none of the three source branches match and
     * the title bar keeps its layout defaults.
     */
    private String source = "";//区分各种场景信息完善
    private String user;
    /**
     * Sent to the login request only after MD5 hashing, and only when non-empty.
     */
    private String pwd;
    /**
     * Snapshot of the starting city, compared with cityCode after a visitor submit to detect a
     * city change.
     */
    private String mCityCode;
    /**
     * When null, every field stays editable and the agent type and salesperson must be chosen by
     * hand.
     */
    private LoginResponse loginResponse;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // Each lookup throws with the resource name, so a layout that lacks one of these views
        // fails here at startup, not later inside init or onClick.
        if ((btnConfirm = (Button) findViewById(R.id.btn_confirm)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.btn_confirm));
        if ((edAddress = (EditText) findViewById(R.id.ed_address)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ed_address));
        if ((edCardNo = (EditText) findViewById(R.id.ed_CardNo)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ed_CardNo));
        if ((edName = (EditText) findViewById(R.id.ed_name)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ed_name));
        if ((edShopName = (EditText) findViewById(R.id.ed_shopName)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ed_shopName));
        if ((llAddress = (LinearLayout) findViewById(R.id.ll_address)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ll_address));
        if ((llCard = (LinearLayout) findViewById(R.id.ll_card)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ll_card));
        if ((llName = (LinearLayout) findViewById(R.id.ll_name)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ll_name));
        if ((llShopName = (LinearLayout) findViewById(R.id.ll_shopName)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ll_shopName));
        if ((llYaoqiangma = (LinearLayout) findViewById(R.id.ll_yaoqiangma)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.ll_yaoqiangma));
        if ((titleWs = (TitleBar) findViewById(R.id.title_ws)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.title_ws));
        if ((tvCity = (TextView) findViewById(R.id.tv_city)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.tv_city));
        if ((tvDesc = (TextView) findViewById(R.id.tv_desc)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.tv_desc));
        if ((tvInformationOld = (TextView) findViewById(R.id.tv_information_old)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.tv_information_old));
        if ((tvLine = (TextView) findViewById(R.id.tv_line)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.tv_line));
        if ((tvReceiveCode = (TextView) findViewById(R.id.tv_receiveCode)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.tv_receiveCode));
        if ((tvUserType = (TextView) findViewById(R.id.tv_userType)) == null) throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(R.id.tv_userType));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.perfectInformation));
            user = StringUtils.trimNull(getIntent().getStringExtra("user"));
            pwd = StringUtils.trimNull(getIntent().getStringExtra("pwd"));
            cityCode = StringUtils.trimNull(getIntent().getStringExtra("cityCode"));
            // Copied before the user can change cityCode, so the visitor flow can tell whether the
            // city was changed.
            mCityCode = cityCode;
            loginResponse = getIntent().getParcelableExtra("loginRes");
        }
        // The title and skip button depend on the scene; an unknown source leaves the title bar
        // unchanged.
        if (source.equals(Contacts.information_register)) {
            titleWs.setCenterText("信息完善");
            titleWs.setRightTextVisiable(View.VISIBLE);
        } else if (source.equals(Contacts.information_youke)) {
            titleWs.setCenterText("个人中心");
            titleWs.setRightTextVisiable(View.GONE);
        } else if (source.equals(Contacts.information_old)) {
            titleWs.setCenterText("信息完善");
            titleWs.setRightTextVisiable(View.GONE);
            tvInformationOld.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
        }
        tvCity.setText(CityAndLogoUtils.getCity(cityCode));
        if (loginResponse != null) {
            // Each field is prefilled and locked when the server already has a value, and left
            // empty and editable otherwise; for example, a nick of "ABC" shows "ABC" and disables
            // the shop-name box.
            edShopName.setText(TextUtils.isEmpty(loginResponse.getNick()) ? "" : loginResponse.getNick());
            edAddress.setText(TextUtils.isEmpty(loginResponse.getAddress()) ? "" : loginResponse.getAddress());
            edShopName.setEnabled(TextUtils.isEmpty(loginResponse.getNick()) ? true : false);
            edAddress.setEnabled(TextUtils.isEmpty(loginResponse.getAddress()) ? true : false);
            edName.setText(TextUtils.isEmpty(loginResponse.getBoss()) ? "" : loginResponse.getBoss());
            edCardNo.setText(TextUtils.isEmpty(loginResponse.getIdCard()) ? "" : loginResponse.getIdCard());
            edName.setEnabled(TextUtils.isEmpty(loginResponse.getBoss()) ? true : false);
            edCardNo.setEnabled(TextUtils.isEmpty(loginResponse.getIdCard()) ? true : false);
            // A salesperson already on record is shown masked and locked; clearing the drawables
            // removes the picker arrow.
            if (!TextUtils.isEmpty(loginResponse.getSalesPhone())) {
                salesPhone = loginResponse.getSalesPhone();
                tvReceiveCode.setText(UIUtils.getDisplayPhone(salesPhone));
                tvReceiveCode.setEnabled(false);
                tvReceiveCode.setCompoundDrawables(null, null, null, null);
            }
            // 0 means no type yet; 1 and 2 show the shop rows, and 3 shows name and ID-card rows.
            // Any other non-zero value locks the selector but leaves the label and rows as laid
            // out.
            if (loginResponse.getUtype() != 0) {
                tvUserType.setEnabled(false);
                tvUserType.setCompoundDrawables(null, null, null, null);
                if (loginResponse.getUtype() == 1 || loginResponse.getUtype() == 2) {
                    if (loginResponse.getUtype() == 1) {
                        tvUserType.setText("4S/售车门店");
                    }
                    if (loginResponse.getUtype() == 2) {
                        tvUserType.setText("汽修门店");
                    }
                    llShopName.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.VISIBLE);
                    llName.setVisibility(View.VISIBLE);
                    llCard.setVisibility(View.GONE);
                } else if (loginResponse.getUtype() == 3) {
                    tvUserType.setText("个人代理");
                    llName.setVisibility(View.VISIBLE);
                    llCard.setVisibility(View.VISIBLE);
                    llShopName.setVisibility(View.GONE);
                    llAddress.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are attached only after prefilling, so the setEnabled(false) calls above
        // already decide which views respond.
        myEvent();
    }

    private void myEvent() {
        tvUserType.setOnClickListener(this);
        tvReceiveCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Right-text clicks from the title bar go through the same onClick; the skip case there is
        // keyed on R.id.tv_next.
        titleWs.setOnRightTextClickListener(this);
        tvCity.setOnClickListener(this);
        titleWs.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Rapid repeat taps are dropped, so one tap cannot send two registration requests.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_confirm)) {
                    break;
                } else {
                    if (isCheck()) {
                        next();
                    }
                    break;
                }
            case R.id.tv_city:
                hideSoftWindow();
                intent = new Intent(this, CitySelectActivity.class);
                intent.putExtra(Contacts.intentSource, "register");
                // The result comes back in onActivityResult, which accepts only request code 1112
                // with result code 1110.
                startActivityForResult(intent, 1112);
                break;
            case R.id.tv_next:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_next)) {
                    break;
                } else {
                    // Confirming the skip shows the wait dialog and calls login directly, without
                    // sending the registration form. Both buttons dismiss the Dialog stored in the
                    // clicked view's tag.
                    DialogTool.createTwoButErrorStyleOne(this, 11, "是否确定跳过", false, "跳过后只有5次车险报价权限，通过身份验证后才可继续使用", "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showWaitDialog();
                            login();
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                    break;
                }
            case R.id.tv_receiveCode:
                // A city is required because SalesActivity gets cityCode to list salespeople. The
                // return here works the same as a break.
                if (TextUtils.isEmpty(cityCode)) {
                    T.showToast("请选择所在城市");
                    return;
                }
                intent = new Intent(this, SalesActivity.class);
                intent.putExtra("selectIndex", selectIndex);
                intent.putExtra("cityCode", cityCode);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_userType:
                arrays = getResources().getStringArray(R.array.userType);
                // Picking a label rewrites tvUserType and toggles the rows, mirroring the utype
                // branches in init. The current label is passed as the dialog's last argument.
                dialogListSelect = new DialogListSelect(this, arrays, new DialogListSelect.OnItemSelectListener() {
                    @Override
                    public void setOnItemClick(String value) {
                        tvUserType.setText(value);
                        if (value.equals("4S/售车门店") || value.equals("汽修门店")) {
                            llName.setVisibility(View.VISIBLE);
                            llShopName.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.VISIBLE);
                            llCard.setVisibility(View.GONE);
                        } else if (value.equals("个人代理")) {
                            llName.setVisibility(View.VISIBLE);
                            llCard.setVisibility(View.VISIBLE);
                            llShopName.setVisibility(View.GONE);
                            llAddress.setVisibility(View.GONE);
                        }
                    }
                }, "代理类型", tvUserType.getText().toString().trim());
                dialogListSelect.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns no data, for example when backed out of, leaves the previous
        // selection untouched.
        if (data == null) {
            return;
        }
        // The salesperson result is taken whatever the resultCode. An empty phone keeps the old
        // salesPhone but still updates selectIndex.
        if (requestCode == 1000) {
            SaleUser saleUser = data.getParcelableExtra("saleUser");
            if (saleUser != null) {
                selectIndex = saleUser.getIndex();
                if (!TextUtils.isEmpty(saleUser.getPhone())) {
                    salesPhone = saleUser.getPhone();
                    tvReceiveCode.setText(UIUtils.getDisplayPhone(salesPhone));
                }
            }
        }
        // The city result is used only with resultCode 1110, the code CitySelectActivity is
        // expected to set.
        if (requestCode == 1112 && resultCode == 1110) {
            CityInfo cityInfo = data.getParcelableExtra("cityInfo");
            if (cityInfo != null) {
                tvCity.setText(cityInfo.getName());
                cityCode = cityInfo.getCode();
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast. The emptiness test uses
     * the raw text while the length test trims: "  " passes isEmpty but trims to length 0 and is
     * rejected as an invalid name. Shop name and address are checked only for codes 1 and 2, and
     * the ID card is never checked.
     */
    private boolean isCheck() {
        if (TextUtils.isEmpty(edName.getText().toString())) {
            T.showToast("请输入姓名");
            return false;
        } else if (edName.getText().toString().trim().length() > 20 || edName.getText().toString().trim().length() < 2) {
            T.showToast("请输入正确的姓名");
            return false;
        }
        if (getUserCode(tvUserType.getText().toString()) == 1 || getUserCode(tvUserType.getText().toString()) == 2) {
            if (TextUtils.isEmpty(edShopName.getText().toString())) {
                T.showToast("请输入门店名称");
                return false;
            } else if (edShopName.getText().toString().trim().length() > 50 || edShopName.getText().toString().trim().length() < 2) {
                T.showToast("请输入正确的门店名称");
                return false;
            } else if (TextUtils.isEmpty(edAddress.getText().toString())) {
                T.showToast("请输入门店地址");
                return false;
            } else if (edAddress.getText().toString().trim().length() > 50 || edAddress.getText().toString().trim().length() < 2) {
                T.showToast("请输入正确的门店地址");
                return false;
            }
        }
        // Runs after the shop checks, so with no type chosen (code 0) the shop checks are skipped
        // and this toast is shown.
        if (getUserCode(tvUserType.getText().toString()) == 0) {
            T.showToast("请选择代理类型");
            return false;
        }
        // Relies on the displayed salesperson text, not on salesPhone.
        if (TextUtils.isEmpty(tvReceiveCode.getText().toString())) {
            T.showToast("请选择业务员");
            return false;
        }
        return true;
    }

    /**
     * 提交信息
     */
    private void next() {
        // The wait dialog is hidden by whichever callback ends the flow: here in the visitor and
        // failure paths, or inside login otherwise.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("user", user);
        map.put("city", cityCode);
        map.put("source", Contacts.sourceApp);
        // The server receives the numeric code, not the label; for example, "汽修门店" is sent as 2.
        map.put("utype", getUserCode(tvUserType.getText().toString()));
        map.put("deviceToken", JPushInterface.getRegistrationID(getApplicationContext()));
        map.put("boss", edName.getText().toString().trim());
        // Only the fields shown for the chosen type are sent: shop name and address for codes 1
        // and 2, and the ID card for 3, uppercased so a trailing "x" becomes "X".
        if (getUserCode(tvUserType.getText().toString()) == 1 || getUserCode(tvUserType.getText().toString()) == 2) {
            map.put("nick", edShopName.getText().toString().trim());
            map.put("address", edAddress.getText().toString().trim());
        }
        if (getUserCode(tvUserType.getText().toString()) == 3) {
            map.put("idCard", TextUtils.isEmpty(edCardNo.getText().toString()) ? "" : edCardNo.getText().toString().trim().toUpperCase());
        }
        map.put("saleUser", salesPhone);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.registerMsg, new NetResponse<RegisterResponse>() {
            @Override
            public void onSuccessResponse(RegisterResponse registerResponse) {
                if (registerResponse != null && registerResponse.isSuccess()) {
                    // The visitor path does not re-login, so it must hide the wait dialog itself.
                    if (source.equals(Contacts.information_youke)) {
                        hideWaitDialog();
                        //城市变更后需要重新登录
                        if (mCityCode != null && !mCityCode.equals(cityCode)) {
                            SpUtils.getInstance().setLogin(false);
                            SuncarApplication.getInstance().exit();
                            Intent intent = new Intent(RegisterTwoActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            LiveEventBus.get().with(Contacts.EVENT_ACCOUNTINPUTSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
                            finish();
                        }
                    } else {
                        //注册成功后直接登录刷新本地信息
                        login();
                    }
                } else {
                    // A null response shows the generic unknown_error string; otherwise the
                    // server's description is shown.
                    hideWaitDialog();
                    if (registerResponse == null) {
                        T.showToast(R.string.unknown_error);
                    } else {
                        T.showToast(registerResponse.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, map, TAG);
    }

    /**
     * Shared by the post-registration path and the skip dialog; it sends the account, the optional
     * hashed password, the source, the OS and the push registration ID.
     */
    private void login() {
        Map<String, Object> map = new HashMap<>();
        map.put("user", user);
        if (!TextUtils.isEmpty(pwd)) {
            map.put("pwd", Md5Utils.MD5(pwd));
        }
        map.put("source", Contacts.sourceApp);
        map.put("os", Contacts.os);
        map.put("deviceToken", JPushInterface.getRegistrationID(getApplicationContext()));

        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.login, new NetResponse<LoginResponse>() {
            @Override
            public void onSuccessResponse(LoginResponse loginResponse) {
                // Hidden first, so the dialog closes in every outcome, including a null response.
                hideWaitDialog();
                if (loginResponse == null) {
                    T.showToast(R.string.unknown_error);
                } else {
                    // A NOT_VERIFY code is handled like success: the login values are stored and
                    // MainActivity opens, which lets an unverified account in after skipping. The
                    // callback's loginResponse parameter hides the field of the same name.
                    if (loginResponse.isSuccess() || loginResponse.getCode().equals("NOT_VERIFY")) {
                        LoginUtil.saveLoginValue(loginResponse, user, pwd);
                        intent = new Intent(RegisterTwoActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        T.showToast(loginResponse.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, map, TAG);
    }

    /**
     * Turns the displayed label into the server's utype code by exact string match; any other
     * text, including an empty or default label, gives 0, which isCheck treats as "no type
     * chosen".
     */
    private int getUserCode(String string) {
        int code = 0;
        switch (string) {
            case "4S/售车门店":
                code = 1;
                break;
            case "汽修门店":
                code = 2;
                break;
            case "个人代理":
                code = 3;
                break;
        }
        return code;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every ID looked up in initViews.
        return R.layout.activity_registertwo;
    }
}
