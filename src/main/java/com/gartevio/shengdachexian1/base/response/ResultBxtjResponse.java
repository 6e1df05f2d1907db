/*
 * Holds a list of BxdqResult beans plus an int total; both fields are public, so they can be read
 * directly or through the accessors, and total is 0 if never set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BxdqResult;

import java.util.List;

public class ResultBxtjResponse extends APIResponse {

    public List<BxdqResult> beans;
    public int total;

    public List<BxdqResult> getBeans() {
        return beans;
    }

    public void setBeans(List<BxdqResult> beans) {
        this.beans = beans;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
