package com.example.mvvm.net.response;

/**
 * The envelope every server answer shares: a result code ("SUCCESS" or an error name such as
 * ACCESS_TOKEN_ERROR, INVALID_TOKEN, ORDER_ERROR) and a text for the user. Each response adds its
 * own fields beside these two.
 */
public class APIResponse {

    protected String code;
    protected String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSuccess() {
        return "SUCCESS".equals(code);
    }
}
