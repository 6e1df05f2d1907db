/*
 * Describes one document type by name, code, a numeric type and regular, maxLength, minLength and
 * remark values, and can be copied with clone. Only name, code and type have accessors; the other
 * four are set through the seven-argument constructor.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 证件类型
 */
public class DocumentVerBean implements Cloneable {
    private String name;
    private String code;
    private int type; //1-个人证件，其它为机构证件
    private String regular;
    private int maxLength;
    private int minLength;
    private String remark;

    public DocumentVerBean() {
    }

    public DocumentVerBean(String name, String code, int type, String regular, int maxLength, int minLength, String remark) {
        this.name = name;
        this.code = code;
        this.type = type;
        this.regular = regular;
        this.maxLength = maxLength;
        this.minLength = minLength;
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
