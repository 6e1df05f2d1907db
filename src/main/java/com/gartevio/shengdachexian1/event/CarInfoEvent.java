/*
 * Immutable value object for one vehicle model. All fields are set once in the constructor and
 * read through getters; nothing is validated or converted.
 */
package com.gartevio.shengdachexian1.event;

/**
 * 车型搜索选中的车型
 */
public class CarInfoEvent {
    private final String vehicleName;//品牌型号
    private final String vehicleId;//车型编码
    private final String vehicleClass;//车型种类
    private final int vehicleSeat;//座位数
    private final double exhaustScale;//排量
    private final double wholeWeight;//整备质量
    /**
     * Kept as a String, unlike the numeric measures, and passed through unparsed.
     */
    private final String price;//新车购置价

    /**
     * exhaustScale and wholeWeight are both double, so swapping them at a call site still
     * compiles; argument order must follow this signature.
     */
    public CarInfoEvent(String vehicleName, String vehicleId, String vehicleClass, int vehicleSeat,
                        double exhaustScale, double wholeWeight, String price) {
        this.vehicleName = vehicleName;
        this.vehicleId = vehicleId;
        this.vehicleClass = vehicleClass;
        this.vehicleSeat = vehicleSeat;
        this.exhaustScale = exhaustScale;
        this.wholeWeight = wholeWeight;
        this.price = price;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public int getVehicleSeat() {
        return vehicleSeat;
    }

    public double getExhaustScale() {
        return exhaustScale;
    }

    public double getWholeWeight() {
        return wholeWeight;
    }

    public String getPrice() {
        return price;
    }
}
