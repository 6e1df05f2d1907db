/*
 * Exposes a public list of SaleUser entries with no accessors, null until assigned.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.SaleUser;

import java.util.List;

public class SalesResponse extends APIResponse {
    public List<SaleUser> saleUsers;
}
