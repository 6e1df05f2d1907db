package com.example.mvvm.dao;

/**
 * One place of a Tencent map suggestion: its province, city, district and area code (adcode).
 */
public class TencentAddressesSub {

    private String province;
    private String city;
    private String district;
    private String adcode;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdcode() {
        return adcode;
    }
}
