/*
 * Holds one insurance item's settings as plain fields: amounts and their allowed range, display
 * and storage precision, selectable options, rules and tips. The childrens list holds more
 * AppInsurance objects, so items nest into a tree. A controller reference and a parent flag are
 * kept beside the data. Every setter stores its value as given, without checks. Only
 * setInsuracneController returns the object, so it can be chained.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.fragment.order.isurance.InsuracneController;

import java.util.List;

public class AppInsurance {

    /**
     * Nested items of the same type; the depth is unbounded here and the list stays null until
     * setChildrens is called.
     */
    private List<AppInsurance> childrens;
    private double coefficient;
    private String computeIns;
    private String dataType;
    /**
     * Nothing here checks that defaultAmount lies between minValue and maxValue; callers that need
     * that must check it themselves.
     */
    private double defaultAmount;
    private String defaultModelCode;
    private int defaultType;
    private String insCode;
    private String insName;
    private double maxValue;
    private double minValue;
    private int optionScope;
    private List<InsuranceOption> options;
    private List<InsuranceRule> rules;
    /**
     * The display and storage precisions are stored separately and this class never rounds any
     * value by them.
     */
    private int showPrecision;
    private int storePrecision;
    private String tipsInfo;
    private int type;
    private String unit;

    /**
     * Held by reference only; the class never calls it, and no other setter touches it.
     */
    private InsuracneController insuracneController;
    public List<AppInsurance> getChildrens() {
        return childrens;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public String getComputeIns() {
        return computeIns;
    }

    public String getDataType() {
        return dataType;
    }

    public double getDefaultAmount() {
        return defaultAmount;
    }

    public String getDefaultModelCode() {
        return defaultModelCode;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public String getInsCode() {
        return insCode;
    }

    public String getInsName() {
        return insName;
    }

    public InsuracneController getInsuracneController() {
        return insuracneController;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public int getOptionScope() {
        return optionScope;
    }

    public List<InsuranceOption> getOptions() {
        return options;
    }

    public List<InsuranceRule> getRules() {
        return rules;
    }

    public int getShowPrecision() {
        return showPrecision;
    }

    public int getStorePrecision() {
        return storePrecision;
    }

    public String getTipsInfo() {
        return tipsInfo;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Reads the isParent field declared further down, which Java allows inside a method body.
     */
    public boolean isParent() {
        return isParent;
    }

    private boolean isParent;

    public void setChildrens(List<AppInsurance> childrens) {
        this.childrens = childrens;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public void setComputeIns(String computeIns) {
        this.computeIns = computeIns;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDefaultAmount(double defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setDefaultModelCode(String defaultModelCode) {
        this.defaultModelCode = defaultModelCode;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    /**
     * Unlike the void setters, this one returns this, so assignment and use can happen in one
     * expression.
     */
    public AppInsurance setInsuracneController(InsuracneController insuracneController) {
        this.insuracneController = insuracneController;
        return this;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setOptionScope(int optionScope) {
        this.optionScope = optionScope;
    }

    public void setOptions(List<InsuranceOption> options) {
        this.options = options;
    }

    /**
     * The parameter is named parent, so the field isParent can be assigned without this.
     */
    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setRules(List<InsuranceRule> rules) {
        this.rules = rules;
    }

    public void setShowPrecision(int showPrecision) {
        this.showPrecision = showPrecision;
    }

    public void setStorePrecision(int storePrecision) {
        this.storePrecision = storePrecision;
    }

    public void setTipsInfo(String tipsInfo) {
        this.tipsInfo = tipsInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
