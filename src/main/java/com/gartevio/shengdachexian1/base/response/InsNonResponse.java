/*
 * Holds the list of NonInsBean items from one server reply. The setter stores the list reference,
 * and the getter returns that same reference.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.NonInsBean;

import java.util.List;

public class InsNonResponse extends APIResponse {
    private List<NonInsBean> beans;

    public List<NonInsBean> getBeans() {
        return beans;
    }

    public void setBeans(List<NonInsBean> beans) {
        this.beans = beans;
    }
}
