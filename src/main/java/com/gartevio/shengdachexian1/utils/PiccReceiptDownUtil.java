/*
 * Requests a PICC invoice download URL through RequestCheckRsaUtil and passes the outcome to
 * PiccReceiptDownLoadListener. The constructor fixes the query values. getQrcode combines them
 * with the stored token into one request, and the callbacks turn the reply into success with a
 * non-empty URL or error with a message.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.base.response.DownloadPdfResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 人保电子发票：按保单号、投保人证件号、发票抬头证件号取发票下载地址
 */
public class PiccReceiptDownUtil {
    private final Context context;
    private final String policyNo;
    private final String applicantNo;
    private final String receiptNumber;
    private final String invoiceTitleType;
    /**
     * Must be set before the reply arrives; if it is null then, the result is silently dropped.
     */
    private PiccReceiptDownLoadListener listener;

    public PiccReceiptDownUtil(Context context, String policyNo, String applicantNo, String receiptNumber, String invoiceTitleType) {
        this.context = context;
        this.policyNo = policyNo;
        this.applicantNo = applicantNo;
        this.receiptNumber = receiptNumber;
        this.invoiceTitleType = invoiceTitleType;
    }

    public void setPiccReceiptDownLoadListener(PiccReceiptDownLoadListener listener) {
        this.listener = listener;
    }

    /**
     * 请求发票下载地址，结果经监听返回
     */
    public void getQrcode() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("company", "PICC");
        params.put("policyNo", policyNo);
        params.put("applicantNo", applicantNo);
        // The invoice title's ID number is sent under the invoiceIdentifyNumber key.
        params.put("invoiceIdentifyNumber", receiptNumber);
        params.put("invoiceTitleType", invoiceTitleType);
        // The class's simple name is passed as the request tag.
        RequestCheckRsaUtil.getInstance().requestIntercept(context, Contacts.invoiceDownload, new NetResponse<DownloadPdfResponse>() {
            @Override
            public void onSuccessResponse(DownloadPdfResponse response) {
                if (listener == null) return;
                // A success flag with an empty URL still goes to error, so success always receives
                // a non-empty URL.
                if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getUrl())) {
                    listener.success(response.getUrl());
                } else {
                    // The server description is used when present; a null reply or an empty
                    // description gets the fixed fallback text.
                    listener.error(response == null || TextUtils.isEmpty(response.getDesc()) ? "发票获取失败" : response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                if (listener != null) listener.error(errorMsg);
            }
        }, params, PiccReceiptDownUtil.class.getSimpleName());
    }

    public interface PiccReceiptDownLoadListener {
        void success(String url);

        void error(String error);
    }
}
