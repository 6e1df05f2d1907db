/*
 * Wraps a single score-rule description string; ruleDesc stays null until setRuleDesc is called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

/**
 * 个人中心-积分规则接口返回数据
 */
public class UserScoreRuleResponse extends APIResponse {
    private String ruleDesc;

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }
}
