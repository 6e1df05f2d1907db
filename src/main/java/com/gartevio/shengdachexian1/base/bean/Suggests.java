/*
 * Carries one feedback entry: its text, its answer and two date strings, all stored as given with
 * no parsing.
 */
package com.gartevio.shengdachexian1.base.bean;

public class Suggests {
    private String desc;
    private String answer;
    private String inDate;
    /**
     * Neither date string is validated here, and nothing checks upDate against inDate.
     */
    private String upDate;

    public Suggests() {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getUpDate() {
        return upDate;
    }

    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }
}
