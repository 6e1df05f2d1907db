/*
 * Carries a list of ShopServiceBean entries from an API response; the getter returns the stored
 * list itself, which is null until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.ShopServiceBean;
import java.util.List;

public class ServiceListResponse extends APIResponse {
    private List<ShopServiceBean> list;

    public ServiceListResponse() {
    }

    public List<ShopServiceBean> getList() {
        return list;
    }

    public void setList(List<ShopServiceBean> list) {
        this.list = list;
    }
}
