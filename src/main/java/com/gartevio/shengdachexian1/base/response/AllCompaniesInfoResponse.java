/*
 * APIResponse subtype that adds one list of AllCompaniesInfoBean entries, read and written through
 * a getter and setter.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AllCompaniesInfoBean;

import java.util.List;

public class AllCompaniesInfoResponse extends APIResponse {
    public List<AllCompaniesInfoBean> getAllCompaniesInfoList() {
        return allCompaniesInfoList;
    }

    public void setAllCompaniesInfoList(List<AllCompaniesInfoBean> allCompaniesInfoList) {
        this.allCompaniesInfoList = allCompaniesInfoList;
    }

    /**
     * Declared below its accessors. It stays null until set, so callers should check it before
     * iterating.
     */
    private List<AllCompaniesInfoBean> allCompaniesInfoList;

}
