/*
 * Carries a list of NoninsBeanJoin items from an API response; the field is typed as ArrayList
 * rather than List and stays null until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import java.util.ArrayList;

public class OrderPdfResponse extends APIResponse {
    private ArrayList<NoninsBeanJoin> nonins;

    public OrderPdfResponse() {
    }

    public ArrayList<NoninsBeanJoin> getNonins() {
        return nonins;
    }

    public void setNonins(ArrayList<NoninsBeanJoin> nonins) {
        this.nonins = nonins;
    }
}
