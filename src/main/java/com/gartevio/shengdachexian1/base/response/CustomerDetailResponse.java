/*
 * Customer record that extends APIResponse and can also cross Android Parcels. writeToParcel
 * flattens eight strings, the imegeNum int, the renewal and mark objects, and the inherited desc
 * and code fields. The Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. The no-argument constructor builds an empty instance whose fields start as null or
 * 0.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.CustomerRenewal;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;

public class CustomerDetailResponse extends APIResponse implements Parcelable {
    private String licenseNo;
    private String customerBiEndTime;
    private String customerCiEndTime;
    private String name;
    private String phone;
    private String carKindCode;
    private String customerType;
    private String customerNo;
    /**
     * imegeNum is the only int field and defaults to 0.
     */
    private int imegeNum;
    /**
     * renewal and mark go through writeParcelable, so CustomerRenewal and RemarkResult must
     * implement Parcelable. Either one may be null: the Parcel records a null marker, and
     * readParcelable then returns null.
     */
    private CustomerRenewal renewal;
    private RemarkResult mark;

    public CustomerDetailResponse() {
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public String getCustomerBiEndTime() {
        return customerBiEndTime;
    }

    public String getCustomerCiEndTime() {
        return customerCiEndTime;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public int getImegeNum() {
        return imegeNum;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public RemarkResult getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public CustomerRenewal getRenewal() {
        return renewal;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public void setCustomerBiEndTime(String customerBiEndTime) {
        this.customerBiEndTime = customerBiEndTime;
    }

    public void setCustomerCiEndTime(String customerCiEndTime) {
        this.customerCiEndTime = customerCiEndTime;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setImegeNum(int imegeNum) {
        this.imegeNum = imegeNum;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setMark(RemarkResult mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRenewal(CustomerRenewal renewal) {
        this.renewal = renewal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licenseNo);
        dest.writeString(customerBiEndTime);
        dest.writeString(customerCiEndTime);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(carKindCode);
        dest.writeString(customerType);
        dest.writeString(customerNo);
        dest.writeInt(imegeNum);
        dest.writeParcelable(renewal, flags);
        dest.writeParcelable(mark, flags);

        // desc and code are inherited from APIResponse, not declared here. Writing them keeps the
        // base response fields across the Parcel round trip, where they would otherwise be lost.
        dest.writeString(desc);
        dest.writeString(code);
    }

    /**
     * Reads must match writeToParcel value for value: eight readString calls, then readInt, then
     * two readParcelable calls, then desc and code. Reading the int one slot early, for example,
     * would misalign every later value.
     */
    public CustomerDetailResponse(Parcel in) {
        licenseNo = in.readString();
        customerBiEndTime = in.readString();
        customerCiEndTime = in.readString();
        name = in.readString();
        phone = in.readString();
        carKindCode = in.readString();
        customerType = in.readString();
        customerNo = in.readString();
        imegeNum = in.readInt();
        // Each nested object is read with its own class's loader, so the Parcel can find that
        // class's CREATOR when rebuilding it.
        renewal = in.readParcelable(CustomerRenewal.class.getClassLoader());
        mark = in.readParcelable(RemarkResult.class.getClassLoader());
        desc = in.readString();
        code = in.readString();
    }

    /**
     * Android requires this public static final field named CREATOR to rebuild instances; newArray
     * returns an array of nulls.
     */
    public static final Creator<CustomerDetailResponse> CREATOR = new Creator<CustomerDetailResponse>() {
        @Override
        public CustomerDetailResponse createFromParcel(Parcel in) {
            return new CustomerDetailResponse(in);
        }

        @Override
        public CustomerDetailResponse[] newArray(int size) {
            return new CustomerDetailResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
