/*
 * Plain data holder for one comparison entry: an insurer id, that insurer's price and a discount,
 * all kept as strings with no parsing or checks.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 对比分析
 */
public class AnalysisBean {
    /**
     *  保司id
     */
    private String id ;
    /**
     * 价格 保险公司价格
     */
    private String ocount;

    /**
     *折扣。
     */
    private String scale;

    public String getId() {
        return id;
    }

    public String getOcount() {
        return ocount;
    }

    public String getScale() {
        return scale;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOcount(String ocount) {
        this.ocount = ocount;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }
}
