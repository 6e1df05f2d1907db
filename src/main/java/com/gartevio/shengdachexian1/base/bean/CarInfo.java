/*
 * Describes one vehicle model with string fields only. Every field starts as an empty string, so a
 * getter returns "" rather than null until a setter runs, though setters accept null. No field is
 * parsed or derived from another.
 */
package com.gartevio.shengdachexian1.base.bean;

public class CarInfo {

    /**
     * Starting as "" lets callers concatenate or show the field without a null check.
     */
    private String vehicleName = "";// 品牌车型
    private String brandNameNew = "";// 品牌名称
    private String vehicleAlias = "";// 车型
    private String vehicleId = "";// 车型Id
    private String years = "";// 年款
    private String exhaustScale = "";// 排量
    /**
     * The price is kept as text; nothing here converts it to a number.
     */
    private String priceT = "";// 参考价格
    private String wholeWeight = "";// 整备质量
    private String vehicleSeat = "";// 核定载客
    private String vehicleClass = "";
    private String vehicleStyle = "";
    /**
     * Stored as text, like the weight and seat count.
     */
    private String tonCount = "";// 吨位
    private String allInfo = "";// 后台返回的原始数据


    public String getAllInfo() {
        return allInfo;
    }

    public String getBrandNameNew() {
        return brandNameNew;
    }

    public String getExhaustScale() {
        return exhaustScale;
    }

    public String getPriceT() {
        return priceT;
    }

    public String getTonCount() {
        return tonCount;
    }

    public String getVehicleAlias() {
        return vehicleAlias;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleSeat() {
        return vehicleSeat;
    }

    public String getVehicleStyle() {
        return vehicleStyle;
    }

    public String getWholeWeight() {
        return wholeWeight;
    }

    public String getYears() {
        return years;
    }

    /**
     * Storing the raw data does not fill in any other field; each field is set on its own.
     */
    public void setAllInfo(String allInfo) {
        this.allInfo = allInfo;
    }

    public void setBrandNameNew(String brandNameNew) {
        this.brandNameNew = brandNameNew;
    }

    public void setExhaustScale(String exhaustScale) {
        this.exhaustScale = exhaustScale;
    }

    public void setPriceT(String priceT) {
        this.priceT = priceT;
    }

    public void setTonCount(String tonCount) {
        this.tonCount = tonCount;
    }

    public void setVehicleAlias(String vehicleAlias) {
        this.vehicleAlias = vehicleAlias;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public void setVehicleSeat(String vehicleSeat) {
        this.vehicleSeat = vehicleSeat;
    }

    public void setVehicleStyle(String vehicleStyle) {
        this.vehicleStyle = vehicleStyle;
    }

    public void setWholeWeight(String wholeWeight) {
        this.wholeWeight = wholeWeight;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
