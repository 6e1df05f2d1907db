/*
 * APIResponse subtype carrying a list of CarKindCodeBean entries from com.example.common.bean; the
 * list is null until setCarKindCodes runs.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.common.bean.CarKindCodeBean;
import com.example.mvvm.net.response.APIResponse;

import java.util.List;

public class CarKindCodeListResponse extends APIResponse {

    private List<CarKindCodeBean> carKindCodes;

    public List<CarKindCodeBean> getCarKindCodes() {
        return carKindCodes;
    }

    public void setCarKindCodes(List<CarKindCodeBean> carKindCodes) {
        this.carKindCodes = carKindCodes;
    }
}
