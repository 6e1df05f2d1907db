/*
 * APIResponse subtype that adds a list of AreaBean entries under beans; the list stays null until
 * setBeans runs.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AreaBean;

import java.util.List;

public class AreaResponse extends APIResponse {
    private List<AreaBean> beans;

    public List<AreaBean> getBeans() {
        return beans;
    }

    public void setBeans(List<AreaBean> beans) {
        this.beans = beans;
    }
}
