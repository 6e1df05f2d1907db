/*
 * Extends APIResponse with a total count and a list of AgreementSafe entries, both set only
 * through accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import java.util.List;

/**
 * 特约列表
 */
public class AgreeListResponse extends APIResponse {
    /**
     * Stored apart from the list, and nothing here ties it to agreements.size().
     */
    private int total;
    private List<AgreementSafe> agreements;

    public AgreeListResponse() {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AgreementSafe> getAgreements() {
        return agreements;
    }

    public void setAgreements(List<AgreementSafe> agreements) {
        this.agreements = agreements;
    }
}
