/*
 * Runs the renewal lookup that comes before a quote and opens CreateOrderActivity with the
 * resulting PassBean; it also requests insurer rules separately. queryRenewal mutates the given
 * PassBean in place. A found renewal is attached with type 1 or 2. A "GET_VIN_NO_RENEWAL" reply
 * repeats the query with the returned VIN. No renewal falls back to vehicle-licence data with type
 * 1. The caller's wait dialog is closed on each path that ends the lookup, when the context is a
 * BaseActivity.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.activity.CreateOrderActivity;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;
import com.gartevio.shengdachexian1.base.bean.VehicleLicense;
import com.gartevio.shengdachexian1.base.response.InsCompanyInfoResponse;
import com.gartevio.shengdachexian1.base.response.RenewalResponse;
import com.gartevio.shengdachexian1.event.ResponseBack;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 续保查询、投保规则与进入报价流程（旧版页面使用，请求经 RequestCheckRsaUtil；
 * 新版页面用 {@link RenewalUtil}，逻辑相同）
 */
public class RenwalUtil {
    private final Context context;

    public RenwalUtil(Context context) {
        this.context = context;
    }

    /**
     * 进入报价流程
     */
    public void gotoNextFrame(PassBean passBean) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        // The key comes from com.example.common.Contacts, not the Contacts class imported by this
        // file.
        intent.putExtra(com.example.common.Contacts.intentPassBean, passBean);
        context.startActivity(intent);
    }

    /**
     * 查询续保信息后进入报价流程；调用方已显示等待框，这里负责关闭
     */
    public void queryRenewal(PassBean passBean, VehicleLicense vehicleLicense, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("licenseNo", passBean.getLicenseNo());
        // Without a kind bean an empty code is sent.
        params.put("carKindCode", passBean.getCarKindCodeBean() != null ? passBean.getCarKindCodeBean().getCode() : "");
        params.put("vin", passBean.getVin());
        params.put("lastOwnerIDNo", passBean.getLastOwnerIDNo());
        RequestCheckRsaUtil.getInstance().requestIntercept(context, Contacts.renewal, new NetResponse<RenewalResponse>() {
            @Override
            public void onSuccessResponse(RenewalResponse response) {
                // The order is stored before branching, so every successful reply, including the
                // VIN retry, carries it forward.
                passBean.setOrder(StringUtils.trimNull(response.getOrder()));
                if (response.isSuccess() && response.getRenewals() != null && response.getRenewals().size() > 0) {
                    RenewalBean renewal = response.getRenewals().get(0);
                    // 未查到续保但返回了车架号：用车架号再查一次，等待框保持
                    if ("GET_VIN_NO_RENEWAL".equals(renewal.getCode())) {
                        passBean.setVin(renewal.getVin());
                        // Same tag and the same PassBean, now holding the returned VIN. The wait
                        // dialog is not hidden between the two requests.
                        queryRenewal(passBean, vehicleLicense, tag);
                    } else {
                        hideWaitDialog();
                        passBean.setResponse(renewal);
                        // Type 1 when both the BI and CI end times are empty, otherwise 2. For
                        // example, a renewal with only a CI end time gives type 2.
                        passBean.setType(TextUtils.isEmpty(renewal.getBiEndTime()) && TextUtils.isEmpty(renewal.getCiEndTime()) ? 1 : 2);
                        gotoNextFrame(passBean);
                    }
                } else {
                    hideWaitDialog();
                    // Reached both on a failure flag and on an empty or null renewal list.
                    gotoNextFrameWithLicense(passBean, vehicleLicense);
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                hideWaitDialog();
                // On a network error no screen is opened; only the message is shown.
                T.showToast(errorMsg);
            }
        }, params, tag);
    }

    /**
     * 没有续保信息：按行驶证信息进入报价流程
     */
    private void gotoNextFrameWithLicense(PassBean passBean, VehicleLicense vehicleLicense) {
        // Type 1 and encryption off for licence-based entry. With no licence, any response already
        // in the PassBean is kept.
        passBean.setType(1);
        passBean.setEncryption(false);
        if (vehicleLicense != null) {
            RenewalBean response = new RenewalBean();
            response.setLicenseNo(vehicleLicense.getLicenseNo());
            response.setVin(vehicleLicense.getVin());
            response.setBrandName(vehicleLicense.getBrandName());
            response.setEnrollDate(vehicleLicense.getEnrollDate());
            response.setEngine(vehicleLicense.getEngine());
            response.setCertifyDate(vehicleLicense.getCertifyDate());
            response.setVehicleKindCode(vehicleLicense.getVehicleKindCode());
            response.setCarUsedType(vehicleLicense.getCarUsedTypeCode());
            passBean.setResponse(response);
        }
        gotoNextFrame(passBean);
    }

    /**
     * 获取投保规则；失败时回调 null
     */
    public void getRuleInfo(String tag, List<String> companies, String order, ResponseBack responseBack) {
        Map<String, Object> params = new HashMap<>();
        // A null company list is sent as an empty list.
        params.put("companies", companies == null ? new ArrayList<String>() : companies);
        params.put("city", SpUtils.getInstance().getCity());
        params.put("token", SpUtils.getInstance().getToken());
        params.put("order", order);
        RequestCheckRsaUtil.getInstance().requestIntercept(context, Contacts.companyRule, new NetResponse<InsCompanyInfoResponse>() {
            @Override
            public void onSuccessResponse(InsCompanyInfoResponse response) {
                if (!response.isSuccess()) {
                    // A failed reply shows its description and still calls back, with null.
                    T.showToast(response.getDesc());
                }
                if (responseBack != null) {
                    responseBack.back(response.isSuccess() ? response.getCompanyInfo() : null);
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                T.showToast(errorMsg);
                if (responseBack != null) {
                    responseBack.back(null);
                }
            }
        }, params, tag);
    }

    private void hideWaitDialog() {
        // Other contexts have no wait dialog to close, so this does nothing for them.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideWaitDialog();
        }
    }
}
