/*
 * Wraps a list of BxdqResult beans in an APIResponse; the list is public, so callers can read or
 * replace it without the accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;

import java.util.List;

public class SyMessageResponse extends APIResponse {
    public List<BxdqResult> beans;

    public List<BxdqResult> getBeans() {
        return beans;
    }

    public void setBeans(List<BxdqResult> beans) {
        this.beans = beans;
    }
}
