/*
 * Returns a vehicle kind tree as a list of TreeBean nodes, together with a map from String keys to
 * VehicleBean attributes for leaf nodes. Both fields are null until their setters run.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.common.bean.TreeBean;
import com.example.common.bean.VehicleBean;
import com.example.mvvm.net.response.APIResponse;

import java.util.List;
import java.util.Map;

/**
 * 获取车型树接口返回数据
 */
public class VehicleKindCodeListResponse extends APIResponse {
    /**
     * A lookup with a key that is not present returns null from Map.get, so callers must handle
     * leaves that have no attribute entry.
     */
    private Map<String, VehicleBean> leafNodeAttribute;
    private List<TreeBean> vehicleKindCodes;

    public Map<String, VehicleBean> getLeafNodeAttribute() {
        return leafNodeAttribute;
    }

    public List<TreeBean> getVehicleKindCodes() {
        return vehicleKindCodes;
    }

    public void setLeafNodeAttribute(Map<String, VehicleBean> leafNodeAttribute) {
        this.leafNodeAttribute = leafNodeAttribute;
    }

    public void setVehicleKindCodes(List<TreeBean> vehicleKindCodes) {
        this.vehicleKindCodes = vehicleKindCodes;
    }
}
