/*
 * Mutable code-and-name pair with plain accessors; both fields stay null until set, and nothing
 * checks their values.
 */
package com.gartevio.shengdachexian1.base.bean;

public class Operation {
    private String code;
    private String name;

    public Operation() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
