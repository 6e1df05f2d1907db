/*
 * Holds the values read from a vehicle conformity certificate: brand, certificate number, engine,
 * VIN and load values. It implements the Recognition type, so it can be handled wherever that type
 * is expected. The numeric fields use primitives.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.event.Recognition;

public class ConformityCertificateRecognitionBean implements Recognition {
    private String brandName;// 品牌型号
    private String certificationNo;// 合格证号
    private String engine;// 发动机号
    /**
     * A double that defaults to 0.0, so an unset value cannot be told apart from a real zero.
     */
    private double exhaustScale;// 排量
    /**
     * Kept as text, while the whole-vehicle weight below is a double.
     */
    private String haulage;// 载货质量
    /**
     * An int that defaults to 0 when it is never set.
     */
    private int vehicleSeat;// 乘员数
    private String vin;// 车架号
    private double wholeWeight;// 整车质量

    public String getBrandName() {
        return brandName;
    }

    public String getCertificationNo() {
        return certificationNo;
    }

    public String getEngine() {
        return engine;
    }

    public double getExhaustScale() {
        return exhaustScale;
    }

    public String getHaulage() {
        return haulage;
    }

    public int getVehicleSeat() {
        return vehicleSeat;
    }

    public String getVin() {
        return vin;
    }

    public double getWholeWeight() {
        return wholeWeight;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCertificationNo(String certificationNo) {
        this.certificationNo = certificationNo;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setExhaustScale(double exhaustScale) {
        this.exhaustScale = exhaustScale;
    }

    public void setHaulage(String haulage) {
        this.haulage = haulage;
    }

    public void setVehicleSeat(int vehicleSeat) {
        this.vehicleSeat = vehicleSeat;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWholeWeight(double wholeWeight) {
        this.wholeWeight = wholeWeight;
    }
}
