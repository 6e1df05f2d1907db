/*
 * Mutable holder for fourteen vehicle attributes, each kept as a plain String with a matching
 * getter and setter and no validation or conversion.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * It stands alone: it neither extends BaseBean nor implements any interface, so it cannot be
 * passed where those types are expected.
 */
public class TrafficBean {

    /**
     * Every field starts as null and stays null until its setter runs, and getters return whatever
     * reference was stored, unchanged.
     */
    private String brandName;
    private String carKindCode;
    private String carUsedType;
    private String engine;
    /**
     * Dates such as enrollDate and transferDate are held as raw text, so any ordering or date
     * arithmetic needs parsing by the caller; comparing the strings directly orders them correctly
     * only if both share one fixed-width format.
     */
    private String enrollDate;
    /**
     * Numeric-looking values such as exhaustScale, haulage, tonCount and wholeWeight are strings
     * too, so an empty or non-numeric value passes through untouched.
     */
    private String exhaustScale;
    private String haulage;
    private String modelCode;
    private String tonCount;
    private String transferDate;
    private String vehicleKindCode;
    /**
     * vehicleSeat is a String here but an int in VehicleInvoiceBean, so copying a value between
     * the two needs an explicit conversion.
     */
    private String vehicleSeat;
    private String vin;
    private String wholeWeight;

    public String getBrandName() {
        return brandName;
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public String getCarUsedType() {
        return carUsedType;
    }

    public String getEngine() {
        return engine;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public String getExhaustScale() {
        return exhaustScale;
    }

    public String getHaulage() {
        return haulage;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getTonCount() {
        return tonCount;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getVehicleKindCode() {
        return vehicleKindCode;
    }

    public String getVehicleSeat() {
        return vehicleSeat;
    }

    public String getVin() {
        return vin;
    }

    public String getWholeWeight() {
        return wholeWeight;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public void setCarUsedType(String carUsedType) {
        this.carUsedType = carUsedType;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public void setExhaustScale(String exhaustScale) {
        this.exhaustScale = exhaustScale;
    }

    public void setHaulage(String haulage) {
        this.haulage = haulage;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setTonCount(String tonCount) {
        this.tonCount = tonCount;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public void setVehicleKindCode(String vehicleKindCode) {
        this.vehicleKindCode = vehicleKindCode;
    }

    public void setVehicleSeat(String vehicleSeat) {
        this.vehicleSeat = vehicleSeat;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWholeWeight(String wholeWeight) {
        this.wholeWeight = wholeWeight;
    }
}
