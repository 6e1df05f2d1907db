/*
 * Mutable code-and-name pair with plain accessors.
 */
package com.gartevio.shengdachexian1.base.bean;

public class NationBean {
    private String code;
    private String name;

    public NationBean() {
    }

    /**
     * Fills both fields in one step, while the empty constructor leaves both null for setter-based
     * filling.
     */
    public NationBean(String code, String name) {
        this.code = code;
        this.name = name;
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
