/*
 * Holds the text fields of one vehicle license record, including the license number, VIN, engine,
 * dates, brand name and two type codes, as mutable strings with no validation or logic.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 行驶证信息
 */
public class VehicleLicense {
    private String licenseNo;
    private String vin;
    private String engine;
    /**
     * Dates are plain strings; their format is whatever the caller sets, and nothing here parses
     * or compares them.
     */
    private String enrollDate;
    private String brandName;
    private String certifyDate;
    /**
     * Codes are stored as given; this class does not check them against any list of allowed
     * values.
     */
    private String carUsedTypeCode;
    private String vehicleKindCode;

    public VehicleLicense() {
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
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

    public String getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCertifyDate() {
        return certifyDate;
    }

    public void setCertifyDate(String certifyDate) {
        this.certifyDate = certifyDate;
    }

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
