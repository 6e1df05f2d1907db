/*
 * Describes one product from an API response: name, company, logo and link URLs, lowest price as a
 * string, and a list of InsNonMaterial entries. It is Parcelable: writeToParcel writes the five
 * strings and then the list, and the Parcel constructor reached through CREATOR reads them back in
 * that same order.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.InsNonMaterial;
import java.util.List;

/**
 * 非车产品详情
 */
public class InsNonDetailResponse extends APIResponse implements Parcelable {
    private String name;
    private String company;
    private String logoUrl;
    private String linkUrl;
    private String minPrice;
    private List<InsNonMaterial> materials;

    public InsNonDetailResponse() {
    }

    protected InsNonDetailResponse(Parcel in) {
        name = in.readString();
        company = in.readString();
        logoUrl = in.readString();
        linkUrl = in.readString();
        minPrice = in.readString();
        // createTypedArrayList rebuilds each element through InsNonMaterial.CREATOR and must stay
        // after the five string reads, because writeTypedList writes the list last; a list written
        // as null comes back as null.
        materials = in.createTypedArrayList(InsNonMaterial.CREATOR);
    }

    public static final Creator<InsNonDetailResponse> CREATOR = new Creator<InsNonDetailResponse>() {
        @Override
        public InsNonDetailResponse createFromParcel(Parcel in) {
            return new InsNonDetailResponse(in);
        }

        @Override
        public InsNonDetailResponse[] newArray(int size) {
            return new InsNonDetailResponse[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public List<InsNonMaterial> getMaterials() {
        return materials;
    }

    public void setMaterials(List<InsNonMaterial> materials) {
        this.materials = materials;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(logoUrl);
        dest.writeString(linkUrl);
        dest.writeString(minPrice);
        // Writes the list length and then each element through InsNonMaterial's own writeToParcel,
        // so InsNonMaterial must stay Parcelable for this class to parcel.
        dest.writeTypedList(materials);
    }
}
