/*
 * Carries a quote result: status and remark strings, grouped image material, int flags, step and
 * link strings, two policy numbers and lists of agreements, verification codes and nonins entries.
 * Only status and remark get non-null defaults; every other reference field starts null and every
 * int starts at 0. Each setter stores the reference it is given, and each getter returns the
 * stored reference.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.CodeRes;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价返回
 */
public class VerifyResponse extends APIResponse {
    /**
     * Sets status and remark to empty strings, so a caller reading them before any setter sees ""
     * instead of null.
     */
    public VerifyResponse(){
        status = "";
        remark = "";
    }
    /**
     * These fields have no initializers. An initializer added later would run before the
     * constructor body, so the empty strings assigned above would still win.
     */
    private String status;
    private String remark;
    /**
     * 影像资料
     */
    private ArrayList<AllClassifyBean> images;
    /**
     * 身份识别图片是否上传采集至影像平台
     */
    private int isIdentityCollect;

    /**
     * 身份识别图片是否支持结果回传
     */
    private int isSupportBackUpload;

    /**
     * 代收保费标识
     */
    private int isDirectPay;

    /**
     * The step code, yxUrl, znDesc and the expiry date are kept as raw strings; the date is not
     * parsed here, so any format handling falls to the caller.
     */
    private String stepCode;
    private String yxUrl;
    private String znDesc;
    private String verificationExpiryDate;
    /**
     * biTbPolicyNo and ciTbPolicyNo are independent strings, and either can stay null while the
     * other is set.
     */
    private String biTbPolicyNo;
    private String ciTbPolicyNo;
    private List<AgreementSafe> agreements;
    private List<CodeRes> verificationCodes;
    private List<NoninsBeanJoin> nonins;
    private String biType;

    public List<AgreementSafe> getAgreements() {
        return agreements;
    }

    public String getBiTbPolicyNo() {
        return biTbPolicyNo;
    }

    public String getBiType() {
        return biType;
    }

    public String getCiTbPolicyNo() {
        return ciTbPolicyNo;
    }

    /**
     * Returns the stored ArrayList itself, so edits a caller makes to it change this response's
     * images.
     */
    public ArrayList<AllClassifyBean> getImages() {
        return images;
    }

    /**
     * None of the int flags is range-checked here; any value the setter receives is kept as is.
     */
    public int getIsDirectPay() {
        return isDirectPay;
    }

    public int getIsIdentityCollect() {
        return isIdentityCollect;
    }

    public int getIsSupportBackUpload() {
        return isSupportBackUpload;
    }

    public List<NoninsBeanJoin> getNonins() {
        return nonins;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns "" rather than null unless setStatus was explicitly given null.
     */
    public String getStatus() {
        return status;
    }

    public String getStepCode() {
        return stepCode;
    }

    public List<CodeRes> getVerificationCodes() {
        return verificationCodes;
    }

    public String getVerificationExpiryDate() {
        return verificationExpiryDate;
    }

    public String getYxUrl() {
        return yxUrl;
    }

    public String getZnDesc() {
        return znDesc;
    }

    public void setAgreements(List<AgreementSafe> agreements) {
        this.agreements = agreements;
    }

    public void setBiTbPolicyNo(String biTbPolicyNo) {
        this.biTbPolicyNo = biTbPolicyNo;
    }

    public void setBiType(String biType) {
        this.biType = biType;
    }

    public void setCiTbPolicyNo(String ciTbPolicyNo) {
        this.ciTbPolicyNo = ciTbPolicyNo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getImages.
     */
    public void setImages(ArrayList<AllClassifyBean> images) {
        this.images = images;
    }

    public void setIsDirectPay(int isDirectPay) {
        this.isDirectPay = isDirectPay;
    }

    public void setIsIdentityCollect(int isIdentityCollect) {
        this.isIdentityCollect = isIdentityCollect;
    }

    public void setIsSupportBackUpload(int isSupportBackUpload) {
        this.isSupportBackUpload = isSupportBackUpload;
    }

    public void setNonins(List<NoninsBeanJoin> nonins) {
        this.nonins = nonins;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStepCode(String stepCode) {
        this.stepCode = stepCode;
    }

    public void setVerificationCodes(List<CodeRes> verificationCodes) {
        this.verificationCodes = verificationCodes;
    }

    public void setVerificationExpiryDate(String verificationExpiryDate) {
        this.verificationExpiryDate = verificationExpiryDate;
    }

    public void setYxUrl(String yxUrl) {
        this.yxUrl = yxUrl;
    }

    public void setZnDesc(String znDesc) {
        this.znDesc = znDesc;
    }
}
