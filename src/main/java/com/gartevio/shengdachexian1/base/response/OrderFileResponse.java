/*
 * Exposes a public list of file strings from a server reply, with no accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

import java.util.List;

public class OrderFileResponse extends APIResponse {
    public List<String> files;
}
