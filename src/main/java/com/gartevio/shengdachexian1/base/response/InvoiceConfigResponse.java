/*
 * Wraps a single InvoiceConfigBean from a server reply. getBean returns null until setBean has
 * been called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean;

public class InvoiceConfigResponse  extends APIResponse {

    private InvoiceConfigBean bean;

    public InvoiceConfigBean getBean() {
        return bean;
    }

    public void setBean(InvoiceConfigBean bean) {
        this.bean = bean;
    }
}
