/*
 * Describes one non-vehicle insurance product offered alongside a vehicle policy: its code, name,
 * type, default amount and clause version, maximum quantity, rules and clause versions. It also
 * carries the user's current selection: a quantity label, the chosen product code, version name
 * and product name, and whether product details are shown.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

/**
 * 非车险联合销售Bean接口
 */
public class NonInsJointSaleBean {
    private String code;//险种编码
    private String name;//险种名字
    private int type;//险种类型
    private int defaultAmount;//默认保额
    private String defaultVersion;//默认条款code
    private String errorInfo;//错误信息
    /**
     * Upper limit on the number of copies. This class stores it but does not check selectNum
     * against it.
     */
    private int maxQty;//最大份数
    private List<NonInsJointSaleRuleBean> rules;//规则
    private List<NonInsJointSaleConfigVersionBean> versions;//条款版本
    /**
     * Starts with a fixed text label rather than a number and is held as a String, so a caller
     * reading it must not assume it parses as an integer.
     */
    private String selectNum = "不投保";
    /**
     * The selection fields start as empty strings, not null, so they can be read and compared
     * before any choice is made.
     */
    private String selectInsCode = "";
    private String selectVersionName = "";
    private String selectInsName = "";
    /**
     * False by default, so product details start hidden until setShowItem(true) is called.
     */
    private boolean showItem = false;
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getDefaultAmount() {
        return defaultAmount;
    }

    public String getDefaultVersion() {
        return defaultVersion;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public List<NonInsJointSaleRuleBean> getRules() {
        return rules;
    }

    public List<NonInsJointSaleConfigVersionBean> getVersions() {
        return versions;
    }

    public String getSelectNum() {
        return selectNum;
    }

    public String getSelectInsCode() {
        return selectInsCode;
    }

    public String getSelectVersionName() {
        return selectVersionName;
    }

    //是否显示产品信息
    public boolean isShowItem() {
        return showItem;
    }

    public String getSelectInsName() {
        return selectInsName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDefaultAmount(int defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setDefaultVersion(String defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    public void setRules(List<NonInsJointSaleRuleBean> rules) {
        this.rules = rules;
    }

    public void setVersions(List<NonInsJointSaleConfigVersionBean> versions) {
        this.versions = versions;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public void setSelectInsCode(String selectInsCode) {
        this.selectInsCode = selectInsCode;
    }

    public void setSelectVersionName(String selectVersionName) {
        this.selectVersionName = selectVersionName;
    }

    //设置显示具体产品
    public void setShowItem(boolean showItem) {
        this.showItem = showItem;
    }

    public void setSelectInsName(String selectInsName) {
        this.selectInsName = selectInsName;
    }
}
