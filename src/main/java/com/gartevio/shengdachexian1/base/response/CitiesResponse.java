/*
 * Carries two lists of CityInfo from an API response, the city list and the sale-area list, on top
 * of APIResponse; each list is null, not empty, until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.CityInfo;
import java.util.List;

public class CitiesResponse extends APIResponse {
    private List<CityInfo> cityList;
    private List<CityInfo> saleAreaList;

    public CitiesResponse() {
    }

    public List<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityInfo> cityList) {
        this.cityList = cityList;
    }

    public List<CityInfo> getSaleAreaList() {
        return saleAreaList;
    }

    public void setSaleAreaList(List<CityInfo> saleAreaList) {
        this.saleAreaList = saleAreaList;
    }
}
