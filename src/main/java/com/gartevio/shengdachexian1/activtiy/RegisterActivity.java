/*
 * Runs the sign-up screen, which collects a phone number, an SMS code, a password, shop details, a
 * city, a salesperson and an ID number, then posts them to the register endpoint. Getting a code
 * is a two-step chain: checkUser validates the phone with the server, and then getCode asks for an
 * SMS. The code the server returns is kept in checkCode and compared locally in gotoNext. A
 * 60-second CountDownTimer locks the get-code control, and a separate 5-minute java.util.Timer
 * clears isEnable through handler so that an old code is refused. mHandler and mTagsCallback
 * together retry a JPush alias call that timed out.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gartevio.shengdachexian1.AppConfig;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import com.gartevio.shengdachexian1.base.bean.SaleUser;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.CheckCodeResponse;
import com.gartevio.shengdachexian1.base.response.RegisterResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.net.ResponseAndRsa;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.NetUtils;
import com.gartevio.shengdachexian1.utils.ProgressDialogUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Passed both as the request tag to RequestCheckRsaUtil and through getTAG to BaseActivity.
     */
    private static final String TAG = "RegisterActivity";
    private TitleBar register_title;
    private EditText ed_user, ed_pwd, ed_confirmPwd, ed_checkCode, ed_userName, ed_shopName, ed_shopAddress, ed_CardId;
    private TextView tv_getCheckCode, tv_shopCity, tv_autoLine, tv_xieyi, tv_sales, tv_upLoadIdCard;
    private Button btn_register;
    /**
     * Filled only by a successful getCode response; gotoNext compares the typed code against this
     * value.
     */
    private String checkCode = "";
    private Intent intent;
    private CheckBox cb_xieyi;
    /**
     * Starts true. The 5-minute task sets it false through handler, and it is set true again each
     * time getCode succeeds.
     */
    private boolean isEnable = true;
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Sent to SalesActivity so it can mark the current choice; replaced by the SaleUser index
     * returned in onActivityResult.
     */
    private int selectIndex = -1; //选中业务员索引
    private CityInfo cityInfo;
    /**
     * Sent as the saleUser field on register.
     */
    private String salesPhone = "";

    /**
     * Counts down 60 s in 1 s steps. Integer division gives whole seconds, so 59999 ms shows
     * "59秒". When it finishes, initCodeAuth restores the button.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // 等待的过程中
            tv_getCheckCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // 等待结束
            initCodeAuth();
        }
    };

    /**
     * Receives message 111, which the TimerTask posts from the Timer's background thread. Because
     * this Handler is created with the activity, the flag change and stopTimer run on the
     * activity's thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                isEnable = false;
                stopTimer();
            }
        }
    };

    private final int MSG_SET_ALIAS = 1;
    private String TAG1 = "JPush";

    /**
     * A MSG_SET_ALIAS message carries the alias in obj. It repeats the JPush call with null tags
     * and the same callback, so a repeated timeout keeps rescheduling itself.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != MSG_SET_ALIAS) {
                Log.i(TAG1, "Unhandled msg - " + msg.what);
            } else {
                Log.d(TAG1, "Set alias in handler.");
                JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mTagsCallback);
            }
        }
    };

    /**
     * Code 0 means success. 6002 is treated as a timeout and requeued after 60000 ms, but only
     * while NetUtils reports Wi-Fi connected. Any other code is only logged.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (code != 0) {
                if (code != 6002) {
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG1, logs);
                } else {
                    // 超时后在有网络时延迟60秒重试
                    Log.i(TAG1, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    if (NetUtils.isWifiConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60000L);
                    } else {
                        Log.i(TAG1, "No network");
                    }
                }
            } else {
                Log.i(TAG1, "Set tag and alias success" + alias);
            }
        }
    };

    @Override
    protected void initViews() {
        // Inflates the layout and binds every view that later methods read. init depends on these
        // fields being set first.
        setContentView(R.layout.activity_register);
        register_title = (TitleBar) findViewById(R.id.register_title);
        ed_user = (EditText) findViewById(R.id.ed_user);
        ed_pwd = (EditText) findViewById(R.id.ed_pwd);
        ed_confirmPwd = (EditText) findViewById(R.id.ed_confirmPwd);
        ed_checkCode = (EditText) findViewById(R.id.ed_checkCode);
        ed_userName = (EditText) findViewById(R.id.ed_userName);
        ed_shopName = (EditText) findViewById(R.id.ed_shopName);
        tv_shopCity = (TextView) findViewById(R.id.tv_shopCity);
        tv_autoLine = (TextView) findViewById(R.id.tv_autoLine);
        ed_shopAddress = (EditText) findViewById(R.id.ed_shopAddress);
        ed_CardId = (EditText) findViewById(R.id.ed_CardId);
        tv_getCheckCode = (TextView) findViewById(R.id.tv_getCheckCode);
        btn_register = (Button) findViewById(R.id.btn_register);
        cb_xieyi = (CheckBox) findViewById(R.id.cb_xieyi);
        tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
        tv_sales = (TextView) findViewById(R.id.tv_sales);
        tv_upLoadIdCard = (TextView) findViewById(R.id.tv_upLoadIdCard);
    }

    @Override
    protected void init() {
        // The activity is the single click handler for all these views and the text watcher for
        // the phone field only. onClick dispatches by view id.
        register_title.setOnLeftClickListener(this);
        ed_user.addTextChangedListener(this);
        tv_getCheckCode.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_shopCity.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
        tv_sales.setOnClickListener(this);
        tv_upLoadIdCard.setOnClickListener(this);

        // Checking the agreement box enables the register button and unchecking disables it. This
        // is the only gate on agreement, because gotoNext does not look at the box.
        cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_register.setEnabled(true);
                } else {
                    btn_register.setEnabled(false);
                }
            }
        });
        initValue();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Strips the underline from tv_autoLine by covering its whole text with NoUnderlineSpan. This
     * works only when the text is already a Spannable; plain strings are left as they are.
     */
    private void initValue() {
        NoUnderlineSpan underlineSpan = new NoUnderlineSpan();
        if (tv_autoLine.getText() instanceof Spannable) {
            Spannable autoSpan = (Spannable) tv_autoLine.getText();
            autoSpan.setSpan(underlineSpan, 0, autoSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // setFlags replaces every paint flag, including anti-aliasing, so the next line has to
        // turn anti-aliasing back on.
        tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tv_xieyi.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:            //返回
                finish();
                break;
            case R.id.btn_register:       //注册
                gotoNext();
                break;
            case R.id.tv_getCheckCode:   //获取验证码
                // true means the phone check is followed by an SMS request and the countdown
                // starts at once.
                checkUser(true);
                break;
            case R.id.tv_xieyi:
                intent = new Intent(this, UserAgreementActivity.class);
                startActivity(intent);
                break;
            // Uploading ID photos requires a well-formed phone number. It then goes through
            // checkUser(false), which opens IdCardUploadActivity only if the server accepts the
            // number.
            case R.id.tv_upLoadIdCard:    //上传证件照
                if (TextUtils.isEmpty(ed_user.getText().toString().trim())) {
                    T.showShort(this, "请输入手机号码");
                    return;
                }
                if (!ValidateUtils.isMobile(ed_user.getText().toString().trim())) {
                    T.showShort(this, "请输入正确的手机号");
                    return;
                }
                checkUser(false);
                break;
            case R.id.tv_shopCity:     //选择城市
                hideSoftWindow();
                intent = new Intent(this, CitySelectActivity.class);
                // 1112 pairs with the result code 1110 check in onActivityResult.
                startActivityForResult(intent, 1112);
                break;
            case R.id.tv_sales:       //选择业务员
                // A city is required first because cityInfo.getCode() is passed to SalesActivity
                // as cityCode.
                if (TextUtils.isEmpty(tv_shopCity.getText().toString().trim())) {
                    T.showShort(this, "请选择门店所在地");
                    return;
                }
                intent = new Intent(this, SalesActivity.class);
                intent.putExtra("selectIndex", selectIndex);
                intent.putExtra("cityCode", cityInfo.getCode());
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends handling for both request codes, which covers a picker closed without
        // returning data.
        if (data == null) {
            return;
        }
        // City data is accepted only when CitySelectActivity answers with 1110. A null cityInfo
        // leaves the previous city in place.
        if (requestCode == 1112 && resultCode == 1110) {
            cityInfo = (CityInfo) data.getSerializableExtra("cityInfo");
            if (cityInfo != null) {
                tv_shopCity.setText(cityInfo.getName());
            }
        }
        // Any result code is accepted here as long as data is present. The label becomes
        // "name（phone）", and gotoNext checks that it is not empty.
        if (requestCode == 1000) {
            SaleUser saleUser = (SaleUser) data.getSerializableExtra("saleUser");
            selectIndex = saleUser.getIndex();
            salesPhone = saleUser.getPhone();
            tv_sales.setText(saleUser.getName() + "（" + saleUser.getPhone() + "）");
        }
    }

    // 验证码5分钟后失效
    private void startTimer() {
        // Timer and task are created lazily and used once. stopTimer nulls both, so each
        // successful getCode schedules a fresh pair. A TimerTask cannot be scheduled twice, and a
        // cancelled Timer accepts no new tasks.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTask == null) {
            mTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 111;
                    handler.sendMessage(msg);
                }
            };
        }
        // 300000 ms is 5 minutes, after which message 111 marks the code as expired.
        mTimer.schedule(mTask, 300000L);
    }

    private void stopTimer() {
        // Cancelling and nulling both objects is what allows startTimer to start over safely.
        if (mTimer != null) {
            mTimer.cancel(); // 将原任务从队列中移除
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    //校验手机号
    private void checkUser(final boolean isGetForCode) {
        // The phone field and button are locked and the countdown starts before the request, so a
        // second tap cannot be sent while the check is in flight.
        if (isGetForCode) {
            ed_user.setEnabled(false);
            tv_getCheckCode.setEnabled(false);
            timer.start();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user", ed_user.getText().toString().trim());
        RequestCheckRsaUtil.getInstance().request(
                this,
                Contacts.checkUser,
                APIResponse.class,
                new ResponseAndRsa<APIResponse>() {

                    @Override
                    public void onSuccessResponse(APIResponse response) {
                        if (response != null && response.isSuccess()) {
                            // stopTimer runs only while isEnable is true. Once the code has
                            // expired, the handler has already called stopTimer, so either way
                            // mTimer and mTask are null before getCode reaches startTimer.
                            if (isGetForCode) {  //获取验证码
                                if (isEnable) {
                                    stopTimer();
                                }
                                getCode();
                            } else {   //上传证件照
                                // The ID upload screen receives the phone number the server has
                                // just accepted.
                                intent = new Intent(RegisterActivity.this, IdCardUploadActivity.class);
                                intent.putExtra("user", ed_user.getText().toString().trim());
                                startActivity(intent);
                            }
                        } else {
                            // Each failure path that began the countdown unlocks the phone field
                            // and button through initCodeAuth.
                            if (isGetForCode) {
                                initCodeAuth();
                            }
                            T.showShort(RegisterActivity.this, response.getDesc());
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        if (isGetForCode) {
                            initCodeAuth();
                        }
                        T.showShort(RegisterActivity.this, R.string.volley_error);
                    }

                    @Override
                    public void onRsaCheckError(String errInfo) {
                        if (isGetForCode) {
                            initCodeAuth();
                        }
                        T.showShort(RegisterActivity.this, errInfo);
                    }
                },
                map,
                TAG);
    }

    //获取短信验证码
    private void getCode() {
        // Uses the key "phone", while checkUser sends the same number under "user".
        Map<String, Object> map = new HashMap<>();
        map.put("phone", ed_user.getText().toString().trim());
        RequestCheckRsaUtil.getInstance().request(
                this,
                Contacts.sendMsg,
                CheckCodeResponse.class,
                new ResponseAndRsa<CheckCodeResponse>() {

                    @Override
                    public void onSuccessResponse(CheckCodeResponse response) {
                        if (response != null && response.isSuccess()) {
                            // The expiry timer starts and the flag is raised only after the code
                            // is stored. A code typed in at that point passes both the equality
                            // check and the expiry check in gotoNext.
                            checkCode = response.checkCode;
                            startTimer();
                            isEnable = true;
                        } else {
                            // On failure the countdown is cancelled, so the user can ask again at
                            // once instead of waiting 60 s.
                            initCodeAuth();
                            T.showShort(RegisterActivity.this, response.getDesc());
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        initCodeAuth();
                        T.showShort(RegisterActivity.this, R.string.volley_error);
                    }

                    @Override
                    public void onRsaCheckError(String errInfo) {
                        initCodeAuth();
                        T.showShort(RegisterActivity.this, errInfo);
                    }
                },
                map,
                TAG);
    }

    //注册
    private void gotoRegister() {
        // The progress dialog and the disabled button block repeat submits. Each of the three
        // callbacks below undoes both.
        ProgressDialogUtil.getInstance().startProgressDialog(this);
        btn_register.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("user", ed_user.getText().toString().trim());
        // The password is trimmed and then sent as an MD5 digest, never in plain text.
        // ed_confirmPwd is used only for the match check in gotoNext.
        map.put("pwd", Md5Utils.MD5(ed_pwd.getText().toString().trim()));
        map.put("saleUser", salesPhone);
        map.put("tel", "");
        map.put("nick", ed_shopName.getText().toString().trim());
        // An empty string is sent when no city was picked. gotoNext already requires the city
        // label to be filled.
        map.put("city", cityInfo == null ? "" : cityInfo.getCode());
        map.put("boss", ed_userName.getText().toString().trim());
        map.put("idCard", ed_CardId.getText().toString().trim());
        map.put("address", ed_shopAddress.getText().toString().trim());
        map.put("source", AppConfig.sourceApp);
        // The JPush registration ID is sent as deviceToken.
        map.put("deviceToken", JPushInterface.getRegistrationID(getApplicationContext()));
        RequestCheckRsaUtil.getInstance().request(
                this,
                Contacts.register,
                RegisterResponse.class,
                new ResponseAndRsa<RegisterResponse>() {

                    @Override
                    public void onSuccessResponse(RegisterResponse response) {
                        ProgressDialogUtil.getInstance().stopProgressDialog();
                        btn_register.setEnabled(true);
                        if (response != null && response.isSuccess()) {
                            // Pressing the dialog button opens LoginActivity and finishes this
                            // screen. The Dialog is read back from the clicked view's tag so it
                            // can be dismissed.
                            DialogTool.createOneButtonNoTitleDialog(RegisterActivity.this, 2, "恭喜您成功注册示例车险会员，审核通过成为示例代理人后即可享受车险报价服务，请耐心等待", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                    Dialog dialog = (Dialog) view.getTag();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            T.showShort(RegisterActivity.this, response.getDesc());
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception e) {
                        ProgressDialogUtil.getInstance().stopProgressDialog();
                        btn_register.setEnabled(true);
                        T.showShort(RegisterActivity.this, R.string.volley_error);
                    }

                    @Override
                    public void onRsaCheckError(String errInfo) {
                        ProgressDialogUtil.getInstance().stopProgressDialog();
                        btn_register.setEnabled(true);
                        T.showShort(RegisterActivity.this, errInfo);
                    }
                },
                map,
                TAG);
    }

    //注册信息
    private void gotoNext() {
        // The checks run in the order of the form. The first one that fails shows its toast and
        // returns, so at most one message appears per tap.
        if (TextUtils.isEmpty(ed_user.getText().toString().trim())) {
            T.showShort(this, "请输入手机号码");
            return;
        }
        if (!ValidateUtils.isMobile(ed_user.getText().toString().trim())) {
            T.showShort(this, "请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(ed_checkCode.getText().toString().trim())) {
            T.showShort(this, "请输入验证码");
            return;
        }
        // This is an exact string match against the code stored by getCode.
        if (!ed_checkCode.getText().toString().trim().equals(this.checkCode)) {
            T.showShort(this, "请输入正确的验证码");
            return;
        }
        // This runs after the code comparison, so a correct code older than 5 minutes gets the
        // expiry message rather than the wrong-code message.
        if (!isEnable) {
            T.showShort(this, "验证码已失效，请重新获取验证码");
            return;
        }
        if (TextUtils.isEmpty(ed_pwd.getText().toString().trim())) {
            T.showShort(this, "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(ed_confirmPwd.getText().toString().trim())) {
            T.showShort(this, "请再次输入密码");
            return;
        }
        // The passwords are compared after trimming, which is also how the password is hashed in
        // gotoRegister.
        if (!ed_pwd.getText().toString().trim().equals(ed_confirmPwd.getText().toString().trim())) {
            T.showShort(this, "两次输入的密码不一致");
            return;
        }
        if (TextUtils.isEmpty(ed_shopName.getText().toString().trim())) {
            T.showShort(this, "请输入门店名称");
            return;
        }
        if (TextUtils.isEmpty(tv_shopCity.getText().toString().trim())) {
            T.showShort(this, "请选择门店所在地");
            return;
        }

        if (TextUtils.isEmpty(ed_shopAddress.getText().toString().trim())) {
            T.showShort(this, "请输入详细地址");
            return;
        }
        // The trimmed address must be 2 to 50 characters long. For example, "A" (1 character) is
        // rejected, "AB" passes, and 51 characters fail.
        if (!(ed_shopAddress.getText().toString().trim().length() <= 50 && ed_shopAddress.getText().toString().trim().length() >= 2)) {
            T.showShort(this, "请输入正确的详细地址");
            return;
        }

        if (TextUtils.isEmpty(tv_sales.getText().toString().trim())) {
            T.showShort(this, "请选择业务员");
            return;
        }
        if (TextUtils.isEmpty(ed_userName.getText().toString().trim())) {
            T.showShort(this, "请输入姓名");
            return;
        }
        // ValidateUtils.isChineseName decides whether the name passes. The ID number below is
        // checked only for being non-empty.
        if (!ValidateUtils.isChineseName(ed_userName.getText().toString().trim())) {
            T.showShort(this, "请输入正确的姓名");
            return;
        }
        if (TextUtils.isEmpty(ed_CardId.getText().toString().trim())) {
            T.showShort(this, "请输入身份证号码");
            return;
        }
        gotoRegister();
    }

    //重置验证码
    private void initCodeAuth() {
        timer.cancel();
        tv_getCheckCode.setText("获取验证码");
        tv_getCheckCode.setEnabled(true);
        ed_user.setEnabled(true);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Get-code is enabled only while the trimmed phone number passes isMobile. While checkUser
     * holds the field disabled, no edits arrive here.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (ValidateUtils.isMobile(ed_user.getText().toString().trim())) {
            tv_getCheckCode.setEnabled(true);
        } else {
            tv_getCheckCode.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are stopped so that neither the 5-minute task nor the countdown fires into
        // this activity after it is destroyed.
        super.onDestroy();
        stopTimer();
        if (timer != null) {
            timer.cancel();
            initCodeAuth();
        }
    }

    /**
     * UnderlineSpan is parcelable, so lint expects a CREATOR; the annotation silences that check
     * for this subclass. Being an inner class, it reads the colour through this activity's
     * getResources. It paints the text in R.color.call with the underline turned off.
     */
    @SuppressLint("ParcelCreator")
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.call));
            ds.setUnderlineText(false);
        }
    }
}
