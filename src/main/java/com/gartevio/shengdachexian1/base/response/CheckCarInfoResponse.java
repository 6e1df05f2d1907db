/*
 * Result holder extending APIResponse. It holds an int flag, energyFlag and energyType strings, a
 * list of PpxhInfo models, and show, error and suggestion text, all with plain accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.PpxhInfo;

import java.util.List;

public class CheckCarInfoResponse extends APIResponse {
    /**
     * isCgs is an int that defaults to 0; getIsCgs returns it unchanged.
     */
    private int isCgs;
    /**
     * showValue, errorField and suggestValue are public and also have accessors, so they can be
     * read or written either way. Only showValue starts as an empty string rather than null.
     */
    public String showValue = "";
    private String energyFlag;
    private String energyType;
    /**
     * models is null until setModels runs.
     */
    private List<PpxhInfo> models;
    public String errorField;
    public String suggestValue;

    public String getEnergyFlag() {
        return energyFlag;
    }

    public String getEnergyType() {
        return energyType;
    }

    public String getErrorField() {
        return errorField;
    }

    public int getIsCgs() {
        return isCgs;
    }

    public List<PpxhInfo> getModels() {
        return models;
    }


    public String getShowValue() {
        return showValue;
    }

    public String getSuggestValue() {
        return suggestValue;
    }

    public void setEnergyFlag(String energyFlag) {
        this.energyFlag = energyFlag;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setErrorField(String errorField) {
        this.errorField = errorField;
    }

    public void setIsCgs(int isCgs) {
        this.isCgs = isCgs;
    }

    public void setModels(List<PpxhInfo> models) {
        this.models = models;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public void setSuggestValue(String suggestValue) {
        this.suggestValue = suggestValue;
    }
}
