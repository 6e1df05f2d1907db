/*
 * Lets the user pick a payment method for the PayObject passed as "payInfo" and starts the
 * payment. init fills the header, then builds a list of the object's payment types, with a pay
 * button in the list footer. The inner adapter keeps the selected index and reads the activity's
 * paymentTypes list directly. Pressing pay first passes payInterceptor, which may defer to a
 * confirmation dialog. next then stores the selected type and posts the order to Contacts.pay. On
 * success the QR url, pay info and expiry are written onto the same PayObject, and it is handed to
 * ShowQRCodeActivity.
 */
package com.gartevio.shengdachexian1.activtiy.pay;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.bean.PaymentType;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPayTypeActivity extends BaseActivity implements View.OnClickListener{
    private final String TAG = SelectPayTypeActivity.class.getSimpleName();
    private PayObject payObject;
    private ImageView ivBxLogo;
    private TextView tvLicenseNoBranName;
    private TextView tvMoney;
    private PayTypeAdapter payTypeAdapter;
    /**
     * The list is shared with PayTypeAdapter, which indexes into it for the count, the rows and
     * the selected item.
     */
    private List<PaymentType> paymentTypes;
    private TextView tvMoneyPay;
    private LinearLayout llPay;
    private TitleBar payTypeTitle;
    private ListView lvPayView;
    private ImageView ivPayType;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        ivBxLogo = findRequiredView(R.id.iv_bxLogo);
        ivPayType = findRequiredView(R.id.iv_payType);
        lvPayView = findRequiredView(R.id.lv_payView);
        payTypeTitle = findRequiredView(R.id.payTypeTitle);
        tvLicenseNoBranName = findRequiredView(R.id.tv_licenseNoBranName);
        tvMoney = findRequiredView(R.id.tv_money);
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
    protected void init(){
        if (getIntent() != null){
            payObject = getIntent().getParcelableExtra("payInfo");
        }
        // Without a payInfo extra the views stay empty and no listeners are attached, so none of
        // the click handlers can fire.
        if (payObject == null)
            return;
        addFooterView();

        CityAndLogoUtils.setlogo(this,payObject.getCompany(),payObject.getCompanyLogo(),ivBxLogo);
        // For example, licence "A123" and brand "X" show "A123-X".
        String licenseNoBranName = payObject.getLicenseNo() + "-" + payObject.getBranName();
        tvLicenseNoBranName.setText(licenseNoBranName);
        // The header amount and the footer amount use the same formatting.
        tvMoney.setText(NumberUtil.getMoneyTypeDouble(payObject.getPayMoney()));
        tvMoneyPay.setText(NumberUtil.getMoneyTypeDouble(payObject.getPayMoney()));

        setZhiPayView();
        myEvent();
    }

    /**
     * The pay button lives in the list footer, so it scrolls after the last payment type. Passing
     * false as the selectable flag keeps the footer from triggering the item click, so a clicked
     * position is always a real index into paymentTypes.
     */
    private void addFooterView() {
        View footView = getLayoutInflater().inflate(R.layout.layout_pay_footview, null);
        llPay = footView.findViewById(R.id.ll_pay);
        tvMoneyPay = footView.findViewById(R.id.tv_moneyPay);
        lvPayView.addFooterView(footView,null,false);
    }

    private void myEvent() {
        payTypeTitle.setOnLeftClickListener(this);
        ivPayType.setOnClickListener(this);
        llPay.setOnClickListener(this);
        lvPayView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no header and an unselectable footer, position maps directly to an index in
                // paymentTypes.
                payTypeAdapter.setSelectIndex(position);
            }
        });
    }

    private void setZhiPayView() {
        // paymentTypes is set before the adapter is attached, because the adapter reads this field
        // for its count and rows.
        paymentTypes = payObject.getPaymentTypes();
        payTypeAdapter = new PayTypeAdapter();
        lvPayView.setAdapter(payTypeAdapter);
    }
    @Override
    public void onClick(View v) {
        // The click is dropped when ButtonUtils.isFastDoubleClick reports it for this view id.
        // This keeps a second quick tap on pay from sending a second request.
        if (ButtonUtils.isFastDoubleClick(v.getId()))
            return;
        switch (v.getId()){
            case R.id.ll_pay:
                // payInterceptor returning false stops here, even in the dialog case where payment
                // may still go on later.
                if (!payInterceptor())//支付拦截
                    return;
                next();
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.iv_payType:
                IntentUtil.showIntent(this, Contacts.yingLiu_URL,"",false);
                break;
        }
    }

    /**
     * 支付拦截
     */
    private boolean payInterceptor(){
        if (payTypeAdapter.getSelectItem() == null){
            T.showToast("支付系统维护中");
            return false;
        }
        //如果是北京的 则提示操作网银卡单
        if (InsuranceConfig.isBeiJing(payObject.getCity())){
            SpannableStringBuilder spanStr = new SpannableStringBuilder(getString(R.string.beiingkadan));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.c_FF0000));
            // Colors the message from character 38 to its end with c_FF0000. setSpan throws if the
            // start is past the end, so the string resource must be at least 38 characters long.
            spanStr.setSpan(colorSpan,38,spanStr.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Both buttons close the dialog through the button's tag, so the dialog must be stored
            // there as the tag.
            DialogTool.createTwoButErrorStyleTwo(this, 11, "提示", false, spanStr, Gravity.START, "还未操作", "已操作", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog)v.getTag()).dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                    ((Dialog)v.getTag()).dismiss();
                }
            });
            return false;
        }
        return true;
    }

    private void next() {
        // The chosen type is stored before gotoPay, because gotoPay reads its code from payObject
        // and ShowQRCodeActivity receives the same object.
        payObject.setPaymentType(payTypeAdapter.getSelectItem());
        gotoPay();
    }

    /**
     * 确认支付
     */
    private void gotoPay(){
        // Posts the token, the order, the chosen type's code and the amount as a string. The wait
        // dialog is hidden in both callbacks.
        showWaitDialog();
        Map<String,Object> parms = new HashMap<>();
        parms.put("token", SpUtils.getInstance().getToken());
        parms.put("order",payObject.getOrder());
        parms.put("payType",payObject.getPaymentType().getCode());
        parms.put("money",String.valueOf(payObject.getPayMoney()));
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.pay, new NetResponse<GetPayCertIdResponse>() {
            @Override
            public void onSuccessResponse(GetPayCertIdResponse getPayCertIdResponse) {
                hideWaitDialog();
                // A null body shows the generic unknown-error text and opens nothing.
                if (getPayCertIdResponse == null){
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (getPayCertIdResponse.isSuccess()){

                    // The payment type's own imgUrl wins over the server's QR code. A type with
                    // imgUrl "u" sends "u" as the url even when payQrCode is set, and only an
                    // empty imgUrl falls back to payQrCode.
                    if (payObject.getPaymentType() != null && !TextUtils.isEmpty(payObject.getPaymentType().getImgUrl()))//更换下支付二维码url
                        payObject.setUrl(payObject.getPaymentType().getImgUrl());
                    else
                        payObject.setUrl(getPayCertIdResponse.getPayQrCode());

                    payObject.setPayInfo(getPayCertIdResponse.getPayInfo());
                    payObject.setExpiryDate(getPayCertIdResponse.getExpiryDate());//二维码过期时间
                    // ShowQRCodeActivity gets the updated object under the same "payInfo" key this
                    // activity reads. This screen stays open underneath it.
                    Intent intent = new Intent(SelectPayTypeActivity.this,ShowQRCodeActivity.class);
                    intent.putExtra("payInfo",payObject);
                    startActivity(intent);

                }else {
                    // A refused payment shows the server's desc in a one-button dialog that closes
                    // through its tag, and nothing is opened.
                    DialogTool.createOneBtnErrorStyleOne(SelectPayTypeActivity.this, 10, "hint", getPayCertIdResponse.getDesc(), "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog)v.getTag()).dismiss();
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // A transport failure only shows the error text. The selection and payObject are
                // left as they were, so pay can be pressed again.
                hideWaitDialog();
                T.showToast(error);
            }
        },parms,TAG);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectpaytype;
    }

    class PayTypeAdapter extends BaseAdapter {

        /**
         * Starts at 0, so the first payment type is preselected and getSelectItem returns it
         * without any tap.
         */
        private int selectIndex = 0;
        public void setSelectIndex(int selectIndex){
            this.selectIndex = selectIndex;
            // The redraw moves the selected mark to the new position in getView.
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return paymentTypes == null ? 0 : paymentTypes.size();
        }
        public PaymentType getSelectItem() {
            // Returns null for a null or empty list, or for an index at or past the end.
            // payInterceptor treats null as payment being unavailable.
            if (paymentTypes == null || paymentTypes.size() <= 0 || selectIndex >= paymentTypes.size()){
                return null;
            }
            return paymentTypes.get(selectIndex);
        }
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled. A new row is inflated once and its child views are cached in a
            // ViewHolder kept in the tag, and reused rows read it back.
            if (convertView == null){
                convertView = LayoutInflater.from(SelectPayTypeActivity.this).inflate(R.layout.layout_pay_item,null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            PaymentType paymentType = paymentTypes.get(position);
            // Null entries skip the logo and text update. Other entries get an empty string for a
            // missing name or description.
            if (paymentType != null){
                CityAndLogoUtils.setImageForUrl(SelectPayTypeActivity.this,viewHolder.iv_logo, paymentType.getIconUrl());//显示icon
                viewHolder.tv_name.setText(TextUtils.isEmpty(paymentType.getName()) ? "" : paymentType.getName());
                viewHolder.tv_remark.setText(!TextUtils.isEmpty(paymentType.getListDesc()) ? paymentType.getListDesc() : "");
            }

            // The mark is set on every bind, so a recycled row never keeps the selected mark of
            // the position it last showed.
            if (selectIndex == position){
                viewHolder.iv_select.setImageResource(R.mipmap.xuanzhongyuan);
            }else {
                viewHolder.iv_select.setImageResource(R.mipmap.huise);
            }
            return convertView;
        }

        /**
         * Holds the row's child views, looked up once when the row is inflated.
         */
        class ViewHolder{
            ImageView iv_logo;
            ImageView iv_select;
            TextView tv_remark;
            TextView tv_name;
            ViewHolder(View view){
                iv_logo = view.findViewById(R.id.iv_logo);
                iv_select = view.findViewById(R.id.iv_select);
                tv_remark = view.findViewById(R.id.tv_remark);
                tv_name = view.findViewById(R.id.tv_name);
            }
        }
    }
}
