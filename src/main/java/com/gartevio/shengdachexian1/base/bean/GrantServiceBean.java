/*
 * Pairs a num string with a serviceId; num stays a string, so nothing here parses or bounds it,
 * and the no-argument constructor leaves both null.
 */
package com.gartevio.shengdachexian1.base.bean;

public class GrantServiceBean {
    private String num;
    private String serviceId;

    public GrantServiceBean() {
    }

    public GrantServiceBean(String num, String serviceId) {
        this.num = num;
        this.serviceId = serviceId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
