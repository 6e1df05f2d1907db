/*
 * Shows the outcome of a finished payment, filling the screen from the PayObject and
 * BillDetailResponse passed in the launching Intent. init() reads both extras and copies bill
 * fields into the bound views. It picks which coverage sections show and formats the payment
 * method. The next action asks OrderViewModel for the order's details. The LiveData observer
 * registered in addLiveDataObserver hands the answer to jumpToOrderDetail, which opens the order
 * detail screen or shows the error text. Back navigation is taken over so it always leads to the
 * main screen's order tab.
 */
package com.gartevio.shengdachexian1.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityPayresultBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.gartevio.shengdachexian1.base.bean.PayObject;
import com.gartevio.shengdachexian1.base.response.BillDetailResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.IntentUtil;
import com.gartevio.shengdachexian1.vm.OrderViewModel;
import com.therouter.TheRouter;

public class PayResultActivity extends BaseMvvmActivity<ActivityPayresultBinding, OrderViewModel> implements View.OnClickListener {
    public final String TAG= PayResultActivity.class.getSimpleName();
    /**
     * Both stay null when the Intent lacks the extras; init() only renders when billDetail is
     * present.
     */
    public PayObject payObject;
    public BillDetailResponse billDetail;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Views are filled before the title bar listeners are attached.
        init();
        viewBinding.payResultTitle.setOnLeftClickListener(this);
        viewBinding.payResultTitle.setOnRightTextClickListener(this);
    }

    @NonNull
    @Override
    public ActivityPayresultBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityPayresultBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // Opens the main activity with KEY set to "order", then finishes this screen so it is not
        // left in the back stack.
        TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY","order").navigation(this);
        finish();
            return true;
    }

    public void init() {
        if (getIntent() != null) {
            payObject = getIntent().getParcelableExtra("payObject");
            billDetail = getIntent().getParcelableExtra("billDetail");
        }
        // Without billDetail nothing is rendered and every view keeps its layout defaults, even
        // when payObject is present.
        if (billDetail != null) {
            if (!TextUtils.isEmpty(billDetail.getType())) {
                // Type "1" shows only llCi, "2" only llBi, "3" both. Any other value leaves both
                // sections as the layout defines them.
                switch (billDetail.getType()) {
                    case "1":
                        viewBinding.llCi.setVisibility(View.VISIBLE);
                        viewBinding.llBi.setVisibility(View.GONE);
                        break;
                    case "2":
                        viewBinding.llBi.setVisibility(View.VISIBLE);
                        viewBinding.llCi.setVisibility(View.GONE);
                        break;
                    case "3":
                        viewBinding.llBi.setVisibility(View.VISIBLE);
                        viewBinding.llCi.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // The amount and method are only shown when payObject carries a payment type;
            // otherwise those views keep their layout text.
            if (payObject!=null && payObject.getPaymentType() != null) {
                viewBinding.tvPayPrice.setText(String.format("%s元", payObject.getPayMoney()));
                // An empty code or code "201" is shown as a bank card label built from
                // billDetail.getPayCard(); any other code shows the payment type's name.
                if (TextUtils.isEmpty(payObject.getPaymentType().getCode())||payObject.getPaymentType().getCode().equals("201")){
                    // The trimmed card number needs at least six characters. Its first six are
                    // passed to BankInfo.getNameOfBank, and its last four follow in parentheses,
                    // so "1234567890123456" yields the bank name plus "(3456)".
                    String card = TextUtils.isEmpty(billDetail.getPayCard()) ? "" : BankInfo.getNameOfBank(billDetail.getPayCard().trim().substring(0, 6).toCharArray(), 0);
                    String cardtail = TextUtils.isEmpty(billDetail.getPayCard()) ? "" : "("+billDetail.getPayCard().trim().substring(billDetail.getPayCard().trim().length()-4)+")";
                    viewBinding.tvPayType.setText(String.format("%s%s",card,cardtail));
                }else {
                    viewBinding.tvPayType.setText(payObject.getPaymentType().getName());
                }
            }
            if (payObject != null) {
                CityAndLogoUtils.setImageForUrl(viewBinding.ivBxLogo,payObject.getCompanyLogo());
            }
            // Each bill field falls back to an empty string when blank, and amounts are formatted
            // by NumberUtil with a "元" suffix.
            viewBinding.tvBxName.setText(TextUtils.isEmpty(billDetail.getCompanyName()) ? "" : billDetail.getCompanyName());
            viewBinding.tvLicenseNo.setText(TextUtils.isEmpty(billDetail.getLicenseNo()) ? "" : billDetail.getLicenseNo());
            viewBinding.tvDriverName.setText(TextUtils.isEmpty(billDetail.getOwner()) ? "" : UIUtils.getDisplayFirstName(billDetail.getOwner()));
            viewBinding.tvBiPremium.setText(TextUtils.isEmpty(billDetail.getBiPremium()) ? "" : NumberUtil.getForMatDoubleTwo(billDetail.getBiPremium(), "元"));
            viewBinding.tvBiRakeBake.setText(TextUtils.isEmpty(billDetail.getBiRebate()) ? "" : NumberUtil.getForMatDoubleTwo(billDetail.getBiRebate(), "元"));
            viewBinding.tvCiPremium.setText(TextUtils.isEmpty(billDetail.getCiPremium()) ? "" : NumberUtil.getForMatDoubleTwo(billDetail.getCiPremium(), "元"));
            viewBinding.tvTax.setText(TextUtils.isEmpty(billDetail.getTax()) ? "" : NumberUtil.getForMatDoubleTwo(billDetail.getTax(), "元"));
            viewBinding.tvCiRakeBack.setText(TextUtils.isEmpty(billDetail.getCiRebate()) ? "" : NumberUtil.getForMatDoubleTwo(billDetail.getCiRebate(), "元"));
            viewBinding.tvPayTime.setText(!TextUtils.isEmpty(billDetail.getDate()) ? billDetail.getDate() : "");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back from the title bar goes through the base activity's back handling, which reaches
        // handleBackPressed because interceptBackPress returns true.
        if (id==R.id.rl_back){
            handleOnBackPressedCallback();
        }else if (id==R.id.tv_next){
            // Repeated taps within ButtonUtils' interval are ignored, so only one detail request
            // is sent.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_next))return;
            if (payObject!=null){
                if (!TextUtils.isEmpty(payObject.getOrder())){
                    // The reply does not come back here; it arrives through the LiveData observed
                    // in addLiveDataObserver.
                    viewModel.getOrderDetail(SpUtils.getInstance().getToken(), payObject.getOrder(), 3);
                }
            }
        }
    }

    /**
     * Called for each successful LiveData delivery. A response marked unsuccessful shows its desc
     * as a toast instead of navigating.
     */
    private void jumpToOrderDetail(OrderDetailsResponse detailsResponse) {
        if (detailsResponse.isSuccess()) {
            IntentUtil.jumpOrderDetailIntent(this, detailsResponse, Contacts.intentOrderListSource);
        } else {
            T.showToast(detailsResponse.getDesc());
        }
    }

    @Override
    public void addLiveDataObserver() {
        // Transport errors go to a toast and loading state toggles the loading dialog, so only
        // completed responses reach jumpToOrderDetail.
        viewModel.getCommonOrderDetailsResponseMutableResourceLiveData().observe(this, detailsResponse -> jumpToOrderDetail(detailsResponse), T::showToast, this::setLoadingDialogVisible);
    }
}
