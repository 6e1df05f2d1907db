/*
 * Parcelable set of five invoice strings: type, title type, title name, identify type and identify
 * number. writeToParcel and the Parcel constructor, reached through CREATOR, handle the fields in
 * the same fixed order. That order is the only thing tying each value back to its field after a
 * round trip.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发票信息
 */
public class ReceiptInfo implements Parcelable {
    private String invoiceType;
    private String invoiceTitleType;
    private String invoiceTitleName;
    private String invoiceIdentifyType;
    private String invoiceIdentifyNumber;

    public ReceiptInfo() {
    }

    /**
     * The order here must match writeToParcel. All five fields are strings, so a swap would not
     * fail but would silently put, say, the title name into the title type.
     */
    protected ReceiptInfo(Parcel in) {
        invoiceType = in.readString();
        invoiceTitleType = in.readString();
        invoiceTitleName = in.readString();
        invoiceIdentifyType = in.readString();
        invoiceIdentifyNumber = in.readString();
    }

    /**
     * Android looks up this public static field by name, and createFromParcel delegates to the
     * protected constructor above.
     */
    public static final Creator<ReceiptInfo> CREATOR = new Creator<ReceiptInfo>() {
        @Override
        public ReceiptInfo createFromParcel(Parcel in) {
            return new ReceiptInfo(in);
        }

        @Override
        public ReceiptInfo[] newArray(int size) {
            return new ReceiptInfo[size];
        }
    };

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(String invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitleName() {
        return invoiceTitleName;
    }

    public void setInvoiceTitleName(String invoiceTitleName) {
        this.invoiceTitleName = invoiceTitleName;
    }

    public String getInvoiceIdentifyType() {
        return invoiceIdentifyType;
    }

    public void setInvoiceIdentifyType(String invoiceIdentifyType) {
        this.invoiceIdentifyType = invoiceIdentifyType;
    }

    public String getInvoiceIdentifyNumber() {
        return invoiceIdentifyNumber;
    }

    public void setInvoiceIdentifyNumber(String invoiceIdentifyNumber) {
        this.invoiceIdentifyNumber = invoiceIdentifyNumber;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceType);
        dest.writeString(invoiceTitleType);
        dest.writeString(invoiceTitleName);
        dest.writeString(invoiceIdentifyType);
        dest.writeString(invoiceIdentifyNumber);
    }
}
