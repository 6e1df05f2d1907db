/*
 * Holds name, value, title and tips strings and implements Serializable, so Java serialization can
 * write and restore all four fields.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.io.Serializable;

/**
 * 保额选项
 */
public class InsuranceOption implements Serializable {
    private String name;
    private String value;
    private String title;
    private String tips;

    public InsuranceOption() {
    }

    /**
     * Sets only name and value; title and tips stay null until their setters are called.
     */
    public InsuranceOption(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
