/*
 * APIResponse subtype that exposes a public list of Suggests entries, with no accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.Suggests;

import java.util.List;

public class FeedBackListResponse extends APIResponse {
    public   List<Suggests> suggests;
}
