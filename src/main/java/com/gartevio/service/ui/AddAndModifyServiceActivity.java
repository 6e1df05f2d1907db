/*
 * Screen for adding a shop service or editing an existing one. initView reads the service and shop
 * records from the launching intent, and the presence of the service switches the screen into edit
 * mode. Clicks call the ServiceViewModel to fetch service codes, save or delete. The results come
 * back through the LiveData observers set up in addLiveDataObserver, which open a picker or finish
 * with RESULT_OK. Before saving, checkCanAddService blocks the request unless the shop's status
 * allows it.
 */
package com.gartevio.service.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.databinding.ActivityAddModifyServiceBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.service.vm.ServiceViewModel;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.bean.ShopServiceBean;
import com.gartevio.shengdachexian1.base.response.NickListResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.dialog.DialogItemSelect;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

/**
 * 新增或者修改服务
 */
public class AddAndModifyServiceActivity extends BaseMvvmActivity<ActivityAddModifyServiceBinding, ServiceViewModel>
        implements View.OnClickListener {


    public final String tag = AddAndModifyServiceActivity.class.getSimpleName();


    /**
     * A null value means no shop exists. Otherwise getStatus() values 2, 0 and -1 decide which
     * blocking dialog checkCanAddService shows.
     */
    public ShopDetailResponse shopDetail;
    /**
     * A non-null value means edit mode. Its serviceId goes with the save and delete requests, and
     * an empty string is sent in its place when it is null.
     */
    public ShopServiceBean shopService;

    @Override
    public void addLiveDataObserver() {
        // Each observer passes successful data to its handler, sends error text to a toast and
        // ties the loading dialog to the request state.
        viewModel.getUpdateResponseMutableResourceLiveData().observe(this, response -> {
                    updateResponse(response);
                }, T::showToast,
                this::setLoadingDialogVisible);
        viewModel.getNickListResponseMutableResourceLiveData().observe(this, serviceListResponse -> {
            getServicetypeResponse(serviceListResponse);
        }, T::showToast, this::setLoadingDialogVisible);
        viewModel.getDeleteResponseMutableResourceLiveData().observe(this, response -> {
            deleteResponse(response);
        }, T::showToast, this::setLoadingDialogVisible);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // getParcelableExtra returns null when the extra is missing, which leaves the screen
            // in add mode.
            shopService = getIntent().getParcelableExtra(Contacts.intentShopServiceBean);
            shopDetail = getIntent().getParcelableExtra(Contacts.intentShopDetail);

            if (shopService != null) {
                viewBinding.tvServiceType.setText(shopService.getServiceName());
                // The tag holds the service code that btn_confirm sends; the text is only for
                // display.
                viewBinding.tvServiceType.setTag(shopService.getServiceCode());
                viewBinding.tvServiceValidity.setText(CityAndLogoUtils.getServiceDateName(shopService.getEffectPeriod()));
                viewBinding.etDesc.setText(shopService.getServiceDesc());
                // In edit mode the service type is locked: no picker arrow, delete shown, button
                // reads save.
                viewBinding.tvServiceType.setEnabled(false);
                viewBinding.ivServiceTypeJt.setVisibility(View.GONE);
                viewBinding.btnDelete.setVisibility(View.VISIBLE);
                viewBinding.btnConfirm.setText("保存");
                viewBinding.btnConfirm.setStateListAnimator(null);
            }
        }

        initListeners();
    }

    public final void initListeners() {
        viewBinding.title.setOnLeftClickListener(this);
        viewBinding.btnDelete.setOnClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
        viewBinding.tvServiceType.setOnClickListener(this);
        viewBinding.tvServiceValidity.setOnClickListener(this);
    }

    /**
     * 是否可以新增服务
     */
    public final boolean checkCanAddService() {
        // A null shop and status 2 both show the same prompt, whose second button opens
        // OpenStoreActivity. Every dialog branch falls through to return false.
        if (isStoreNotOpened() || isStoreOpened()) {
            DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE, "提示", false
                    , getStoreStatusTip(),
                    Gravity.CENTER, com.example.common.R.color.c_222222, "暂不",
                    "前往开通", view -> {
                        ((Dialog) view.getTag()).dismiss();
                    }, view -> {
                        goToOpenStore(view);
                    });
        } else if (isStoreUnderReview() || isStoreDisabled()) {
            DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE, "提示", false
                    , getStoreStatusTip(),
                    Gravity.CENTER, com.example.common.R.color.c_222222, "确定",
                    "联系业务员", view -> {
                        ((Dialog) view.getTag()).dismiss();
                    }, view -> {
                        callPhone();
                        ((Dialog) view.getTag()).dismiss();
                    });
        } else {
            // Any other status, for example 1, lets the save go ahead.
            return true;
        }
        return false;
    }


    /**
     * 获取门店状态提示
     */
    public final String getStoreStatusTip() {
        // The first two branches return the same text. The empty string at the end is only reached
        // for statuses where checkCanAddService shows no dialog.
        if (isStoreNotOpened()) {//店铺还没有开通
            return "新增服务前，请先开通门店哦！";
        } else if (isStoreOpened()) {
            return "新增服务前，请先开通门店哦！";
        } else if (isStoreUnderReview()) {
            return "门店审核中，暂时无法新增服务，请联系业务员尽快审核";
        } else if (isStoreDisabled()) {
            return "门店已停用，暂时无法新增服务，请联系业务员尽快恢复";
        }
        return "";
    }


    /**
     * 门店还没有开通
     */
    public final boolean isStoreNotOpened() {
        return shopDetail == null;
    }

    /**
     * 去开通门店
     */
    public final void goToOpenStore(View view) {
        Intent intent = new Intent(AddAndModifyServiceActivity.this, OpenStoreActivity.class);
        // shopDetail is passed along as it is, even when it is null.
        intent.putExtra(Contacts.intentShopDetail, shopDetail);
        startActivity(intent);
        ((Dialog) view.getTag()).dismiss();
    }

    /**
     * 删除服务
     */
    public final void deleteService(View view) {
        // The dialog closes as soon as the request is issued. The outcome arrives later through
        // the delete observer in deleteResponse.
        viewModel.serviceDelete(SpUtils.getInstance().getToken(), shopService == null ? "" : shopService.getServiceId());
        ((Dialog) view.getTag()).dismiss();
    }

    /**
     * 删除服务响应
     */
    public final void deleteResponse(APIResponse response) {
        if (response.isSuccess()) {
            // Returns the launching intent with RESULT_OK so that the caller can refresh its list.
            setResult(RESULT_OK, getIntent());
            finish();
        } else {
            T.showToast(response.getDesc());
        }
    }

    @Override
    public void onClick(View view) {
        // rl_back is the title bar's left button, which is registered through
        // setOnLeftClickListener.
        if (view.getId() == com.example.insurance.R.id.rl_back) {
            handleOnBackPressedCallback();
        } else if (view.getId() == com.example.insurance.R.id.btn_delete) {
            //删除服务
            DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE, "提示", false
                    , "是否确认删除服务，删除服务后已发放该服务权益仍可继续核销", Gravity.START,
                    com.example.common.R.color.c_222222, "取消",
                    "确定", v -> {
                        ((Dialog) v.getTag()).dismiss();
                    }, v -> {
                        // v is the dialog's button, and every dialog callback here reads the
                        // Dialog to dismiss from that button's tag.
                        deleteService(v);
                    });

        } else if (view.getId() == com.example.insurance.R.id.btn_confirm) {
            //确认
            if (TextUtils.isEmpty(viewBinding.tvServiceType.getText().toString())) {
                T.showToast("请选择服务");
                return;
            }
            if (TextUtils.isEmpty(viewBinding.tvServiceValidity.getText().toString())) {
                T.showToast("请选择服务有效期");
                return;
            }
            //校验能否新增服务
            if (checkCanAddService()) {
                // The validity label is mapped back to its code. The type code comes from the tag,
                // which getServicetypeResponse or initView set. An empty service id goes in add
                // mode, the existing id in edit mode.
                viewModel.serviceEdit(SpUtils.getInstance().getToken(),
                        CityAndLogoUtils.getServiceDateCode(viewBinding.tvServiceValidity.getText().toString())
                        , (String) viewBinding.tvServiceType.getTag()
                        , viewBinding.etDesc.getText().toString()
                        , shopService == null ? "" : shopService.getServiceId()
                );
            }
        } else if (view.getId() == com.example.insurance.R.id.tv_serviceType) {
            //服务类型
            viewModel.serviceCodeList(SpUtils.getInstance().getToken());
        } else if (view.getId() == com.example.insurance.R.id.tv_serviceValidity) {
            //服务有效期
            Dialog dialog = new DialogItemSelect(this, CityAndLogoUtils.getServiceValidityList(), position -> {
                // The list is fetched again to turn the chosen position into its label; the
                // current label is passed in as the preselection.
                viewBinding.tvServiceValidity.setText(((OrderStatus) CityAndLogoUtils.getServiceValidityList().get(position)).getWenzi());
            }, "服务有效期选择", viewBinding.tvServiceValidity.getText().toString().trim());
            dialog.show();
        }
    }

    /**
     * 服务类型响应
     */
    public final void getServicetypeResponse(NickListResponse response) {
        if (response.isSuccess()) {
            // The current text is passed so that the dialog can mark the current choice.
            DialogSeat dialogSeat = new DialogSeat(this, response.getNicks(), "请选择服务", viewBinding.tvServiceType.getText().toString());
            dialogSeat.setOnItemClickListener(bean -> {
                viewBinding.tvServiceType.setText(bean.getServiceName());
                viewBinding.tvServiceType.setTag(bean.getServiceCode());//服务代码

            });
            dialogSeat.show();
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * 新增或者修改服务响应
     */
    public final void updateResponse(APIResponse response) {
        // Same outcome handling as deleteResponse: on success return RESULT_OK and close,
        // otherwise show the server's desc.
        if (response.isSuccess()) {
            //成功
            setResult(RESULT_OK, getIntent());
            finish();
        } else {
            T.showToast(response.getDesc());
        }
    }


    public final boolean isStoreOpened() {
        // Status 2, which checkCanAddService treats the same as having no shop.
        return shopDetail != null && shopDetail.getStatus() == 2;
    }

    public final boolean isStoreDisabled() {
        // Status -1.
        return shopDetail != null && shopDetail.getStatus() == -1;
    }

    /**
     * 店铺是否在审核中
     */
    public final boolean isStoreUnderReview() {
        // Status 0.
        return shopDetail != null && shopDetail.getStatus() == 0;
    }


    @NonNull
    @Override
    public ActivityAddModifyServiceBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityAddModifyServiceBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public ServiceViewModel createViewModel() {
        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }


}
