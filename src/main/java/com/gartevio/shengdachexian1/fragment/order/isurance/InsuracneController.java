/*
 * Holds the state of one insurance line item in a create-order form: its title and short code, the
 * option shown as chosen, and extra values such as min, max, current, days, money, options and
 * JSON. The constructor sets the chosen option to "不投保" with value "-1" as a not-insured default.
 * Callers then fill or change fields through the setters, or write the public fields directly. No
 * method reads another field, so the object keeps no rule between its values.
 */
package com.gartevio.shengdachexian1.fragment.order.isurance;

import com.gartevio.shengdachexian1.base.bean.ChargingPileBean;
import com.gartevio.shengdachexian1.base.bean.InsuranceOption;

import java.util.List;

public class InsuracneController {
    public int changeCSX;
    /**
     * These are plain doubles that start at 0.0, and nothing here keeps current between min and
     * max.
     */
    public double min,max,current;
    /**
     * money is read and written through getMoeny and setMoeny, whose spelling differs from the
     * field name.
     */
    public String days,money;

    public int insureSpecial;
    public List<ChargingPileBean> chargingPiles;
    public int tbType;
    public List<String> strings;
    public String json;
    public String selectInsuranceName;
    /**
     * The constructor sets this to "-1" together with the name "不投保". The two setters are
     * separate, so callers must change name and value together to keep them matched.
     */
    public String selectInsuranceValue;
    //保险标题
    public String mInsuranceName;
    //保险简码
    public String mInsuranceCode;
    //额外附加险显示
    public boolean showExtruaItem;
    public String sumValue;
    /**
     * This stays null until setOptions is called, so readers must check it before iterating.
     */
    public List<InsuranceOption> options;


    /**
     * Null arguments become "", so getmInsuranceName and getmInsuranceCode never return null
     * unless a setter later stores null.
     */
    public InsuracneController(String mInsuranceName, String mInsuranceCode) {
        if (mInsuranceCode == null) {
            mInsuranceCode = "";
        }
        if (mInsuranceName == null) {
            mInsuranceName = "";
        }
        this.mInsuranceName = mInsuranceName;
        this.mInsuranceCode = mInsuranceCode;
        // Every new controller starts on the not-insured choice until setSelectInsuranceName and
        // setSelectInsuranceValue replace it.
        this.selectInsuranceName = "不投保";
        this.selectInsuranceValue = "-1";
    }

    public int getChangeCSX() {
        return changeCSX;
    }

    public List<ChargingPileBean> getChargingPiles() {
        return chargingPiles;
    }

    public double getCurrent() {
        return current;
    }

    public String getDays() {
        return days;
    }

    public int getInsureSpecial() {
        return insureSpecial;
    }

    public String getJson() {
        return json;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public String getMoeny() {
        return money;
    }

    public List<InsuranceOption> getOptions() {
        return options;
    }

    public String getSelectInsuranceName() {
        return selectInsuranceName;
    }

    public String getSelectInsuranceValue() {
        return selectInsuranceValue;
    }

    public List<String> getStrings() {
        return strings;
    }

    public String getSumValue() {
        return sumValue;
    }

    public int getTbType() {
        return tbType;
    }

    public String getmInsuranceCode() {
        return mInsuranceCode;
    }

    public String getmInsuranceName() {
        return mInsuranceName;
    }

    public boolean isShowExtruaItem() {
        return showExtruaItem;
    }

    public void setChangeCSX(int changeCSX) {
        this.changeCSX = changeCSX;
    }

    /**
     * The caller's list itself is stored, so later changes to that list show through
     * getChargingPiles.
     */
    public void setChargingPiles(List<ChargingPileBean> chargingPiles) {
        this.chargingPiles = chargingPiles;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setInsureSpecial(int insureSpecial) {
        this.insureSpecial = insureSpecial;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMoeny(String money) {
        this.money = money;
    }

    public void setOptions(List<InsuranceOption> options) {
        this.options = options;
    }

    public void setSelectInsuranceName(String selectInsuranceName) {
        this.selectInsuranceName = selectInsuranceName;
    }

    public void setSelectInsuranceValue(String selectInsuranceValue) {
        this.selectInsuranceValue = selectInsuranceValue;
    }

    public void setShowExtruaItem(boolean showExtruaItem) {
        this.showExtruaItem = showExtruaItem;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public void setSumValue(String sumValue) {
        this.sumValue = sumValue;
    }

    public void setTbType(int tbType) {
        this.tbType = tbType;
    }

    /**
     * Unlike the constructor, this setter and setmInsuranceName do not turn null into "".
     */
    public void setmInsuranceCode(String mInsuranceCode) {
        this.mInsuranceCode = mInsuranceCode;
    }

    public void setmInsuranceName(String mInsuranceName) {
        this.mInsuranceName = mInsuranceName;
    }
}
