/*
 * Screen for opening a new store or viewing an existing one. If the intent carries a shop detail,
 * initView fills the three fields and locks them, shows the review status, and leaves only the
 * phone editable through ivModify. Otherwise the user fills in name, address and phone and ticks
 * the agreement, either by tapping tvCheck or by a RESULT_OK from the agreement page. Submit
 * validates the input and calls createStore, and the observed response fills shopDetail and starts
 * back handling. The shared tel field carries the dialog's number until the phone-edit response
 * arrives.
 */
package com.gartevio.service.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.api.ApiConfigManager;
import com.example.common.R;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.ActivityOpenStoreBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.activity.AgreementActivity;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.dialog.DialogInputTel;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenStoreActivity extends BaseMvvmActivity<ActivityOpenStoreBinding, ServiceViewModel> implements View.OnClickListener {

    /**
     * Null means new-store mode. It is set from the intent extra or after a successful create, and
     * handed to ServiceStartActivity on back.
     */
    public ShopDetailResponse shopDetail;
    /**
     * Written by the phone dialog and read by handleEditPhoneResponse, so a second entry before
     * the first response arrives replaces the number that gets applied.
     */
    public String tel;
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED; a later call would throw.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);


    /**
     * All four views share onClick, which tells them apart by view id.
     */
    private void setClickListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.btnSubmit.setOnClickListener(this);
        viewBinding.ivModify.setOnClickListener(this);
        viewBinding.tvCheck.setOnClickListener(this);

    }

    /**
     * On success the detail is rebuilt from the current input text, not from server data, so
     * fields such as status keep their defaults.
     */
    public final void handleCreateShopResponse(APIResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            shopDetail = new ShopDetailResponse();
            shopDetail.setShopName(viewBinding.edStoreName.getText().toString());
            shopDetail.setAddress(viewBinding.edStoreAddress.getText().toString());
            shopDetail.setTel(viewBinding.edStoreNumber.getText().toString());
            handleOnBackPressedCallback();
        } else {
            T.showToast(apiResponse.getDesc());
        }
    }

    @Override
    public void addLiveDataObserver() {

        // Creation reports progress through the loading dialog; the phone edit below passes null
        // and shows no loading state.
        viewModel.getCreateShopResponseMutableResourceLiveData().observe(this,
                this::handleCreateShopResponse,
                T::showToast,
                this::setLoadingDialogVisible);

        viewModel.getEditPhoneResponseMutableResourceLiveData().observe(this,
                this::handleEditPhoneResponse,
                T::showToast,
                null
        );

    }

    /**
     * Applies the number kept in tel to the field, and to shopDetail when one exists, so back
     * navigation carries the new number.
     */
    public final void handleEditPhoneResponse(APIResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            viewBinding.edStoreNumber.setText(tel);
            if (null != shopDetail) {
                shopDetail.setTel(tel);
            }
        } else {
            T.showToast(apiResponse.getDesc());
        }
    }

    /**
     * Only RESULT_OK ticks the box; a cancelled or other result leaves it as it was and never
     * clears it.
     */
    public final void handleActivityResult(ActivityResult result) {
        if (result != null && result.getResultCode() == RESULT_OK) {
            viewBinding.tvCheck.setSelected(true);
        }
    }

    /**
     * Builds "我已阅读并同意" followed by each title in 《》, with every bracketed title tappable.
     */
    public final void setupAgreementText() {
        List<InsureClauseBean> agreements = new ArrayList<>();
        agreements.add(new InsureClauseBean(ApiConfigManager.INSTANCE.page(Contacts.service_disclaimer), "安途保险增值服务开店免责声明"));

        // 创建基础文本构建器
        SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读并同意");

        // 记录当前位置
        int start = spannableString.length();

        // 遍历添加协议链接
        for (InsureClauseBean agree : agreements) {
            spannableString.append("《").append(agree.getName()).append("》");
            // Each span runs from the end of the previous text through the closing bracket; for
            // example, with the 7-char prefix and a title of n chars, the span covers [7, 7+n+2).
            spannableString.setSpan(new AgreementClickableSpan(agree.getName(), agree.getLinkUrl()), start, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 更新起始位置为当前长度
            start = spannableString.length();
        }

        viewBinding.tvXieyi.setText(spannableString);
        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
        viewBinding.tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from showing a colored background.
        viewBinding.tvXieyi.setHighlightColor(UIUtils.getResources().getColor(R.color.transparent));

    }

    public final void setupContactText() {
        //联系对应业务员
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("请联系您的客户经理审核，电话：");
        // Only the phone number after this offset is clickable.
        int start = stringBuilder.length();
        // Falls back to the string resource when no sales phone is stored, so the clickable part
        // is never empty.
        String sale_phone = TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(R.string.call_phone) : SpUtils.getInstance().getSalePhoneNo();
        stringBuilder.append(sale_phone);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //打电话
                callPhone();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the number in the link color without an underline, the same style as the
                // agreement links.
                ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
                ds.setUnderlineText(false);
            }
        };
        //添加部分文本点击事件
        stringBuilder.setSpan(clickableSpan, start, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvContact.setText(stringBuilder);
        //添加下面这一句代码 点击事件才能生效
        viewBinding.tvContact.setMovementMethod(LinkMovementMethod.getInstance());
        //设置高亮背景色为透明
        viewBinding.tvContact.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Non-static so that onClick can use OpenStoreActivity.this and resultLauncher.
     */
    public class AgreementClickableSpan extends ClickableSpan {

        public final String title;
        public final String linkUrl;

        public AgreementClickableSpan(String title, String linkUrl) {
            this.title = title;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // 打开对应的协议链接
            Intent intent = new Intent(OpenStoreActivity.this, AgreementActivity.class);
            // Opens the agreement with its title bar hidden; the result returns through
            // resultLauncher to handleActivityResult.
            intent.putExtra(Contacts.intentPreviewBuilder, PreviewBuilder.with().setShowTitle(false).setTitle(title).setFileUrl(linkUrl).build());
            resultLauncher.launch(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置链接文字的样式
            ds.setColor(UIUtils.getColor(R.color.c_2E81F4));
            // Default link styling would underline; this keeps only the color.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Always consumes the event and replaces this screen with ServiceStartActivity, passing
     * shopDetail even when it is still null.
     */
    @Override
    public boolean handleBackPressed() {
        Intent intent = new Intent(this, ServiceStartActivity.class);
        intent.putExtra(Contacts.intentShopDetail, shopDetail);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewBinding.llTip.tips.setText(R.string.service_hint1);
        // Default phone is the stored user value; view mode overwrites it below.
        viewBinding.edStoreNumber.setText(SpUtils.getInstance().getUser());
        setupContactText();
        setupAgreementText();

        if (getIntent() != null) {
            shopDetail = getIntent().getParcelableExtra(Contacts.intentShopDetail);
            // View mode: the stored values are shown read-only, and ivModify becomes the only way
            // to change the phone.
            if (null != shopDetail) {
                viewBinding.edStoreName.setText(shopDetail.getShopName());
                viewBinding.edStoreName.setEnabled(false);
                viewBinding.edStoreAddress.setText(shopDetail.getAddress());
                viewBinding.edStoreAddress.setEnabled(false);
                viewBinding.edStoreNumber.setText(shopDetail.getTel());
                viewBinding.edStoreNumber.setEnabled(false);
                viewBinding.rlStoreStatus.setVisibility(View.VISIBLE);
                viewBinding.ivModify.setVisibility(View.VISIBLE);

                //审核状态 -1，0，1，2
                viewBinding.btnSubmit.setVisibility(View.GONE);
                viewBinding.llTip.getRoot().setVisibility(View.GONE);
                viewBinding.llXieyi.setVisibility(View.GONE);


                // Statuses 0, 2 and -1 show the contact line and status 1 does not; any other
                // value leaves tvStoreStatus untouched.
                if (shopDetail.getStatus() == 0) {
                    //审核中
                    viewBinding.tvStoreStatus.setText("审核中");
                    viewBinding.tvStoreStatus.setTextColor(UIUtils.getColor(R.color.c_F4762E));
                    viewBinding.tvContact.setVisibility(View.VISIBLE);

                } else if (shopDetail.getStatus() == 1) {
                    //审核通过
                    viewBinding.tvStoreStatus.setText("审核通过");
                    viewBinding.tvStoreStatus.setTextColor(UIUtils.getColor(R.color.c_11C033));
                } else if (shopDetail.getStatus() == 2) {
                    //审核不通过
                    viewBinding.tvStoreStatus.setText("审核不通过");
                    viewBinding.tvStoreStatus.setTextColor(UIUtils.getColor(R.color.c_F4762E));
                    viewBinding.tvContact.setVisibility(View.VISIBLE);

                } else if (shopDetail.getStatus() == -1) {
                    viewBinding.tvStoreStatus.setText("已停用");
                    viewBinding.tvStoreStatus.setTextColor(UIUtils.getColor(R.color.c_F4762E));
                    viewBinding.tvContact.setVisibility(View.VISIBLE);
                }

            }
        }
        // Listeners are attached after the view state is set, whichever mode applies.
        setClickListeners();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // rl_back is the left button of the title view, registered through setOnLeftClickListener.
        if (viewId == com.example.insurance.R.id.rl_back) {
            handleOnBackPressedCallback();
            return;
        }
        if (viewId == com.example.insurance.R.id.iv_modify) {
            // The dialog opens prefilled with the current number. Completing it stores tel and
            // sends the edit request; cancelling does nothing.
            DialogInputTel dialogInputTel = new DialogInputTel(this, false);
            dialogInputTel.setOnInputTelephoneListener(new DialogInputTel.OnInputTelephoneListener() {
                @Override
                public void onInputComplete(String inputContent) {
                    tel = inputContent;
                    viewModel.shopPhoneEdit(SpUtils.getInstance().getToken(), tel);
                }

                @Override
                public void onInputCancel(String inputContent) {

                }

            });
            dialogInputTel.show(viewBinding.edStoreNumber.getText().toString(), "请编辑联系电话", "请输入联系电话", "请输入正确的联系电话", "取消", "确定");
            return;
        }
        if (viewId == com.example.insurance.R.id.btn_submit) {
            // Ignores a quick second tap so that one create request is sent, not two.
            if (ButtonUtils.isFastDoubleClick(com.example.insurance.R.id.btn_submit)) {
                return;
            }

            //提交
            if (!viewBinding.tvCheck.isSelected()) {
                // Checks run in a fixed order: agreement, then empty name, address and phone, then
                // phone format. Only the first failure shows a toast.
                T.showToast("请阅读并同意安途保险增值服务开店免责声明");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.edStoreName.getText().toString())) {
                T.showToast("请输入门店名称");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.edStoreAddress.getText().toString())) {
                T.showToast("请输入门店地址");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.edStoreNumber.getText().toString())) {
                T.showToast("请输入门店电话");
                return;
            }
            // The format check comes after the empty check, so an empty field gets its own
            // message.
            if (!ValidateUtils.isMobileAndTel(viewBinding.edStoreNumber.getText().toString())) {
                T.showToast("请输入正确的门店电话");
                return;
            }

            // Values are sent as typed, without trimming; the outcome arrives in
            // handleCreateShopResponse.
            viewModel.createStore(SpUtils.getInstance().getToken(), viewBinding.edStoreName.getText().toString(), viewBinding.edStoreAddress.getText().toString(), viewBinding.edStoreNumber.getText().toString());
            return;
        }

        if (viewId == com.example.insurance.R.id.tv_check) {
            // Tapping the box toggles it, so the user can untick it again.
            viewBinding.tvCheck.setSelected(!viewBinding.tvCheck.isSelected());
        }
    }

    @NonNull
    @Override
    public ActivityOpenStoreBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityOpenStoreBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ServiceViewModel createViewModel() {
        // An activity-scoped ViewModelProvider keeps the same ServiceViewModel across
        // configuration changes.
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    @Override
    public boolean interceptBackPress() {
        // Returning true opts this screen into custom back handling through handleBackPressed.
        return true;
    }
}
