/*
 * Wraps one server reply whose payload is a list of DocumentVerBean entries, exposed through a
 * getter and setter pair.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean;

import java.util.List;

public class IdentifyResponse extends APIResponse {

    /**
     * 单证审核选项
     */
    private List<DocumentVerBean> documentVerBean;

    /**
     * The stored list itself is returned, not a copy, so any change a caller makes to it is seen
     * by every later reader.
     */
    public List<DocumentVerBean> getDocumentVerBean() {
        return documentVerBean;
    }

    public void setDocumentVerBean(List<DocumentVerBean> documentVerBean) {
        this.documentVerBean = documentVerBean;
    }


}
