/*
 * Holds an order's state from an API response: a numeric status, int flags for direct payment and
 * redirect, the redirect URL, the allowed payment types in two forms, and two policy number
 * strings. It only stores values, so what a status number or flag means is decided by its callers,
 * and every int field reads 0 until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.PaymentType;
import java.util.List;

/**
 * 订单状态
 */
public class OrderStatusResponse extends APIResponse {
    private int status;
    private int isDirectPay;
    private int isRedirect;
    private String redirectUrl;
    /**
     * A raw int array kept beside paymentTypes, which holds PaymentType objects; the two are set
     * separately and nothing here keeps them consistent.
     */
    private int[] payType;
    private List<PaymentType> paymentTypes;
    private String biTbPolicyNo;
    private String ciTbPolicyNo;

    public OrderStatusResponse() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDirectPay() {
        return isDirectPay;
    }

    public void setIsDirectPay(int isDirectPay) {
        this.isDirectPay = isDirectPay;
    }

    public int getIsRedirect() {
        return isRedirect;
    }

    public void setIsRedirect(int isRedirect) {
        this.isRedirect = isRedirect;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object
     * too.
     */
    public int[] getPayType() {
        return payType;
    }

    public void setPayType(int[] payType) {
        this.payType = payType;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public String getBiTbPolicyNo() {
        return biTbPolicyNo;
    }

    public void setBiTbPolicyNo(String biTbPolicyNo) {
        this.biTbPolicyNo = biTbPolicyNo;
    }

    public String getCiTbPolicyNo() {
        return ciTbPolicyNo;
    }

    public void setCiTbPolicyNo(String ciTbPolicyNo) {
        this.ciTbPolicyNo = ciTbPolicyNo;
    }
}
