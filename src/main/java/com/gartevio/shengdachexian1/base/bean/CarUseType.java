/*
 * Groups a title with a list of CarUseTypeItem entries; the two-argument constructor stores the
 * given list reference itself, so later changes to that list show through getList.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

public class CarUseType {
    private String title;
    private List<CarUseTypeItem> list;

    public CarUseType() {
    }

    public CarUseType(String title, List<CarUseTypeItem> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CarUseTypeItem> getList() {
        return list;
    }

    public void setList(List<CarUseTypeItem> list) {
        this.list = list;
    }
}
