/*
 * Holds a name, idCardNumber and address as three independent strings with plain accessors; none
 * are validated or normalized here, and each reads null until set.
 */
package com.gartevio.shengdachexian1.base.bean;

public class IdCardFrontRecognitionBean {
    private String name;
    private String idCardNumber;
    private String address;

    public IdCardFrontRecognitionBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
