/*
 * Holds a title and three text values for a card help entry, set through the constructor and
 * stored as given.
 */
package com.gartevio.shengdachexian1.base.bean;

public class CardInfoHelp {
    private String oneDay;
    private String oneMonth;
    private String onePay;
    private String title;

    /**
     * The arguments run title, onePay, oneDay, oneMonth. All are text, and no value is computed
     * from another.
     */
    public CardInfoHelp(String title, String onePay, String oneDay, String oneMonth) {
        this.title = title;
        this.onePay = onePay;
        this.oneDay = oneDay;
        this.oneMonth = oneMonth;
    }

    public String getOneDay() {
        return oneDay;
    }

    public String getOneMonth() {
        return oneMonth;
    }

    public String getOnePay() {
        return onePay;
    }

    public String getTitle() {
        return title;
    }

    public void setOneDay(String oneDay) {
        this.oneDay = oneDay;
    }

    public void setOneMonth(String oneMonth) {
        this.oneMonth = oneMonth;
    }

    public void setOnePay(String onePay) {
        this.onePay = onePay;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
