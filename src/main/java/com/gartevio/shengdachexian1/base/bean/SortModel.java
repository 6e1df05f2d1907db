/*
 * Holds a name and its sort letters as two mutable strings with no logic.
 */
package com.gartevio.shengdachexian1.base.bean;

public class SortModel {
    private String name;
    /**
     * Set on its own; nothing here keeps it in step with name.
     */
    private String sortLetters;

    public SortModel() {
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
}
