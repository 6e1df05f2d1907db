/*
 * Holds one sub-insurance type as a serializable bean. It carries codes and a name, a numeric
 * coefficient with its unit, bounds and two precision settings, and defaults for amount, model,
 * type and mp. It also holds lists of attachments, options and rules, and an attached
 * InsuracneController. Every field is read and written through plain accessors with no checks, so
 * int and double fields start at 0 and references start at null until they are set.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.fragment.order.isurance.InsuracneController;

import java.io.Serializable;
import java.util.List;

/**
 * 子险种
 */
public class Insurance implements Serializable {
    /**
     * Nothing here keeps the coefficient between minValue and maxValue, because setCoefficient
     * accepts any double.
     */
    private double coefficient;//系数值
    private String unit;//系数名称
    /**
     * Both precisions are stored as given, and this class does no rounding to either one.
     */
    private int showPrecision;//显示精确度
    private int storePrecision;//存储精确度
    private double maxValue;//最大系数
    private double minValue;//最小系数
    /**
     * Reads 0 when it has never been set, as do the other int fields.
     */
    private int defaultType;

    private String insCode;// 险别编码
    private String insMpCode;
    private String defaultModelCode;
    /**
     * Kept by reference: setAttachs stores the caller's own list, so later changes to that list
     * show through getAttachs.
     */
    private List<String> attachs;

    /**
     * Like attachs, this is the caller's list instance, so edits made through getOptions change
     * this bean's options.
     */
    private List<InsuranceOption> options;
    private double defaultAmount;

    private String insName;//保险名称
    /**
     * Stored by reference in the same way as options.
     */
    private List<InsuranceRule> rules;
    private String tipsInfo;//备注
    private String computeIns;//计算因子
    private String dataType;//数据类型
    private int optionScope;
    private int defaultMp;
    /**
     * This field is not transient, so serializing the bean also writes the controller.
     */
    private InsuracneController insuracneController;

    public List<String> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
    }

    public String getComputeIns() {
        return computeIns;
    }

    public void setComputeIns(String computeIns) {
        this.computeIns = computeIns;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public double getDefaultAmount() {
        return defaultAmount;
    }

    public void setDefaultAmount(double defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public String getDefaultModelCode() {
        return defaultModelCode;
    }

    public void setDefaultModelCode(String defaultModelCode) {
        this.defaultModelCode = defaultModelCode;
    }

    public int getDefaultMp() {
        return defaultMp;
    }

    public void setDefaultMp(int defaultMp) {
        this.defaultMp = defaultMp;
    }

    public String getInsCode() {
        return insCode;
    }

    public void setInsCode(String insCode) {
        this.insCode = insCode;
    }

    public String getInsMpCode() {
        return insMpCode;
    }

    public void setInsMpCode(String insMpCode) {
        this.insMpCode = insMpCode;
    }

    public String getInsName() {
        return insName;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public int getOptionScope() {
        return optionScope;
    }

    public void setOptionScope(int optionScope) {
        this.optionScope = optionScope;
    }

    public List<InsuranceOption> getOptions() {
        return options;
    }

    public void setOptions(List<InsuranceOption> options) {
        this.options = options;
    }

    public List<InsuranceRule> getRules() {
        return rules;
    }

    public void setRules(List<InsuranceRule> rules) {
        this.rules = rules;
    }

    public String getTipsInfo() {
        return tipsInfo;
    }

    public void setTipsInfo(String tipsInfo) {
        this.tipsInfo = tipsInfo;
    }

    public InsuracneController getInsuracneController() {
        return insuracneController;
    }

    /**
     * Unlike the other setters it returns this, so the call can be chained, for example new
     * Insurance().setInsuracneController(c).
     */
    public Insurance setInsuracneController(InsuracneController insuracneController) {
        this.insuracneController = insuracneController;
        return this;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getShowPrecision() {
        return showPrecision;
    }

    public void setShowPrecision(int showPrecision) {
        this.showPrecision = showPrecision;
    }

    public int getStorePrecision() {
        return storePrecision;
    }

    public void setStorePrecision(int storePrecision) {
        this.storePrecision = storePrecision;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }
}
