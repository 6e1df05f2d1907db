/*
 * Shows the payment screen for one order passed in as the "payInfo" parcelable extra. It fills the
 * labels, builds rows from the order's JSON pay details and loads a QR image with Glide. init()
 * reads the intent and only goes on to ininView(), initListener() and registerClipEvents() when
 * the order and its payment type are present. For direct-pay orders a java.util.Timer fires on a
 * background thread and posts message 111 to handler, which runs gotoPay() on the main thread; a
 * successful response may replace the QR URL and reload the image. Save and share first request
 * storage permissions; permissionSuccess() then screenshots the title bar together with the scroll
 * view.
 */
package com.gartevio.shengdachexian1.activtiy.pay;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.DealInfo;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.DensityUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.example.mvvm.utils.ScreenShot;
import com.gartevio.shengdachexian1.utils.ShareUtil;
import com.example.common.utils.StatusBarUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.AlignTextView;
import com.gartevio.shengdachexian1.view.ClickTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ShowQRCodeActivity extends BaseActivity  implements View.OnClickListener{

    private final String TAG = ShowQRCodeActivity.class.getSimpleName();


    /**
     * Order being paid, set once in init(); every other method reads it and assumes it and its
     * payment type are non-null.
     */
    private PayObject payObject;
    private TitleBar titleShowQrcode;
    private TextView tvLicenseNo, tvPayMoney, tvExpiryDate, tvToubaoName, tvBottom, tvCiTbPolicy, tvBiTbPolicy;
    private LinearLayout llCreditInfo, llPayNum, llSave, llImage;
    private ImageView showCode;
    private ClickTextView tvSafe, tvShare;
    /**
     * Timer and task are created lazily by startTimer() and both are cancelled and set to null by
     * stopTimer(), so a later start would build fresh ones.
     */
    private Timer mCodeTimer;
    private TimerTask mCodeTask;
    /**
     * Countdown and repeat period in milliseconds: 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes.
     * It is used as is when the order has no expiry date, and is replaced by the time left when it
     * has one.
     */
    private long time = 30 * 60 * 1000;
    //支付提示Type
    private enum Type {ZHIFU}

    private AlignTextView  tvZhiPay;
    private ImageView ivZhiPay;
    private ScrollView svMain;
    /**
     * Parsed pay-detail rows, shared by setDealInfo() and its copy button's click listener, which
     * reads them when tapped.
     */
    private List<DealInfo> dealInfos;

    /**
     * Runs on the thread that built the activity, so timer ticks coming from the Timer thread
     * reach gotoPay() on the UI thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    gotoPay();
                    break;
            }
            // Returning false lets Handler also call its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public String getTAG(){
        return TAG;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_showqrcode;
    }

    /**
     * Binds every view and checks them in a fixed order. The NullPointerException names only the
     * first missing id: if both sv_main and tv_bottom were absent, the message names sv_main.
     */
    @Override
    protected void initViews() {
        ivZhiPay = findViewById(R.id.iv_zhiPay);
        svMain = findViewById(R.id.sv_main);
        llCreditInfo = findViewById(R.id.ll_creditInfo);
        llImage = findViewById(R.id.ll_image);
        llPayNum = findViewById(R.id.ll_payNum);
        llSave = findViewById(R.id.ll_save);
        showCode = findViewById(R.id.showCode);
        titleShowQrcode = findViewById(R.id.title_showQrcode);
        tvBiTbPolicy = findViewById(R.id.tv_biTbPolicy);
        tvBottom = findViewById(R.id.tv_bottom);
        tvCiTbPolicy = findViewById(R.id.tv_ciTbPolicy);
        tvExpiryDate = findViewById(R.id.tv_expiryDate);
        tvLicenseNo = findViewById(R.id.tv_licenseNo);
        tvPayMoney = findViewById(R.id.tv_payMoney);
        tvSafe = findViewById(R.id.tv_safe);
        tvShare = findViewById(R.id.tv_share);
        tvToubaoName = findViewById(R.id.tv_toubaoName);
        tvZhiPay = findViewById(R.id.tv_zhiPay);

        //所有控件都是必需的，缺少时报告第一个缺少的控件
        int missingId;
        if (ivZhiPay == null) {
            missingId = R.id.iv_zhiPay;
        } else if (svMain == null) {
            missingId = R.id.sv_main;
        } else if (llCreditInfo == null) {
            missingId = R.id.ll_creditInfo;
        } else if (llImage == null) {
            missingId = R.id.ll_image;
        } else if (llPayNum == null) {
            missingId = R.id.ll_payNum;
        } else if (llSave == null) {
            missingId = R.id.ll_save;
        } else if (showCode == null) {
            missingId = R.id.showCode;
        } else if (titleShowQrcode == null) {
            missingId = R.id.title_showQrcode;
        } else if (tvBiTbPolicy == null) {
            missingId = R.id.tv_biTbPolicy;
        } else if (tvBottom == null) {
            missingId = R.id.tv_bottom;
        } else if (tvCiTbPolicy == null) {
            missingId = R.id.tv_ciTbPolicy;
        } else if (tvExpiryDate == null) {
            missingId = R.id.tv_expiryDate;
        } else if (tvLicenseNo == null) {
            missingId = R.id.tv_licenseNo;
        } else if (tvPayMoney == null) {
            missingId = R.id.tv_payMoney;
        } else if (tvSafe == null) {
            missingId = R.id.tv_safe;
        } else if (tvShare == null) {
            missingId = R.id.tv_share;
        } else if (tvToubaoName == null) {
            missingId = R.id.tv_toubaoName;
        } else if (tvZhiPay == null) {
            missingId = R.id.tv_zhiPay;
        } else {
            // All views were found, so there is nothing to report.
            return;
        }
        // getResourceName gives the full "package:type/name" form of the id for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            payObject = intent.getParcelableExtra("payInfo");
        }
        // Without an order or a payment type nothing is filled in and no listeners or clipboard
        // are set up, so the layout shows as inflated.
        if (payObject == null || payObject.getPaymentType() == null) {
            return;
        }
        ininView();
        initListener();
        registerClipEvents();
    }

    /**
     * Fills the screen from payObject. The pay-detail layout depends on the show type; only
     * direct-pay orders (isDirectPay == 1) load the QR, show the expiry and start the refresh
     * timer.
     */
    private void ininView() {
        // The listener is never removed, so on every layout pass the QR view is resized to a
        // square 70% of llImage's width. For example, a width of 1000 px gives 700 x 700.
        final ViewTreeObserver vto = llImage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = llImage.getWidth();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) showCode.getLayoutParams();
                params.width = (int) (width * 0.7);
                params.height = (int) (width * 0.7);
                showCode.setLayoutParams(params);
            }
        });

        // Only shows the direct-pay badge; badge, QR loading and timer are all keyed on the same
        // value 1.
        if (payObject.getIsDirectPay() == 1) {
            //说明直付通订单
            ivZhiPay.setVisibility(View.VISIBLE);
        }
        //车牌号车险保费
        tvLicenseNo.setText(String.format("%s车险保费", payObject.getLicenseNo()));
        //支付金额
        tvPayMoney.setText(NumberUtil.getForMatDoubleTwo(payObject.getPayMoney()));

        //是否有投保人
        if (!TextUtils.isEmpty(CityAndLogoUtils.getToubaoName(payObject.getUsers()))) {
            tvToubaoName.setVisibility(View.VISIBLE);

            tvToubaoName.setText(String.format("投保人：%s", CityAndLogoUtils.getToubaoName(payObject.getUsers())));
        }
        //是否是交强订单
        if (!TextUtils.isEmpty(payObject.getCiTbPolicyNo())) {
            tvCiTbPolicy.setVisibility(View.VISIBLE);
            tvCiTbPolicy.setText(String.format("交强投保单号：%s", payObject.getCiTbPolicyNo()));
        }
        //是否是商业投保单号订单
        if (!TextUtils.isEmpty(payObject.getBiTbPolicyNo())) {
            tvBiTbPolicy.setVisibility(View.VISIBLE);
            tvBiTbPolicy.setText(String.format("商业投保单号：%s", payObject.getBiTbPolicyNo()));
        }

        // Show type "1" puts the rows in llPayNum in the vertical, '*'-trimmed style. Any other
        // value puts them in llCreditInfo in the label-value style and hides the QR image.
        if (payObject.getPaymentType().getShowType().equals("1")) {
            setDealInfo("1", llPayNum);
        } else {
            setDealInfo("2", llCreditInfo);
            showCode.setVisibility(View.GONE);
        }
        //生成二维码
        if (payObject.getIsDirectPay() == 1) {
            // An empty URL skips loading, so the QR view keeps its layout content until gotoPay()
            // supplies one.
            if (!TextUtils.isEmpty(payObject.getUrl())) {
                setImageQrCode(payObject.getUrl());
            }
            //时间显示
            if (!TextUtils.isEmpty(payObject.getExpiryDate())) {
                // Time left until the expiry date. Zero or negative means already expired, and
                // then no timer is started.
                time = DateUtils.getDayToNowLong(payObject.getExpiryDate());
                L.d("相差的毫秒数：：：：：：：", time + "");
                tvExpiryDate.setText("支付有效期至：" + payObject.getExpiryDate());
            } else {
                tvExpiryDate.setVisibility(View.GONE);
            }
            //开始倒计时
            if (time > 0) {
                // The first tick fires after time ms and then every time ms, each one asking the
                // server for a new QR code.
                startTimer(Type.ZHIFU, time);
            }
        }
        // Title, share button and the two description texts depend only on the payment type, so
        // they are set whatever the show type.
        setText();
    }

    /**
     * 将不同的数据显示出来
     *
     * @param type
     * @param container
     */
    private void setDealInfo(String type, LinearLayout container) {
        // Does nothing when payInfo is empty, or when it fails to parse and dealInfos is still
        // null. The container then stays in its layout visibility.
        if (!TextUtils.isEmpty(payObject.getPayInfo())) {
            Gson gson = new Gson();
            try {
                //解析json数组
                dealInfos = gson.fromJson(payObject.getPayInfo(), new TypeToken<List<DealInfo>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // A malformed JSON array is only logged; dealInfos keeps its earlier value.
                e.printStackTrace();
            }
            // One item view per entry, in JSON order, followed by a single copy button built in
            // code.
            if (dealInfos != null && dealInfos.size() > 0) {
                //有值,显示所有内容
                container.setVisibility(View.VISIBLE);
                for (DealInfo dealInfo : dealInfos) {
                    container.addView(getItemView(dealInfo, type));
                }
                TextView textView = new TextView(this);
                textView.setBackground(UIUtils.getDrawable(R.drawable.btn_2e81f4));
                textView.setText("复制");
                textView.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                textView.setTextSize(12);
                textView.setPadding(DensityUtils.dp2px(this,10), DensityUtils.dp2px(this,2),
                        DensityUtils.dp2px(this,10), DensityUtils.dp2px(this,2));
                // WRAP_CONTENT with a 5dp top margin keeps the button compact under the last row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DensityUtils.dp2px(this,5), 0, 0);
                container.addView(textView, params);
                //复制事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds one "name:value" line per row. Each part is cut at its first '*',
                        // as the display does for type "1": name "A*x" and value "12*y" give
                        // "A:12". The final trim drops the trailing newline.
                        StringBuilder builder = new StringBuilder();
                        for (DealInfo info : dealInfos) {
                            if (!TextUtils.isEmpty(info.getName()) && info.getName().contains("*")) {
                                builder.append(info.getName().substring(0, info.getName().indexOf("*")));
                                builder.append(":");
                            } else {
                                builder.append(info.getName());
                                builder.append(":");
                            }
                            if (!TextUtils.isEmpty(info.getValue()) && info.getValue().contains("*")) {
                                builder.append(info.getValue().substring(0, info.getValue().indexOf("*")));
                                builder.append("\n");
                            } else {
                                builder.append(info.getValue());
                                builder.append("\n");
                            }
                        }
                        //复制事件
                        copyText(builder.toString().trim());
                    }
                });

            }
        }
    }

    /**
     * Copies only when manager was set by registerClipEvents(). Otherwise the tap does nothing and
     * no toast appears.
     */
    private void copyText(String s) {
        ClipData mClipData = ClipData.newPlainText("text", s);
        if (manager != null) {
            //将ClipData内容放到系统剪贴板里;
            manager.setPrimaryClip(mClipData);
            T.showToast("已复制");
        }

    }

    /**
     * Colours the status bar, title bar and scroll view by payment type code: "202" uses the
     * qr_weixin colour with a matching status bar colour, and every other code uses
     * title_backgroud.
     */
    @Override
    public void setTranslucentStatus() {
        if (payObject.getPaymentType().getCode().equals("202")) {
            StatusBarUtil.setColorNoTranslucent(this,
                    0xff40af36);
            titleShowQrcode.getTitleView()
                    .setBackgroundResource(
                            R.color.qr_weixin);
            svMain
                    .setBackgroundResource(
                            R.color.qr_weixin);
        } else {
            StatusBarUtil.setColorNoTranslucent(this,
                    0xff1b82d2);
            titleShowQrcode.getTitleView()
                    .setBackgroundResource(
                            R.color.title_backgroud);
            svMain
                    .setBackgroundResource(
                            R.color.title_backgroud);
        }
    }

    /**
     * Sets the title to the payment type's name. The save/share row is hidden when no share
     * platform is configured.
     */
    private void setText() {
        //显示支付平台
        titleShowQrcode.setCenterText(payObject.getPaymentType().getName());
        if (TextUtils.isEmpty(payObject.getPaymentType().getSharePlatform())) {
            //说明不分享到任何支付平台
            llSave.setVisibility(View.GONE);
        } else {
            //说明需要
            llSave.setVisibility(View.VISIBLE);
            // Share platform "203" gets the first share label; any other non-empty value gets the
            // second. permissionSuccess() branches on the same value.
            if (payObject.getPaymentType().getSharePlatform().equals("203")) {
                //说明发送到支付宝
                tvShare.setText("发送到支付宝");
            } else {
                tvShare.setText("发送到微信");
            }
        }
        // Both descriptions are hidden when empty, so the layout closes up around them.
        if (!TextUtils.isEmpty(payObject.getPaymentType().getPayDesc())) {
            tvZhiPay.setVisibility(View.VISIBLE);
            tvZhiPay.setText(payObject.getPaymentType().getPayDesc());
        } else {
            tvZhiPay.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(payObject.getPaymentType().getExtraDesc())) {
            tvBottom.setVisibility(View.VISIBLE);
            tvBottom.setText(payObject.getPaymentType().getExtraDesc());
        } else {
            tvBottom.setVisibility(View.GONE);
        }
    }


    /**
     * Inflates one row without a parent; its look depends on type. Type "1" is a centred vertical
     * stack with each text cut at its first '*'. Other types put a bold "name：" beside the full
     * value, with a 5dp bottom margin between rows.
     */
    private View getItemView(DealInfo dealInfo, String type) {
        View mVIew = LayoutInflater.from(this).inflate(R.layout.layout_paycode_item, null);
        LinearLayout llParent = (LinearLayout) mVIew.findViewById(R.id.ll_contaioner);
        TextView tvName = (TextView) mVIew.findViewById(R.id.tv_payName);
        TextView tvValue = (TextView) mVIew.findViewById(R.id.tv_payNum);
        if (type.equals("1")) {
        /*
    用*分割，并取第一部分作为显示
         */
            llParent.setOrientation(LinearLayout.VERTICAL);
            //居中显示
            llParent.setGravity(Gravity.CENTER);
            // Only the part before the first '*' is shown: "abc*def" shows "abc". Text without '*'
            // is shown whole.
            if (!TextUtils.isEmpty(dealInfo.getName()) && dealInfo.getName().contains("*")) {
                tvName.setText(dealInfo.getName().substring(0, dealInfo.getName().indexOf("*")));
            } else {
                tvName.setText(dealInfo.getName());
            }
            if (!TextUtils.isEmpty(dealInfo.getValue()) && dealInfo.getValue().contains("*")) {
                tvValue.setText(dealInfo.getValue().substring(0, dealInfo.getValue().indexOf("*")));
            } else {
                tvValue.setText(dealInfo.getValue());
            }
        } else {
            // This branch shows name and value unaltered, without the '*' trimming of type "1".
            llParent.setOrientation(LinearLayout.HORIZONTAL);
            llParent.setGravity(Gravity.LEFT);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llParent.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(this,5));
            llParent.setLayoutParams(layoutParams);
            tvName.getPaint().setFakeBoldText(true);
            tvValue.setTextColor(UIUtils.getColor(R.color.c_333333));
            tvName.setText(String.format("%s：", dealInfo.getName()));
            tvValue.setText(dealInfo.getValue());
        }

        return mVIew;
    }

    /**
     * The title bar's left and right actions and both buttons share the onClick() below.
     */
    private void initListener() {
        titleShowQrcode.setOnLeftClickListener(this);
        titleShowQrcode.setOnRightTextClickListener(this);
        tvSafe.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back stops the timer first, so no refresh runs after the screen closes.
        if (id == R.id.rl_back) {
            stopTimer();
            finish();
        } else if (id == R.id.tv_next) {//返回定单
            stopTimer();
            Intent intent = new Intent(ShowQRCodeActivity.this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);
            finish();
        } else if (id == R.id.tv_safe) {
            //保存到本地
            String[] permission1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Request code 3 is matched in permissionSuccess() to save the screenshot.
            requestPermission(permission1, 3, null);
        } else if (id == R.id.tv_share) {
            //分享截图
            String[] permission2 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Request code 4 is matched in permissionSuccess() to share the screenshot; only write
            // permission is asked for here.
            requestPermission(permission2, 4, null);
        }
    }

    /**
     * 去支付
     */
    private void gotoPay() {
        Map<String, Object> connection = new HashMap<>();
        connection.put("token", SpUtils.getInstance().getToken());
        connection.put("order", payObject.getOrder());
        connection.put("money", payObject.getPayMoney());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.pay,
                new NetResponse<GetPayCertIdResponse>() {
                    @Override
                    public void onSuccessResponse(GetPayCertIdResponse response) {
                        // A null response gets a generic error toast. A failed one shows the
                        // server's description.
                        if (response == null) {
                            T.showToast(R.string.unknown_error);
                            return;
                        }
                        if (response.isSuccess()) {
                            // An empty payQrCode leaves the current QR as it is.
                            if (!TextUtils.isEmpty(response.getPayQrCode())) {
                                // A fixed image URL configured on the payment type takes priority
                                // over the code the server returned.
                                if (payObject.getPaymentType() != null
                                        && !TextUtils.isEmpty(payObject.getPaymentType().getImgUrl())
                                ) {
                                    //支付方式配置了固定的二维码时使用它
                                    payObject.setUrl(payObject.getPaymentType().getImgUrl());
                                } else {
                                    payObject.setUrl(response.getPayQrCode());
                                }
                                // The URL is stored on payObject first, so the retry click in
                                // refreshQrCode() reloads the newest one.
                                setImageQrCode(payObject.getUrl());
                            }
                        } else {
                            T.showToast(response.getDesc());
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        T.showToast(msg);
                    }

                }, connection, TAG);

    }


    //开启定时器
    private void startTimer(Type type, long theDiffTime) {
        if (mCodeTimer == null) {
            mCodeTimer = new Timer();
        }
        if (mCodeTask == null) {
            mCodeTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 111;
                    handler.sendMessage(msg);
                }
            };
        }
        // Type has only ZHIFU, so every call schedules. schedule(task, delay, period) uses the
        // same value for the first delay and the repeat period.
        if (type == Type.ZHIFU) {
            mCodeTimer.schedule(mCodeTask, theDiffTime, theDiffTime);
        }
    }

    //停止定时器
    private void stopTimer() {
        // Timer.cancel() stops future runs and its thread; cancelling the task too, then nulling
        // both, lets startTimer() build new ones.
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
            mCodeTimer = null;
        }
        if (mCodeTask != null) {
            mCodeTask.cancel();
            mCodeTask = null;
        }
    }

    /**
     * Handles the granted storage requests: 3 saves the combined screenshot of title bar and
     * scroll view to the gallery, and 4 shares that screenshot through ShareUtil.
     */
    @Override
    public void permissionSuccess(int requestCode, Object obj) {
        super.permissionSuccess(requestCode, obj);
        switch (requestCode) {
            case 3:
                //保存到本地
                ScreenShot.saveShootView(this, titleShowQrcode, svMain);
                T.showToast("已保存到相册");
                break;
            // Uses the same "203" check as setText(), so the share target matches the button's
            // label.
            case 4:
                //判断分享到支付宝还是微信
                if (payObject.getPaymentType().getSharePlatform().equals("203")) {
                    //分享到支付宝
                    ShareUtil.shareAlipayBitmap(this, ScreenShot.getView2ViewBitmap(titleShowQrcode, svMain));
                } else {
                    //分享到微信
                    ShareUtil.shareWxBitmap(this, ScreenShot.getView2ViewBitmap(titleShowQrcode, svMain));
                }

                break;
        }
    }

    /**
     * 设置二维码
     *
     * @param url
     */
    private void setImageQrCode(final String url) {

        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .error(R.mipmap.reqrcode)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop())
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide still puts the loaded image or the
                    // error drawable into showCode.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        refreshQrCode(url, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        refreshQrCode(url, true);
                        return false;
                    }
                }).into(showCode);
    }

    /**
     * Attaches a reload click for the same URL but enables it only after a failed load. Tapping
     * the error image then retries, and a shown code cannot be tapped.
     */
    private void refreshQrCode(final String url, boolean haveImage) {
        showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageQrCode(url);
            }
        });
        showCode.setEnabled(!haveImage);
    }

    /**
     * Stores the system clipboard in manager, the field copyText() checks before copying.
     */
    private void registerClipEvents() {
        // 获取系统剪贴板
        manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    /**
     * Calls hideSoftWindow() each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideSoftWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so it no longer posts refresh messages once the activity is
        // destroyed.
        stopTimer();
    }

}
