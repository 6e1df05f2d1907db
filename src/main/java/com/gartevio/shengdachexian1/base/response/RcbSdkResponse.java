/*
 * Wraps one RcbSdkBean in data beside the inherited APIResponse fields, and getData returns null
 * until setData assigns a value.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.RcbSdkBean;

public class RcbSdkResponse extends APIResponse {
    private RcbSdkBean data;

    public RcbSdkBean getData() {
        return data;
    }

    public void setData(RcbSdkBean data) {
        this.data = data;
    }
}
