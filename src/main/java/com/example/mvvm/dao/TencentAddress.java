package com.example.mvvm.dao;

import java.util.List;

/**
 * Answer of the Tencent map place suggestion service; status "0" means success.
 */
public class TencentAddress {

    private String status;
    private List<TencentAddressesSub> data;

    public String getStatus() {
        return status;
    }

    public List<TencentAddressesSub> getData() {
        return data;
    }
}
