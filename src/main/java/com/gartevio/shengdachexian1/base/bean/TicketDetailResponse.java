/*
 * Carries the details of one ticket: its number, service name, license number, phone, an integer
 * status and three date strings. It is a response type built on APIResponse and can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor share a fixed
 * sequence of eight values, seven strings and one int, which must stay identical on both sides.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.mvvm.net.response.APIResponse;

public class TicketDetailResponse extends APIResponse implements Parcelable {
    /**
     * Android finds this factory by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates empty slots.
     */
    public final static Parcelable.Creator<TicketDetailResponse> CREATOR = new Parcelable.Creator<TicketDetailResponse>() {

        public TicketDetailResponse createFromParcel(Parcel in) {
            return new TicketDetailResponse(in);
        }

        public TicketDetailResponse[] newArray(int size) {
            return new TicketDetailResponse[size];
        }

    };
    private String effectDate;
    private String inDate;
    private String licenseNo;
    private String phone;
    private String serviceName;
    /**
     * The only int in the parcel sequence. It sits between serviceName and ticketNo, so moving it
     * on one side alone would misread every later string.
     */
    private int status;
    private String ticketNo;
    private String vericationDate;

    public String getEffectDate() {
        return effectDate;
    }

    public String getInDate() {
        return inDate;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getStatus() {
        return status;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getVericationDate() {
        return vericationDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setVericationDate(String vericationDate) {
        this.vericationDate = vericationDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is effectDate, inDate, licenseNo, phone, serviceName, status, ticketNo,
        // vericationDate. The constructor below reads in exactly this sequence.
        dest.writeString(effectDate);
        dest.writeString(inDate);
        dest.writeString(licenseNo);
        dest.writeString(phone);
        dest.writeString(serviceName);
        dest.writeInt(status);
        dest.writeString(ticketNo);
        dest.writeString(vericationDate);
    }

    /**
     * This is the only constructor the class declares, so Java supplies no no-argument one. It
     * implicitly runs APIResponse's no-argument constructor before reading the fields in
     * writeToParcel's sequence.
     */
    public TicketDetailResponse(Parcel parcel) {
        effectDate = parcel.readString();
        inDate = parcel.readString();
        licenseNo = parcel.readString();
        phone = parcel.readString();
        serviceName = parcel.readString();
        status = parcel.readInt();
        ticketNo = parcel.readString();
        vericationDate = parcel.readString();
    }

}
