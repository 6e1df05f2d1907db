/*
 * Result holder extending APIResponse with one slot per bean type: conformity certificate, front
 * and back ID card, driving, license, passport, Hong Kong pass, bank card, business execution and
 * vehicle invoice. Each slot is an independent field with a getter and setter. Nothing here links
 * the slots, so several may be set at once or all may stay null.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BusinessExecution;
import com.gartevio.shengdachexian1.base.bean.ConformityCertificateRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.DrivingRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.HongKongPassBean;
import com.gartevio.shengdachexian1.base.bean.IdCardBackRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.IdCardFrontRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.LicenseRecognitionBean;
import com.gartevio.shengdachexian1.base.bean.PassPortBean;
import com.gartevio.shengdachexian1.base.bean.RecBankCardBean;
import com.gartevio.shengdachexian1.base.bean.VehicleInvoiceBean;

public class DrivingRecognitionResponse extends APIResponse {
    /**
     * Every slot starts as null. A caller must null-check the slot it reads, because the getter of
     * an unset slot returns null rather than failing.
     */
    private ConformityCertificateRecognitionBean certificateBean;
    private IdCardFrontRecognitionBean idCardFrontBean;
    private IdCardBackRecognitionBean idCardBackBean;
    private DrivingRecognitionBean drivingBean;
    private LicenseRecognitionBean licenseBean;
    private PassPortBean passPortBean;
    /**
     * The field and its accessors spell it hongkongPass, while the type is HongKongPassBean; the
     * accessor names follow the field.
     */
    private HongKongPassBean hongkongPassBean;
    private RecBankCardBean bankCardBean;
    /**
     * businessExecution and vehicleInvoice lack the Bean suffix that the other field names carry,
     * but they behave the same way.
     */
    private BusinessExecution businessExecution;
    /**
     * VehicleInvoiceBean implements Recognition, so the value in this slot can also be handled
     * through that interface.
     */
    private VehicleInvoiceBean vehicleInvoice;

    /**
     * The accessors are ordered alphabetically rather than in field order, and each one returns
     * the stored reference unchanged.
     */
    public RecBankCardBean getBankCardBean() {
        return bankCardBean;
    }

    public BusinessExecution getBusinessExecution() {
        return businessExecution;
    }

    public ConformityCertificateRecognitionBean getCertificateBean() {
        return certificateBean;
    }

    public DrivingRecognitionBean getDrivingBean() {
        return drivingBean;
    }

    public HongKongPassBean getHongkongPassBean() {
        return hongkongPassBean;
    }

    public IdCardBackRecognitionBean getIdCardBackBean() {
        return idCardBackBean;
    }

    public IdCardFrontRecognitionBean getIdCardFrontBean() {
        return idCardFrontBean;
    }

    public LicenseRecognitionBean getLicenseBean() {
        return licenseBean;
    }

    public PassPortBean getPassPortBean() {
        return passPortBean;
    }

    public VehicleInvoiceBean getVehicleInvoice() {
        return vehicleInvoice;
    }

    public void setBankCardBean(RecBankCardBean bankCardBean) {
        this.bankCardBean = bankCardBean;
    }

    public void setBusinessExecution(BusinessExecution businessExecution) {
        this.businessExecution = businessExecution;
    }

    public void setCertificateBean(ConformityCertificateRecognitionBean certificateBean) {
        this.certificateBean = certificateBean;
    }

    public void setDrivingBean(DrivingRecognitionBean drivingBean) {
        this.drivingBean = drivingBean;
    }

    public void setHongkongPassBean(HongKongPassBean hongkongPassBean) {
        this.hongkongPassBean = hongkongPassBean;
    }

    public void setIdCardBackBean(IdCardBackRecognitionBean idCardBackBean) {
        this.idCardBackBean = idCardBackBean;
    }

    public void setIdCardFrontBean(IdCardFrontRecognitionBean idCardFrontBean) {
        this.idCardFrontBean = idCardFrontBean;
    }

    public void setLicenseBean(LicenseRecognitionBean licenseBean) {
        this.licenseBean = licenseBean;
    }

    public void setPassPortBean(PassPortBean passPortBean) {
        this.passPortBean = passPortBean;
    }

    public void setVehicleInvoice(VehicleInvoiceBean vehicleInvoice) {
        this.vehicleInvoice = vehicleInvoice;
    }
}
