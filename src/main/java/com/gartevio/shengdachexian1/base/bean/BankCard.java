/*
 * Parcelable bank card record with eleven string fields, covering the id, bank details, holder,
 * phone, use type and validity. Every field is a String, written and read in declaration order. A
 * field added to writeToParcel or to the Parcel constructor must be added at the same spot in the
 * other, or the values shift into the wrong fields.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 银行卡
 */
public class BankCard implements Parcelable {
    private String id;
    private String bankCode;
    private String bankName;
    private String cardNo;
    private String cardType;
    private String cardholder;
    private String phone;
    /**
     * useType keeps its codes as strings, so compare it with "1" or "2" rather than with ints.
     */
    private String useType; //1-支付卡 2-收款卡
    private String cwNo;
    private String validPeriod;
    private String idCard;

    public BankCard() {
    }

    /**
     * Reads the strings back in declaration order. A null written by writeString comes back as
     * null, so unset fields arrive unset.
     */
    protected BankCard(Parcel in) {
        id = in.readString();
        bankCode = in.readString();
        bankName = in.readString();
        cardNo = in.readString();
        cardType = in.readString();
        cardholder = in.readString();
        phone = in.readString();
        useType = in.readString();
        cwNo = in.readString();
        validPeriod = in.readString();
        idCard = in.readString();
    }

    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getCwNo() {
        return cwNo;
    }

    public void setCwNo(String cwNo) {
        this.cwNo = cwNo;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Returns 0 because the card holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes fixes the layout the Parcel constructor reads. For example,
        // swapping cardNo and bankName here would put each value into the other's field on the
        // receiving side.
        dest.writeString(id);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(cardNo);
        dest.writeString(cardType);
        dest.writeString(cardholder);
        dest.writeString(phone);
        dest.writeString(useType);
        dest.writeString(cwNo);
        dest.writeString(validPeriod);
        dest.writeString(idCard);
    }
}
