/*
 * Pairs a service code with a display name; either constructor can create it, and the setters can
 * change both values later.
 */
package com.gartevio.shengdachexian1.base.bean;

public class ServiceNickBean {
    private String serviceCode;
    private String serviceName;

    public ServiceNickBean() {
    }

    /**
     * Stores both values as given, nulls included, with no checks.
     */
    public ServiceNickBean(String serviceCode, String serviceName) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
