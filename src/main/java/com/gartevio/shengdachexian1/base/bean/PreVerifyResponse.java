/*
 * Extends APIResponse with the three pre-underwriting results: a step code, an int status and a
 * message.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.example.mvvm.net.response.APIResponse;

public class PreVerifyResponse extends APIResponse {
    private String stepCode;//预核保步骤
    /**
     * A primitive int, so it reads 0 until setPreStatus runs.
     */
    private int preStatus;//预核保是否成功状态
    private String preMsg;//预核保提示信息

    public String getPreMsg() {
        return preMsg;
    }

    public int getPreStatus() {
        return preStatus;
    }

    public String getStepCode() {
        return stepCode;
    }

    public void setPreMsg(String preMsg) {
        this.preMsg = preMsg;
    }

    public void setPreStatus(int preStatus) {
        this.preStatus = preStatus;
    }

    public void setStepCode(String stepCode) {
        this.stepCode = stepCode;
    }
}
