/*
 * Holds the fields of one recognition result as ten independent strings, each with a plain getter
 * and setter, and implements Recognition so it can be passed where that type is expected. No
 * member converts, validates or cross-checks the values, so the two date strings keep whatever
 * format the filler supplies, and carUsedType and carUsedTypeCode can disagree.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.event.Recognition;

/**
 * 行驶证识别结果
 */
public class DrivingRecognitionBean implements Recognition {
    private String licenseNo;
    private String carKindCode;
    private String vin;
    private String engine;
    private String brandName;
    private String enrollDate;
    private String certifyDate;
    private String carUsedType;
    private String carUsedTypeCode;
    private String vehicleKindCode;

    /**
     * Leaves all ten fields null; every value arrives through the setters, and a field never set
     * reads back as null.
     */
    public DrivingRecognitionBean() {
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Returned exactly as stored; no date parsing happens here.
     */
    public String getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getCertifyDate() {
        return certifyDate;
    }

    public void setCertifyDate(String certifyDate) {
        this.certifyDate = certifyDate;
    }

    public String getCarUsedType() {
        return carUsedType;
    }

    public void setCarUsedType(String carUsedType) {
        this.carUsedType = carUsedType;
    }

    /**
     * Stored separately from carUsedType; setting one never updates the other.
     */
    public String getCarUsedTypeCode() {
        return carUsedTypeCode;
    }

    public void setCarUsedTypeCode(String carUsedTypeCode) {
        this.carUsedTypeCode = carUsedTypeCode;
    }

    public String getVehicleKindCode() {
        return vehicleKindCode;
    }

    public void setVehicleKindCode(String vehicleKindCode) {
        this.vehicleKindCode = vehicleKindCode;
    }
}
