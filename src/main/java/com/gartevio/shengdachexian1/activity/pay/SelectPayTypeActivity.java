/*
 * Lets the user pick how to pay for an order and starts the payment. init() reads the PayObject
 * extra "payInfo" and shows its logo, plate-brand line and amount. It fills a ListView of the
 * object's payment types, with a footer holding the pay button. initFooterView must run before
 * init(), because init() writes the footer's amount and binds its button. PayTypeAdapter reads the
 * shared paymentTypes list and tracks the chosen row, starting at 0. A pay tap is filtered by a
 * double-click guard and checkPayAvailable. submitPay then records a screenshot, stores the chosen
 * type and calls PayViewModel.pay. The observed reply either opens ShowQRCodeActivity with the
 * updated PayObject or shows an error dialog.
 */
package com.gartevio.shengdachexian1.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivitySelectpaytypeBinding;
import com.example.insurance.databinding.LayoutPayFootviewBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dao.ProcessImages;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.utils.ScreenShot;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.bean.PaymentType;
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse;
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.utils.OperationProcessImage;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.PayViewModel;

import java.util.List;

/**
 * 选择支付类型
 */
public class SelectPayTypeActivity extends BaseMvvmActivity<ActivitySelectpaytypeBinding, PayViewModel> implements View.OnClickListener {
    public PayObject payObject;
    /**
     * Raw list of PaymentType taken from payObject. The adapter reaches it through
     * getPaymentTypeList, so replacing this reference changes what the list shows after the next
     * refresh.
     */
    public List paymentTypes;
    public LayoutPayFootviewBinding footviewBinding;
    public PayTypeAdapter payTypeAdapter;
    public final String TAG = SelectPayTypeActivity.class.getSimpleName();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initFooterView();
        init();
    }

    @NonNull
    @Override
    public ActivitySelectpaytypeBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySelectpaytypeBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public PayViewModel createViewModel() {
        return new ViewModelProvider(this).get(PayViewModel.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_payType) {
            IntentUtil.showIntent(this, Contacts.yingLiu_URL, "", false);
        } else if (id == R.id.rl_back) {
            handleOnBackPressedCallback();
        }else if (id == R.id.ll_pay) {
            // Both guards must pass. In the Beijing case checkPayAvailable returns false but the
            // dialog it shows can still submit the payment.
            if (ButtonUtils.isFastDoubleClick(R.id.ll_pay)) return;
            if (!checkPayAvailable()) return;
            submitPay();
        }
    }

    /**
     * On success the QR target URL comes from the chosen type's imgUrl when it is non-empty,
     * otherwise from the response's payPayQrCode value. payInfo and expiryDate are copied from the
     * response before the PayObject is forwarded under the key "payInfo".
     */
    private void handlePayCertResponse(GetPayCertIdResponse certIdResponse) {
        if (certIdResponse.isSuccess()) {
            if (payObject.getPaymentType() != null && !TextUtils.isEmpty(payObject.getPaymentType().getImgUrl())) {
                payObject.setUrl(payObject.getPaymentType().getImgUrl());
            } else {
                payObject.setUrl(certIdResponse.getPayQrCode());
            }
            payObject.setPayInfo(certIdResponse.getPayInfo());
            payObject.setExpiryDate(certIdResponse.getExpiryDate());
            Intent intent = new Intent(this, ShowQRCodeActivity.class);
            intent.putExtra("payInfo", payObject);
            startActivity(intent);
        }else {
            // The dialog's button tag holds the Dialog itself, which is how the listener dismisses
            // it.
            DialogTool.createOneBtnErrorStyleOne(this, 2, "hint", certIdResponse.getDesc(), "确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Dialog) view.getTag()).dismiss();
                }
            });
        }
    }


    private void bindClickListeners() {
        viewBinding.payTypeTitle.setOnLeftClickListener(this);
        viewBinding.ivPayType.setOnClickListener(this);
        footviewBinding.llPay.setOnClickListener(this);
        // The footer was added as non-selectable, so item clicks only come from payment rows, and
        // position equals the index in paymentTypes.
        viewBinding.lvPayView.setOnItemClickListener((parent, view, position, id) -> onPayTypeItemClick(parent, view, position, id));
    }

    private void onPayTypeItemClick(AdapterView parent, View view, int position, long id) {
        payTypeAdapter.setSelectedPosition(position);
    }

    /**
     * The screenshot is taken before the payment type is overwritten. The type passed to pay is
     * the adapter's current selection, which checkPayAvailable has already confirmed is non-null.
     */
    private void submitPay() {
        takeProcessScreenshot();
        payObject.setPaymentType(payTypeAdapter.getSelectedPaymentType());
        viewModel.pay(SpUtils.getInstance().getToken(), payObject.getOrder(), payObject.getPaymentType().getCode(), payObject.getPayMoney(), "", "");
    }

    private void takeProcessScreenshot() {
        Bitmap bitmap = ScreenShot.takeScreenShot(this);
        // Stores the screenshot with the order number, the current time and the CHOOSE_PAYMENT
        // step tag.
        OperationProcessImage.newBuilder().orderNo(payObject.getOrder()).screenshotTime(System.currentTimeMillis()).processImages(ProcessImages.CHOOSE_PAYMENT).build().processView(bitmap);
    }

    private void init() {
        if (getIntent() != null) {
            payObject = getIntent().getParcelableExtra("payInfo");
        }
        // Without a PayObject the screen stays empty, and neither the adapter nor the click
        // listeners are set up.
        if (payObject == null) return;

        CityAndLogoUtils.setBxLogo(payObject.getCompany(), payObject.getCompanyLogo(),viewBinding.ivBxLogo);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(payObject.getLicenseNo()).append("-").append(payObject.getBranName());
        viewBinding.tvLicenseNoBranName.setText(stringBuilder.toString());
        viewBinding.tvMoney.setText(NumberUtil.getMoneyTypeDouble(payObject.getPayMoney()));
        footviewBinding.tvMoneyPay.setText(NumberUtil.getMoneyTypeDouble(payObject.getPayMoney()));
        initPayTypeList();
        bindClickListeners();
    }

    @Override
    public void addLiveDataObserver() {
        viewModel.getPayResponseMutableResourceLiveData().observe(this, ren -> handlePayCertResponse(ren), T::showToast, this::setLoadingDialogVisible);
    }

    /**
     * Inflates the footer on its own and attaches it to the ListView. Passing false marks it
     * non-selectable, so tapping the footer never fires the item click listener.
     */
    public final void initFooterView() {
        footviewBinding = LayoutPayFootviewBinding.inflate(getLayoutInflater());
        viewBinding.lvPayView.addFooterView(footviewBinding.getRoot(), null, false);
    }

    /**
     * Positive action of the Beijing dialog. It submits the payment first, then dismisses the
     * dialog taken from the button's tag.
     */
    public final void onOperatedConfirm(View view) {
        submitPay();
        ((Dialog) view.getTag()).dismiss();
    }

    /**
     * Returns true only when a payment type is selected and the city is not Beijing. With no
     * selectable type it shows a maintenance toast. For Beijing it shows a confirmation dialog and
     * returns false, leaving submission to onOperatedConfirm.
     */
    public final boolean checkPayAvailable() {
        PaymentType paymentType = payTypeAdapter.getSelectedPaymentType();
        if (paymentType == null) {
            T.showToast("支付系统维护中");
            return false;
        }
        if (InsuranceConfig.isBeiJing(payObject.getCity())) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder(getString(com.example.common.R.string.beiingkadan));
            // Characters from index 38 to the end of the string resource are coloured with
            // c_FF0000.
            spanStr.setSpan(new ForegroundColorSpan(UIUtils.getColor(com.example.common.R.color.c_FF0000)), 38, spanStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            DialogTool.createTwoButErrorStyleTwo(this, 4, "提示", false, spanStr, Gravity.START, "还未操作", "已操作", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Dialog) view.getTag()).dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOperatedConfirm(view);
                }
            });
            return false;
        }
        return true;
    }


    /**
     * Static accessor through which the inner adapter reads the activity's current list on every
     * call.
     */
    public static List getPaymentTypeList(SelectPayTypeActivity activity){
        return activity.paymentTypes;
    }


    public final void initPayTypeList() {
        paymentTypes = payObject.getPaymentTypes();
        payTypeAdapter = new PayTypeAdapter();
        viewBinding.lvPayView.setAdapter(payTypeAdapter);
    }

    /**
     * getItem and getItemId return null and 0, so rows are only identified by position. Every
     * lookup goes straight to paymentTypes.
     */
    public class PayTypeAdapter extends BaseAdapter {
        public int selectedPosition;

        public PayTypeAdapter() {
            // Row 0 starts selected, so the first payment type is chosen until the user taps
            // another.
            this.selectedPosition = 0;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty, so the ListView shows only the footer.
            if (getPaymentTypeList(SelectPayTypeActivity.this)==null){
                return  0;
            }else {
                return getPaymentTypeList(SelectPayTypeActivity.this).size();
            }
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
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the view's tag rather than calling
            // findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(SelectPayTypeActivity.this).inflate(R.layout.layout_pay_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            PaymentType paymentType = (PaymentType) getPaymentTypeList(SelectPayTypeActivity.this).get(position);
            // A null entry keeps whatever name, remark and logo the recycled row last showed, but
            // its selection mark is still updated.
            if (paymentType != null) {
                bindLogo(paymentType, holder);
                holder.nameView.setText(TextUtils.isEmpty(paymentType.getName()) ? "" : paymentType.getName());
                holder.remarkView.setText(!TextUtils.isEmpty(paymentType.getListDesc()) ? paymentType.getListDesc() : "");
            }
            if (selectedPosition == position) {
                holder.selectView.setImageResource(R.mipmap.xuanzhongyuan);
            } else {
                holder.selectView.setImageResource(R.mipmap.huise);
            }
            return convertView;
        }

        /**
         * The logo view's tag caches the URL last loaded into it, so a recycled row showing the
         * same URL is not reloaded. The tag is cleared before loading and set to the normalized
         * URL afterwards.
         */
        public final void bindLogo(PaymentType paymentType, ViewHolder holder) {
            String fillImageUrl = (String) holder.logoView.getTag();
            if (!StringUtils.trimNull(paymentType.getIconUrl()).equals(fillImageUrl)) {
                holder.logoView.setTag(null);
                CityAndLogoUtils.setImageForUrl(holder.logoView, paymentType.getIconUrl());
                holder.logoView.setTag(StringUtils.trimNull(paymentType.getIconUrl()));
            }
        }

        /**
         * notifyDataSetChanged redraws every visible row so exactly one shows the selected mark.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        /**
         * Returns null when the list is null or empty, or when the selection is out of range. With
         * three types and selectedPosition 3 the result is null, which checkPayAvailable reports
         * as maintenance.
         */
        public PaymentType getSelectedPaymentType() {

            if (getPaymentTypeList(SelectPayTypeActivity.this) != null && getPaymentTypeList(SelectPayTypeActivity.this).size() > 0) {
                if (selectedPosition < getPaymentTypeList(SelectPayTypeActivity.this).size()) {
                    return (PaymentType) getPaymentTypeList(SelectPayTypeActivity.this).get(selectedPosition);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }

        /**
         * Holds the four views of layout_pay_item, looked up once per inflated row.
         */
        public class ViewHolder {
            public ImageView logoView;
            public ImageView selectView;
            public TextView remarkView;
            public TextView nameView;

            public ViewHolder(View view) {
                this.logoView = view.findViewById(R.id.iv_logo);
                this.selectView = view.findViewById(R.id.iv_select);
                this.remarkView = view.findViewById(R.id.tv_remark);
                this.nameView = view.findViewById(R.id.tv_name);
            }
        }
    }
}
