/*
 * APIResponse subtype that pairs a list of CompanyYcmBean entries with an int total.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.CompanyYcmBean;

import java.util.List;

public class CompanyYcmListResponse extends APIResponse {
    private List<CompanyYcmBean> list;

    /**
     * total is set separately from list and defaults to 0; nothing here ties it to list.size().
     */
    private int total;

    public List<CompanyYcmBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CompanyYcmBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
