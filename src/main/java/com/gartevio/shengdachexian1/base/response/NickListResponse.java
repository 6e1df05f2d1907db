/*
 * Holds the list of ServiceNickBean entries from one server reply. The setter stores the given
 * list reference as is, and the getter returns it.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.ServiceNickBean;

import java.util.List;

/**
 * 客服
 */
public class NickListResponse  extends APIResponse {

    private List<ServiceNickBean> nicks;

    public List<ServiceNickBean> getNicks() {
        return nicks;
    }

    public void setNicks(List<ServiceNickBean> nick) {
        this.nicks = nick;
    }
}
