/*
 * Pairs one UserScoreBean with an int isVipSystem flag, kept alongside the inherited APIResponse
 * fields.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.UserScoreBean;

/**
 * 个人中心-获取用户积分接口返回数据
 */
public class UserScoreResponse extends APIResponse {
    private UserScoreBean bean;
    /**
     * Kept as an int, not a boolean, so callers compare it with a number; it reads 0 until
     * setIsVipSystem runs.
     */
    private int isVipSystem;

    public UserScoreBean getBean() {
        return bean;
    }

    public int getIsVipSystem() {
        return isVipSystem;
    }

    public void setBean(UserScoreBean bean) {
        this.bean = bean;
    }

    public void setIsVipSystem(int isVipSystem) {
        this.isVipSystem = isVipSystem;
    }
}
