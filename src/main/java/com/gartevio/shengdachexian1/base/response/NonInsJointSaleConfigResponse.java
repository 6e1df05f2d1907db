/*
 * Wraps a list of NonInsJointSaleBean entries from one server reply. The field is null until
 * setNonInsJointSaleBean is called, and the getter returns the stored list itself.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleBean;

import java.util.List;

public class  NonInsJointSaleConfigResponse extends APIResponse {

    private List<NonInsJointSaleBean> nonInsJointSaleBean;

    public List<NonInsJointSaleBean> getNonInsJointSaleBean() {
        return nonInsJointSaleBean;
    }

    public void setNonInsJointSaleBean(List<NonInsJointSaleBean> nonInsJointSaleBean) {
        this.nonInsJointSaleBean = nonInsJointSaleBean;
    }
}
