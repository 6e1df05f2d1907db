/*
 * Holds a list of PpxhInfo models together with an int page size, a list of suggested VIN strings
 * and an int VIN check status, each read and written through plain getters and setters with no
 * validation.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌型号
 */
public class PpxhResponse extends APIResponse {
    /**
     * Public and typed as ArrayList, so callers can reach it directly as well as through
     * getModels, and setModels accepts only an ArrayList, unlike suggestVins, which takes any
     * List.
     */
    public ArrayList<PpxhInfo> models;
    private int pageSize;
    private List<String> suggestVins;
    private int vinCheckStatus;//VIN校验结果

    public ArrayList<PpxhInfo> getModels() {
        return models;
    }
    public int getPageSize() {
        return pageSize;
    }
    public List<String> getSuggestVins() {
        return suggestVins;
    }
    public int getVinCheckStatus() {
        return vinCheckStatus;
    }
    public void setModels(ArrayList<PpxhInfo> models) {
        this.models = models;
    }
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public void setSuggestVins(List<String> suggestVins) {
        this.suggestVins = suggestVins;
    }
    public void setVinCheckStatus(int vinCheckStatus) {
        this.vinCheckStatus = vinCheckStatus;
    }
}
