/*
 * Shows the result of a payment from two intent extras: the PayObject for the amount, payment type
 * and insurer logo, and the BillDetailResponse for the bill figures and card. init only reads
 * views that initViews has already looked up, so initViews must run first. The bill type decides
 * which of the llBi and llCi sections is shown. Leaving by the title back button or the back key
 * always opens MainActivity with KEY "order" and closes this screen. The title's next action posts
 * the order number to Contacts.orderDetail and opens OrderDetailActivity with the response on
 * success.
 */
package com.gartevio.shengdachexian1.activtiy.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.MainActivity;
import com.gartevio.shengdachexian1.activtiy.order.OrderDetailActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.response.BillDetailResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

 public class PayResultActivity extends BaseActivity implements View.OnClickListener {
     private final String TAG = PayResultActivity.class.getSimpleName();

     private TitleBar payResultTitle;
     private ImageView ivBxLogo;
     private TextView tvBxName;
     private TextView tvPayPrice;
     private TextView tvPayStatus;
     private TextView tvPayTime;
     private TextView tvPayType;
     private LinearLayout llBi;
     private TextView tvLicenseNo;
     private TextView tvDriverName;
     private TextView tvBiPremium;
     private TextView tvBiRakeBake;
     private LinearLayout llCi;
     private TextView tvCiPremium;
     private TextView tvTax;
     private TextView tvCiRakeBack;
     /**
      * Both are filled in init from the extras "payObject" and "billDetail". Either may stay null,
      * and each later use checks for that first.
      */
     private PayObject payObject;
     private BillDetailResponse billDetailResponse;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        ivBxLogo = findRequiredView(R.id.iv_bxLogo);
        llBi = findRequiredView(R.id.ll_bi);
        llCi = findRequiredView(R.id.ll_ci);
        payResultTitle = findRequiredView(R.id.payResult_title);
        tvBiPremium = findRequiredView(R.id.tv_biPremium);
        tvBiRakeBake = findRequiredView(R.id.tv_biRakeBake);
        tvBxName = findRequiredView(R.id.tv_bxName);
        tvCiPremium = findRequiredView(R.id.tv_ciPremium);
        tvCiRakeBack = findRequiredView(R.id.tv_ciRakeBack);
        tvDriverName = findRequiredView(R.id.tv_driverName);
        tvLicenseNo = findRequiredView(R.id.tv_licenseNo);
        tvPayPrice = findRequiredView(R.id.tv_payPrice);
        tvPayStatus = findRequiredView(R.id.tv_payStatus);
        tvPayTime = findRequiredView(R.id.tv_payTime);
        tvPayType = findRequiredView(R.id.tv_payType);
        tvTax = findRequiredView(R.id.tv_Tax);
    }

    // Looks up a view that the layout must contain, failing with the missing resource name
    private <V extends View> V findRequiredView(int id) {
        V view = findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    protected void init() {
        // getParcelableExtra gives null for a missing key, so absent extras leave the fields null
        // instead of failing here.
        if (getIntent() != null){
            payObject = getIntent().getParcelableExtra("payObject");
            billDetailResponse = getIntent().getParcelableExtra("billDetail");
        }
        // Both title actions go to onClick, which tells them apart by view id.
        payResultTitle.setOnLeftClickListener(this);
        payResultTitle.setOnRightTextClickListener(this);

        // All filling depends on the bill detail. Without it the screen keeps the layout's own
        // text and visibility.
        if (billDetailResponse != null){
            if (!TextUtils.isEmpty(billDetailResponse.getType())){
                // Type "1" shows only llCi, "2" only llBi, and "3" both. An empty or other value
                // leaves both sections as the layout sets them.
                switch (billDetailResponse.getType()){
                    case "1":
                        llCi.setVisibility(View.VISIBLE);
                        llBi.setVisibility(View.GONE);
                        break;
                    case "2":
                        llBi.setVisibility(View.VISIBLE);
                        llCi.setVisibility(View.GONE);
                        break;
                    case "3":
                        llBi.setVisibility(View.VISIBLE);
                        llCi.setVisibility(View.VISIBLE);
                        break;
                }
            }

            if (payObject != null){
                // Price and pay method are set only when a payment type was chosen. With none,
                // tvPayPrice and tvPayType keep their layout text.
                if (payObject.getPaymentType() != null){
                    tvPayPrice.setText(String.format("%s元",payObject.getPayMoney()));
                    String bankName = "";
                    String cardNo = "";
                    // An empty code or code "201" is shown as a card. The first six characters of
                    // the trimmed payCard go to BankInfo.getNameOfBank and the last four are
                    // bracketed, so payCard "1234567890123456" gives the bank name for "123456"
                    // followed by "(3456)". Any other code shows the payment type's own name.
                    if (TextUtils.isEmpty(payObject.getPaymentType().getCode()) || payObject.getPaymentType().getCode().equals("201")){
                        bankName = TextUtils.isEmpty(billDetailResponse.getPayCard()) ? "" : BankInfo.getNameOfBank(billDetailResponse.getPayCard().trim().substring(0, 6).toCharArray(), 0);
                        cardNo = TextUtils.isEmpty(billDetailResponse.getPayCard()) ?"" : "(" + billDetailResponse.getPayCard().trim().substring(billDetailResponse.getPayCard().trim().length() - 4) + ")";
                        tvPayType.setText( String.format("%s%s", bankName, cardNo));
                    }else {
                        tvPayType.setText(payObject.getPaymentType().getName());
                    }
                }
            }

            // The logo depends only on payObject being present, not on a payment type having been
            // chosen.
            if (payObject != null){
                CityAndLogoUtils.setImageForUrl(this,ivBxLogo,payObject.getCompanyLogo());
            }
            // Each field falls back to an empty string when its value is empty. Money fields go
            // through NumberUtil.getForMatDoubleTwo with a 元 suffix.
            tvBxName.setText(TextUtils.isEmpty(billDetailResponse.getCompanyName()) ? "" : billDetailResponse.getCompanyName());
            tvLicenseNo.setText(TextUtils.isEmpty(billDetailResponse.getLicenseNo()) ? "" : billDetailResponse.getLicenseNo());
            tvDriverName.setText(TextUtils.isEmpty(billDetailResponse.getOwner()) ? "" : UIUtils.getDisplayFirstName(billDetailResponse.getOwner()));
            tvBiPremium.setText(TextUtils.isEmpty(billDetailResponse.getBiPremium()) ? "" : NumberUtil.getForMatDoubleTwo(billDetailResponse.getBiPremium(),"元"));
            tvBiRakeBake.setText(TextUtils.isEmpty(billDetailResponse.getBiRebate()) ? ""  : NumberUtil.getForMatDoubleTwo(billDetailResponse.getBiRebate(),"元"));
            tvCiPremium.setText(TextUtils.isEmpty(billDetailResponse.getCiPremium()) ? ""  : NumberUtil.getForMatDoubleTwo(billDetailResponse.getCiPremium(),"元"));
            tvTax.setText(TextUtils.isEmpty(billDetailResponse.getTax()) ? ""  : NumberUtil.getForMatDoubleTwo(billDetailResponse.getTax(),"元"));
            tvCiRakeBack.setText(TextUtils.isEmpty(billDetailResponse.getCiRebate()) ? ""  : NumberUtil.getForMatDoubleTwo(billDetailResponse.getCiRebate(),"元"));
            tvPayTime.setText(!TextUtils.isEmpty(billDetailResponse.getDate()) ? billDetailResponse.getDate() : "");
        }
    }

    @Override
    public void onClick(View v) {
        // The title back button leaves the same way as the back key in onKeyDown: it opens
        // MainActivity with KEY "order" and finishes this screen.
        if (v.getId() == R.id.rl_back){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);
            finish();
        }else if (v.getId() == R.id.tv_next){
            // Without a payObject there is no order number, so the press does nothing.
            if (payObject != null){
                queryOrderDetails(payObject.getOrder());//查询订单详情
            }
        }
    }

    /**
     * Sends the stored token and the order number through RequestCheckRsaUtil, tagged with TAG.
     * The wait dialog shown here is hidden in both callbacks before anything else happens.
     */
    private void queryOrderDetails(String order) {
        showWaitDialog();
        Map<String,Object> parms = new HashMap<>();
        parms.put("token", SpUtils.getInstance().getToken());
        parms.put("order",order);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.orderDetail, new NetResponse<OrderDetailsResponse>() {
            @Override
            public void onSuccessResponse(OrderDetailsResponse orderDetailsResponse) {
                hideWaitDialog();
                // A null body shows the generic unknown-error text. A body that is not successful
                // shows its own desc.
                if (orderDetailsResponse == null){
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (orderDetailsResponse.isSuccess()){
                    Intent intent = new Intent(PayResultActivity.this,OrderDetailActivity.class);
                    // The detail screen gets "orderList" as its source and the whole response.
                    // This activity is not finished, so it stays under the detail screen.
                    intent.putExtra(Contacts.detailSource,"orderList");
                    intent.putExtra(Contacts.detailResponse,orderDetailsResponse);
                    startActivity(intent);
                }else {
                    T.showToast(orderDetailsResponse.getDesc());
                }

            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        },parms,TAG);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default back handling is skipped and
        // MainActivity opens instead. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("KEY", "order");
            startActivity(intent);

            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payresult;
    }
}
