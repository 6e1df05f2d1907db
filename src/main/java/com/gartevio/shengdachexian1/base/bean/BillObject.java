/*
 * Groups a date with a list of bill entries and exposes them as one flat sequence: the date comes
 * first, then each entry in list order.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

public class BillObject {
    private String date;
    private List<BillDescrible> list;

    public String getDate() {
        return date;
    }

    /**
     * Position 0 gives the date string, and position n gives list element n-1. With three entries,
     * positions 0 to 3 are valid.
     */
    public Object getItem(int position){
        if (position==0){
            return getDate();
        }else{
            return getList().get(position-1);
        }
    }

    /**
     * Adds one row for the date, so three entries give 4. The list must be set before this is
     * called.
     */
    public int getItemCount(){
        return list.size()+1;
    }

    public List<BillDescrible> getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<BillDescrible> list) {
        this.list = list;
    }
}
