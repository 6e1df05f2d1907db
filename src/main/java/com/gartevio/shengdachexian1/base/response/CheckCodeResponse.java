/*
 * APIResponse subtype that adds one public checkCode string field.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class CheckCodeResponse extends APIResponse {

    public String checkCode;

}
