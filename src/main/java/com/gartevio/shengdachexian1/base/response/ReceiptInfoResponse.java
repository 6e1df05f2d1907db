/*
 * Holds invoice download information from an API response, a numeric download type plus invoice
 * type, title type, title and amount as strings, and is Parcelable so it can be handed between
 * Android components. writeToParcel writes the int first and then the four strings, and the Parcel
 * constructor reached through CREATOR reads them back in that order.
 */
package com.gartevio.shengdachexian1.base.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.example.mvvm.net.response.APIResponse;

/**
 * 发票下载信息
 */
public class ReceiptInfoResponse extends APIResponse implements Parcelable {
    private int downloadType;
    private String invoiceType;
    private String invoiceTitleType;
    private String invoiceTitle;
    /**
     * The amount stays a string, so no rounding or currency formatting happens here.
     */
    private String invoiceAmount;

    public ReceiptInfoResponse() {
    }

    /**
     * readInt must come first to match writeToParcel; reading a string in its place would misread
     * the int's bytes and shift every later field.
     */
    protected ReceiptInfoResponse(Parcel in) {
        downloadType = in.readInt();
        invoiceType = in.readString();
        invoiceTitleType = in.readString();
        invoiceTitle = in.readString();
        invoiceAmount = in.readString();
    }

    /**
     * Lets Android rebuild this object from a Parcel; newArray only allocates an array of nulls.
     */
    public static final Creator<ReceiptInfoResponse> CREATOR = new Creator<ReceiptInfoResponse>() {
        @Override
        public ReceiptInfoResponse createFromParcel(Parcel in) {
            return new ReceiptInfoResponse(in);
        }

        @Override
        public ReceiptInfoResponse[] newArray(int size) {
            return new ReceiptInfoResponse[size];
        }
    };

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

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

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(downloadType);
        dest.writeString(invoiceType);
        dest.writeString(invoiceTitleType);
        dest.writeString(invoiceTitle);
        dest.writeString(invoiceAmount);
    }
}
