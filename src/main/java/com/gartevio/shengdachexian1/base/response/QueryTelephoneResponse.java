/*
 * Exposes one public phone string, null until assigned, with no accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class QueryTelephoneResponse extends APIResponse {
    public String phone;
}
