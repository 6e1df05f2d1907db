/*
 * Holds a list of BXCompany entries and an order string from one server reply.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BXCompany;

import java.util.ArrayList;

public class InsuranceCompanyResponse extends APIResponse {
    //投保公司
    public ArrayList<BXCompany> companies;
    private String order;

    public ArrayList<BXCompany> getCompanies() {
        return companies;
    }

    public String getOrder() {
        return order;
    }

    public void setCompanies(ArrayList<BXCompany> companies) {
        this.companies = companies;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
