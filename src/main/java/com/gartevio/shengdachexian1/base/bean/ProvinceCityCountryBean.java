/*
 * Mutable region entry with a code, a name, a sortLetters string and a first flag, all set through
 * plain accessors.
 */
package com.gartevio.shengdachexian1.base.bean;

public class ProvinceCityCountryBean {
    private String code;
    private String name;
    /**
     * Nothing here derives sortLetters or first from name. Whoever fills the bean must set them,
     * and first stays false otherwise.
     */
    private String sortLetters;
    private boolean first;

    public ProvinceCityCountryBean() {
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

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
