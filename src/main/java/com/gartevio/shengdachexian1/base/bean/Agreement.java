/*
 * Holds one agreement record as four plain strings with getters and setters and no logic.
 * Serializable lets it be stored in a Bundle or passed as an Intent extra.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.io.Serializable;

public class Agreement implements Serializable {
    private String agreeCode;
    private String agreeContent;
    private String agreeName;
    private String type;

    public String getAgreeCode() {
        return agreeCode;
    }

    public void setAgreeCode(String agreeCode) {
        this.agreeCode = agreeCode;
    }

    public String getAgreeContent() {
        return agreeContent;
    }

    public void setAgreeContent(String agreeContent) {
        this.agreeContent = agreeContent;
    }

    public String getAgreeName() {
        return agreeName;
    }

    public void setAgreeName(String agreeName) {
        this.agreeName = agreeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
