/*
 * Mutable holder of invoice and vehicle fields with plain getters and setters. Its type is
 * Recognition, so it can be passed wherever that interface is expected, as in the vehicleInvoice
 * slot of DrivingRecognitionResponse.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.event.Recognition;

public class VehicleInvoiceBean implements Recognition {

    private String carKindCode;
    private String engine;
    /**
     * idCardNumber and owner are stored exactly as given, with no masking or format check.
     */
    private String idCardNumber;
    /**
     * invoiceDate is raw text, and any date handling is left to the caller.
     */
    private String invoiceDate;
    private String invoiceNo;
    private String owner;
    private String saler;
    private String salerAddress;
    private String vehicleKindCode;
    /**
     * vehicleSeat is the only int field. It defaults to 0, so a missing seat count cannot be told
     * apart from zero, and it differs from the String vehicleSeat in TrafficBean.
     */
    private int vehicleSeat;
    /**
     * All the String fields start as null until their setters run.
     */
    private String vin;

    public String getCarKindCode() {
        return carKindCode;
    }

    public String getEngine() {
        return engine;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getOwner() {
        return owner;
    }

    public String getSaler() {
        return saler;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public String getVehicleKindCode() {
        return vehicleKindCode;
    }

    public int getVehicleSeat() {
        return vehicleSeat;
    }

    public String getVin() {
        return vin;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    public void setVehicleKindCode(String vehicleKindCode) {
        this.vehicleKindCode = vehicleKindCode;
    }

    public void setVehicleSeat(int vehicleSeat) {
        this.vehicleSeat = vehicleSeat;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
