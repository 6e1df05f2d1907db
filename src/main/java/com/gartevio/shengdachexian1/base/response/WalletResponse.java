/*
 * Holds an earnings summary as five strings: countPremium, countRebate, mouthPremium, mouthRebate
 * and todayRebate, kept alongside the inherited APIResponse fields.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

/**
 * 个人中心-获取收益汇总接口返回数据
 */
public class WalletResponse extends APIResponse {
    /**
     * The amounts are Strings, not numbers, so nothing here parses, checks or formats them. Each
     * stays null until its setter runs, and callers that do arithmetic must convert them first.
     */
    private String countPremium;
    private String countRebate;
    private String mouthPremium;
    private String mouthRebate;
    private String todayRebate;

    public String getCountPremium() {
        return countPremium;
    }

    public String getCountRebate() {
        return countRebate;
    }

    public String getMouthPremium() {
        return mouthPremium;
    }

    public String getMouthRebate() {
        return mouthRebate;
    }

    public String getTodayRebate() {
        return todayRebate;
    }

    public void setCountPremium(String countPremium) {
        this.countPremium = countPremium;
    }

    public void setCountRebate(String countRebate) {
        this.countRebate = countRebate;
    }

    public void setMouthPremium(String mouthPremium) {
        this.mouthPremium = mouthPremium;
    }

    public void setMouthRebate(String mouthRebate) {
        this.mouthRebate = mouthRebate;
    }

    public void setTodayRebate(String todayRebate) {
        this.todayRebate = todayRebate;
    }

}
