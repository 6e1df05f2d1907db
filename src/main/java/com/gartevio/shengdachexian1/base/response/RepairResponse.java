/*
 * Exposes a public list of RepairBean entries with no accessors; it stays null until assigned.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.RepairBean;

import java.util.List;

/**
 * 维修企业
 */
public class RepairResponse extends APIResponse {
    public List<RepairBean> repairs;
}
