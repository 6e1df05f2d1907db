package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

/**
 * 注册回调
 */
public class RegisterResponse extends APIResponse {
}
