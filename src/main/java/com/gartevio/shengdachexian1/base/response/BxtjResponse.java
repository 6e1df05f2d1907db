/*
 * Extends APIResponse with a public list of MothCounts entries that is read directly, without
 * accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.MothCounts;

import java.util.List;

public class BxtjResponse extends APIResponse {
    public List<MothCounts> beans;
}
