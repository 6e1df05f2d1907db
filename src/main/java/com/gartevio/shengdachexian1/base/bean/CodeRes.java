/*
 * Holds three strings, type, verificationCode and verificationKey, each with a plain getter and
 * setter; the no-argument constructor leaves all three null until the setters fill them.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 验证码
 */
public class CodeRes {
    private String type;
    private String verificationCode;
    private String verificationKey;

    public CodeRes() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getVerificationKey() {
        return verificationKey;
    }

    public void setVerificationKey(String verificationKey) {
        this.verificationKey = verificationKey;
    }
}
