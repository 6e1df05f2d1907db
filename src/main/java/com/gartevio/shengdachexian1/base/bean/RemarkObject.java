/*
 * Groups remarks under one date and presents them as a single flat item sequence: the date is item
 * 0, and each remark follows it.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

public class RemarkObject {
    private String date;
    private List<RemarkResult> list;

    public String getDate() {
        return date;
    }

    /**
     * Position 0 returns the date; any other position p returns list element p-1. With 3 remarks,
     * getItemCount returns 4, and positions 1 to 3 map to list indexes 0 to 2.
     */
    public Object getItem(int position) {
        if (position == 0) {
            return getDate();
        } else {
            return getList().get(position -1);
        }
    }

    public int getItemCount() {
        return list.size() + 1;
    }

    public List<RemarkResult> getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<RemarkResult> list) {
        this.list = list;
    }


}
