/*
 * Pairs an order string with a list of RenewalBean entries; the two fields are set independently,
 * and nothing checks that they relate to each other.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.RenewalBean;

import java.util.List;

public class RenewalResponse extends APIResponse {
    private String order;
    private List<RenewalBean> renewals;
    public String getOrder() {return order;}
    public List<RenewalBean> getRenewals() {return renewals;}
    public void setOrder(String order) {this.order = order;}
    public void setRenewals(List<RenewalBean> renewals) {this.renewals = renewals;}
}
