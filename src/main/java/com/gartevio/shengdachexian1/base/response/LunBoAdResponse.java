/*
 * Exposes a public list of LbAds items from a server reply, with no getter or setter.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.LbAds;

import java.util.List;

public class LunBoAdResponse extends APIResponse {
    //轮播图片
    public List<LbAds> ads;
}
