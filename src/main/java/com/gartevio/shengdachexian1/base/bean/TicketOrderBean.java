/*
 * A plain holder for a ticket's service name, ticket number and vericationDate string. It has no
 * parceling or checks, and every field stays null until its setter runs.
 */
package com.gartevio.shengdachexian1.base.bean;

public class TicketOrderBean {
    private String serviceName;
    private String ticketNo;
    private String vericationDate;

    public String getServiceName() {
        return serviceName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getVericationDate() {
        return vericationDate;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setVericationDate(String vericationDate) {
        this.vericationDate = vericationDate;
    }
}
