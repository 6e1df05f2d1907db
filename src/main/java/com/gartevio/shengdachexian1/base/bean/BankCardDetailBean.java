/*
 * Parcelable detail of a bank card: card number, bank name, subbranch name and cardholder, all
 * strings. The Parcel constructor reads them in the order writeToParcel writes them: cardNo,
 * bankName, subbranchName, cardholder. Swapping two writes would silently swap those values on the
 * receiving side.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡详情
 */
public class BankCardDetailBean implements Parcelable {
    private String cardNo;
    private String bankName;
    private String subbranchName;
    private String cardholder;

    public BankCardDetailBean() {
    }

    protected BankCardDetailBean(Parcel in) {
        cardNo = in.readString();
        bankName = in.readString();
        subbranchName = in.readString();
        cardholder = in.readString();
    }

    /**
     * Android finds the static CREATOR field by name to rebuild the bean from a Parcel, for
     * example when reading it from Intent extras; newArray serves reads of typed arrays.
     */
    public static final Creator<BankCardDetailBean> CREATOR = new Creator<BankCardDetailBean>() {
        @Override
        public BankCardDetailBean createFromParcel(Parcel in) {
            return new BankCardDetailBean(in);
        }

        @Override
        public BankCardDetailBean[] newArray(int size) {
            return new BankCardDetailBean[size];
        }
    };

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubbranchName() {
        return subbranchName;
    }

    public void setSubbranchName(String subbranchName) {
        this.subbranchName = subbranchName;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNo);
        dest.writeString(bankName);
        dest.writeString(subbranchName);
        dest.writeString(cardholder);
    }
}
