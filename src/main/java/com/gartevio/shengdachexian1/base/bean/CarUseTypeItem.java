/*
 * Holds a title and two description lines for one vehicle-use type, set through the constructor.
 */
package com.gartevio.shengdachexian1.base.bean;

public class CarUseTypeItem {
    private String des_one;
    private String des_two;
    private String title;

    /**
     * The order is title first, then the two descriptions, unlike the field order.
     */
    public CarUseTypeItem(String title, String des_one, String des_two) {
        this.title = title;
        this.des_one = des_one;
        this.des_two = des_two;
    }

    public String getDes_one() {
        return des_one;
    }

    public String getDes_two() {
        return des_two;
    }

    public String getTitle() {
        return title;
    }

    public void setDes_one(String des_one) {
        this.des_one = des_one;
    }

    public void setDes_two(String des_two) {
        this.des_two = des_two;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
