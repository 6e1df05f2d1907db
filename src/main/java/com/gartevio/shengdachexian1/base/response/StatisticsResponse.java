/*
 * Holds a list of StatisticsBean entries in a private field reached only through getBeans and
 * setBeans, which pass the reference through unchanged.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.StatisticsBean;

import java.util.List;

/**
 * 订单统计
 */
public class StatisticsResponse extends APIResponse {
    private List<StatisticsBean> beans;
    public List<StatisticsBean> getBeans() {return beans;}
    public void setBeans(List<StatisticsBean> beans) {this.beans = beans;}
}
