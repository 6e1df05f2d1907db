/*
 * Carries a list of PrivilegeActivityBean entries under privilegeActivitys; the accessors store
 * and return that same list reference, with no copying and no null check.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.PrivilegeActivityBean;

import java.util.List;

public class PrivilegeActivityListResponse extends APIResponse {

    private List<PrivilegeActivityBean> privilegeActivitys;

    public List<PrivilegeActivityBean> getPrivilegeActivitys() {
        return privilegeActivitys;
    }

    public void setPrivilegeActivitys(List<PrivilegeActivityBean> privilegeActivitys) {
        this.privilegeActivitys = privilegeActivitys;
    }
}
