/*
 * Holds the list of InsureClauseBean items from one server reply. The getter returns the same list
 * reference the setter received, or null if the setter was never called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.InsureClauseBean;

import java.util.List;

public class InsureClauseListResponse extends APIResponse {
    private List<InsureClauseBean> clauses;

    public List<InsureClauseBean> getClauses() {
        return clauses;
    }

    public void setClauses(List<InsureClauseBean> clauses) {
        this.clauses = clauses;
    }
}
