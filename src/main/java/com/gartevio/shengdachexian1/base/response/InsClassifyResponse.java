/*
 * Groups three independent lists from one server reply: classify, company and tag beans. Nothing
 * here links them or checks them against each other, and each stays null until its setter is
 * called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BxClassifyBean;
import com.gartevio.shengdachexian1.base.bean.InsCompanyBean;
import com.gartevio.shengdachexian1.base.bean.InsTagBean;

import java.util.List;

public class InsClassifyResponse extends APIResponse {
    /**
     * The three lists are separate fields with no shared index, so position i in one list says
     * nothing about position i in another.
     */
    private List<BxClassifyBean> classifyBeans;
    private List<InsCompanyBean> companyBeans;
    private List<InsTagBean> tagBeans;

    public List<BxClassifyBean> getClassifyBeans() {
        return classifyBeans;
    }

    public List<InsCompanyBean> getCompanyBeans() {
        return companyBeans;
    }

    public List<InsTagBean> getTagBeans() {
        return tagBeans;
    }

    public void setClassifyBeans(List<BxClassifyBean> classifyBeans) {
        this.classifyBeans = classifyBeans;
    }

    public void setCompanyBeans(List<InsCompanyBean> companyBeans) {
        this.companyBeans = companyBeans;
    }

    public void setTagBeans(List<InsTagBean> tagBeans) {
        this.tagBeans = tagBeans;
    }
}
