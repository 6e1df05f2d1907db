/*
 * Holds one page of electronic invoice order beans plus a total count, kept alongside the fields
 * inherited from APIResponse.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.TicketOrderBean;

import java.util.List;

/**
 * 保单详情-电子发票列表接口返回数据
 */
public class TicketOrderListResponse extends APIResponse {
    private List<TicketOrderBean> beans;
    /**
     * total is stored separately from beans, so it need not equal beans.size(); nothing in this
     * class ties the two together.
     */
    private int total;

    public List<TicketOrderBean> getBeans() {
        return beans;
    }

    public int getTotal() {
        return total;
    }

    public void setBeans(List<TicketOrderBean> beans) {
        this.beans = beans;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
