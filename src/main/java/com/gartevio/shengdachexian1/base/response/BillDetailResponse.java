/*
 * Holds the details of a paid bill from an API response and can be passed between Android
 * components as a Parcelable. writeToParcel writes the eleven string fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always change together. The amounts and the date stay strings, so nothing here parses
 * or formats them.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.mvvm.net.response.APIResponse;

/**
 * 支付账单详情
 */
public class BillDetailResponse extends APIResponse implements Parcelable {
    private String type;
    private String companyName;
    private String licenseNo;
    private String owner;
    private String payCard;
    private String biPremium;
    private String ciPremium;
    private String tax;
    private String biRebate;
    private String ciRebate;
    private String date;

    /**
     * Lets the object be created empty and filled through the setters; every field stays null
     * until set.
     */
    public BillDetailResponse() {
    }

    /**
     * Parcel keeps no field names, only order, so these reads must match writeToParcel one for
     * one; swapping two lines would silently put, say, the premium value into the owner field.
     */
    protected BillDetailResponse(Parcel in) {
        type = in.readString();
        companyName = in.readString();
        licenseNo = in.readString();
        owner = in.readString();
        payCard = in.readString();
        biPremium = in.readString();
        ciPremium = in.readString();
        tax = in.readString();
        biRebate = in.readString();
        ciRebate = in.readString();
        date = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<BillDetailResponse> CREATOR = new Creator<BillDetailResponse>() {
        @Override
        public BillDetailResponse createFromParcel(Parcel in) {
            return new BillDetailResponse(in);
        }

        @Override
        public BillDetailResponse[] newArray(int size) {
            return new BillDetailResponse[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPayCard() {
        return payCard;
    }

    public void setPayCard(String payCard) {
        this.payCard = payCard;
    }

    public String getBiPremium() {
        return biPremium;
    }

    public void setBiPremium(String biPremium) {
        this.biPremium = biPremium;
    }

    public String getCiPremium() {
        return ciPremium;
    }

    public void setCiPremium(String ciPremium) {
        this.ciPremium = ciPremium;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getBiRebate() {
        return biRebate;
    }

    public void setBiRebate(String biRebate) {
        this.biRebate = biRebate;
    }

    public String getCiRebate() {
        return ciRebate;
    }

    public void setCiRebate(String ciRebate) {
        this.ciRebate = ciRebate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the fields declared in this class are written, not anything held by APIResponse; a
        // new field needs a write here and a read in the constructor at the same position.
        dest.writeString(type);
        dest.writeString(companyName);
        dest.writeString(licenseNo);
        dest.writeString(owner);
        dest.writeString(payCard);
        dest.writeString(biPremium);
        dest.writeString(ciPremium);
        dest.writeString(tax);
        dest.writeString(biRebate);
        dest.writeString(ciRebate);
        dest.writeString(date);
    }
}
