/*
 * Plain holder for a text label and a checked flag; the empty constructor leaves text null and
 * check false.
 */
package com.gartevio.shengdachexian1.base.bean;

public class Tag {
    private String text;
    private boolean check;

    public Tag() {
    }

    public Tag(String text, boolean check) {
        this.text = text;
        this.check = check;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
